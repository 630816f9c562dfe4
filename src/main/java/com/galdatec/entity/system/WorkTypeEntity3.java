/*
 * Leaf level of the job type tree, found in a WorkTypeEntity2's children. It has no children of
 * its own, only an id, a name and a selection flag that starts false.
 */
package com.galdatec.entity.system;

public class WorkTypeEntity3 {
    private int jobTypeId;
    private String jobTypeName;
    private boolean isSelect;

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
}
