/*
 * Pairs a numeric work education id with its display text; the two are set by separate setters and
 * nothing checks that they match, so an unset bean returns id 0 and null text.
 */
package com.galdatec.company.tzzpcompany.entity;

public class WorkEducationBean {

    private int workEducationId;
    private String workEducationStr;

    public int getWorkEducationId() {
        return workEducationId;
    }

    public void setWorkEducationId(int workEducationId) {
        this.workEducationId = workEducationId;
    }

    public String getWorkEducationStr() {
        return workEducationStr;
    }

    public void setWorkEducationStr(String workEducationStr) {
        this.workEducationStr = workEducationStr;
    }
}
