/*
 * One company-size option: a numeric id and its display name, with plain accessors; an unset id
 * reads 0 and an unset name null.
 */
package com.galdatec.entity.system;

public class CompanyNumberEntity {
    private int companySizeId;
    private String companySizeName;

    public int getCompanySizeId() {
        return companySizeId;
    }

    public void setCompanySizeId(int companySizeId) {
        this.companySizeId = companySizeId;
    }

    public String getCompanySizeName() {
        return companySizeName;
    }

    public void setCompanySizeName(String companySizeName) {
        this.companySizeName = companySizeName;
    }
}
