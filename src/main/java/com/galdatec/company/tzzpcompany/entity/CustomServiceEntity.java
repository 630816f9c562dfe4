/*
 * Holds a contact card of headUrl, nickname and telephone strings, each with a plain getter and
 * setter; unset fields are null.
 */
package com.galdatec.company.tzzpcompany.entity;

public class CustomServiceEntity {
    private String headUrl;
    private String nickname;
    private String telephone;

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
}
