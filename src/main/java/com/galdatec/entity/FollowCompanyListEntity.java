/*
 * Pairs a list of FollowCompanyEntity with a loadMore flag; the list is stored and returned by
 * reference, and the flag reads false until set.
 */
package com.galdatec.entity;

import java.util.List;

public class FollowCompanyListEntity {
    private boolean loadMore;
    private List<FollowCompanyEntity> companyList;

    public List<FollowCompanyEntity> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<FollowCompanyEntity> companyList) {
        this.companyList = companyList;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
