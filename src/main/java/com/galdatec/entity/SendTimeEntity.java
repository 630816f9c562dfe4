/*
 * Bundles a chat id, several integer ids, a company name and four time strings into one row for a
 * multi-type list adapter. Every value arrives through the constructor and can later be replaced
 * by its setter. getItemType reports the same view type for every instance, so the adapter renders
 * all of these rows with one layout.
 */
package com.galdatec.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SendTimeEntity implements MultiItemEntity {
    /**
     * Kept as a String while the other ids are ints.
     */
    private String chatId;
    private int applyWorkType;
    private int noticeId;
    private int workId;
    private int workContactId;
    private String applyTime;
    private String inviteTime;
    private String lookTime;
    private String applyWorkCompany;

    /**
     * Parameter order differs from field order: lookTime comes third, applyWorkCompany eighth and
     * inviteTime last, so callers passing strings positionally must follow this signature, not the
     * field list; swapped String arguments still compile without error.
     */
    public SendTimeEntity(String chatId, int applyWorkType, String lookTime, int noticeId, int workId, int workContactId, String applyTime, String applyWorkCompany, String inviteTime) {
        this.chatId = chatId;
        this.applyWorkType = applyWorkType;
        this.lookTime = lookTime;
        this.noticeId = noticeId;
        this.workId = workId;
        this.workContactId = workContactId;
        this.applyTime = applyTime;
        this.applyWorkCompany = applyWorkCompany;
        this.inviteTime = inviteTime;

    }


    public String getApplyWorkCompany() {
        return applyWorkCompany;
    }

    public void setApplyWorkCompany(String applyWorkCompany) {
        this.applyWorkCompany = applyWorkCompany;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public int getApplyWorkType() {
        return applyWorkType;
    }

    public void setApplyWorkType(int applyWorkType) {
        this.applyWorkType = applyWorkType;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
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

    public String getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    public String getLookTime() {
        return lookTime;
    }

    public void setLookTime(String lookTime) {
        this.lookTime = lookTime;
    }

    /**
     * Returns the constant 1 for every instance, so all these rows share one adapter view type
     * whatever their contents.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
