/*
 * Adds to IBaseView successRongUser, which takes a RongMessageEntity, and fail, which takes a
 * message string.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.system.RongMessageEntity;

public interface RongMessageView extends IBaseView {
    void successRongUser(RongMessageEntity rongMessageEntity);


    void fail(String message);
}
