/*
 * Pairs a nowStateId with its nowStateStr text through plain getters and setters, with no checks.
 */
package com.galdatec.entity.system;

public class ResumeWorkNowStateEntity {
    private int nowStateId;
    private String nowStateStr;

    public int getNowStateId() {
        return nowStateId;
    }

    public void setNowStateId(int nowStateId) {
        this.nowStateId = nowStateId;
    }

    public String getNowStateStr() {
        return nowStateStr;
    }

    public void setNowStateStr(String nowStateStr) {
        this.nowStateStr = nowStateStr;
    }
}
