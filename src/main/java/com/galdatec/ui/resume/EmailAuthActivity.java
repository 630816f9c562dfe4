/*
 * Lets the user enter an email address, request a verification code for it, and then submit the
 * address and code to change the account email. Clicking the code button validates the address and
 * asks the LoginPresenter to send a code. The presenter answers through the LoginView callbacks:
 * getCode starts a 60-second countdown on that button, login returns RESULT_OK and closes the
 * screen, and fail shows the message. The shared CountDownTimer field is cancelled in onDestroy.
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_email_auth)
public class EmailAuthActivity extends BaseActivity implements LoginView {
    private LoginPresenter loginPresenter;
    /**
     * Holds the running resend countdown so that onDestroy can cancel it; it stays null until a
     * code has been sent.
     */
    private CountDownTimer mRunnable;
    @ViewById(R.id.get_code_btn)
    TextView getBtn;
    @ViewById(R.id.verifition_edit)
    EditText verifitionEdit;
    @ViewById(R.id.email_edit)
    EditText emailEdit;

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
        setActivityTitle("验证邮箱");
        // The presenter receives this activity as its LoginView, which is how getCode, login and
        // fail are reached.
        loginPresenter = new LoginPresenter(this, new LoginModel());
    }

    @Override
    public void initListener() {
        getBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty is checked first, so emailFormat never sees an empty address; both
                // failures share one toast.
                if (TextUtils.isEmpty(emailEdit.getText()) || !emailFormat(emailEdit.getText().toString())) {
                    Toast.makeText(EmailAuthActivity.this, "请输入正确的邮箱地址", Toast.LENGTH_SHORT).show();
                } else {
                    loginPresenter.sendEmailCode(emailEdit.getText().toString(), SercertUtil.getSercert(emailEdit.getText().toString()), NetWorkUtils.getLocalIpAddress(EmailAuthActivity.this), 1);
                }
            }
        });
    }

    /**
     * 验证邮箱格式
     *
     * @param email 邮箱
     */
    public static boolean emailFormat(String email) {
        String str = "^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.find();
    }

    @Click(R.id.ok_btn)
    void sureChange() {
        // Checks run in this order and stop at the first failure, so an empty code is reported
        // before any email problem; a code such as "12345" passes the empty check but fails the
        // six-character check.
        if (TextUtils.isEmpty(verifitionEdit.getText())) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(emailEdit.getText())) {
            showToast("请输入邮箱地址");
            return;
        }
        if (!emailFormat(emailEdit.getText().toString())) {
            showToast("请输入正确的邮箱地址");
            return;
        }
        if (verifitionEdit.getText().length() != 6) {
            showToast("请输入正确的验证码");
            return;
        }
        loginPresenter.changeEmail(emailEdit.getText().toString(), verifitionEdit.getText().toString());
    }

    @Override
    public void getCode(Object object) {
        // The Handler binds to the calling thread's Looper, so the timer is created when that
        // thread processes the posted Runnable, after the success toast below has been shown.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Ticks every 1000 ms for 60000 ms and shows the remaining whole seconds (millis /
                // 1000, truncated); the button stays unclickable until onFinish re-enables it with
                // the resend label.
                mRunnable = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        getBtn.setClickable(false);
                        getBtn.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        getBtn.setClickable(true);
                        getBtn.setText("重新发送");
                    }
                }.start();
            }
        });
        showToast("获取成功");
    }

    @Override
    public void login(LoginEntity entity) {
        showToast("设置成功");
        // An empty Intent with RESULT_OK tells a caller that started this screen for a result that
        // the change succeeded.
        setResult(RESULT_OK, new Intent());
        finish();//finishing activity
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching getBtn after the activity has gone.
        if (mRunnable != null) {
            mRunnable.cancel();
        }
        super.onDestroy();
    }
}
