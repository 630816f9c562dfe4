/*
 * Pairs a languageTypeId with a languageTypeStr. It has the same id field name as
 * LanguageTypeEntity, but its text field is named differently.
 */
package com.galdatec.entity.system;

public class ResumeLanguageTypeEntity {
    private int languageTypeId;
    private String languageTypeStr;

    public int getLanguageTypeId() {
        return languageTypeId;
    }

    public void setLanguageTypeId(int languageTypeId) {
        this.languageTypeId = languageTypeId;
    }

    public String getLanguageTypeStr() {
        return languageTypeStr;
    }

    public void setLanguageTypeStr(String languageTypeStr) {
        this.languageTypeStr = languageTypeStr;
    }
}
