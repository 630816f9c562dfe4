/*
 * Runs the personal sign-up screen. It checks the phone, password, SMS code and agreement inputs,
 * then asks LoginPresenter to send a code or register; the presenter's replies arrive through the
 * LoginView methods implemented here. A new account goes into the static MyData fields and the
 * "data" SharedPreferences file. When "data" already holds an account of another type, that
 * account is first copied to "data2", so the two files serve as an active slot and a backup slot.
 * After saving, the RongIM client is connected with the new token, and on success this screen
 * closes and RegisterBaseActivity_ opens.
 */
package com.galdatec.ui.addLogin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.renvatia.mylibrary.utils.NetWorkUtils;
import com.galdatec.App;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.popupwindow.LoadingPopupWindow;
import com.galdatec.company.tzzpcompany.popupwindow.NoticePopupwindow;
import com.galdatec.entity.LoginEntity;
import com.galdatec.model.impl.LoginModel;
import com.galdatec.presenter.LoginPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.WebActivity;
import com.galdatec.ui.account.RegisterBaseActivity_;
import com.galdatec.util.MyUtils;
import com.galdatec.util.SercertUtil;
import com.galdatec.view.LoginView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_add_person_register)
public class AddPersonRegisterActivity extends BaseActivity implements LoginView, NoticePopupwindow.NoticeFinishListener {


    @Override
    public void before() {
        super.before();
    }

