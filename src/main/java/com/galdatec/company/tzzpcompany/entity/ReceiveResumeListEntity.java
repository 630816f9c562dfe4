/*
 * Wraps a list of ReceiveResumeEntity items; the getter hands back the stored list itself, which
 * stays null until setResumeList is called.
 */
package com.galdatec.company.tzzpcompany.entity;

import java.util.List;

public class ReceiveResumeListEntity {

    private List<ReceiveResumeEntity> resumeList;

    public List<ReceiveResumeEntity> getResumeList() {
        return resumeList;
    }

    public void setResumeList(List<ReceiveResumeEntity> resumeList) {
        this.resumeList = resumeList;
    }
}
