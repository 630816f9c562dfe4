/*
 * Lets a company user set a new phone number by first requesting a verification code and then
 * submitting the number together with the code. A LoginPresenter created in initData carries both
 * requests. The code request answers through getCode, which starts a 60-second resend countdown,
 * and the change request answers through login or fail. On success the new number goes back to the
 * caller in a "tel" extra with RESULT_OK.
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

@EActivity(R.layout.activity_company_mobile)
public class CompanyMobileActivity extends BaseActivity implements LoginView {


    @ViewById(R.id.tel_edit)
    EditText telEdit;
    @ViewById(R.id.code_edit)
    EditText codeEdit;
    @ViewById(R.id.send_code_tv)
    TextView sendTv;
    @ViewById(R.id.tel_tv)
    TextView telTv;

    private LoginPresenter loginPresenter;

    private CountDownTimer countDownTimer;

    /**
     * Current number passed in by the caller; it is shown in telTv when non-empty.
     */
    @Extra("tel")
    String tel;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("设置手机号码");

        // Null and empty are both skipped, which leaves telTv's layout text in place.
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
            public void onClick(View view) {
                // The send button requires exactly 11 characters; anything else, including empty
                // input, only shows a toast.
                if (!TextUtils.isEmpty(telEdit.getText()) && telEdit.getText().length()==11) {
                    // The same number string is used both as the target and as the input to
                    // SercertUtil.getSercert; the constants 4 and 2 are passed through as given.
                    loginPresenter.sendCode(telEdit.getText().toString(),4, SercertUtil.getSercert(telEdit.getText().toString()), NetWorkUtils.getLocalIpAddress(CompanyMobileActivity.this),2);
                } else {
                    showToast("请输入正确的手机号");
                }
            }
        });
    }

    @Click(R.id.save_btn)
    void saveClick() {
        // Only emptiness is checked here, and each empty field shows its own toast, checking the
        // number first.
        if (TextUtils.isEmpty(telEdit.getText())) {
            showToast("请输入新手机号码");
        }  else if (TextUtils.isEmpty(codeEdit.getText())) {
            showToast("请输入验证码");
        } else {
            loginPresenter.changePhone(telEdit.getText().toString(),codeEdit.getText().toString());
        }
    }

    @Override
    public void getCode(Object o) {
        // new Handler() binds to the calling thread's looper, so the timer is created in a later
        // message on that thread while the toast shows at once.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Counts down 60000 ms in 1000 ms steps. Integer division means a tick at 59998 ms
                // shows "重新发送59s". The button stays unclickable until onFinish, and any earlier
                // timer is cancelled first, so timers do not overlap.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(60000,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        sendTv.setClickable(false);
                        sendTv.setText("重新发送"+millisUntilFinished/1000+"s");
                    }

                    @Override
                    public void onFinish() {
                        sendTv.setClickable(true);
                        sendTv.setText("重新发送");
                    }
                };
                countDownTimer.start();
            }
        });
        showToast("已发送验证码");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating sendTv after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void login(LoginEntity loginEntity) {
        showToast("修改成功");
        Intent intent = new Intent();
        // The typed number goes back under "tel", the key the caller reads the result from.
        intent.putExtra("tel",telEdit.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void fail(String error) {
        // An error string of exactly "1" is handled the same as login: a toast, a RESULT_OK
        // result, then finish.
        if (error.equals("1")) {
            showToast("修改成功");
            Intent intent = new Intent();
            intent.putExtra("tel",telEdit.getText().toString());
            setResult(RESULT_OK,intent);
            finish();
        } else {
            showToast(error);
        }
    }
}
