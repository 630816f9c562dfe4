/*
 * Groups recommended jobs under one time string: the time value and the RecommendWorkEntity list
 * for it, both null until set.
 */
package com.galdatec.entity;

import java.util.List;

public class RecommendWorkJobEntity {
    private String time;
    private List<RecommendWorkEntity> jobList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<RecommendWorkEntity> getJobList() {
        return jobList;
    }

    public void setJobList(List<RecommendWorkEntity> jobList) {
        this.jobList = jobList;
    }
}
