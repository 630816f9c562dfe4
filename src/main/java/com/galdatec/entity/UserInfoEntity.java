/*
 * A user's account and resume summary: role flags, counts, profile and location fields, resume
 * status and completeness, and timestamps, each with a plain getter and setter. No constructor
 * assigns values, so unset ints read 0, booleans false and strings null.
 */
package com.galdatec.entity;

public class UserInfoEntity {
    /**
     * customer and talent are independent booleans, so an instance can have both, either or
     * neither set.
     */
    private boolean customer;
    /**
     * maintainCompanyCount and interestMeCount are plain ints with no range check here.
     */
    private int maintainCompanyCount;
    /**
     * The getter is isIsaMonthUnlogin, which keeps the field name as the property name.
     */
    private boolean isaMonthUnlogin;
    private String headUrl;
    private String nickname;
    private String telephone;
    /**
     * registerTime and updateTime are strings, and no date parsing happens in this class.
     */
    private String registerTime;
    private boolean talent;
    private int interestMeCount;
    /**
     * resumeStatus, gender and isSecret are int codes whose values are not defined here; isSecret
     * is stored as an int, not a boolean, so callers compare numbers.
     */
    private int resumeStatus;
    private int gender;
    private int age;
    private String nowCity;
    private String nowDistrict;
    private String updateTime;
    /**
     * resumeIntegrity is a string, not a number, so any arithmetic on it needs parsing first.
     */
    private String resumeIntegrity;
    private String fulltimeResumeName;
    private int isSecret;
    private String nowState;

    public boolean isCustomer() {
        return customer;
    }

    public void setCustomer(boolean customer) {
        this.customer = customer;
    }

    public int getMaintainCompanyCount() {
        return maintainCompanyCount;
    }

    public void setMaintainCompanyCount(int maintainCompanyCount) {
        this.maintainCompanyCount = maintainCompanyCount;
    }

    public boolean isIsaMonthUnlogin() {
        return isaMonthUnlogin;
    }

    public void setIsaMonthUnlogin(boolean isaMonthUnlogin) {
        this.isaMonthUnlogin = isaMonthUnlogin;
    }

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

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public boolean isTalent() {
        return talent;
    }

    public void setTalent(boolean talent) {
        this.talent = talent;
    }

    public int getInterestMeCount() {
        return interestMeCount;
    }

    public void setInterestMeCount(int interestMeCount) {
        this.interestMeCount = interestMeCount;
    }

    public int getResumeStatus() {
        return resumeStatus;
    }

    public void setResumeStatus(int resumeStatus) {
        this.resumeStatus = resumeStatus;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getResumeIntegrity() {
        return resumeIntegrity;
    }

    public void setResumeIntegrity(String resumeIntegrity) {
        this.resumeIntegrity = resumeIntegrity;
    }

    public String getFulltimeResumeName() {
        return fulltimeResumeName;
    }

    public void setFulltimeResumeName(String fulltimeResumeName) {
        this.fulltimeResumeName = fulltimeResumeName;
    }

    public int getIsSecret() {
        return isSecret;
    }

    public void setIsSecret(int isSecret) {
        this.isSecret = isSecret;
    }

    public String getNowState() {
        return nowState;
    }

    public void setNowState(String nowState) {
        this.nowState = nowState;
    }
}
