/*
 * Holds one received resume entry as plain mutable data: an interview record with read flag, state
 * code, times, remark and applied job, plus a nested candidate summary. PersonInfoBean in turn
 * nests an EducationBean and a list of WorkAddressBean, so a full entry is read by walking from
 * the outer object down through getPersonInfo. No method computes anything; each getter returns
 * the field as last set, and unset fields keep Java defaults (0, false or null).
 */
package com.galdatec.company.tzzpcompany.entity;

import java.util.List;

/**
 * Nothing here creates the nested PersonInfoBean, so callers must null-check getPersonInfo before
 * reading candidate details.
 */
public class ReceiveResumeEntity {

    private int interviewId;        //邀请面试Id

    private boolean hasRead;        //是否查看过

    private PersonInfoBean personInfo;  //简历信息

    /**
     * Kept as a raw int; no constant or check here limits which codes can be stored.
     */
    private int resumeState;        //简历状态

    /**
     * Times are held as unparsed strings, so any formatting or comparison is left to the caller.
     */
    private String noticeComeTime;  //	面试到达时间

    /**
     * Like noticeComeTime, plain text: comparing two values compares characters unless the caller
     * parses them first.
     */
    private String sendTime;

    private String remarkContent;

    private String applyWork;

    /**
     * applyWorkId and applyWork are set by separate setters; nothing keeps the id and the text in
     * agreement.
     */
    private int applyWorkId;

    public int getInterviewId() {
        return interviewId;
    }

    public void setInterviewId(int interviewId) {
        this.interviewId = interviewId;
    }

    public boolean isHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public PersonInfoBean getPersonInfo() {
        return personInfo;
    }

    public void setPersonInfo(PersonInfoBean personInfo) {
        this.personInfo = personInfo;
    }

    public int getResumeState() {
        return resumeState;
    }

    public void setResumeState(int resumeState) {
        this.resumeState = resumeState;
    }

    public String getNoticeComeTime() {
        return noticeComeTime;
    }

    public void setNoticeComeTime(String noticeComeTime) {
        this.noticeComeTime = noticeComeTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getRemarkContent() {
        return remarkContent;
    }

    public void setRemarkContent(String remarkContent) {
        this.remarkContent = remarkContent;
    }

    public String getApplyWork() {
        return applyWork;
    }

    public void setApplyWork(String applyWork) {
        this.applyWork = applyWork;
    }

    public int getApplyWorkId() {
        return applyWorkId;
    }

    public void setApplyWorkId(int applyWorkId) {
        this.applyWorkId = applyWorkId;
    }

    /**
     * Static nested class, so instances can be built without an outer ReceiveResumeEntity.
     */
    public static class PersonInfoBean {

        private int resumeId;
        private String headUrl;
        private String nickname;
        private int gender;
        private int age;
        private String workExper;
        private EducationBean education;
        /**
         * A boolean here, read through isIsSecret and written through setIsSecret;
         * ResumeAllDetailEntity keeps its isSecret as an int, so values cannot be copied between
         * the two without conversion.
         */
        private boolean isSecret;

        /**
         * A boolean here, while ResumeAllEntity.resumeType is an int, so this field can tell apart
         * only two resume kinds.
         */
        private boolean resumeType;

        private List<WorkAddressBean> workAddress;

        public int getResumeId() {
            return resumeId;
        }

        public void setResumeId(int resumeId) {
            this.resumeId = resumeId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public boolean isResumeType() {
            return resumeType;
        }

        public void setResumeType(boolean resumeType) {
            this.resumeType = resumeType;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getWorkExper() {
            return workExper;
        }

        public void setWorkExper(String workExper) {
            this.workExper = workExper;
        }

        public EducationBean getEducation() {
            return education;
        }

        public void setEducation(EducationBean education) {
            this.education = education;
        }

        public boolean isIsSecret() {
            return isSecret;
        }

        public void setIsSecret(boolean isSecret) {
            this.isSecret = isSecret;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean; it is null
         * if never set.
         */
        public List<WorkAddressBean> getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(List<WorkAddressBean> workAddress) {
            this.workAddress = workAddress;
        }

        /**
         * Pairs a numeric education id with its text; the two are set separately and nothing
         * checks that they match.
         */
        public static class EducationBean {

            private int educationId;
            private String educationStr;

            public int getEducationId() {
                return educationId;
            }

            public void setEducationId(int educationId) {
                this.educationId = educationId;
            }

            public String getEducationStr() {
                return educationStr;
            }

            public void setEducationStr(String educationStr) {
                this.educationStr = educationStr;
            }
        }

        /**
         * Same id-plus-name shape as EducationBean, one entry per city in the workAddress list.
         */
        public static class WorkAddressBean {

            private int cityId;
            private String cityName;

            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }
        }
    }
}
