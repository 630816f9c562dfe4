/*
 * A row for a recommended-resume list. It implements MultiItemEntity, so a multi-type
 * BaseQuickAdapter can pick the row layout from getItemType(). Each row carries a time and can
 * also hold person info, a recommend time and a work type name.
 */
package com.galdatec.company.tzzpcompany.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommmendResumeEntity implements MultiItemEntity {
    private int itemType;
    private String time;
    private ApplySecretResumeEntity.PersonInfoBean personInfo;
    private String recommendTime;
    private String workTypeName;

    /**
     * Only the item type and time are set here; personInfo, recommendTime and workTypeName stay
     * null until their setters are called.
     */
    public RecommmendResumeEntity(int itemType, String time) {
        this.itemType = itemType;
        this.time = time;
    }

    /**
     * The multi-item adapter reads this to choose a layout; the value is whatever the caller
     * passed, and no range is checked.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ApplySecretResumeEntity.PersonInfoBean getPersonInfo() {
        return personInfo;
    }

    public void setPersonInfo(ApplySecretResumeEntity.PersonInfoBean personInfo) {
        this.personInfo = personInfo;
    }

    public String getRecommendTime() {
        return recommendTime;
    }

    public void setRecommendTime(String recommendTime) {
        this.recommendTime = recommendTime;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }
}
