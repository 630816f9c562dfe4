/*
 * Pairs a list of AllWorkEntity items with a loadMore flag; the flag defaults to false and the
 * list to null until their setters run.
 */
package com.galdatec.entity;

import java.util.List;

public class WorkBaseEntity {

    private boolean loadMore;
    private List<AllWorkEntity> workList;

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public List<AllWorkEntity> getWorkList() {
        return workList;
    }

    public void setWorkList(List<AllWorkEntity> workList) {
        this.workList = workList;
    }
}
