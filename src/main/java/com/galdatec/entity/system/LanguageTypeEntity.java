/*
 * Pairs a languageTypeId with its languageTypeName through plain accessors. Nothing is checked,
 * and unset fields read as 0 and null.
 */
package com.galdatec.entity.system;

public class LanguageTypeEntity {
    private int languageTypeId;
    private String languageTypeName;

    public int getLanguageTypeId() {
        return languageTypeId;
    }

    public void setLanguageTypeId(int languageTypeId) {
        this.languageTypeId = languageTypeId;
    }

    public String getLanguageTypeName() {
        return languageTypeName;
    }

    public void setLanguageTypeName(String languageTypeName) {
        this.languageTypeName = languageTypeName;
    }
}
