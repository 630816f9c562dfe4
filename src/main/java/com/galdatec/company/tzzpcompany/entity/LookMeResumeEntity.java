/*
 * Holds one entry of a resume-view list: resumeId, isSecret and workState as ints, and headUrl,
 * nickname, lookTime, lookWorkName and workTypeName as strings. All members are plain getters and
 * setters with no checks.
 */
package com.galdatec.company.tzzpcompany.entity;

public class LookMeResumeEntity {
    private int resumeId;
    /**
     * An int, not a boolean; its values aren't interpreted in this class.
     */
    private int isSecret;
    private String headUrl;
    private String nickname;
    /**
     * lookTime stays a string; nothing parses it here.
     */
    private String lookTime;
    private int workState;
    private String lookWorkName;
    private String workTypeName;

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public int getIsSecret() {
        return isSecret;
    }

    public void setIsSecret(int isSecret) {
        this.isSecret = isSecret;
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

    public String getLookTime() {
        return lookTime;
    }

    public void setLookTime(String lookTime) {
        this.lookTime = lookTime;
    }

    public int getWorkState() {
        return workState;
    }

    public void setWorkState(int workState) {
        this.workState = workState;
    }

    public String getLookWorkName() {
        return lookWorkName;
    }

    public void setLookWorkName(String lookWorkName) {
        this.lookWorkName = lookWorkName;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }
}
