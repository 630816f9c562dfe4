/*
 * Represents one job application as a top-level row in an expandable multi-type list: it extends
 * AbstractExpandableItem with SendTimeEntity children and reports both its level and its item type
 * as the fixed value 0, so every instance sits at level 0 with item type 0 whatever its fields
 * hold.
 */
package com.galdatec.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DeliverEntity extends AbstractExpandableItem<SendTimeEntity> implements MultiItemEntity {

    /**
     * applyStatus : 1
     * applyWorkType : 1
     * companyHeadUrl : string
     * applyWorkName : string
     * applyWorkCompany : string
     * applyWorkPrice : string
     * applyTime : string
     * lookTime : string
     * inviteTime : string
     */
    private int noticeId;
    /**
     * Held as a string, unlike the int noticeId, workId and workContactId.
     */
    private String chatId;
    private int workId;
    /**
     * applyStatus and applyWorkType are raw ints; the sample shows 1 for each, and nothing in this
     * class gives the codes meaning.
     */
    private int applyStatus;
    private int applyWorkType;
    private String companyHeadUrl;
    private String applyWorkName;
    private String applyWorkCompany;
    private String applyWorkPrice;
    /**
     * The three time fields are strings stored as given; none is parsed or ordered here.
     */
    private String applyTime;
    private String lookTime;
    private String inviteTime;
    /**
     * Not in the sample block, like noticeId, chatId and workId; 0 until set.
     */
    private int workContactId;

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }


    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public int getApplyWorkType() {
        return applyWorkType;
    }

    public void setApplyWorkType(int applyWorkType) {
        this.applyWorkType = applyWorkType;
    }

    public String getCompanyHeadUrl() {
        return companyHeadUrl;
    }

    public void setCompanyHeadUrl(String companyHeadUrl) {
        this.companyHeadUrl = companyHeadUrl;
    }

    public String getApplyWorkName() {
        return applyWorkName;
    }

    public void setApplyWorkName(String applyWorkName) {
        this.applyWorkName = applyWorkName;
    }

    public String getApplyWorkCompany() {
        return applyWorkCompany;
    }

    public void setApplyWorkCompany(String applyWorkCompany) {
        this.applyWorkCompany = applyWorkCompany;
    }

    public String getApplyWorkPrice() {
        return applyWorkPrice;
    }

    public void setApplyWorkPrice(String applyWorkPrice) {
        this.applyWorkPrice = applyWorkPrice;
    }

    public int getWorkContactId() {
        return workContactId;
    }

    public void setWorkContactId(int workContactId) {
        this.workContactId = workContactId;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getLookTime() {
        return lookTime;
    }

    public void setLookTime(String lookTime) {
        this.lookTime = lookTime;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    /**
     * Fixed at 0 regardless of state, placing every instance at the top level of the expandable
     * list.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Also fixed at 0, unlike CompanyLiveWorkEntity, which returns a field; applyWorkType does not
     * affect the row type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
