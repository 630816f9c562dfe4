/*
 * Pairs a birthAddressId with its birthAddressStr text. Each field has a setter and getter with no
 * validation, and both keep Java defaults until set.
 */
package com.galdatec.entity.system;

public class BirthAddressEntity {
    private int birthAddressId;
    private String birthAddressStr;

    public int getBirthAddressId() {
        return birthAddressId;
    }

    public void setBirthAddressId(int birthAddressId) {
        this.birthAddressId = birthAddressId;
    }

    public String getBirthAddressStr() {
        return birthAddressStr;
    }

    public void setBirthAddressStr(String birthAddressStr) {
        this.birthAddressStr = birthAddressStr;
    }
}
