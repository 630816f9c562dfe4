/*
 * Holds one managed work item: id, name, a selection flag, type and status codes, total and unread
 * resume counts, an end time and a share URL. All fields have plain getters and setters.
 */
package com.galdatec.company.tzzpcompany.entity;

public class ManagerWorkEntity {
    private int workId;
    private String workName;
    private boolean isSelect;
    private int workType;
    private int workStatus;
    private int resumeToalNum;
    /**
     * resumeUnreadNum and resumeToalNum are set independently; nothing keeps unread at or below
     * the total.
     */
    private int resumeUnreadNum;
    private String workEndTime;
    private String workShareUrl;

    /**
     * Leaves every field at its default of 0, null or false.
     */
    public ManagerWorkEntity() {
    }

    /**
     * Sets only id, name and selection; the counts stay 0 and the strings null.
     */
    public ManagerWorkEntity(int workId, String workName, boolean isSelect) {
        this.workId = workId;
        this.workName = workName;
        this.isSelect = isSelect;
    }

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

    /**
     * Boolean getter named isSelect, paired with setSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public int getResumeToalNum() {
        return resumeToalNum;
    }

    public void setResumeToalNum(int resumeToalNum) {
        this.resumeToalNum = resumeToalNum;
    }

    public int getResumeUnreadNum() {
        return resumeUnreadNum;
    }

    public void setResumeUnreadNum(int resumeUnreadNum) {
        this.resumeUnreadNum = resumeUnreadNum;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public String getWorkShareUrl() {
        return workShareUrl;
    }

    public void setWorkShareUrl(String workShareUrl) {
        this.workShareUrl = workShareUrl;
    }
}
