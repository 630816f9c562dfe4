/*
 * Holds one group of recommended resumes: a time string shared by the group and the list of
 * RecommmendResumeEntity rows under it, with plain getters and setters.
 */
package com.galdatec.company.tzzpcompany.entity;

import java.util.List;

public class RecommendResumeListEntity {
    private String time;
    private List<RecommmendResumeEntity> resumeList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<RecommmendResumeEntity> getResumeList() {
        return resumeList;
    }

    public void setResumeList(List<RecommmendResumeEntity> resumeList) {
        this.resumeList = resumeList;
    }
}
