/*
 * Holds one notice record as plain mutable state. The top level carries identifying fields for the
 * notice resume plus contact details, and a nested NoticeBean carries the work, timing, address
 * and coordinates of the notice itself. The outer object keeps one NoticeBean reference, null
 * until setNotice is called, so a caller must check or set it before reading nested fields through
 * getNotice. Every getter returns what its setter stored, with no checking or conversion.
 */
package com.galdatec.company.tzzpcompany.entity;

public class CompanyNoticeDetailEntity {

    private int noticeResumeId;
    /**
     * chatId is a string while noticeResumeId is an int; the two are stored separately and nothing
     * here ties one to the other.
     */
    private String chatId;
    /**
     * Read through isNoticeResumeType; its setter sits further down the class, after the telephone
     * accessors, but writes this same field.
     */
    private boolean noticeResumeType;
    private String headUrl;
    private String nickname;
    private String telephone;
    private NoticeBean notice;

    public int getNoticeResumeId() {
        return noticeResumeId;
    }

    public void setNoticeResumeId(int noticeResumeId) {
        this.noticeResumeId = noticeResumeId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public boolean isNoticeResumeType() {
        return noticeResumeType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setNoticeResumeType(boolean noticeResumeType) {
        this.noticeResumeType = noticeResumeType;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    /**
     * Static nested class, so it is created on its own and attached with setNotice; the outer
     * object does not copy it, so later changes to it are visible through getNotice.
     */
    public static class NoticeBean {

        private int workId;
        private String noticeWorkName;
        private String noticeRemark;
        /**
         * noticeWorkType and noticeState are plain int codes with no range check, reading 0 when
         * unset.
         */
        private int noticeWorkType;
        /**
         * Price is held as a string, so no numeric parsing, rounding or currency handling happens
         * here.
         */
        private String noticeWorkPrice;
        private int noticeState;
        private String noticeCompany;
        /**
         * The three time fields are raw strings, each set independently; nothing orders them or
         * checks their format.
         */
        private String noticeComeTime;
        private String noticeTime;
        private String noticeChangeTime;
        private String noticeDetailAddress;
        private String noticeTelphone;
        /**
         * Coordinates default to 0.0 when unset, so a consumer cannot tell an unset position from
         * 0.0 using these fields alone.
         */
        private double noticeCompanyLat;
        private double noticeCompanyLng;

        public int getWorkId() {
            return workId;
        }

        public void setWorkId(int workId) {
            this.workId = workId;
        }

        public String getNoticeWorkName() {
            return noticeWorkName;
        }

        public void setNoticeWorkName(String noticeWorkName) {
            this.noticeWorkName = noticeWorkName;
        }

        public String getNoticeRemark() {
            return noticeRemark;
        }

        public void setNoticeRemark(String noticeRemark) {
            this.noticeRemark = noticeRemark;
        }

        public int getNoticeWorkType() {
            return noticeWorkType;
        }

        public void setNoticeWorkType(int noticeWorkType) {
            this.noticeWorkType = noticeWorkType;
        }

        public String getNoticeWorkPrice() {
            return noticeWorkPrice;
        }

        public void setNoticeWorkPrice(String noticeWorkPrice) {
            this.noticeWorkPrice = noticeWorkPrice;
        }

        public int getNoticeState() {
            return noticeState;
        }

        public void setNoticeState(int noticeState) {
            this.noticeState = noticeState;
        }

        public String getNoticeCompany() {
            return noticeCompany;
        }

        public void setNoticeCompany(String noticeCompany) {
            this.noticeCompany = noticeCompany;
        }

        public String getNoticeComeTime() {
            return noticeComeTime;
        }

        public void setNoticeComeTime(String noticeComeTime) {
            this.noticeComeTime = noticeComeTime;
        }

        public String getNoticeTime() {
            return noticeTime;
        }

        public void setNoticeTime(String noticeTime) {
            this.noticeTime = noticeTime;
        }

        public String getNoticeChangeTime() {
            return noticeChangeTime;
        }

        public void setNoticeChangeTime(String noticeChangeTime) {
            this.noticeChangeTime = noticeChangeTime;
        }

        public String getNoticeDetailAddress() {
            return noticeDetailAddress;
        }

        public void setNoticeDetailAddress(String noticeDetailAddress) {
            this.noticeDetailAddress = noticeDetailAddress;
        }

        public String getNoticeTelphone() {
            return noticeTelphone;
        }

        public void setNoticeTelphone(String noticeTelphone) {
            this.noticeTelphone = noticeTelphone;
        }

        public double getNoticeCompanyLat() {
            return noticeCompanyLat;
        }

        public void setNoticeCompanyLat(double noticeCompanyLat) {
            this.noticeCompanyLat = noticeCompanyLat;
        }

        public double getNoticeCompanyLng() {
            return noticeCompanyLng;
        }

        public void setNoticeCompanyLng(double noticeCompanyLng) {
            this.noticeCompanyLng = noticeCompanyLng;
        }
    }
}
