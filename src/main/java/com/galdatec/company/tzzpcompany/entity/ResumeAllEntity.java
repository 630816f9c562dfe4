/*
 * Holds one summary row of a resume as flat mutable fields, mostly display-ready strings plus a
 * few int codes. The class does no lookup or formatting; each getter returns exactly what its
 * setter stored.
 */
package com.galdatec.company.tzzpcompany.entity;

public class ResumeAllEntity {

    private int resumeId;       //	简历ID

    /**
     * A String here, unlike ReceiveResumeEntity.resumeState, which is an int, so the two cannot be
     * compared without conversion.
     */
    private String resumeState; //	简历状态

    private String headUrl;     //	头像链接

    private String nickname;    //	昵称

    /**
     * Gender is a raw int code, not the GenderEntity object that ResumeAllDetailEntity uses.
     */
    private int gender;         //	 性别

    private int age;            //	 年龄

    private String address;     //	 所在地区

    private String workExper;   //	 工作年限

    private String education;   //	 学历

    private String updateTime;  // 更新时间

    /**
     * Only 0 and 1 are named in the field note, but the setter accepts any int; for example 2 is
     * stored and returned unchanged.
     */
    private int resumeType;     //	 简历类型（0：全职， 1：兼职）

    private String workType;    //	 职位

    /**
     * Distance is text, so sorting rows by it needs parsing first: as strings, "12" sorts before
     * "9" because '1' comes before '9'.
     */
    private String distance;    //	距离

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public String getResumeState() {
        return resumeState;
    }

    public void setResumeState(String resumeState) {
        this.resumeState = resumeState;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWorkExper() {
        return workExper;
    }

    public void setWorkExper(String workExper) {
        this.workExper = workExper;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getResumeType() {
        return resumeType;
    }

    public void setResumeType(int resumeType) {
        this.resumeType = resumeType;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
