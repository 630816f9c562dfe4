/*
 * Holds the full detail of one notice together with a chat id kept as a String. The detail sits in
 * a nested NoticeDetailBean: job name, type and price, a state code, company, several times as
 * text, a detailed address, a phone number, the company's latitude and longitude as doubles, a
 * remark and a job id. Outer and nested classes only store and return values; nothing is
 * validated, and an unset detail bean is null.
 */
package com.galdatec.entity;

public class NoticeDetailEntity {
    /**
     * Kept as a String, unlike the int ids elsewhere, so it is matched as text.
     */
    private String chatId;
    private NoticeDetailBean noticeDetail;

    public NoticeDetailBean getNoticeDetail() {
        return noticeDetail;
    }

    public void setNoticeDetail(NoticeDetailBean noticeDetail) {
        this.noticeDetail = noticeDetail;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public static class NoticeDetailBean {
        private String noticeWorkName;
        private int noticeWorkType;
        private String noticeWorkPrice;
        /**
         * Int state code; no constants are defined here, so its values come from whoever fills the
         * bean.
         */
        private int noticeState;
        private String noticeCompany;
        /**
         * The come, notice and change times are all unparsed Strings.
         */
        private String noticeComeTime;
        private String noticeTime;
        private String noticeChangeTime;
        private String noticeDetailAddress;
        /**
         * Phone is text, so leading zeros and symbols are kept exactly as given.
         */
        private String noticeTelphone;
        /**
         * Coordinates are doubles that default to 0.0 when unset, so a missing location cannot be
         * told apart from a real point at 0,0.
         */
        private double noticeCompanyLat;
        private double noticeCompanyLng;
        private String noticeRemark;
        /**
         * Job id linked to this notice; it defaults to 0, which cannot be told apart from a real
         * id of 0.
         */
        private int workId;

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
