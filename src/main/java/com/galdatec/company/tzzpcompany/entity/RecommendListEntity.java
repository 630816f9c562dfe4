/*
 * Wraps a list of RecommendResumeListEntity items in one field; getResumeList returns that same
 * list reference, or null if never set.
 */
package com.galdatec.company.tzzpcompany.entity;

import java.util.List;

public class RecommendListEntity {

    private List<RecommendResumeListEntity> resumeList;

    public List<RecommendResumeListEntity> getResumeList() {
        return resumeList;
    }

    public void setResumeList(List<RecommendResumeListEntity> resumeList) {
        this.resumeList = resumeList;
    }
}
