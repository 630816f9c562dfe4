/*
 * Holds one job row for a list that mixes header and data rows, implementing the adapter library's
 * MultiItemEntity so the adapter can choose a layout from getItemType. The row kind is given to
 * the constructor and can be changed later with setItemType. The remaining fields are job and
 * company details plus a selection flag, all stored as given with no checks.
 */
package com.galdatec.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MainCommentWorkEntity implements MultiItemEntity {
    /**
     * Row-kind values meant for itemType; the constructor accepts any int, so a value other than 0
     * or 1 is not rejected here.
     */
    public static final int TYPE_DATA = 0;
    public static final int TYPE_HEADER = 1;
    /**
     * Selection flag for this row, false until set; it is independent of itemType, so a header row
     * can carry it too.
     */
    private boolean  isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private int itemType;

    private int workId;
    private int workState;
    private String workName;
    /**
     * Price, experience, education, update time and distance are all text, so sorting or
     * arithmetic by value needs parsing first.
     */
    private String workPrice;
    private String workAddress;
    private String workExper;
    private String workEducation;
    private String workUpdateTime;
    private String companyName;
    private boolean companyAuth;
    private int companyYear;
    private String distance;
    private String workBenefits;
    private String headUrl;

    public MainCommentWorkEntity(int itemType) {
        this.itemType = itemType;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getWorkState() {
        return workState;
    }

    public void setWorkState(int workState) {
        this.workState = workState;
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

    public String getWorkExper() {
        return workExper;
    }

    public void setWorkExper(String workExper) {
        this.workExper = workExper;
    }

    public String getWorkEducation() {
        return workEducation;
    }

    public void setWorkEducation(String workEducation) {
        this.workEducation = workEducation;
    }

    public String getWorkUpdateTime() {
        return workUpdateTime;
    }

    public void setWorkUpdateTime(String workUpdateTime) {
        this.workUpdateTime = workUpdateTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isCompanyAuth() {
        return companyAuth;
    }

    public void setCompanyAuth(boolean companyAuth) {
        this.companyAuth = companyAuth;
    }

    public int getCompanyYear() {
        return companyYear;
    }

    public void setCompanyYear(int companyYear) {
        this.companyYear = companyYear;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getWorkBenefits() {
        return workBenefits;
    }

    public void setWorkBenefits(String workBenefits) {
        this.workBenefits = workBenefits;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * Returns the kind set in the constructor or by setItemType; the multi-type adapter uses it as
     * the key for choosing a row layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
