/*
 * Carries a single telephone string with a getter and setter.
 */
package com.galdatec.company.tzzpcompany.entity;

public class DownloadResumeEntity {
    private String telephone;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
