/*
 * Holds everything a job detail view needs in one object: a chat id, the job and company info
 * beans, a distance string, follow and job status, the last login time, contact details and a flag
 * for whether the view was opened from a collection. Every accessor only stores or returns its
 * field, with no validation or derivation.
 */
package com.galdatec.entity;

public class AllWorkDetailEntity {

    private String chatId;
    private JobInfoBean jobInfo;
    /**
     * workDistance is kept as text. No distance is calculated here from coordinates or other
     * fields.
     */
    private String workDistance;
    /**
     * followStatus starts false and jobStatus starts 0 until set. jobStatus is an unchecked int,
     * so its allowed values are defined by whoever fills it.
     */
    private boolean followStatus;
    private int jobStatus;
    private String lastLoginTime;
    private CompanyInfoBean companyInfo;
    /**
     * The three contact fields are plain strings that may be null or empty. The getters do no
     * formatting and no checks.
     */
    private String contactName;
    private String contactNumber;
    private String contactEmail;
    /**
     * isFromCollect is a local marker that a caller sets after building the object. It starts
     * false, and its accessors isFromCollect/setFromCollect describe a bean property called
     * fromCollect.
     */
    private boolean isFromCollect;

    public boolean isFromCollect() {
        return isFromCollect;
    }

    public void setFromCollect(boolean fromCollect) {
        isFromCollect = fromCollect;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public JobInfoBean getJobInfo() {
        return jobInfo;
    }

    public void setJobInfo(JobInfoBean jobInfo) {
        this.jobInfo = jobInfo;
    }

    public String getWorkDistance() {
        return workDistance;
    }

    public void setWorkDistance(String workDistance) {
        this.workDistance = workDistance;
    }

    public boolean isFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public CompanyInfoBean getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfoBean companyInfo) {
        this.companyInfo = companyInfo;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }
}
