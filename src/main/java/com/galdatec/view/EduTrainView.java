/*
 * Adds to IBaseView callbacks for a loaded EduHistoryListBean and for a failure message string.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.EduHistoryListBean;

public interface EduTrainView extends IBaseView {
    void successEduTrain(EduHistoryListBean eduHistoryListBean);

    void failEduTrain(String message);
}
