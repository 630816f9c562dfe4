/*
 * Wraps a list of NoticeEntity items under the noticeList property; the list stays null until set.
 */
package com.galdatec.entity;

import java.util.List;

public class NoticeListEntity {
    private List<NoticeEntity> noticeList;

    public List<NoticeEntity> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeEntity> noticeList) {
        this.noticeList = noticeList;
    }
}
