/*
 * Describes one followed company as a two-level mutable bean: a top-level name, id, int count and
 * job name, plus a CompanyInfoBean. Inside that bean, the trade, head-count and type fields are
 * each a small nested bean pairing an int id with text. FollowCompanyListEntity carries a list of
 * these. Every method is a plain field getter or setter, so nested objects stay null until set and
 * primitives start at 0 or false.
 */
package com.galdatec.entity;

public class FollowCompanyEntity {
    /**
     * Company name and id appear both here and inside companyInfo, and no code here copies or
     * compares them, so the two copies can hold different values.
     */
    private String companyName;
    private int companyId;
    private CompanyInfoBean companyInfo;
    /**
     * Primitive count: an unset value reads as 0.
     */
    private int workNumber;
    private String jobName;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public CompanyInfoBean getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfoBean companyInfo) {
        this.companyInfo = companyInfo;
    }

    public int getWorkNumber() {
        return workNumber;
    }

    public void setWorkNumber(int workNumber) {
        this.workNumber = workNumber;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    /**
     * Shares its simple name with FollowWorkEntity.CompanyInfoBean but is a separate class with
     * eight fields instead of three, so a value of one cannot be assigned to the other.
     */
    public static class CompanyInfoBean {
        private int companyId;
        private String companyName;
        private String headUrl;
        private CompanyTradeBean companyTrade;
        /**
         * The field, getter and setter all spell NumberOfpeople with a lower-case p, so
         * accessor-based bean tools see the property companyNumberOfpeople, and changing the case
         * on one side only would split it into two names.
         */
        private CompanyNumberOfpeopleBean companyNumberOfpeople;
        private CompanyTypeBean companyType;
        /**
         * Boolean flag read through isCompanyAuth, the JavaBeans form for a primitive boolean
         * getter; it reads false when unset.
         */
        private boolean companyAuth;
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
         * Like the two beans after it, this one pairs an int id with a string label set through
         * separate setters, so both must be filled to get a consistent value.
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
