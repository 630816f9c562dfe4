/*
 * Holds what a login returns: the user's id and name plus three key strings, each with plain
 * accessors.
 */
package com.galdatec.entity;

public class LoginEntity {
    /**
     * No constructor sets values, so an unset id reads 0 and unset keys read null.
     */
    private int id;
    private String userName;
    private String userKey;
    private String rongYunKey;
    private String qiniuKey;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getRongYunKey() {
        return rongYunKey;
    }

    public void setRongYunKey(String rongYunKey) {
        this.rongYunKey = rongYunKey;
    }

    public String getQiniuKey() {
        return qiniuKey;
    }

    public void setQiniuKey(String qiniuKey) {
        this.qiniuKey = qiniuKey;
    }
}
