/*
 * Adds to IBaseView a success callback with an AllWorkDetailEntity and a callback for the failure
 * message.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.AllWorkDetailEntity;

public interface WorkDetailView extends IBaseView {
    void successGetDetail(AllWorkDetailEntity allWorkDetailEntity);

    void fail(String message);
}
