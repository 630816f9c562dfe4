/*
 * Wraps a list of ResumeAllEntity rows with a loadMore flag; the flag is stored independently of
 * the list, so an empty or null list can still carry true.
 */
package com.galdatec.company.tzzpcompany.entity;

import java.util.List;

public class ResumeAllListEntity {

    private List<ResumeAllEntity> resumeList;

    private boolean loadMore;

    public List<ResumeAllEntity> getResumeList() {
        return resumeList;
    }

    public void setResumeList(List<ResumeAllEntity> resumeList) {
        this.resumeList = resumeList;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
