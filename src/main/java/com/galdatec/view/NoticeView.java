/*
 * Adds to IBaseView a success callback with a NoticeListEntity and a failure callback with a
 * message.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.NoticeListEntity;

public interface NoticeView extends IBaseView {
    void successNoticeList(NoticeListEntity noticeListEntity);

    void failNotice(String message);
}
