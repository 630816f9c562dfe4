/*
 * Holds LoginView's getCode and fail signatures without IBaseView, so one implementation can
 * satisfy both.
 */
package com.galdatec.view;

public interface SendCodeView {

    /**
     * 获取验证码
     */
    void getCode(Object code);

    void fail(String string);
}
