/*
 * Wraps one page of part-time job rows with a flag saying whether more can be loaded; the list is
 * held by reference and is null until set.
 */
package com.galdatec.entity;

import java.util.List;

public class PartJobListEntity {
    private boolean loadMore;
    private List<PartJobEntity> partWorkList;


    public List<PartJobEntity> getPartWorkList() {
        return partWorkList;
    }

    public void setPartWorkList(List<PartJobEntity> partWorkList) {
        this.partWorkList = partWorkList;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
