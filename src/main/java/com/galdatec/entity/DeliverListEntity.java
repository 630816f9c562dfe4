/*
 * Pairs one page of DeliverEntity items with a loadMore flag; nothing here fills or checks either,
 * so a null list and a false flag are the defaults.
 */
package com.galdatec.entity;

import java.util.List;

public class DeliverListEntity {
    private List<DeliverEntity> applyWorkList;
    private boolean loadMore;

    public List<DeliverEntity> getApplyWorkList() {
        return applyWorkList;
    }

    public void setApplyWorkList(List<DeliverEntity> applyWorkList) {
        this.applyWorkList = applyWorkList;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
