/*
 * One education-level option: a numeric id and its display name, with plain accessors; the id
 * reads 0 until set.
 */
package com.galdatec.entity.system;

public class EducationEntity {
    private int educationId;
    private String educationName;

    public int getEducationId() {
        return educationId;
    }

    public void setEducationId(int educationId) {
        this.educationId = educationId;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }
}
