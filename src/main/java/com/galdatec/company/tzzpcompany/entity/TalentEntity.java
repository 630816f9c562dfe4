/*
 * Bean for one posted job record: its id, name, add time, price text, an int status and a failure
 * reason. Each getter and setter only returns or stores its field unchanged.
 */
package com.galdatec.company.tzzpcompany.entity;

public class TalentEntity {
    private int workId;
    private String workName;
    private String addTime;
    /**
     * The price is kept as text, so no numeric format or unit is checked.
     */
    private String workPrice;
    /**
     * status is a bare int, and failureReason is stored independently of it; nothing here ties a
     * reason to any particular status value.
     */
    private int status;
    private String failureReason;

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getWorkPrice() {
        return workPrice;
    }

    public void setWorkPrice(String workPrice) {
        this.workPrice = workPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }
}
