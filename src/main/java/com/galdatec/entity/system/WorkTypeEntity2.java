/*
 * Middle level of the job type tree: it sits in a WorkTypeEntity's children and holds its own
 * WorkTypeEntity3 leaves. setChildren keeps a reference to the list it is given, so later changes
 * made through that list show up here too.
 */
package com.galdatec.entity.system;

import java.util.List;

public class WorkTypeEntity2 {
    private int jobTypeId;
    private String jobTypeName;
    private boolean isSelect;
    private List<WorkTypeEntity3> children;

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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public List<WorkTypeEntity3> getChildren() {
        return children;
    }

    public void setChildren(List<WorkTypeEntity3> children) {
        this.children = children;
    }
}
