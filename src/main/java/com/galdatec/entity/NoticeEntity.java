/*
 * Summarises one notice for a list view: an id, job name and type, a state code, the come time, a
 * change time, the company name and district. All values are stored as given; times are unparsed
 * Strings and the state is a bare int whose meanings are not defined in this class.
 */
package com.galdatec.entity;

public class NoticeEntity {
    private int noticeId;
    private String noticeWorkName;
    private int noticeWorkType;
    /**
     * Bare int with no constants; the comment on noticeChangeTime refers to one of its values, but
     * the class does not enforce that link.
     */
    private int noticeState;
    private String noticeComeTime;
    /**
     * The time asked for in an adjustment request (state 5).
     */
    private String noticeChangeTime;
    private String noticeCompany;
    private String companyDistrict;

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeWorkName() {
        return noticeWorkName;
    }

    public void setNoticeWorkName(String noticeWorkName) {
        this.noticeWorkName = noticeWorkName;
    }

    public int getNoticeWorkType() {
        return noticeWorkType;
    }

    public void setNoticeWorkType(int noticeWorkType) {
        this.noticeWorkType = noticeWorkType;
    }

    public int getNoticeState() {
        return noticeState;
    }

    public void setNoticeState(int noticeState) {
        this.noticeState = noticeState;
    }

    public String getNoticeComeTime() {
        return noticeComeTime;
    }

    public void setNoticeComeTime(String noticeComeTime) {
        this.noticeComeTime = noticeComeTime;
    }

    public String getNoticeChangeTime() {
        return noticeChangeTime;
    }

    public String getNoticeCompany() {
        return noticeCompany;
    }

    public void setNoticeCompany(String noticeCompany) {
        this.noticeCompany = noticeCompany;
    }

    public String getCompanyDistrict() {
        return companyDistrict;
    }

    public void setCompanyDistrict(String companyDistrict) {
        this.companyDistrict = companyDistrict;
    }
}
