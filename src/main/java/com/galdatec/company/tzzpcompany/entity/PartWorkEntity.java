/*
 * Holds one part-time job row for a multi-type list built with the com.chad.library adapter
 * library. Its MultiItemEntity interface exposes getItemType, which that library's multi-item
 * adapters read to choose a layout per row. The item type is fixed by the constructor, while the
 * job fields and the linked CompanyEnity can be changed through setters.
 */
package com.galdatec.company.tzzpcompany.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PartWorkEntity implements MultiItemEntity {

    /**
     * itemType is final and has no setter, so a row that needs another layout must be replaced by
     * a new object.
     */
    private final int itemType;
    /**
     * These fields have package access, so code in this package can read or write them directly,
     * bypassing the setters.
     */
    int partWorkId;
    String partWorkName;
    int partWorkPice;
    String partWorkUnit;
    String partWorkType;
    String partWorkUpdateTime;
    String partWorkAddress;
    String partWorkFinal;

    CompanyEnity companyEnity;

    public PartWorkEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getPartWorkId() {
        return partWorkId;
    }

    public void setPartWorkId(int partWorkId) {
        this.partWorkId = partWorkId;
    }

    public String getPartWorkName() {
        return partWorkName;
    }

    public void setPartWorkName(String partWorkName) {
        this.partWorkName = partWorkName;
    }

    public int getPartWorkPice() {
        return partWorkPice;
    }

    public void setPartWorkPice(int partWorkPice) {
        this.partWorkPice = partWorkPice;
    }

    public String getPartWorkUnit() {
        return partWorkUnit;
    }

    public void setPartWorkUnit(String partWorkUnit) {
        this.partWorkUnit = partWorkUnit;
    }

    public String getPartWorkAddress() {
        return partWorkAddress;
    }

    public void setPartWorkAddress(String partWorkAddress) {
        this.partWorkAddress = partWorkAddress;
    }

    public String getPartWorkType() {
        return partWorkType;
    }

    public void setPartWorkType(String partWorkType) {
        this.partWorkType = partWorkType;
    }

    public String getPartWorkFinal() {
        return partWorkFinal;
    }

    public void setPartWorkFinal(String partWorkFinal) {
        this.partWorkFinal = partWorkFinal;
    }

    public String getPartWorkUpdateTime() {
        return partWorkUpdateTime;
    }

    public void setPartWorkUpdateTime(String partWorkUpdateTime) {
        this.partWorkUpdateTime = partWorkUpdateTime;
    }

    public CompanyEnity getCompanyEnity() {
        return companyEnity;
    }

    public void setCompanyEnity(CompanyEnity companyEnity) {
        this.companyEnity = companyEnity;
    }
}
