/*
 * Pairs an eduBackgroundId with its eduBackgroundStr text. Values are stored as given, and unset
 * fields read as 0 and null.
 */
package com.galdatec.entity.system;

public class ResumeEduBackgroundEntity {
    private int eduBackgroundId;
    private String eduBackgroundStr;

    public int getEduBackgroundId() {
        return eduBackgroundId;
    }

    public void setEduBackgroundId(int eduBackgroundId) {
        this.eduBackgroundId = eduBackgroundId;
    }

    public String getEduBackgroundStr() {
        return eduBackgroundStr;
    }

    public void setEduBackgroundStr(String eduBackgroundStr) {
        this.eduBackgroundStr = eduBackgroundStr;
    }
}
