package com.galdatec.entity.service;

import com.galdatec.entity.CompanyInfoBean;

/**
 * Carries one record: a last-message time held as a String, a CompanyInfoBean, an int chatClicks
 * count, a username and a password. All are exposed through plain getters and setters. Nothing is
 * validated or converted, so the counter starts at 0 and the object fields stay null until set.
 */
public class ServiceCompanyrEntity {
    /**
     * Kept as text, so any parsing or ordering by time has to happen in the code that reads it.
     */
    private String lastMsgTime;
    private CompanyInfoBean companyInfo;
    private int chatClicks;
    private String username;
    private String password;

    public String getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(String lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public CompanyInfoBean getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfoBean companyInfo) {
        this.companyInfo = companyInfo;
    }

    public int getChatClicks() {
        return chatClicks;
    }

    public void setChatClicks(int chatClicks) {
        this.chatClicks = chatClicks;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
