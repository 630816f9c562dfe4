/*
 * Describes one company that appears in a list, together with a resume type, a status code and a
 * browse time kept as text. The company itself is a nested CompanyInfoBean, which in turn nests
 * three id-plus-text beans for trade, head count and company type. All classes are plain mutable
 * holders: setters store what they are given, getters return it, and no field is checked,
 * converted or derived from another. Unset ints read as 0, the boolean as false and object fields
 * as null, so readers should expect null nested beans.
 */
package com.galdatec.entity;

public class LookMeCompanyEntity {
    private int resumeType;
    private CompanyInfoBean companyInfo;
    /**
     * Kept as a String rather than a date type, so no parsing or time-zone handling happens here;
     * callers format and compare it themselves.
     */
    private String browseTime;
    /**
     * Plain int code; the class defines no constants for it, so its meaning lives with the code
     * that sets and reads it.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CompanyInfoBean getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfoBean companyInfo) {
        this.companyInfo = companyInfo;
    }

    public String getBrowseTime() {
        return browseTime;
    }

    public void setBrowseTime(String browseTime) {
        this.browseTime = browseTime;
    }

    public int getResumeType() {
        return resumeType;
    }

    public void setResumeType(int resumeType) {
        this.resumeType = resumeType;
    }

    /**
     * Company summary nested in the outer entity; its three nested beans can each be null
     * independently of the flat fields.
     */
    public static class CompanyInfoBean {
        private int companyId;
        private String headUrl;
        private String companyName;
        private CompanyTradeBean companyTrade;
        private CompanyNumberOfpeopleBean companyNumberOfpeople;
        /**
         * Defaults to false when never set, which readers cannot tell apart from an explicit
         * false.
         */
        private boolean companyAuth;
        private CompanyTypeBean companyType;
        /**
         * Stored as a bare int with no unit or range check; 0 is both the default and a possible
         * real value.
         */
        private int companyYear;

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

        public boolean isCompanyAuth() {
            return companyAuth;
        }

        public void setCompanyAuth(boolean companyAuth) {
            this.companyAuth = companyAuth;
        }

        public CompanyTypeBean getCompanyType() {
            return companyType;
        }

        public void setCompanyType(CompanyTypeBean companyType) {
            this.companyType = companyType;
        }

        public int getCompanyYear() {
            return companyYear;
        }

        public void setCompanyYear(int companyYear) {
            this.companyYear = companyYear;
        }

        /**
         * Trade id with its display text; the id is not looked up against the text.
         */
        public static class CompanyTradeBean {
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
         * Head-count bucket as an id plus text; the text is stored verbatim, so any range it shows
         * is not parsed into numbers.
         */
        public static class CompanyNumberOfpeopleBean {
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
         * Company type as id plus text, with the same shape and the same lack of validation as the
         * other two nested beans.
         */
        public static class CompanyTypeBean {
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
