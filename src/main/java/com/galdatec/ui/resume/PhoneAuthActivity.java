/*
 * Screen for changing the user's phone number: it checks the input, asks LoginPresenter to send a
 * verification code or to change the phone, and gets results back through the LoginView callbacks.
 * A successful code request starts a 60-second countdown on the send button. The login callback
 * returns RESULT_OK and closes the screen.
 */
package com.galdatec.ui.resume;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import org.androidannotations.annotations.ViewById;

/**
 * <p/>
 * 更换电话
 */

@EActivity(R.layout.activity_phone_auth)
public class PhoneAuthActivity extends BaseActivity implements LoginView {
    /**
     * Set in initData and null before it, so the click handlers depend on initData having run.
     */
    private LoginPresenter loginPresenter;
    /**
     * Kept so onDestroy can cancel the countdown.
     */
    private CountDownTimer countDownTimer;
    @ViewById(R.id.get_code_btn)
    TextView getBtn;
    @ViewById(R.id.phone_edit)
    EditText phoneEdit;
    @ViewById(R.id.verifition_edit)
    EditText verifitionEdit;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("更换手机");
        loginPresenter = new LoginPresenter(this, new LoginModel());
    }

    @Override
    public void initListener() {
        getBtn.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // The phone must be exactly 11 characters; a 10-digit entry, for example, shows
                // the toast and sends no request.
                if (TextUtils.isEmpty(phoneEdit.getText()) || phoneEdit.getText().length() != 11) {
                    Toast.makeText(PhoneAuthActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // Passes the number, the fixed arguments 4 and 1, a value SercertUtil derives
                    // from the number, and the device's local IP address.
                    loginPresenter.sendCode(phoneEdit.getText().toString(), 4,
                            SercertUtil.getSercert(phoneEdit.getText().toString()), NetWorkUtils.getLocalIpAddress(PhoneAuthActivity.this), 1);
                }
            }

        }
        );
    }

    @Click(R.id.ok_btn)
    void sureChange() {
        // Checks run in this order and stop at the first failure: empty code, empty phone, phone
        // not 11 characters, code not 6 characters; a filled code with a 7-character phone, for
        // example, gets the third message.
        if (TextUtils.isEmpty(verifitionEdit.getText())) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(phoneEdit.getText())) {
            showToast("请输入手机号码");
        } else if (phoneEdit.getText().length() != 11) {
            showToast("请输入正确的手机号码");
        } else if (verifitionEdit.getText().length() != 6) {
            showToast("请输入正确的验证码");
        } else {
            loginPresenter.changePhone(phoneEdit.getText().toString(), verifitionEdit.getText().toString());
        }
    }

    @Override
    public void getCode(Object obj) {
        // Handler() binds to the looper of the calling thread, and the timer is built inside the
        // posted runnable on that thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // 60000 ms in total, ticking every 1000 ms; each tick disables the button and
                // shows whole seconds left, so 42500 ms becomes "42s" by integer division.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        getBtn.setClickable(false);
                        getBtn.setText(millisUntilFinished / 1000 + "s");
                    }

                    public void onFinish() {
                        // Re-enables the button so a new code can be requested.
                        getBtn.setClickable(true);
                        getBtn.setText("重新发送");
                    }
                }.start();
            }
        });
        showToast("获取成功");
    }

    @Override
    public void login(LoginEntity loginEntity) {
        showToast("设置成功");
        Intent intent = new Intent();
        // The result intent is empty; the caller learns of success only from RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
