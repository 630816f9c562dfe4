/*
 * Holds one part-time job row for a multi-type list, implementing the adapter library's
 * MultiItemEntity. The row kind is fixed at construction because itemType is final, unlike the job
 * fields, company info and top flag, which are all set through setters and stored as given. Price,
 * distance, unit, settle type and times are text, and the company details come as a CompanyEnity
 * reference that is null until set.
 */
package com.galdatec.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PartJobEntity implements MultiItemEntity {

    /**
     * Top flag, false until setTop is called; it is not tied to itemType.
     */
    private boolean isTop;

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    private int workId;
    private String workName;
    private String workPrice;
    private String workAddress;
    private String distance;

    private String partWorkUnit;
    private String partWorkSettleType;
    private String partWorkUpdateTime;
    private String partWorkEndTime;
    private CompanyEnity companyInfo;
    /**
     * Final and set only in the constructor, so a row's kind cannot change after creation; a
     * different kind needs a new object.
     */
    private final int itemType;

    public PartJobEntity(int itemType) {
        this.itemType = itemType;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkPrice() {
        return workPrice;
    }

    public void setWorkPrice(String workPrice) {
        this.workPrice = workPrice;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPartWorkUnit() {
        return partWorkUnit;
    }

    public void setPartWorkUnit(String partWorkUnit) {
        this.partWorkUnit = partWorkUnit;
    }

    public String getPartWorkSettleType() {
        return partWorkSettleType;
    }

    public void setPartWorkSettleType(String partWorkSettleType) {
        this.partWorkSettleType = partWorkSettleType;
    }

    public String getPartWorkUpdateTime() {
        return partWorkUpdateTime;
    }

    public void setPartWorkUpdateTime(String partWorkUpdateTime) {
        this.partWorkUpdateTime = partWorkUpdateTime;
    }

    public String getPartWorkEndTime() {
        return partWorkEndTime;
    }

    public void setPartWorkEndTime(String partWorkEndTime) {
        this.partWorkEndTime = partWorkEndTime;
    }

    public CompanyEnity getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyEnity companyInfo) {
        this.companyInfo = companyInfo;
    }

    public static class CompanyInfoBean {

    }

    /**
     * Returns the kind fixed at construction; the multi-type adapter uses it to pick the row
     * layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
