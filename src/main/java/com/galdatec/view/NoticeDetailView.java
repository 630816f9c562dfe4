/*
 * Adds to IBaseView a NoticeDetailEntity callback; failNotice has NoticeView's exact signature, so
 * a class implementing both shares one method.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.NoticeDetailEntity;

public interface NoticeDetailView extends IBaseView {
    void successNoticeDetail(NoticeDetailEntity noticeDetailEntity);


    void failNotice(String message);
}
