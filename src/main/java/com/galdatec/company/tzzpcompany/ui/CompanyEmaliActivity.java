/*
 * Screen for changing the account email. It shows the address passed in the "email" extra,
 * requests a verification code for the address typed into telEdit and, with that code, asks
 * LoginPresenter to change the email. The presenter answers through the LoginView callbacks:
 * getCode starts the resend countdown, login returns the new address to the caller with RESULT_OK
 * and closes, and fail either treats "1" as success or shows the message. loginPresenter is
 * created in initData, so both buttons depend on initData having run first.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvatia.mylibrary.utils.NetWorkUtils;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.LoginEntity;
import com.galdatec.model.impl.LoginModel;
import com.galdatec.presenter.LoginPresenter;
import com.galdatec.util.SercertUtil;
import com.galdatec.view.LoginView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_company_emali)
public class CompanyEmaliActivity extends BaseActivity implements LoginView {
    @ViewById(R.id.send_code_tv)
    TextView sendTv;
    @ViewById(R.id.tel_tv)
    TextView telTv;
    @ViewById(R.id.code_edit)
    EditText codeEdit;
    @ViewById(R.id.tel_edit)
    EditText telEdit;
    private LoginPresenter loginPresenter;
    /**
     * The running resend countdown, kept so that a new code request or onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Current address from the caller. It is shown in telTv only when it is not empty.
     */
    @Extra("email")
    String tel;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("设置邮箱");
        if (!TextUtils.isEmpty(tel)) {
            telTv.setText(tel);
        }
        loginPresenter = new LoginPresenter(this, new LoginModel());
        addToPresenterManager(loginPresenter);
    }

    @Override
    public void initListener() {
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked before sending. The request carries the typed address,
                // a value SercertUtil derives from it, the device's local IP and a fixed 2.
                if (!TextUtils.isEmpty(telEdit.getText())) {
                    loginPresenter.sendEmailCode(telEdit.getText().toString(), SercertUtil.getSercert(telEdit.getText().toString()), NetWorkUtils.getLocalIpAddress(CompanyEmaliActivity.this), 2);
                } else {
                    showToast("请输入正确的邮箱地址");
                }
            }
        });
    }
    @Click(R.id.save_btn)
    void saveClick(){
        // The checks run in order, address before code, so only the first missing field is
        // reported.
        if(TextUtils.isEmpty(telEdit.getText())){
            showToast("请输入新邮箱地址");
        }else if(TextUtils.isEmpty(codeEdit.getText())){
            showToast("请输入验证码");
        }else{
            loginPresenter.changeEmail(telEdit.getText().toString(),codeEdit.getText().toString());
        }
    }

    @Override
    public void getCode(final Object result) {
        // The timer is built inside a Runnable posted to a Handler on the calling thread's Looper.
        // The toast below is therefore shown before the countdown begins.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // A 60 s countdown that ticks once per second. The label shows whole seconds left,
                // for example 59999 ms shows as "重新发送59s". An earlier timer is cancelled first.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(60000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // CountDownTimer fires its first tick as soon as it starts, so resending
                        // is blocked at once and stays blocked until onFinish.
                        sendTv.setClickable(false);
                        sendTv.setText("重新发送" + millisUntilFinished / 1000 + "s");
                    }

                    public void onFinish() {
                        sendTv.setClickable(true);
                        sendTv.setText("重新发送");
                    }
                }.start();
            }
        });
        showToast("已发送验证码");
    }

    @Override
    public void login(LoginEntity entity) {
        showToast("修改成功");
        Intent intent = new Intent();
        // Returned under the same "email" key the screen receives, taken from the edit box rather
        // than from tel. entity is never read, so the null passed from fail causes no problem.
        intent.putExtra("email", telEdit.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void fail(String msg) {
        // changeEmail reports its success as "1", as CompanyMobileActivity reads it.
        if ("1".equals(msg)) {
            login(null);
        } else {
            showToast(msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to sendTv after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
