/*
 * One company in a search result: an id, a name and a selected flag.
 */
package com.galdatec.entity.system;

public class CompanySearchEntity {
    /**
     * companyId has a getter but no setter here, so only code outside these methods can give it a
     * value; otherwise it reads 0.
     */
    private int companyId;
    private String companyName;
    private boolean isSelect;

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
