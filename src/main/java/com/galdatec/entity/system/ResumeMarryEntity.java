/*
 * Pairs a maritalId with its maritalStr text through plain unchecked accessors.
 */
package com.galdatec.entity.system;

public class ResumeMarryEntity {
    private int maritalId;
    private String maritalStr;

    public int getMaritalId() {
        return maritalId;
    }

    public void setMaritalId(int maritalId) {
        this.maritalId = maritalId;
    }

    public String getMaritalStr() {
        return maritalStr;
    }

    public void setMaritalStr(String maritalStr) {
        this.maritalStr = maritalStr;
    }
}
