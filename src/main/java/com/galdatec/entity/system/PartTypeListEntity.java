/*
 * A parent job type with its id, its name and a list of PartTypeEntity children, which gives a
 * two-level type tree. The children list is null until set, so a parent that was never given
 * children carries null rather than an empty list.
 */
package com.galdatec.entity.system;

import java.util.List;

public class PartTypeListEntity {
    private int jobTypeId;
    private String jobTypeName;
    private List<PartTypeEntity> children;

    public int getJobTypeId() {
        return jobTypeId;
    }

    public void setJobTypeId(int jobTypeId) {
        this.jobTypeId = jobTypeId;
    }

    public String getJobTypeName() {
        return jobTypeName;
    }

    public void setJobTypeName(String jobTypeName) {
        this.jobTypeName = jobTypeName;
    }

    public List<PartTypeEntity> getChildren() {
        return children;
    }

    public void setChildren(List<PartTypeEntity> children) {
        this.children = children;
    }
}
