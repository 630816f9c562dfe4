/*
 * A work type as an id and name pair, used in PartDetailEntity's list; the id reads 0 and the name
 * null until set.
 */
package com.galdatec.entity;

public class WorkTypeDataBean {
    private int jobTypeId;
    private String jobTypeName;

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
}
