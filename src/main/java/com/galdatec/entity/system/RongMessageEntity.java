/*
 * Plain data holder carrying a telephone string together with a user type and a user id. Nothing
 * here checks the values: the two ints default to 0 and the telephone to null until set.
 */
package com.galdatec.entity.system;

public class RongMessageEntity {
    private String telephone;
    private int userType;
    private int userId;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
