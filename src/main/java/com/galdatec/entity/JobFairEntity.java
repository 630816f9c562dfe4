/*
 * Carries a single job-fair link string through a plain getter and setter.
 */
package com.galdatec.entity;

public class JobFairEntity {
    private String jobFairLink;

    public String getJobFairLink() {
        return jobFairLink;
    }

    public void setJobFairLink(String jobFairLink) {
        this.jobFairLink = jobFairLink;
    }
}
