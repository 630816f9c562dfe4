/*
 * Pairs an educationId with its educationStr. It is a plain mutable holder with no validation.
 */
package com.galdatec.entity.system;

public class ResumeEduEntity {
    private int educationId;
    private String educationStr;

    public int getEducationId() {
        return educationId;
    }

    public void setEducationId(int educationId) {
        this.educationId = educationId;
    }

    public String getEducationStr() {
        return educationStr;
    }

    public void setEducationStr(String educationStr) {
        this.educationStr = educationStr;
    }
}
