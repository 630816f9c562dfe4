/*
 * Bean for the part-resume detail screen. It has top-level flags for switching, following and
 * downloading, a chat id, and a nested PersonInfoBean with the person's profile, contact details
 * and work preferences. Every accessor only stores or returns a field, with no checks or defaults,
 * so objects and lists stay null and booleans stay false until they are set.
 */
package com.galdatec.company.tzzpcompany.entity;

import com.galdatec.entity.WorkTypeDataBean;
import com.galdatec.entity.system.ResumeWorkAddressEntity;
import com.galdatec.entity.system.WorkTimeListBean;

import java.util.List;

public class ResumePartDetailEntity {
    /**
     * ifCouldSwitch, followStatus and hasDownload are independent booleans; nothing here links
     * them, so hasDownload may be true while followStatus is false.
     */
    private boolean ifCouldSwitch;
    private boolean followStatus;
    private boolean hasDownload;
    private String chatId;
    private PersonInfoBean personInfo;

    public boolean isIfCouldSwitch() {
        return ifCouldSwitch;
    }

    public void setIfCouldSwitch(boolean ifCouldSwitch) {
        this.ifCouldSwitch = ifCouldSwitch;
    }

    public boolean isFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
    }

    public boolean isHasDownload() {
        return hasDownload;
    }

    public void setHasDownload(boolean hasDownload) {
        this.hasDownload = hasDownload;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public PersonInfoBean getPersonInfo() {
        return personInfo;
    }

    public void setPersonInfo(PersonInfoBean personInfo) {
        this.personInfo = personInfo;
    }

    /**
     * This is a static nested class, so it can be created without a ResumePartDetailEntity. It is
     * a separate type from ApplySecretResumeEntity.PersonInfoBean, and one cannot be assigned to
     * the other.
     */
    public static class PersonInfoBean {
        private String headUrl;
        private String nickname;
        /**
         * The accessors are isCertification() and setCertification(), so tools that follow
         * JavaBeans naming see a property called certification while the field keeps the name
         * isCertification; isTelAuth follows the same pattern.
         */
        private boolean isCertification;
        /**
         * gender is a bare int; no allowed values are checked here.
         */
        private int gender;
        /**
         * birthday text and age are stored separately; nothing here derives one from the other or
         * keeps them in step.
         */
        private String birthday;
        private int age;
        /**
         * Province, city and district are three separate strings, and any of them can be null.
         */
        private String nowProvince;
        private String nowCity;
        private String nowDistrict;
        private String telephone;
        private boolean isTelAuth;
        private String email;
        private String shareUrl;
        /**
         * The three lists have no default; they stay null until set, so callers that iterate them
         * need a null check.
         */
        private List<ResumeWorkAddressEntity> workAddress;
        private List<WorkTypeDataBean> workType;
        private List<WorkTimeListBean> workTimeList;

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public boolean isCertification() {
            return isCertification;
        }

        public void setCertification(boolean isCertification) {
            this.isCertification = isCertification;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getNowProvince() {
            return nowProvince;
        }

        public void setNowProvince(String nowProvince) {
            this.nowProvince = nowProvince;
        }

        public String getNowCity() {
            return nowCity;
        }

        public void setNowCity(String nowCity) {
            this.nowCity = nowCity;
        }

        public String getNowDistrict() {
            return nowDistrict;
        }

        public void setNowDistrict(String nowDistrict) {
            this.nowDistrict = nowDistrict;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public boolean isTelAuth() {
            return isTelAuth;
        }

        public void setTelAuth(boolean isTelAuth) {
            this.isTelAuth = isTelAuth;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding to or removing from it
         * changes this bean.
         */
        public List<ResumeWorkAddressEntity> getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(List<ResumeWorkAddressEntity> workAddress) {
            this.workAddress = workAddress;
        }

        public List<WorkTypeDataBean> getWorkType() {
            return workType;
        }

        public void setWorkType(List<WorkTypeDataBean> workType) {
            this.workType = workType;
        }

        public List<WorkTimeListBean> getWorkTimeList() {
            return workTimeList;
        }

        public void setWorkTimeList(List<WorkTimeListBean> workTimeList) {
            this.workTimeList = workTimeList;
        }
    }
}
