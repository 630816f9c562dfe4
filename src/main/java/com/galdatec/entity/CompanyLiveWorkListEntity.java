/*
 * Wraps a list of CompanyLiveWorkEntity items, each of which reports its workType as its adapter
 * item type.
 */
package com.galdatec.entity;

import java.util.List;

public class CompanyLiveWorkListEntity {
    private List<CompanyLiveWorkEntity> workList;

    public List<CompanyLiveWorkEntity> getWorkList() {
        return workList;
    }

    public void setWorkList(List<CompanyLiveWorkEntity> workList) {
        this.workList = workList;
    }
}