    /**
     * Sets up the title bar. Its right-hand text is bound to titlebar_right_tv, so tapping it runs
     * toLogin.
     */
    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("个人注册");
        setRightTitle("登录").setTextColor(getResources().getColor(R.color.main_color));
    }

    @ViewById(R.id.phone_edit)
    EditText phoneEdit;

    @ViewById(R.id.pwd_edit)
    EditText pwdEdit;

    @ViewById(R.id.code_edit)
    EditText codeEdit;

    @ViewById(R.id.pwd_show_image)
    ImageView showImage;

    @ViewById(R.id.agree_radio_btn)
    RadioButton agreeRadio;

    @ViewById(R.id.send_code_tv)
    TextView codeTv;

    LoadingPopupWindow dialogCustomProgress;

    /**
     * 1 means the password field was last set to the masked input type and 2 the visible one;
     * toChangePwd flips between them.
     */
    private int showFlag = 1;
    /**
     * Mirrors agreeRadio's checked state. It starts true to match the setChecked(true) in
     * initView.
     */
    private boolean checkFlag = true;

    @Override
    public void initView() {
        // The same popup is reused by the register, login, connect and fail paths, which show or
        // dismiss it.
        dialogCustomProgress = new LoadingPopupWindow(this, "注册中");
        // The presenter receives this activity as its LoginView, so it can call back into getCode,
        // login and fail.
        loginPresenter = new LoginPresenter(this, new LoginModel());
        addToPresenterManager(loginPresenter);
        //默认选中
        agreeRadio.setChecked(true);
        // A RadioButton cannot be unchecked by tapping it again. This listener therefore toggles
        // the state itself, using checkFlag as the source of truth.
        agreeRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkFlag) {
                    agreeRadio.setChecked(false);
                    checkFlag = false;
                } else {
                    checkFlag = true;
                    agreeRadio.setChecked(true);
                }
            }
        });
    }

    //服务协议
    @Click(R.id.service_tv)
    void lookService() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://m.recruit.example/Account/xieyi.html");
        startActivity(intent);
    }

    //去登录
    @Click(R.id.titlebar_right_tv)
    void toLogin() {
        startActivity(AddPhoneLoginActivity_.intent(this).get());
    }

    //密码显隐
    @Click(R.id.pwd_show_image)
    void toChangePwd() {
        // Starting from showFlag 1, the first tap shows the password as plain text and the second
        // masks it again.
        if (showFlag == 2) {
            showFlag = 1;
            showImage.setImageResource(R.mipmap.pwd_show_icon);
            pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            // Keeps the cursor at the end of the typed text after the input type changes.
            pwdEdit.setSelection(pwdEdit.getText().length());
        } else {
            showFlag = 2;
            showImage.setImageResource(R.mipmap.pwd_hide_icon);
            pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

            pwdEdit.setSelection(pwdEdit.getText().length());
        }
    }

    @Click(R.id.send_code_tv)
    void sendCode() {
        // The only phone check is exactly 11 characters. For example, a 10-digit entry gets the
        // toast and no request is sent.
        if (!TextUtils.isEmpty(phoneEdit.getText()) && phoneEdit.getText().length() == 11) {
            String phone = phoneEdit.getText().toString();
            // The signature is derived from the phone number and sent together with the device's
            // local IP address.
            String sign = SercertUtil.getSercert(phone);
            loginPresenter.sendCode(phone, 1, sign, NetWorkUtils.getLocalIpAddress(this), 1);
        } else {
            showToast("请输入正确的手机号");
        }
    }

    private LoginPresenter loginPresenter;
    private CountDownTimer countDownTimer;

    /**
     * Checks run in a fixed order and only the first failing one shows a toast. Registration is
     * requested only after every check passes.
     */
    @Click(R.id.register_tv)
    void userLogin() {
        if (TextUtils.isEmpty(phoneEdit.getText())) {
            showToast("请输入注册手机号");
        } else if (!(phoneEdit.getText().length() == 11)) {
            showToast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(pwdEdit.getText())) {
            showToast("请输入密码");
        } else if (!pwdEdit.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")) {
            showToast("请输入6-20字母+数字组合密码");
        } else if (TextUtils.isEmpty(codeEdit.getText())) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(codeEdit.getText())) {
            showToast("请输入正确的验证码");
        } else if (!agreeRadio.isChecked()) {
            showToast("请同意示例人才网用户服务协议");
        } else {
            String phone = phoneEdit.getText().toString();
            String pwd = pwdEdit.getText().toString();
            // The progress popup appears before the stored-type check, so that branch has to
            // dismiss it again.
            if (dialogCustomProgress != null && !isFinishing()) {
                dialogCustomProgress.showPopupWindow();
            }
            // A stored UserType of "1" in the active slot means a personal account is already
            // signed in, so no register request is made.
            if (getSharedPreferences("data", Context.MODE_PRIVATE)
                    .getString("UserType", "").equals("1")) {
                showToast("已登录个人账号");
                dialogCustomProgress.dismiss();
            } else {
                loginPresenter.registerPerson(phone, pwd, codeEdit.getText().toString(),
                        1, true);
            }
        }
    }

    /**
     * Success reply for a code request. It starts a 60-second lockout on the send-code label and
     * shows a success toast.
     */
    @Override
    public void getCode(Object entity) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Ticks about once per second and shows whole seconds left. For example, 45500 ms
                // remaining shows 45; onFinish makes the label clickable again.
                countDownTimer = new CountDownTimer(60000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        codeTv.setClickable(false);
                        codeTv.setText("重新发送" + millisUntilFinished / 1000 + "s");
                    }

                    public void onFinish() {
                        codeTv.setClickable(true);
                        codeTv.setText("重新发送");
                    }
                };
                countDownTimer.start();
            }
        });
        // This toast is shown straight away, before the posted runnable creates and starts the
        // timer.
        showToast("验证码发送成功");
    }

    /**
     * Connects the RongIM client with the given token. Each of the three outcomes dismisses the
     * progress popup unless the activity is finishing, then shows a toast.
     */
    private void connect(String token) {
        // The connection is made only in the app's main process; in any other process this method
        // does nothing.
        if (getApplicationInfo().packageName
                .equals(App.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    if (!isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                    showToast("登录失败");
                }

                @Override
                public void onSuccess(String userid) {
                    // Looks up the connected user's details by the returned id before leaving the
                    // screen.
                    new SystemGet().getRongUser(userid, null);
                    Log.d("LoginActivity", "--onSuccess" + userid);
                    if (!isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                    showToast("登录成功");
                    finish();
                    startActivity(RegisterBaseActivity_.intent(AddPersonRegisterActivity.this).get());
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "errorCode" + errorCode.getMessage());
                    if (!isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                    showToast("登录失败");
                }
            });
        }
    }

    /**
     * Handles a successful account reply. With no account signed in, it fills MyData as a personal
     * account (type "1"), saves it to "data" and connects; otherwise loginOther handles the slot
     * swap.
     */
    @Override
    public void login(LoginEntity entity) {
        if (!MyData.loginOk) {
            MyUtils.saveCookies(this);
            MyData.userName = entity.getUserName();
            MyData.userType = "1";
            MyData.USER_ID = entity.getId() + "";
            MyData.token = entity.getUserKey();
            MyData.RONG_YUN_TOKEN = entity.getRongYunKey();
            MyData.QINIU_TOKEN = entity.getQiniuKey();
            MyData.USER_KEY = entity.getUserKey();

            MyData.loginOk = true;
            // Registers the push alias under the new token, using sequence 1.
            JPushInterface.setAlias(this, 1, MyData.token);
            // If the backup slot holds a personal account, it is blanked, so the same type is not
            // kept in both slots.
            if (getSharedPreferences("data2", Context.MODE_PRIVATE).getString("UserType", "").equals(MyData.userType)) {
                // 清空备用账号信息
                SharedPreferences.Editor editor2 = getSharedPreferences("data2",
                        Context.MODE_PRIVATE).edit();
                editor2.putBoolean("LoginOk", false);
                editor2.putString("UserName", "");
                editor2.putString("UserType", "");
                editor2.putString("UserToken", "");
                editor2.putString("UserId", "");
                editor2.putString("userkey", "");
                editor2.putString("qiniu", "");
                editor2.putString("rongyun", "");
                editor2.apply();
            }
            SharedPreferences.Editor editor = getSharedPreferences("data",
                    Context.MODE_PRIVATE).edit();
            editor.putBoolean("LoginOk", MyData.loginOk);
            editor.putString("UserName", MyData.userName);
            editor.putString("UserType", MyData.userType);
            editor.putString("UserId", MyData.USER_ID);
            editor.putString("UserToken", MyData.token);
            editor.putString("userkey", MyData.USER_KEY);
            editor.putString("qiniu", MyData.QINIU_TOKEN);
            editor.putString("rongyun", MyData.RONG_YUN_TOKEN);
            editor.apply();
            // Runs after both preference edits, so the chat connection uses the token just stored.
            connect(MyData.RONG_YUN_TOKEN);
        } else {
            // Type "1" is passed so the slot check treats the new account as personal.
            loginOther(entity, "1");
        }
    }

    /**
     * Switches the active account when one is already signed in. If the active slot already has
     * the same type, it only shows a toast and dismisses the popup. Otherwise the current account
     * moves to "data2" and the new one replaces it in MyData and "data".
     */
    public void loginOther(LoginEntity entity, String type) {
        SharedPreferences data = getSharedPreferences("data",
                Context.MODE_PRIVATE);
        String cacheName = data.getString("UserName", "");
        String cacheType = data.getString("UserType", "");
        String cacheToken = data.getString("UserToken", "");
        String cacheId = data.getString("UserId", "");
        String cacheRongToken = data.getString("rongyun", "");
        String cacheQiniuToken = data.getString("qiniu", "");
        String cacheUserKey = data.getString("UserToken", "");
        data.getBoolean("LoginOk", false);

        // For example, an active type "2" account with type "1" incoming goes to the else branch,
        // leaving the company account in "data2" and the personal one in "data".
        if (cacheType.equals(type)) {
            if (type.equals("1")) {
                showToast("已登录个人账号");
                dialogCustomProgress.dismiss();
            }
            if (type.equals("2")) {
                showToast("已登录企业账号");
                dialogCustomProgress.dismiss();
            }
        } else {
            // 先保存当前用户信息
            SharedPreferences.Editor editor2 = getSharedPreferences("data2",
                    Context.MODE_PRIVATE).edit();
            editor2.putBoolean("LoginOk", false);
            editor2.putString("UserName", cacheName);
            editor2.putString("UserType", cacheType);
            editor2.putString("UserToken", cacheUserKey);
            editor2.putString("UserId", cacheId);
            editor2.putString("userkey", cacheToken);
            editor2.putString("qiniu", cacheQiniuToken);
            editor2.putString("rongyun", cacheRongToken);
            editor2.apply();

            // From here on, the steps repeat those in login: fill MyData, set the push alias,
            // write the active slot and connect.
            MyUtils.saveCookies(this);
            MyData.userName = entity.getUserName();
            MyData.userType = type;
            MyData.USER_ID = entity.getId() + "";
            MyData.token = entity.getUserKey();
            MyData.RONG_YUN_TOKEN = entity.getRongYunKey();
            MyData.QINIU_TOKEN = entity.getQiniuKey();
            MyData.USER_KEY = entity.getUserKey();
            MyData.loginOk = true;

            JPushInterface.setAlias(this, 1, MyData.token);
            SharedPreferences.Editor editor = getSharedPreferences("data",
                    Context.MODE_PRIVATE).edit();
            editor.putBoolean("LoginOk", MyData.loginOk);
            editor.putString("UserName", MyData.userName);
            editor.putString("UserType", MyData.userType);
            editor.putString("UserToken", MyData.token);
            editor.putString("UserId", MyData.USER_ID);
            editor.putString("userkey", MyData.USER_KEY);
            editor.putString("qiniu", MyData.QINIU_TOKEN);
            editor.putString("rongyun", MyData.RONG_YUN_TOKEN);
            editor.apply();
            connect(MyData.RONG_YUN_TOKEN);
        }
    }

    /**
     * Failure reply from the presenter. It dismisses the progress popup and then shows the
     * message.
     */
    @Override
    public void fail(String desc) {
        if (!isFinishing()) {
            dialogCustomProgress.dismiss();
        }
        // "-105" is shown as a notice popup with this activity as its finish listener; any other
        // text is shown as a toast.
        if (desc.equals("-105")) {
            new NoticePopupwindow(this, "温馨提示", "该用户名已被注册~", this).showPopupWindow();
        } else {
            showToast(desc);
        }

    }

    @Override
    public void noticeFinish() {

    }

    /**
     * Stops the resend countdown so its ticks no longer update codeTv after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
