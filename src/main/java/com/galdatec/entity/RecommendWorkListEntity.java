/*
 * Wraps a list of RecommendWorkJobEntity items; the list is null until setWorkList assigns one and
 * is returned as stored.
 */
package com.galdatec.entity;

import java.util.List;

public class RecommendWorkListEntity {
    private List<RecommendWorkJobEntity> workList;

    public List<RecommendWorkJobEntity> getWorkList() {
        return workList;
    }

    public void setWorkList(List<RecommendWorkJobEntity> workList) {
        this.workList = workList;
    }
}
