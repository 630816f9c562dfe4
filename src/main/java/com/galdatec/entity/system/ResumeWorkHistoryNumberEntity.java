/*
 * Pairs a historyNumberId with its historyNumberStr text. The id is an arbitrary int with no range
 * check, and both fields start at Java defaults.
 */
package com.galdatec.entity.system;

public class ResumeWorkHistoryNumberEntity {
    private int historyNumberId;
    private String historyNumberStr;

    public int getHistoryNumberId() {
        return historyNumberId;
    }

    public void setHistoryNumberId(int historyNumberId) {
        this.historyNumberId = historyNumberId;
    }

    public String getHistoryNumberStr() {
        return historyNumberStr;
    }

    public void setHistoryNumberStr(String historyNumberStr) {
        this.historyNumberStr = historyNumberStr;
    }
}
