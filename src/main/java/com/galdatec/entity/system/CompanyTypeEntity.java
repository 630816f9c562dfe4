/*
 * One company-type option: a numeric id and its display name, with plain accessors; an unset id
 * reads 0 and an unset name null.
 */
package com.galdatec.entity.system;

public class CompanyTypeEntity {
    private int companyTypeId;
    private String companyTypeName;

    public int getCompanyTypeId() {
        return companyTypeId;
    }

    public void setCompanyTypeId(int companyTypeId) {
        this.companyTypeId = companyTypeId;
    }

    public String getCompanyTypeName() {
        return companyTypeName;
    }

    public void setCompanyTypeName(String companyTypeName) {
        this.companyTypeName = companyTypeName;
    }
}
