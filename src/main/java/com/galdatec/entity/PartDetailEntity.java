/*
 * Detail record for a person: two avatar URLs, nickname, age, gender, current city and district,
 * phone and email with their verification flags, and three lists of work addresses, work types and
 * work times. Every field is a plain property with a getter and setter, and no constructor assigns
 * defaults, so ints read 0, flags false and strings and lists null until set.
 */
package com.galdatec.entity;

import com.galdatec.entity.system.ResumeWorkAddressEntity;
import com.galdatec.entity.system.WorkTimeListBean;

import java.util.List;

public class PartDetailEntity {
    /**
     * Two separate avatar URLs are kept, realHeadUrl and headUrl, and nothing here chooses between
     * them.
     */
    private String realHeadUrl;
    private String headUrl;
    private String nickname;
    private boolean isCertification;
    private int age;
    /**
     * Gender is an int code whose values are not defined in this class.
     */
    private int gender;
    private String nowCity;
    private String nowDistrict;
    private String telephone;
    /**
     * The three boolean flags use isIs... getters, so their property names keep the is prefix.
     */
    private boolean isTelAuth;
    private boolean isEmailAuth;
    private String email;
    /**
     * All three lists are null, not empty, until set, so code reading them should check before
     * iterating.
     */
    private List<ResumeWorkAddressEntity> workAddress;
    /**
     * Uses WorkTypeDataBean, the same id and name pair defined in this package.
     */
    private List<WorkTypeDataBean> workType;
    private List<WorkTimeListBean> workTimeList;

    public String getRealHeadUrl() {
        return realHeadUrl;
    }

    public void setRealHeadUrl(String realHeadUrl) {
        this.realHeadUrl = realHeadUrl;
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

    public boolean isIsCertification() {
        return isCertification;
    }

    public void setIsCertification(boolean isCertification) {
        this.isCertification = isCertification;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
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

    public boolean isIsTelAuth() {
        return isTelAuth;
    }

    public void setIsTelAuth(boolean isTelAuth) {
        this.isTelAuth = isTelAuth;
    }

    public boolean isIsEmailAuth() {
        return isEmailAuth;
    }

    public void setIsEmailAuth(boolean isEmailAuth) {
        this.isEmailAuth = isEmailAuth;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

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
