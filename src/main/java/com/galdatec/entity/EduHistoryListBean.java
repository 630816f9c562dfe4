/*
 * Holds one education-history record as a mutable bean: an int id, a boolean flag, school and
 * specialty text, start and end times, a ResumeEduBackgroundEntity and the nested EduTypeBean.
 * Every accessor only reads or writes its own field, with no validation, conversion or cross-field
 * logic. Callers may therefore fill it in any order, and unset fields keep Java defaults of 0,
 * false or null.
 */
package com.galdatec.entity;

import com.galdatec.entity.system.ResumeEduBackgroundEntity;

public class EduHistoryListBean {
    private int eduHistoryId;
    private boolean eduState;
    private String eduSchool;
    private String eduSpecial;
    /**
     * Start and end are stored as text, and nothing here parses them or checks that one comes
     * before the other.
     */
    private String eduStartTime;
    private String eduEndTime;
    private ResumeEduBackgroundEntity eduBackground;
    private EduTypeBean eduType;

    public int getEduHistoryId() {
        return eduHistoryId;
    }

    public void setEduHistoryId(int eduHistoryId) {
        this.eduHistoryId = eduHistoryId;
    }

    public boolean isEduState() {
        return eduState;
    }

    public void setEduState(boolean eduState) {
        this.eduState = eduState;
    }

    public String getEduSchool() {
        return eduSchool;
    }

    public void setEduSchool(String eduSchool) {
        this.eduSchool = eduSchool;
    }

    public String getEduSpecial() {
        return eduSpecial;
    }

    public void setEduSpecial(String eduSpecial) {
        this.eduSpecial = eduSpecial;
    }

    public String getEduStartTime() {
        return eduStartTime;
    }

    public void setEduStartTime(String eduStartTime) {
        this.eduStartTime = eduStartTime;
    }

    public String getEduEndTime() {
        return eduEndTime;
    }

    public void setEduEndTime(String eduEndTime) {
        this.eduEndTime = eduEndTime;
    }

    /**
     * The accessor pair spells the name with a doubled r while the field does not. Accessor-based
     * bean introspection therefore sees a property with that spelling, and field-based mapping
     * sees eduBackground, so renaming only one side changes which name those tools read or write.
     */
    public ResumeEduBackgroundEntity getEduBackgrround() {
        return eduBackground;
    }

    public void setEduBackgrround(ResumeEduBackgroundEntity eduBackgrround) {
        this.eduBackground = eduBackgrround;
    }

    public EduTypeBean getEduType() {
        return eduType;
    }

    public void setEduType(EduTypeBean eduType) {
        this.eduType = eduType;
    }

    /**
     * Pairs an int id with a string through separate setters, so neither updates the other.
     */
    public static class EduTypeBean {
        private int eduTypeId;
        private String eduTypeStr;

        public int getEduTypeId() {
            return eduTypeId;
        }

        public void setEduTypeId(int eduTypeId) {
            this.eduTypeId = eduTypeId;
        }

        public String getEduTypeStr() {
            return eduTypeStr;
        }

        public void setEduTypeStr(String eduTypeStr) {
            this.eduTypeStr = eduTypeStr;
        }
    }
}
