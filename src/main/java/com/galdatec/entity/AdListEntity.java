/*
 * Wraps a list of AdEntity items; the list is null until setAdList is called.
 */
package com.galdatec.entity;

import java.util.List;

public class AdListEntity {
    private List<AdEntity> adList;

    public List<AdEntity> getAdList() {
        return adList;
    }

    public void setAdList(List<AdEntity> adList) {
        this.adList = adList;
    }
}
