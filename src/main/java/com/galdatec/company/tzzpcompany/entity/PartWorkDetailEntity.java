/*
 * Bundles what a part-time job detail carries: the job itself as a PartJobInfoBean, the posting
 * company as the nested CompanyInfoBean, and flat values for follow state, contact details, a chat
 * id and a follower count. All accessors only store and return fields. Nothing is derived or
 * checked, and the two nested objects stay null until their setters are called. Reading a company
 * label means walking two levels, for example
 * getCompanyInfo().getCompanyType().getCompanyTypeStr(), and each step can return null.
 */
package com.galdatec.company.tzzpcompany.entity;

public class PartWorkDetailEntity {

    private PartJobInfoBean jobInfo;
    private CompanyInfoBean companyInfo;
    /**
     * followStatus starts as false, so an unset value reads as not followed; its getter uses the
     * isX form for a boolean bean property.
     */
    private boolean followStatus;
    private String contactName;
    /**
     * partJobStatus is a plain int that starts at 0 and is kept apart from anything inside
     * jobInfo; no method here interprets its values.
     */
    private int partJobStatus;
    /**
     * Contact fields are stored as given, with no format check on the number or email, and stay
     * null until set.
     */
    private String contactNumber;
    private String contactEmail;
    private String chatId;
    /**
     * followPerson is an int count that starts at 0; changing followStatus does not adjust it, so
     * callers must keep the two consistent themselves.
     */
    private int followPerson;


    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public int getFollowPerson() {
        return followPerson;
    }

    public void setFollowPerson(int followPerson) {
        this.followPerson = followPerson;
    }

    public int getPartJobStatus() {
        return partJobStatus;
    }

    public void setPartJobStatus(int partJobStatus) {
        this.partJobStatus = partJobStatus;
    }

    public PartJobInfoBean getJobInfo() {
        return jobInfo;
    }

    public void setJobInfo(PartJobInfoBean jobInfo) {
        this.jobInfo = jobInfo;
    }

    public boolean isFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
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

    public CompanyInfoBean getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfoBean companyInfo) {
        this.companyInfo = companyInfo;
    }

    /**
     * Company data for the detail view. Its coordinates are doubles, unlike the string coordinates
     * in PartJobInfoBean, so an unset company reads as 0.0, 0.0 rather than null.
     */
    public static class CompanyInfoBean {

        private String headUrl;
        private int companyId;
        private double companyLat;
        private double companyLng;
        private String companyName;
        private CompanyNumberOfpeopleBean companyNumberOfpeople;
        /**
         * companyMoney is kept as text, so any currency or unit formatting stays exactly as
         * supplied.
         */
        private String companyMoney;
        private CompanyTypeBean companyType;
        private CompanyTradeBean companyTrade;
        /**
         * companyAuth starts as false and companyYear as 0, so an unset company looks the same as
         * one that is not authenticated or has a year of 0.
         */
        private boolean companyAuth;
        private int companyYear;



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

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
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

        public CompanyNumberOfpeopleBean getCompanyNumberOfpeople() {
            return companyNumberOfpeople;
        }

        public void setCompanyNumberOfpeople(CompanyNumberOfpeopleBean companyNumberOfpeople) {
            this.companyNumberOfpeople = companyNumberOfpeople;
        }

        public String getCompanyMoney() {
            return companyMoney;
        }

        public void setCompanyMoney(String companyMoney) {
            this.companyMoney = companyMoney;
        }

        public CompanyTypeBean getCompanyType() {
            return companyType;
        }

        public void setCompanyType(CompanyTypeBean companyType) {
            this.companyType = companyType;
        }

        public CompanyTradeBean getCompanyTrade() {
            return companyTrade;
        }

        public void setCompanyTrade(CompanyTradeBean companyTrade) {
            this.companyTrade = companyTrade;
        }

        /**
         * Staff-size entry as an int id plus a display string, each set independently.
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
         * Company-type entry with the same id/label shape; the id reads 0 until set.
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

        /**
         * Trade entry with the same id/label shape; nothing ties the id to the string.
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
    }
}
