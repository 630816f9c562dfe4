/*
 * Login confirmation screen for a scanned code. The "key" extra holds the scanned value;
 * confirming sends it through LoginPresenter.zxingLogin, and cancelling closes the screen.
 * initData creates the presenter and registers it with the presenter manager, so it must run
 * before any save click. The outcome arrives through fail, where the message "1" means success.
 */
package com.galdatec.ui.account;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.LoginEntity;
import com.galdatec.model.impl.LoginModel;
import com.galdatec.presenter.LoginPresenter;
import com.galdatec.view.LoginView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_zxing_login)
public class ZxingLoginActivity extends BaseActivity implements LoginView{
    @Extra("key")
    String key;
    private LoginPresenter loginPresenter;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("扫描结果");
        loginPresenter = new LoginPresenter(this, new LoginModel());
        addToPresenterManager(loginPresenter);
    }

    @Click(R.id.save_btn)
    public void saveClick() {
        loginPresenter.zxingLogin(key);
    }
    @Click(R.id.cancel_btn)
    public void cancelClick() {
        finish();
    }

    @Override
    public void getCode(Object data) {

    }

    @Override
    public void login(LoginEntity entity) {

    }

    @Override
    public void fail(String msg) {
        // Any other message is shown as an error and the screen stays open. msg must not be null,
        // since equals is called on it.
        if(msg.equals("1")){
            showToast("登录成功");
            finish();
        }else{
            showToast(msg);
        }

    }
}
