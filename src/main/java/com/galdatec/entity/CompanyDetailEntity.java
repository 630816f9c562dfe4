/*
 * Models a company detail record as a tree of mutable beans: the outer object holds page-level
 * fields, companyInfo holds the company's base profile, and that profile holds three small
 * id-plus-text beans for trade, staff count and type. Data moves only through getters and setters,
 * and nothing checks, links or derives any field. The sample block lists the key names the fields
 * match, though companyMoney appears only in the code.
 */
package com.galdatec.entity;

import com.galdatec.company.tzzpcompany.entity.CompanyPhotoDataBean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so an empty instance has null references, false
 * for isFollow and 0.0 for both coordinates.
 */
public class CompanyDetailEntity {

    /**
     * companyInfo : {"companyId":0,"headUrl":"string","companyName":"string","companyLat":0,"companyLng":0,"companyTrade":{"companyTradeId":0,"companyTradeStr":"string"},"companyNumberOfpeople":{"companyNumberOfpeopleId":0,"companyNumberOfpeopleStr":"string"},"companyType":{"companyTypeId":0,"companyTypeStr":"string"},"companyAuth":true,"companyYear":0}
     * lastLoginTime : string
     * companyDetail : string
     * companyAddress : string
     * companyLat : 0
     * companyLng : 0
     * companyShareUrl : string
     * isFollow : true
     * companyPhotoData : []
     */

    private CompanyBaseInfoBean companyInfo;
    /**
     * lastLoginTime, companyDetail, companyAddress and companyMoney are free text; none is parsed
     * or formatted here.
     */
    private String lastLoginTime;
    private String companyDetail;
    private String companyAddress;
    private String companyMoney;
    /**
     * These coordinates are separate from the companyLat and companyLng inside companyInfo;
     * setting one pair does not update the other, so code reading a location must choose which
     * pair to use.
     */
    private double companyLat;
    private double companyLng;
    /**
     * Stored exactly as given; no link is built or checked here.
     */
    private String companyShareUrl;
    /**
     * The accessors are isFollow and setFollow, so bean-style tools name this property follow.
     */
    private boolean isFollow;
    /**
     * The list is stored and returned by reference, so changes a caller makes to the returned list
     * show up in this object; it stays null until set.
     */
    private List<CompanyPhotoDataBean> companyPhotoData;

