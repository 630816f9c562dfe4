/*
 * Adds to IBaseView delivery of an AllResumeEntity on success and a string-based failure callback.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.AllResumeEntity;

public interface AllResumeView extends IBaseView {
    void successGetAllResume(AllResumeEntity allResumeEntity);

    void fail(String message);
}
