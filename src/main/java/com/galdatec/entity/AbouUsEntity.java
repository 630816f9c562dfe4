/*
 * Holds three strings, a service phone, a website and an image reference, with plain accessors.
 * The accessors neither check nor format the values, and each field stays null until its setter
 * runs.
 */
package com.galdatec.entity;

public class AbouUsEntity {
    private String servicePhone;
    private String website;
    private String wechatPublicNumImg;

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWechatPublicNumImg() {
        return wechatPublicNumImg;
    }

    public void setWechatPublicNumImg(String wechatPublicNumImg) {
        this.wechatPublicNumImg = wechatPublicNumImg;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }
}
