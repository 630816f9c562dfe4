/*
 * One experience option: a numeric id and its display name, with plain accessors; the id reads 0
 * until set.
 */
package com.galdatec.entity.system;

public class ExperEntity {
    private int experienceId;
    private String experienceName;

    public int getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(int experienceId) {
        this.experienceId = experienceId;
    }

    public String getExperienceName() {
        return experienceName;
    }

    public void setExperienceName(String experienceName) {
        this.experienceName = experienceName;
    }
}
