/*
 * Pairs a genderId with its genderStr text. It does no validation, so any int is accepted as the
 * id.
 */
package com.galdatec.entity.system;

public class GenderEntity {
    private int genderId;
    private String genderStr;

    public int getGenderId() {
        return genderId;
    }

    public void setGenderId(int genderId) {
        this.genderId = genderId;
    }

    public String getGenderStr() {
        return genderStr;
    }

    public void setGenderStr(String genderStr) {
        this.genderStr = genderStr;
    }
}
