/*
 * Pairs a politicalStatusId with its politicalStatusStr text. Each field has a setter and getter,
 * neither validates input, and unset values stay at 0 and null.
 */
package com.galdatec.entity.system;

public class ResumePoliticalEntity {
    private int politicalStatusId;
    private String politicalStatusStr;

    public int getPoliticalStatusId() {
        return politicalStatusId;
    }

    public void setPoliticalStatusId(int politicalStatusId) {
        this.politicalStatusId = politicalStatusId;
    }

    public String getPoliticalStatusStr() {
        return politicalStatusStr;
    }

    public void setPoliticalStatusStr(String politicalStatusStr) {
        this.politicalStatusStr = politicalStatusStr;
    }
}
