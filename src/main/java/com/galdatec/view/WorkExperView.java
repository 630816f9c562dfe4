/*
 * Adds to IBaseView callbacks for a loaded WorkHistoryListBean and for the failure message string.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.WorkHistoryListBean;

public interface WorkExperView extends IBaseView {

    void successWorkExper(WorkHistoryListBean workHistoryListBean);
    void failWorkExper(String message);
}
