/*
 * Wraps a single photoUrl string with a getter and setter.
 */
package com.galdatec.company.tzzpcompany.entity;

public class CompanyPhotoDataBean {
    private String photoUrl;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
