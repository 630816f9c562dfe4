/*
 * Models one row of a recommended-work list for a multi-type adapter, where the row type set at
 * construction decides through getItemType which layout the row uses. A row can be built with only
 * a time string, and a job description, company description and add time can be attached
 * afterwards through setters; nothing in the class ties the row type to which fields are filled.
 * The nested beans group job details, with each coded attribute (education, experience, settlement
 * type, unit) held as an int id paired with its display string. All fields besides itemType are
 * plain mutable properties read and written through getters and setters.
 */
package com.galdatec.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommendWorkEntity implements MultiItemEntity {
    /**
     * Final and set only by the constructor, so a row cannot switch layouts after it is created.
     */
    private final int itemType;
    private String time;
    private JobInfoBean jobInfo;
    private CompanyInfoBean companyInfo;
    /**
     * Separate from time; the constructor never sets it, so it is null until setAddTime is called.
     */
    private String addTime;
    /**
     * Sets only the row type and time; jobInfo, companyInfo and addTime stay null until their
     * setters run, so readers must check for null on rows built this way.
     */
    public RecommendWorkEntity(int itemType, String time) {
        this.itemType = itemType;
        this.time = time;
    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int getItemType() {
        return itemType;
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

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * Static, so it can be created and filled without any outer RecommendWorkEntity instance.
     */
    public static class JobInfoBean {

        private int workId;
        /**
         * Kept as a bare int code, unlike the attributes below that pair a code with its display
         * text.
         */
        private int workType;
        private String workName;
        /**
         * Price stays a String, so any formatting or units arrive as given and no arithmetic is
         * done here.
         */
        private String workPrice;
        private String workAddress;
        /**
         * This bean and the other nested beans below may be null until set; the getters return
         * them without supplying a default.
         */
        private WorkEducationBean workEducation;
        private WorkExperBean workExper;
        private String workUpdateTime;
        private PartWorkSettleTypeBean partWorkSettleType;
        private String partWorkEndTime;
        private PartWorkUnitBean partWorkUnit;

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

        /**
         * Pairs an education code with the text shown for it; the two are set independently, so
         * nothing keeps them consistent.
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

        /**
         * Same id-plus-text shape as WorkEducationBean, for the experience requirement.
         */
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
         * Id-plus-text pair for how a part-time job is settled.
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

        /**
         * Id-plus-text pair for the unit attached to a part-time job.
         */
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
     * Company details shown with a recommended job; fields default to null, false and 0 until set.
     */
    public static class CompanyInfoBean {

        private String companyName;
        /**
         * Primitive boolean, so an unset value reads as false rather than as unknown.
         */
        private boolean companyAuth;
        /**
         * Primitive int, so it reads 0 when never set.
         */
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
