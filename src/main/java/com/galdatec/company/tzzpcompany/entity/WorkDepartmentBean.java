/*
 * Pairs a numeric work department id with its display text; the two are set by separate setters
 * and nothing checks that they match, so an unset bean returns id 0 and null text.
 */
package com.galdatec.company.tzzpcompany.entity;

public class WorkDepartmentBean {

    private int workDepartmentId;
    private String workDepartmentStr;

    public int getWorkDepartmentId() {
        return workDepartmentId;
    }

    public void setWorkDepartmentId(int workDepartmentId) {
        this.workDepartmentId = workDepartmentId;
    }

    public String getWorkDepartmentStr() {
        return workDepartmentStr;
    }

    public void setWorkDepartmentStr(String workDepartmentStr) {
        this.workDepartmentStr = workDepartmentStr;
    }
}
