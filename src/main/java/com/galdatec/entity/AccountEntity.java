/*
 * Account details for a user: name, phone, email and two binding flags, each with a plain getter
 * and setter.
 */
package com.galdatec.entity;

public class AccountEntity {
    /**
     * No constructor assigns values, so unset strings read null and unset flags read false.
     */
    private String username;
    private String telephone;
    private String email;
    private boolean isWxAuth;
    private boolean isQQBind;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The boolean getters are named isIs..., which keeps the is prefix in the property name.
     */
    public boolean isIsWxAuth() {
        return isWxAuth;
    }

    public void setIsWxAuth(boolean isWxAuth) {
        this.isWxAuth = isWxAuth;
    }

    public boolean isIsQQBind() {
        return isQQBind;
    }

    public void setIsQQBind(boolean isQQBind) {
        this.isQQBind = isQQBind;
    }
}
