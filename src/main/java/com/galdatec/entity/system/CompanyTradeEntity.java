/*
 * Holds a companyTradeId and its companyTradeStr text as a plain mutable pair. The values are
 * taken as given, and the defaults are 0 and null.
 */
package com.galdatec.entity.system;

public class CompanyTradeEntity {
    private int companyTradeId;
    private String companyTradeStr;

    public int getCompanyTradeId() {
        return companyTradeId;
    }

    public void setCompanyTradeId(int companyTradeId) {
        this.companyTradeId = companyTradeId;
    }

    public String getCompanyTradeStr() {
        return companyTradeStr;
    }

    public void setCompanyTradeStr(String companyTradeStr) {
        this.companyTradeStr = companyTradeStr;
    }
}
