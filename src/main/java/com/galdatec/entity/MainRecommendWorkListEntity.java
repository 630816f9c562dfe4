/*
 * Wraps a list of job rows; the list is stored and returned by reference and is null until set.
 */
package com.galdatec.entity;

import java.util.List;

public class MainRecommendWorkListEntity {

    private List<MainCommentWorkEntity> workList;

    public List<MainCommentWorkEntity> getWorkList() {
        return workList;
    }

    public void setWorkList(List<MainCommentWorkEntity> workList) {
        this.workList = workList;
    }

}
