/*
 * Holds one application record as plain mutable state: top-level fields for the record and its
 * timestamps, plus a nested PersonInfoBean that in turn owns an EducationBean and a list of
 * WorkAddressBean. Nothing is computed or validated, and every getter returns exactly what the
 * matching setter last stored. A field that was never set reads as 0, false or null by Java
 * defaults. Callers fill the object through setters and read it through getters in any order, and
 * nested objects are shared by reference rather than copied.
 */
package com.galdatec.company.tzzpcompany.entity;

import java.util.List;

public class ApplySecretResumeEntity {

    private int id;
    /**
     * The time values are kept as raw strings with no parsing here, so any format passes through
     * unchanged, and any comparison as real times is up to the caller.
     */
    private String browseTime;
    private PersonInfoBean personInfo;
    private String applyTime;
    private String workTypeName;
    /**
     * Plain int code with no range check; an unset value reads as 0, which cannot be told apart
     * from an explicit setApplyStatus(0).
     */
    private int applyStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBrowseTime() {
        return browseTime;
    }

    public void setBrowseTime(String browseTime) {
        this.browseTime = browseTime;
    }

    public PersonInfoBean getPersonInfo() {
        return personInfo;
    }

    public void setPersonInfo(PersonInfoBean personInfo) {
        this.personInfo = personInfo;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    /**
     * Static nested class, so it can be created without an outer instance; the outer object holds
     * one reference to it, which is null until setPersonInfo is called.
     */
    public static class PersonInfoBean {

        private int resumeId;
        private String nickname;
        private boolean resumeType;
        private String headUrl;
        private int gender;
        private int age;
        private String workExper;
        private EducationBean education;
        private boolean isSecret;
        /**
         * The list is stored and returned as the same reference, so adding to or clearing the list
         * obtained from getWorkAddress changes this object; it stays null until set.
         */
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

        /**
         * Accessor names are built from the field name isSecret, so bean introspection sees a
         * property named isSecret rather than secret.
         */
        public boolean isIsSecret() {
            return isSecret;
        }

        public void setIsSecret(boolean isSecret) {
            this.isSecret = isSecret;
        }

        public List<WorkAddressBean> getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(List<WorkAddressBean> workAddress) {
            this.workAddress = workAddress;
        }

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
