/*
 * Adds to IBaseView three outcomes in one view: getCode receives an untyped Object, login a
 * LoginEntity, and fail a message.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.LoginEntity;

public interface LoginView extends IBaseView {
    /**
     * 获取验证码
     */
    void getCode(Object code);

    /**
     * 登录
     */
    void login(LoginEntity loginEntity);

    void fail(String string);
}
