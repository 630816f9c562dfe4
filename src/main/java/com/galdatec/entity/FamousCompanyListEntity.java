/*
 * Wraps a list of FamousCompanyEntity; the setter stores the given reference and the getter
 * returns that same reference.
 */
package com.galdatec.entity;

import java.util.List;

public class FamousCompanyListEntity {
    private List<FamousCompanyEntity> companyList;

    public List<FamousCompanyEntity> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<FamousCompanyEntity> companyList) {
        this.companyList = companyList;
    }
}
