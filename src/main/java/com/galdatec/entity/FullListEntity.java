package com.galdatec.entity;

import java.util.List;

public class FullListEntity {
    /**
     * Package-private, so any class in com.galdatec.entity can assign it without going through the
     * setter.
     */
    List<FullWorkEntity> workList;

    public List<FullWorkEntity> getWorkList() {
        return workList;
    }

    public void setWorkList(List<FullWorkEntity> workList) {
        this.workList = workList;
    }
}
