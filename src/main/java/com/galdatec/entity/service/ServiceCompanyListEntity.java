/*
 * Bundles a loadMore flag with a list of ServiceCompanyrEntity items. Both are plain mutable
 * fields with no checks. The list stays null until set, and the setter keeps the caller's list
 * reference rather than a copy.
 */
package com.galdatec.entity.service;

import java.util.List;

public class ServiceCompanyListEntity {
    private boolean loadMore;
    private List<ServiceCompanyrEntity> manageCompanyList;

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public List<ServiceCompanyrEntity> getManageCompanyList() {
        return manageCompanyList;
    }

    public void setManageCompanyList(List<ServiceCompanyrEntity> manageCompanyList) {
        this.manageCompanyList = manageCompanyList;
    }
}
