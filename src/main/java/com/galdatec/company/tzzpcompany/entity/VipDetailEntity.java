/*
 * Holds a company's membership summary as plain fields, including three counters each for job
 * publishing and for resume downloads. No counter is computed from another, and no method checks
 * them against each other; getters return the values as set.
 */
package com.galdatec.company.tzzpcompany.entity;

public class VipDetailEntity {

    private String headPic;

    private String companyName;

    /**
     * The validity end date is an unparsed string, so any expiry check needs the caller to parse
     * it.
     */
    private String endValidDate;

    /**
     * Status is free text, not a numeric code.
     */
    private String status;

    private int companyYear;

    /**
     * Total, used and remaining publish counts are set one by one; rest is not derived from total
     * minus used, so with total 10 and used 3, getRestPublishCount returns 7 only if 7 was set.
     */
    private int totalPublishCount;

    private int publishedCount;

    private int restPublishCount;

    /**
     * The resume download counters follow the same rule: restResumeDownloadCount is stored as
     * given, not computed from the other two.
     */
    private int totalResumeDownloadCount;

    private int downloadedResumeCount;

    private int restResumeDownloadCount;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEndValidDate() {
        return endValidDate;
    }

    public void setEndValidDate(String endValidDate) {
        this.endValidDate = endValidDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCompanyYear() {
        return companyYear;
    }

    public void setCompanyYear(int companyYear) {
        this.companyYear = companyYear;
    }

    public int getTotalPublishCount() {
        return totalPublishCount;
    }

    public void setTotalPublishCount(int totalPublishCount) {
        this.totalPublishCount = totalPublishCount;
    }

    public int getPublishedCount() {
        return publishedCount;
    }

    public void setPublishedCount(int publishedCount) {
        this.publishedCount = publishedCount;
    }

    public int getRestPublishCount() {
        return restPublishCount;
    }

    public void setRestPublishCount(int restPublishCount) {
        this.restPublishCount = restPublishCount;
    }

    public int getTotalResumeDownloadCount() {
        return totalResumeDownloadCount;
    }

    public void setTotalResumeDownloadCount(int totalResumeDownloadCount) {
        this.totalResumeDownloadCount = totalResumeDownloadCount;
    }

    public int getDownloadedResumeCount() {
        return downloadedResumeCount;
    }

    public void setDownloadedResumeCount(int downloadedResumeCount) {
        this.downloadedResumeCount = downloadedResumeCount;
    }

    public int getRestResumeDownloadCount() {
        return restResumeDownloadCount;
    }

    public void setRestResumeDownloadCount(int restResumeDownloadCount) {
        this.restResumeDownloadCount = restResumeDownloadCount;
    }
}