    public CompanyBaseInfoBean getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyBaseInfoBean companyInfo) {
        this.companyInfo = companyInfo;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getCompanyDetail() {
        return companyDetail;
    }

    public void setCompanyDetail(String companyDetail) {
        this.companyDetail = companyDetail;
    }

    public String getCompanyMoney() {
        return companyMoney;
    }

    public void setCompanyMoney(String companyMoney) {
        this.companyMoney = companyMoney;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public double getCompanyLat() {
        return companyLat;
    }

    public void setCompanyLat(double companyLat) {
        this.companyLat = companyLat;
    }

    public double getCompanyLng() {
        return companyLng;
    }

    public void setCompanyLng(double companyLng) {
        this.companyLng = companyLng;
    }

    public String getCompanyShareUrl() {
        return companyShareUrl;
    }

    public void setCompanyShareUrl(String companyShareUrl) {
        this.companyShareUrl = companyShareUrl;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public List<CompanyPhotoDataBean> getCompanyPhotoData() {
        return companyPhotoData;
    }

    public void setCompanyPhotoData(List<CompanyPhotoDataBean> companyPhotoData) {
        this.companyPhotoData = companyPhotoData;
    }

    /**
     * Declared static, so it can be built without an outer CompanyDetailEntity. It has the same
     * fields as the top-level CompanyInfoBean but is a distinct type, so one cannot be assigned to
     * the other without copying each field.
     */
    public static class CompanyBaseInfoBean {
        /**
         * companyId : 0
         * headUrl : string
         * companyName : string
         * companyLat : 0
         * companyLng : 0
         * companyTrade : {"companyTradeId":0,"companyTradeStr":"string"}
         * companyNumberOfpeople : {"companyNumberOfpeopleId":0,"companyNumberOfpeopleStr":"string"}
         * companyType : {"companyTypeId":0,"companyTypeStr":"string"}
         * companyAuth : true
         * companyYear : 0
         */

        private int companyId;
        /**
         * Kept as a plain string; nothing here checks that it is a well-formed URL.
         */
        private String headUrl;
        private String companyName;
        /**
         * Held as doubles, so a whole number like the sample's 0 is stored as 0.0.
         */
        private double companyLat;
        private double companyLng;
        /**
         * These three nested beans stay null until set, so a chain like
         * getCompanyTrade().getCompanyTradeStr() needs a null check first.
         */
        private CompanyTradeBean companyTrade;
        private CompanyNumberOfpeopleBean companyNumberOfpeople;
        private CompanyTypeBean companyType;
        private boolean companyAuth;
        private int companyYear;

        public double getCompanyLat() {
            return companyLat;
        }

        public void setCompanyLat(double companyLat) {
            this.companyLat = companyLat;
        }

        public double getCompanyLng() {
            return companyLng;
        }

        public void setCompanyLng(double companyLng) {
            this.companyLng = companyLng;
        }

        /**
         * companyId is 0 until set, so 0 cannot be told apart from an id that was never filled in.
         */
        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public CompanyTradeBean getCompanyTrade() {
            return companyTrade;
        }

        public void setCompanyTrade(CompanyTradeBean companyTrade) {
            this.companyTrade = companyTrade;
        }

        public CompanyNumberOfpeopleBean getCompanyNumberOfpeople() {
            return companyNumberOfpeople;
        }

        public void setCompanyNumberOfpeople(CompanyNumberOfpeopleBean companyNumberOfpeople) {
            this.companyNumberOfpeople = companyNumberOfpeople;
        }

        public CompanyTypeBean getCompanyType() {
            return companyType;
        }

        public void setCompanyType(CompanyTypeBean companyType) {
            this.companyType = companyType;
        }

        public boolean isCompanyAuth() {
            return companyAuth;
        }

        public void setCompanyAuth(boolean companyAuth) {
            this.companyAuth = companyAuth;
        }

        public int getCompanyYear() {
            return companyYear;
        }

        public void setCompanyYear(int companyYear) {
            this.companyYear = companyYear;
        }

        /**
         * Pairs a numeric trade id with its display text; nothing here keeps the two consistent.
         */
        public static class CompanyTradeBean {
            /**
             * companyTradeId : 0
             * companyTradeStr : string
             */

            private int companyTradeId;
            private String companyTradeStr;

            public int getCompanyTradeId() {
                return companyTradeId;
            }

            public void setCompanyTradeId(int companyTradeId) {
                this.companyTradeId = companyTradeId;
            }

            public String getCompanyTradeStr() {
                return companyTradeStr;
            }

            public void setCompanyTradeStr(String companyTradeStr) {
                this.companyTradeStr = companyTradeStr;
            }
        }

        /**
         * Same id-plus-text shape for staff count; the id and the string are set independently.
         */
        public static class CompanyNumberOfpeopleBean {
            /**
             * companyNumberOfpeopleId : 0
             * companyNumberOfpeopleStr : string
             */

            private int companyNumberOfpeopleId;
            private String companyNumberOfpeopleStr;

            public int getCompanyNumberOfpeopleId() {
                return companyNumberOfpeopleId;
            }

            public void setCompanyNumberOfpeopleId(int companyNumberOfpeopleId) {
                this.companyNumberOfpeopleId = companyNumberOfpeopleId;
            }

            public String getCompanyNumberOfpeopleStr() {
                return companyNumberOfpeopleStr;
            }

            public void setCompanyNumberOfpeopleStr(String companyNumberOfpeopleStr) {
                this.companyNumberOfpeopleStr = companyNumberOfpeopleStr;
            }
        }

        /**
         * Same id-plus-text shape for company type; both start as 0 and null.
         */
        public static class CompanyTypeBean {
            /**
             * companyTypeId : 0
             * companyTypeStr : string
             */

            private int companyTypeId;
            private String companyTypeStr;

            public int getCompanyTypeId() {
                return companyTypeId;
            }

            public void setCompanyTypeId(int companyTypeId) {
                this.companyTypeId = companyTypeId;
            }

            public String getCompanyTypeStr() {
                return companyTypeStr;
            }

            public void setCompanyTypeStr(String companyTypeStr) {
                this.companyTypeStr = companyTypeStr;
            }
        }
    }

}
