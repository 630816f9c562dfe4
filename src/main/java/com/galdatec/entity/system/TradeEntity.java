package com.galdatec.entity.system;

/**
 * Holds a companyIndustryId, its name, and an isSelect flag that the getter and setter expose as
 * isSelect/setSelect.
 */
public class TradeEntity {

    private int companyIndustryId;
    private String companyIndustryName;
    private boolean isSelect;

    /**
     * Leaves the id at 0, the name null and isSelect false, so an instance can be built empty and
     * filled through setters.
     */
    public TradeEntity() {
    }

    /**
     * Sets all three fields at once in the order id, name, selected. Nothing is checked, so a null
     * name is stored as is.
     */
    public TradeEntity(int companyIndustryId, String companyIndustryName, boolean isSelect) {
        this.companyIndustryId = companyIndustryId;
        this.companyIndustryName = companyIndustryName;
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getCompanyIndustryId() {
        return companyIndustryId;
    }

    public void setCompanyIndustryId(int companyIndustryId) {
        this.companyIndustryId = companyIndustryId;
    }

    public String getCompanyIndustryName() {
        return companyIndustryName;
    }

    public void setCompanyIndustryName(String companyIndustryName) {
        this.companyIndustryName = companyIndustryName;
    }
}
