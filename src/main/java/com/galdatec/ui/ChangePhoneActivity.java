/*
 * Lets the user replace the account phone number after requesting a verification code. initData
 * fetches the account through AccountPresenter and shows the current number. get_code_btn asks
 * LoginPresenter for a code, and a successful reply starts a 60-second countdown on that button.
 * save_btn submits the new number with the code. Both presenters are added to the base class's
 * presenter manager, and the countdown timer is kept in a field so onDestroy can cancel it.
 */
package com.galdatec.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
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

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_change_phone)
public class ChangePhoneActivity extends BaseActivity implements LoginView ,AccountView {


    @ViewById(R.id.new_phone_edit)
    DeleteEditText phoneEdit;

    @ViewById(R.id.old_phone_tv)
    TextView phoneTv;

    @ViewById(R.id.code_edit)
    DeleteEditText codeEdit;

    @ViewById(R.id.get_code_btn)
    TextView codeTv;


    private LoginPresenter loginPresenter;
    private AccountPresenter accountPresenter;
    private CountDownTimer countDownTimer;


    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("修改手机号码");
        accountPresenter = new AccountPresenter(this,new UserInfoModel());
        addToPresenterManager(accountPresenter);
        // Passes false to getAccountInfo. The reply comes back through successAccount or
        // failAccount.
        accountPresenter.getAccountInfo(false);
    }

    @Override
    public void initView() {
        loginPresenter = new LoginPresenter(this, new LoginModel());
        addToPresenterManager(loginPresenter);
    }

    @Click(R.id.get_code_btn)
    void sendCode() {
        // Sends only when the entry is non-empty and exactly 11 characters long. Anything else
        // shows a toast and makes no request.
        if (!(TextUtils.isEmpty(phoneEdit.getText())) && phoneEdit.getText().length() == 11) {
            // The arguments are the number, the fixed value 4, what SercertUtil derives from the
            // number, the device's local IP and MyData.userType. Integer.parseInt throws
            // NumberFormatException if userType is not a decimal integer.
            loginPresenter.sendCode(phoneEdit.getText().toString(), 4, SercertUtil.getSercert(phoneEdit.getText().toString()), NetWorkUtils.getLocalIpAddress(this),Integer.parseInt(MyData.userType));
        } else {
            showToast("请输入正确的手机号");
        }
    }

    @Click(R.id.save_btn)
    void saveChange() {
        // Requires an 11-character number and a 6-character code. The number is checked first, so
        // when both are wrong only the number toast appears.
        if (!(TextUtils.isEmpty(phoneEdit.getText())) && phoneEdit.getText().length() == 11) {
            if (!(TextUtils.isEmpty(codeEdit.getText())) && codeEdit.getText().length() == 6) {
                loginPresenter.changePhone(phoneEdit.getText().toString(), codeEdit.getText().toString());
            } else {
                showToast("请填写正确的验证码");
            }

        } else {
            showToast("请填写正确的手机号码");
        }

    }

    @Override
    public void getCode(Object s) {
        // A Handler created with no arguments is bound to the calling thread's Looper, so the
        // timer is built and started there once the posted runnable runs.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Counts 60000 ms down in 1000 ms ticks. Each tick keeps the button unclickable
                // and shows whole seconds left; for example, 42500 ms remaining shows "42s".
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long l) {
                        codeTv.setClickable(false);
                        codeTv.setText(l / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        // The button becomes clickable again, with the resend label, only after
                        // the full minute has passed.
                        codeTv.setClickable(true);
                        codeTv.setText("重新发送");
                    }
                };
                countDownTimer.start();
            }
        });
        showToast("获取成功");
    }

    @Override
    public void login(LoginEntity loginEntity) {

    }

    /**
     * str must not be null, because equals is called on it directly.
     */
    @Override
    public void fail(String str) {
        // "1" is reported through fail() when the phone change succeeded
        if(str.equals("1")){
            showToast("修改成功");
            // RESULT_OK tells an activity that started this screen for a result that the number
            // changed. Any other string is shown as the error message.
            setResult(RESULT_OK, new Intent());
            finish();
        }else {
            showToast(str);
        }

    }

    @Override
    public void successAccount(AccountEntity accountEntity) {
        // An empty telephone leaves whatever phoneTv already shows.
        if (!TextUtils.isEmpty(accountEntity.getTelephone())){
            phoneTv.setText(accountEntity.getTelephone());
        }
    }

    @Override
    public void failAccount(String str) {
        showToast(str);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to codeTv after the screen is gone. The
        // field stays null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
