/*
 * Pairs a list of FollowWorkEntity with a loadMore flag; the setter stores the given list
 * reference directly, and the flag reads false until set.
 */
package com.galdatec.entity;

import java.util.List;

public class FollowWorkListEntity {
    private List<FollowWorkEntity> workList;
    private boolean loadMore;

    public List<FollowWorkEntity> getWorkList() {
        return workList;
    }

    public void setWorkList(List<FollowWorkEntity> workList) {
        this.workList = workList;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
