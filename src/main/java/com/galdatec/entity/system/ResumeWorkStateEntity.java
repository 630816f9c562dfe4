/*
 * Pairs a workTypeId with its workTypeStr text as a mutable holder with no validation.
 */
package com.galdatec.entity.system;

public class ResumeWorkStateEntity {
    private int workTypeId;
    private String workTypeStr;

    public int getWorkTypeId() {
        return workTypeId;
    }

    public void setWorkTypeId(int workTypeId) {
        this.workTypeId = workTypeId;
    }

    public String getWorkTypeStr() {
        return workTypeStr;
    }

    public void setWorkTypeStr(String workTypeStr) {
        this.workTypeStr = workTypeStr;
    }
}
