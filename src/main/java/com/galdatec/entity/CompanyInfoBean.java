/*
 * Describes a company's base profile as mutable fields plus three nested static beans, each
 * pairing an int id with a display string for trade, staff count and type, with every value moving
 * only through plain getters and setters and nothing checked or derived.
 */
package com.galdatec.entity;

/**
 * Same fields as CompanyDetailEntity.CompanyBaseInfoBean but a separate type, so moving data
 * between the two means copying each field by hand.
 */
public class CompanyInfoBean {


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
     * headUrl and companyName are plain strings, null until set, with no format check.
     */
    private String headUrl;
    private String companyName;
    /**
     * Coordinates are doubles defaulting to 0.0, so an unset location looks the same as a real
     * point at latitude 0, longitude 0.
     */
    private double companyLat;
    private double companyLng;
    /**
     * The three nested beans start null; callers must check before reading their id or text.
     */
    private CompanyTradeBean companyTrade;
    private CompanyNumberOfpeopleBean companyNumberOfpeople;
    private CompanyTypeBean companyType;
    /**
     * companyAuth is false and companyYear is 0 on a new instance.
     */
    private boolean companyAuth;
    private int companyYear;

    /**
     * companyId is 0 until set, so 0 also stands for an absent id.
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
     * Declared static, so it can be created on its own without an outer CompanyInfoBean; it holds
     * a trade id and its display text.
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
     * Staff-count category as an id and a display string, set independently of each other.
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
     * Company type as an id and a display string; nothing maps one to the other.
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
