/*
 * Holds one part-time work row for a multi-type list, implementing the adapter library's
 * MultiItemEntity with a kind fixed at construction. The other fields are package-private and
 * reachable both through setters and directly from the same package. Price is an int, while unit,
 * address, type, partWorkFinal and update time are Strings, and the company details come as a
 * CompanyEnity reference that is null until set.
 */
package com.galdatec.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PartWorkEntity implements MultiItemEntity {
    /**
     * Final, so the row kind is decided once in the constructor and getItemType always returns
     * that value.
     */
    private final int itemType;
    int partWorkId;
    String partWorkName;
    /**
     * Int price with no unit of its own; it is shown alongside partWorkUnit, and it defaults to 0
     * when unset.
     */
    int partWorkPice;
    String partWorkUnit;
    String partWorkAddress;
    String partWorkUpdateTime;
    String partWorkType;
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
