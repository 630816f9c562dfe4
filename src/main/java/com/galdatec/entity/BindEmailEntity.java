/*
 * Wraps a single userEmail string behind a plain getter and setter.
 */
package com.galdatec.entity;

public class BindEmailEntity {
    String userEmail;

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
