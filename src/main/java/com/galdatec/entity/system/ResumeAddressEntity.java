/*
 * Plain data holder pairing a numeric address id with its address text; the id stays 0 and the
 * text null until their setters run.
 */
package com.galdatec.entity.system;

public class ResumeAddressEntity {
    private int addressId;
    private String addressStr;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }
}
