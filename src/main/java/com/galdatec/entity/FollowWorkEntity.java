/*
 * Describes one followed job as a mutable bean with an outer int workType, a recruit flag, a
 * nested JobInfoBean and a nested CompanyInfoBean. JobInfoBean holds the job's id, type, name,
 * price, address, update time and part-work details, and the company bean holds a name, auth flag
 * and year. Education, experience, settle-type and unit values are each an id/text bean nested
 * inside JobInfoBean. Every method is a direct field getter or setter, and FollowWorkListEntity
 * carries a list of these.
 */
package com.galdatec.entity;

/**
 * A followed job. Inside this class the simple name JobInfoBean means the nested type below, not
 * com.galdatec.entity.JobInfoBean, and the two cannot be swapped.
 */
public class FollowWorkEntity {
    /**
     * The outer workType and jobInfo's own workType are separate ints, and nothing here copies one
     * into the other, so a caller that sets only one leaves the other at 0.
     */
    private int workType;
    private JobInfoBean jobInfo;
    private CompanyInfoBean companyInfo;
    /**
     * With the accessor pair isIsInRecruit/setIsInRecruit, JavaBeans introspection reports the
     * property as isInRecruit, matching the field, whereas a getter named isInRecruit() would
     * report inRecruit.
     */
    private boolean isInRecruit;

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public JobInfoBean getJobInfo() {
        return jobInfo;
    }

    public void setJobInfo(JobInfoBean jobInfo) {
        this.jobInfo = jobInfo;
    }

    public CompanyInfoBean getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfoBean companyInfo) {
        this.companyInfo = companyInfo;
    }

    public boolean isIsInRecruit() {
        return isInRecruit;
    }

    public void setIsInRecruit(boolean isInRecruit) {
        this.isInRecruit = isInRecruit;
    }

    /**
     * Compared with the top-level JobInfoBean, this class keeps workType as one int and
     * workAddress as one string rather than lists. It also adds workId and the part-work fields,
     * and its nested beans are separate types from the same-named ones there.
     */
    public static class JobInfoBean {
        private int workId;
        private int workType;
        private String workName;
        /**
         * Price is kept as text, so no arithmetic or range check happens here.
         */
        private String workPrice;
        private String workAddress;
        private WorkEducationBean workEducation;
        private WorkExperBean workExper;
        /**
         * Update time is a plain string whose format is whatever was set.
         */
        private String workUpdateTime;

        /**
         * These three part-work fields are stored independently of workType, and nothing here
         * requires or clears them based on it, so any of them may be null for any job.
         */
        private PartWorkSettleTypeBean partWorkSettleType;
        private String partWorkEndTime;
        private PartWorkUnitBean partWorkUnit;

        public PartWorkSettleTypeBean getPartWorkSettleType() {
            return partWorkSettleType;
        }

        public void setPartWorkSettleType(PartWorkSettleTypeBean partWorkSettleType) {
            this.partWorkSettleType = partWorkSettleType;
        }

        public String getPartWorkEndTime() {
            return partWorkEndTime;
        }

        public void setPartWorkEndTime(String partWorkEndTime) {
            this.partWorkEndTime = partWorkEndTime;
        }

        public PartWorkUnitBean getPartWorkUnit() {
            return partWorkUnit;
        }

        public void setPartWorkUnit(PartWorkUnitBean partWorkUnit) {
            this.partWorkUnit = partWorkUnit;
        }

        public int getWorkId() {
            return workId;
        }

        public void setWorkId(int workId) {
            this.workId = workId;
        }

        public int getWorkType() {
            return workType;
        }

        public void setWorkType(int workType) {
            this.workType = workType;
        }

        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }

        public String getWorkPrice() {
            return workPrice;
        }

        public void setWorkPrice(String workPrice) {
            this.workPrice = workPrice;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public WorkEducationBean getWorkEducation() {
            return workEducation;
        }

        public void setWorkEducation(WorkEducationBean workEducation) {
            this.workEducation = workEducation;
        }

        public WorkExperBean getWorkExper() {
            return workExper;
        }

        public void setWorkExper(WorkExperBean workExper) {
            this.workExper = workExper;
        }

        public String getWorkUpdateTime() {
            return workUpdateTime;
        }

        public void setWorkUpdateTime(String workUpdateTime) {
            this.workUpdateTime = workUpdateTime;
        }

        /**
         * Same shape as JobInfoBean.WorkEducationBean in the top-level class but a separate type,
         * so moving a value between them means copying the id and string field by field.
         */
        public static class WorkEducationBean {
            private int workEducationId;
            private String workEducationStr;

            public int getWorkEducationId() {
                return workEducationId;
            }

            public void setWorkEducationId(int workEducationId) {
                this.workEducationId = workEducationId;
            }

            public String getWorkEducationStr() {
                return workEducationStr;
            }

            public void setWorkEducationStr(String workEducationStr) {
                this.workEducationStr = workEducationStr;
            }
        }

        public static class WorkExperBean {
            private int workExperId;
            private String workExperStr;

            public int getWorkExperId() {
                return workExperId;
            }

            public void setWorkExperId(int workExperId) {
                this.workExperId = workExperId;
            }

            public String getWorkExperStr() {
                return workExperStr;
            }

            public void setWorkExperStr(String workExperStr) {
                this.workExperStr = workExperStr;
            }
        }

        /**
         * The id and string are set through separate setters, so a value built by hand needs both
         * setters called.
         */
        public static class PartWorkSettleTypeBean {
            private int partWorkSettleTypeId;
            private String partWorkSettleTypeStr;

            public int getPartWorkSettleTypeId() {
                return partWorkSettleTypeId;
            }

            public void setPartWorkSettleTypeId(int partWorkSettleTypeId) {
                this.partWorkSettleTypeId = partWorkSettleTypeId;
            }

            public String getPartWorkSettleTypeStr() {
                return partWorkSettleTypeStr;
            }

            public void setPartWorkSettleTypeStr(String partWorkSettleTypeStr) {
                this.partWorkSettleTypeStr = partWorkSettleTypeStr;
            }
        }

        public static class PartWorkUnitBean {
            private int partWorkUnitId;
            private String partWorkUnitStr;

            public int getPartWorkUnitId() {
                return partWorkUnitId;
            }

            public void setPartWorkUnitId(int partWorkUnitId) {
                this.partWorkUnitId = partWorkUnitId;
            }

            public String getPartWorkUnitStr() {
                return partWorkUnitStr;
            }

            public void setPartWorkUnitStr(String partWorkUnitStr) {
                this.partWorkUnitStr = partWorkUnitStr;
            }
        }
    }

    /**
     * A three-field company summary with no id, head URL or trade/type beans, unlike
     * FollowCompanyEntity.CompanyInfoBean; companyAuth reads false and companyYear reads 0 when
     * unset.
     */
    public static class CompanyInfoBean {
        private String companyName;
        private boolean companyAuth;
        private int companyYear;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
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
    }
}
