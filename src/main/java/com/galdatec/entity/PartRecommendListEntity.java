/*
 * One batch of recommended part-time jobs: the PartJobEntity list plus a loadMore flag, which
 * reads false unless set.
 */
package com.galdatec.entity;

import java.util.List;

public class PartRecommendListEntity {
    private List<PartJobEntity> intentPartWorkList;
    private boolean loadMore;

    public List<PartJobEntity> getIntentPartWorkList() {
        return intentPartWorkList;
    }

    public void setIntentPartWorkList(List<PartJobEntity> intentPartWorkList) {
        this.intentPartWorkList = intentPartWorkList;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
