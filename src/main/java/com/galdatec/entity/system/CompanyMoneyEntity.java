/*
 * Pairs a companyRegCapitalTypeId with its companyRegCapitalTypeName. Both fields are written only
 * through setters and read through getters. No range is enforced on the id, so 0 also stands for
 * never set.
 */
package com.galdatec.entity.system;

public class CompanyMoneyEntity {
    private int companyRegCapitalTypeId;
    private String companyRegCapitalTypeName;

    public int getCompanyRegCapitalTypeId() {
        return companyRegCapitalTypeId;
    }

    public void setCompanyRegCapitalTypeId(int companyRegCapitalTypeId) {
        this.companyRegCapitalTypeId = companyRegCapitalTypeId;
    }

    public String getCompanyRegCapitalTypeName() {
        return companyRegCapitalTypeName;
    }

    public void setCompanyRegCapitalTypeName(String companyRegCapitalTypeName) {
        this.companyRegCapitalTypeName = companyRegCapitalTypeName;
    }
}
