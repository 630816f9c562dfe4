/*
 * Describes one work-history entry: company name, a name, address, start and end time strings,
 * content, department, report and an int price, plus three coded attributes. Each coded attribute
 * is a small nested bean pairing an int id with its display string. The class is a plain mutable
 * property holder with no validation, so every String and bean field stays null and every int
 * stays 0 until its setter runs.
 */
package com.galdatec.entity;

public class WorkHistoryListBean {

    /**
     * Primitive id, so an entry never given one reads as 0.
     */
    private int workHistoryId;
    private String companyName;
    private String historyName;
    private String historyAddress;
    /**
     * Start and end times are free-form Strings; no parsing or ordering check happens here, so an
     * end before a start is accepted.
     */
    private String historyStartTime;
    private String historyEndTime;
    private String historyContent;
    /**
     * The three coded attributes below are separate beans, each possibly null, so readers must
     * guard before calling their getters.
     */
    private HistoryTradeBean historyTrade;
    private HistoryNatureBean historyNature;
    private HistoryNumberBean historyNumber;
    /**
     * Department and report are plain Strings, null when absent.
     */
    private String historyDepartment;
    private String historyReport;
    /**
     * An int, unlike the String price in RecommendWorkEntity.JobInfoBean, so fractional amounts
     * cannot be held and an unset price reads as 0.
     */
    private int historyPrice;

    public int getWorkHistoryId() {
        return workHistoryId;
    }

    public void setWorkHistoryId(int workHistoryId) {
        this.workHistoryId = workHistoryId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getHistoryName() {
        return historyName;
    }

    public void setHistoryName(String historyName) {
        this.historyName = historyName;
    }

    public String getHistoryAddress() {
        return historyAddress;
    }

    public void setHistoryAddress(String historyAddress) {
        this.historyAddress = historyAddress;
    }

    public String getHistoryStartTime() {
        return historyStartTime;
    }

    public void setHistoryStartTime(String historyStartTime) {
        this.historyStartTime = historyStartTime;
    }

    public String getHistoryEndTime() {
        return historyEndTime;
    }

    public void setHistoryEndTime(String historyEndTime) {
        this.historyEndTime = historyEndTime;
    }

    public String getHistoryContent() {
        return historyContent;
    }

    public void setHistoryContent(String historyContent) {
        this.historyContent = historyContent;
    }

    public HistoryTradeBean getHistoryTrade() {
        return historyTrade;
    }

    public void setHistoryTrade(HistoryTradeBean historyTrade) {
        this.historyTrade = historyTrade;
    }

    public HistoryNatureBean getHistoryNature() {
        return historyNature;
    }

    public void setHistoryNature(HistoryNatureBean historyNature) {
        this.historyNature = historyNature;
    }

    public HistoryNumberBean getHistoryNumber() {
        return historyNumber;
    }

    public void setHistoryNumber(HistoryNumberBean historyNumber) {
        this.historyNumber = historyNumber;
    }

    public String getHistoryDepartment() {
        return historyDepartment;
    }

    public void setHistoryDepartment(String historyDepartment) {
        this.historyDepartment = historyDepartment;
    }

    public String getHistoryReport() {
        return historyReport;
    }

    public void setHistoryReport(String historyReport) {
        this.historyReport = historyReport;
    }

    public int getHistoryPrice() {
        return historyPrice;
    }

    public void setHistoryPrice(int historyPrice) {
        this.historyPrice = historyPrice;
    }

    /**
     * Static nested, so it can be created without an enclosing WorkHistoryListBean; holds a trade
     * id with its display text, set independently so the two can disagree.
     */
    public static class HistoryTradeBean {

        private int historyTradeId;
        private String historyTradeStr;

        public int getHistoryTradeId() {
            return historyTradeId;
        }

        public void setHistoryTradeId(int historyTradeId) {
            this.historyTradeId = historyTradeId;
        }

        public String getHistoryTradeStr() {
            return historyTradeStr;
        }

        public void setHistoryTradeStr(String historyTradeStr) {
            this.historyTradeStr = historyTradeStr;
        }
    }

    /**
     * Same id-plus-text shape as HistoryTradeBean, for the nature attribute.
     */
    public static class HistoryNatureBean {

        private int historyNatureId;
        private String historyNatureStr;

        public int getHistoryNatureId() {
            return historyNatureId;
        }

        public void setHistoryNatureId(int historyNatureId) {
            this.historyNatureId = historyNatureId;
        }

        public String getHistoryNatureStr() {
            return historyNatureStr;
        }

        public void setHistoryNatureStr(String historyNatureStr) {
            this.historyNatureStr = historyNatureStr;
        }
    }

    /**
     * Same id-plus-text shape again, for the number attribute; the int id is the code and the
     * String is whatever text came with it.
     */
    public static class HistoryNumberBean {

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
}
