/*
 * Adds to IBaseView a success callback with a UserInfoEntity and a callback for the failure
 * message.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.UserInfoEntity;

public interface UserInfoView extends IBaseView {
    void fail(java.lang.String string);

    void successUserInfo(UserInfoEntity baseEntity);
}
