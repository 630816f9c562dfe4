/*
 * Wraps one page of company entries with a flag saying whether more can be loaded; the list
 * reference is stored and returned as is, and is null when unset.
 */
package com.galdatec.entity;

import java.util.List;

public class LookMeListEntity {

    private boolean loadMore;
    private List<LookMeCompanyEntity> companyList;

    public List<LookMeCompanyEntity> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<LookMeCompanyEntity> companyList) {
        this.companyList = companyList;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
