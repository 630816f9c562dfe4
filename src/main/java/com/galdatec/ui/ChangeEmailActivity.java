/*
 * Lets the user add or change the account e-mail using a six-character verification code sent to
 * the new address. initData loads the account so that the current e-mail replaces the label.
 * sendCode validates the address and asks LoginPresenter to send the code, and getCode starts a
 * 60-second resend countdown on success. saveChange submits the address and code; the result
 * arrives through fail, where the message 1 means success and closes the screen.
 */
package com.galdatec.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renvatia.mylibrary.utils.NetWorkUtils;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.AccountEntity;
import com.galdatec.entity.LoginEntity;
import com.galdatec.model.impl.LoginModel;
import com.galdatec.model.impl.UserInfoModel;
import com.galdatec.presenter.AccountPresenter;
import com.galdatec.presenter.LoginPresenter;
import com.galdatec.util.SercertUtil;
import com.galdatec.view.AccountView;
import com.galdatec.view.LoginView;
import com.galdatec.widget.DeleteEditText;

import java.util.regex.Pattern;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_change_email) public class ChangeEmailActivity extends BaseActivity implements LoginView, AccountView {

    /**
     * Shows the current e-mail, or the layout's placeholder when the account has none.
     */
    @ViewById(R.id.old_phone_tv) TextView phoneTv;
    /**
     * Input for the new e-mail address.
     */
    @ViewById(R.id.new_phone_edit) DeleteEditText phoneEdit;
    @ViewById(R.id.code_edit) DeleteEditText codeEdit;
    @ViewById(R.id.get_code_btn) TextView codeTv;

    private LoginPresenter loginPresenter;
    private AccountPresenter accountPresenter;
    private CountDownTimer countDownTimer;

    @Override public void before() {
        super.before();
    }

    @Override public void initData() {
        setActivityBack();
        setActivityTitle("修改邮箱");


        accountPresenter = new AccountPresenter(this, new UserInfoModel());
        addToPresenterManager(accountPresenter);
        accountPresenter.getAccountInfo(false);
    }

    @Override public void initView() {
        loginPresenter = new LoginPresenter(this, new LoginModel());
        addToPresenterManager(loginPresenter);
    }

    /**
     * The address must be non-empty and match emailFormat. The request also carries
     * SercertUtil.getSercert of the address, the device's local IP and MyData.userType parsed as
     * an int, which throws if it is not numeric.
     */
    @Click(R.id.get_code_btn) void sendCode() {
                if (!TextUtils.isEmpty(phoneEdit.getText()) && emailFormat(phoneEdit.getText().toString())) {
                    loginPresenter.sendEmailCode(phoneEdit.getText().toString(),
                            SercertUtil.getSercert(phoneEdit.getText().toString()), NetWorkUtils.getLocalIpAddress(ChangeEmailActivity.this),
                            Integer.parseInt(MyData.userType));
                } else {
                    showToast("请输入正确的邮箱地址");
                }
    }

    public static boolean emailFormat(String email) {
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");
        return pattern.matcher(email).find();
    }

    @Click(R.id.save_btn) void saveChange() {

        if (!TextUtils.isEmpty(phoneEdit.getText())) {
            // Unlike sendCode, only emptiness of the address is checked here; the code must be
            // exactly 6 characters.
            if (!TextUtils.isEmpty(codeEdit.getText()) && codeEdit.getText().length() == 6) {
                loginPresenter.changeEmail(phoneEdit.getText().toString(), codeEdit.getText().toString());
            } else {
                showToast("请填写正确的验证码");
            }
        } else {
            showToast("请填写正确的邮箱地址");
        }
    }

    @Override public void login(LoginEntity loginToken) {

    }

    @Override public void getCode(Object object) {
        new Handler().post(new Runnable() {
            @Override public void run() {
                // Counts 60 seconds in 1-second ticks. The button stays unclickable and shows the
                // remaining whole seconds (45,000 ms left shows 45s) until onFinish re-enables it
                // for a resend.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override public void onTick(long l) {
                        codeTv.setClickable(false);
                        codeTv.setText(l / 1000 + "s");
                    }

                    @Override public void onFinish() {
                        codeTv.setClickable(true);
                        codeTv.setText("重新发送");
                    }
                };
                countDownTimer.start();
            }
        });
        showToast("获取成功");
    }

    @Override public void fail(String msg) {
        // A message of "1" signals that the e-mail change succeeded
        if (msg.equals("1")) {
            // The label keeps the not-set placeholder when successAccount found no e-mail, so this
            // check tells adding apart from changing.
            if (phoneTv.getText().toString().equals("未设置邮箱")) {
                showToast("添加成功");
            } else {
                showToast("修改成功");
            }
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            showToast(msg);
        }
    }

    @Override public void successAccount(AccountEntity accountEntity) {
        if (!TextUtils.isEmpty(accountEntity.getEmail())) {
            phoneTv.setText(accountEntity.getEmail());
        }
    }

    @Override public void failAccount(String msg) {
        showToast(msg);
    }

    @Override protected void onDestroy() {
        // The timer is null when no code was sent. Cancelling stops further ticks from updating
        // the button after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
