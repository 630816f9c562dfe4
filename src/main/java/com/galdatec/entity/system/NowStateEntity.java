/*
 * Pairs jobIntentionTypeId with jobIntentionTypeName through plain getters and setters. The id
 * defaults to 0 and the name to null until they are set.
 */
package com.galdatec.entity.system;

/**
 * 目前状态
 */
public class NowStateEntity {
    private int jobIntentionTypeId;
    private String jobIntentionTypeName;

    public int getJobIntentionTypeId() {
        return jobIntentionTypeId;
    }

    public void setJobIntentionTypeId(int jobIntentionTypeId) {
        this.jobIntentionTypeId = jobIntentionTypeId;
    }

    public String getJobIntentionTypeName() {
        return jobIntentionTypeName;
    }

    public void setJobIntentionTypeName(String jobIntentionTypeName) {
        this.jobIntentionTypeName = jobIntentionTypeName;
    }
}
