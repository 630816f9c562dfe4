/*
 * Same shape as ResumeAllListEntity but for ResumePartEntity rows: a list plus a loadMore flag,
 * each set separately and returned as stored, with loadMore false until set.
 */
package com.galdatec.company.tzzpcompany.entity;

import java.util.List;

public class ResumePartListEntity {

    private List<ResumePartEntity> resumeList;

    private boolean loadMore;

    public List<ResumePartEntity> getResumeList() {
        return resumeList;
    }

    public void setResumeList(List<ResumePartEntity> resumeList) {
        this.resumeList = resumeList;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
