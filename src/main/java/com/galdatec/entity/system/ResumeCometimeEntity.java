/*
 * Pairs a workComeTimeId with its workComeTimeStr text. Both use unchecked setters and getters,
 * with defaults of 0 and null.
 */
package com.galdatec.entity.system;

public class ResumeCometimeEntity {
    private int workComeTimeId;
    private String workComeTimeStr;

    public int getWorkComeTimeId() {
        return workComeTimeId;
    }

    public void setWorkComeTimeId(int workComeTimeId) {
        this.workComeTimeId = workComeTimeId;
    }

    public String getWorkComeTimeStr() {
        return workComeTimeStr;
    }

    public void setWorkComeTimeStr(String workComeTimeStr) {
        this.workComeTimeStr = workComeTimeStr;
    }
}
