/*
 * Pairs a work experience id with its display text, each set separately and unchecked; an unset
 * bean returns id 0 and null text.
 */
package com.galdatec.company.tzzpcompany.entity;

public class WorkExperBean {

    private int workExperId;
    private String workExperStr;

    public int getWorkExperId() {
        return workExperId;
    }

    public void setWorkExperId(int workExperId) {
        this.workExperId = workExperId;
    }

    public String getWorkExperStr() {
        return workExperStr;
    }

    public void setWorkExperStr(String workExperStr) {
        this.workExperStr = workExperStr;
    }
}
