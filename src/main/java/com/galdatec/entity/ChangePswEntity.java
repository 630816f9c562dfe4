/*
 * Wraps a single userKey string behind a plain getter and setter.
 */
package com.galdatec.entity;

public class ChangePswEntity {
    String userKey;

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }
}
