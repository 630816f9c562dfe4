/*
 * Holds a list of CompanyEnity items; the getter returns the stored list itself, not a copy.
 */
package com.galdatec.entity;

import java.util.List;

public class CompanyListEntity {
    List<CompanyEnity> companyList;

    public List<CompanyEnity> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<CompanyEnity> companyList) {
        this.companyList = companyList;
    }
}
