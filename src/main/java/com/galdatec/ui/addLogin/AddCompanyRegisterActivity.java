/*
 * Screen for registering a company account. It checks the form fields, asks the presenter to send
 * an SMS code and to register, and gets the results back through the LoginView callbacks getCode,
 * login and fail. After a successful registration, login copies the returned LoginEntity into the
 * static MyData fields and the "data" SharedPreferences; "data2" is cleared or filled with the
 * previous account, depending on whether a session was active. connect then opens the chat
 * connection, and only its onSuccess opens the company main screen and finishes this one. The
 * loading popup shown by userLogin is dismissed in fail, in the already-logged-in branches and in
 * the connection callbacks.
 */
package com.galdatec.ui.addLogin;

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
import com.galdatec.company.tzzpcompany.ui.CompanyMainActivity_;
import com.galdatec.entity.LoginEntity;
import com.galdatec.model.impl.LoginModel;
import com.galdatec.presenter.LoginPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.WebActivity;
import com.galdatec.ui.account.PersonRegisterActivity_;
import com.galdatec.util.MyUtils;
import com.galdatec.util.SercertUtil;
import com.galdatec.view.LoginView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_add_company_register)
public class AddCompanyRegisterActivity extends BaseActivity implements LoginView, NoticePopupwindow.NoticeFinishListener {

    /**
     * toChangePwd treats any value other than 2 as masked, so the first tap always switches to 2
     * and shows the password.
     */
    private int showFlag = 1; // 1:密码隐藏  2：密码显示
    /**
     * Tracks agreeRadio's checked state. A RadioButton does not uncheck itself when tapped, so the
     * listener in initView flips this flag and sets the state by hand.
     */
    private boolean checkFlag = true;
    private LoginPresenter loginPresenter;
    /**
     * Created in initView and shown when a registration request starts; it is never recreated, so
     * every path after that reuses the same popup.
     */
    LoadingPopupWindow dialogCustomProgress;
    /**
     * Replaced by each successful getCode and cancelled in onDestroy, so no tick updates the views
     * of a destroyed activity.
     */
    private CountDownTimer codeTimer;

    /**
     * These fields are bound by the generated subclass's onViewChanged once the layout is set, so
     * they are null before that point.
     */
    @ViewById(R.id.username_edit)
    EditText userNameEdit;
    @ViewById(R.id.password_edit)
    EditText pwdEdit;
    @ViewById(R.id.company_name_edit)
    EditText companyNameEdit;
    @ViewById(R.id.contact_name_edit)
    EditText contactNameEdit;
    @ViewById(R.id.phone_edit)
    EditText phoneEdit;
    @ViewById(R.id.code_edit)
    EditText codeEdit;
    @ViewById(R.id.send_code_tv)
    TextView sendCodeTv;
    @ViewById(R.id.agree_radio_btn)
    RadioButton agreeRadio;
    @ViewById(R.id.pwd_show_image)
    ImageView showImage;

    /**
     * The generated subclass calls this from init_ before super.onCreate, so no view is bound yet.
     */
    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("企业注册");
        setRightTitle("登录").setTextColor(getResources().getColor(R.color.main_color));
    }

    /**
     * Creates the popup and the presenter that reports back to this activity as a LoginView. The
     * agreement box starts checked to match checkFlag = true.
     */
    @Override
    public void initView() {
        dialogCustomProgress = new LoadingPopupWindow(this, "注册中");
        loginPresenter = new LoginPresenter(this, new LoginModel());
        addToPresenterManager(loginPresenter);
        agreeRadio.setChecked(true);
        agreeRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch follows checkFlag rather than isChecked, because the button has
                // already checked itself by the time onClick runs.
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

    /**
     * Opens WebActivity and passes the service agreement page in the "url" extra.
     */
    @Click(R.id.service_tv)
    void lookService() {
        //查看服务协议
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://m.recruit.example/Account/xieyi.html");
        startActivity(intent);
    }

    /**
     * finish comes before starting the login screen, so pressing back there does not return to
     * this form.
     */
    @Click(R.id.titlebar_right_tv)
    void toCompanyLogin() {
        // 登录
        finish();
        startActivity(AddCompanyPhoneLoginAcitvity_.intent(this).get());
    }

    @Click(R.id.pwd_show_image)
    void toChangePwd() {
        // 密码是显示还是隐藏
        if (showFlag == 2) {
            showFlag = 1;
            showImage.setImageResource(R.mipmap.pwd_show_icon);
            // setInputType can move the cursor, so after each switch the selection is put back at
            // the end of the text.
            pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pwdEdit.setSelection(pwdEdit.getText().length());
        } else {
            showFlag = 2;
            showImage.setImageResource(R.mipmap.pwd_hide_icon);
            pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            pwdEdit.setSelection(pwdEdit.getText().length());
        }
    }

    /**
     * Only the length of the phone number is checked (11 characters), not that it is all digits.
     * Success arrives in getCode and errors in fail.
     */
    @Click(R.id.send_code_tv)
    void sendCode() {
        // 发送验证码
        if (!TextUtils.isEmpty(phoneEdit.getText()) && phoneEdit.getText().length() == 11) {
            loginPresenter.sendCode(phoneEdit.getText().toString(), 1, SercertUtil.getSercert(phoneEdit.getText().toString()), NetWorkUtils.getLocalIpAddress(this), 2);
        } else {
            showToast("请输入正确的手机号");
        }
    }

    /**
     * Checks the fields in a fixed order and shows a toast for the first failure only. For
     * example, the user name "abc" stops at the length check with the 6-18 message; only lengths
     * below 6 are rejected here.
     */
    @Click(R.id.register_tv)
    void userLogin() {
        if (TextUtils.isEmpty(userNameEdit.getText())) {
            showToast("请输入注册用户名");
        } else if (userNameEdit.getText().length() < 6) {
            showToast("请输入6-18位注册用户名");
        } else if (TextUtils.isEmpty(pwdEdit.getText())) {
            showToast("请输入密码");
        } else if (!pwdEdit.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")) {
            showToast("请输入6-20字母+数字组合密码");
        } else if (TextUtils.isEmpty(companyNameEdit.getText())) {
            showToast("请输入公司名");
        } else if (TextUtils.isEmpty(contactNameEdit.getText())) {
            showToast("请输入联系人名字");
        } else if (TextUtils.isEmpty(phoneEdit.getText())) {
            showToast("请输入联系手机号");
        } else if (phoneEdit.getText().length() != 11) {
            showToast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(codeEdit.getText())) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(codeEdit.getText())) {
            showToast("请输入正确的验证码");
        } else if (!agreeRadio.isChecked()) {
            showToast("请同意示例平台用户服务协议");
        } else {
            String userName = userNameEdit.getText().toString();
            String password = pwdEdit.getText().toString();
            //注册OK
            if (dialogCustomProgress != null && !isFinishing()) {
                dialogCustomProgress.showPopupWindow();
            }
            // A UserType of "2" in "data" is the value login stores for a company session. In that
            // case no request is sent and the popup is closed again.
            SharedPreferences share = getSharedPreferences("data", 0);
            String strUserType = share.getString("UserType", "");
            if (strUserType.equals("2")) {
                showToast("已登录企业账号");
                dialogCustomProgress.dismiss();
            } else {
                // The result comes back through login on success or through fail with an error
                // string.
                loginPresenter.registerCompany(userName, password, codeEdit.getText().toString(), companyNameEdit.getText().toString(), contactNameEdit.getText().toString(), phoneEdit.getText().toString(), 1, true);
            }
        }
    }

    @Click(R.id.person_register_tv)
    void toPersonRegister() {
        // 个人注册
        startActivity(PersonRegisterActivity_.intent(this).get());
    }

    /**
     * Called when the code was sent. A 60-second timer disables the send view and shows the
     * remaining seconds; integer division truncates, so 59400 ms shows 59s. onFinish makes the
     * view clickable again.
     */
    @Override
    public void getCode(Object o) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                codeTimer = new CountDownTimer(60000, 1000) {
                    //                倒计时两个参数分别表示总时间，和计时的时间间隔
                    @Override
                    public void onTick(long l) {
                        sendCodeTv.setClickable(false);
                        sendCodeTv.setText("重新发送" + l / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        sendCodeTv.setClickable(true);
                        sendCodeTv.setText("重新发送");
                    }
                }.start();
            }
        });
        showToast("验证码发送成功");
    }

    /**
     * Called with the newly registered account. When MyData has no active session, the entity
     * becomes the session directly; otherwise loginOther decides whether to switch from the stored
     * account.
     */
    @Override
    public void login(LoginEntity loginEntity) {
        if (!MyData.loginOk) {
            //登录企业版
            //保存cookies
            MyUtils.saveCookies(this);
            // USER_ID is built by concatenating getId() with an empty string, and the user key
            // fills both token and USER_KEY.
            MyData.userName = loginEntity.getUserName();
            MyData.userType = "2";
            MyData.USER_ID = loginEntity.getId() + "";
            MyData.token = loginEntity.getUserKey();
            MyData.RONG_YUN_TOKEN = loginEntity.getRongYunKey();
            MyData.QINIU_TOKEN = loginEntity.getQiniuKey();
            MyData.USER_KEY = loginEntity.getUserKey();
            MyData.loginOk = true;
            // The push alias is set to the same user key stored in MyData.token.
            JPushInterface.setAlias(this, 1, MyData.token);

            SharedPreferences share2 = getSharedPreferences("data2", 0);
            String UserType2 = share2.getString("UserType", "");
            // "data2" holds a second, inactive account. If it already holds a company account, it
            // is emptied field by field before "data" is overwritten with the new company session.
            if (UserType2.equals(MyData.userType)) {
                SharedPreferences.Editor edit2 = getSharedPreferences("data2", 0).edit();
                edit2.putBoolean("LoginOk", false);
                edit2.putString("UserName", "");
                edit2.putString("UserType", "");
                edit2.putString("UserToken", "");
                edit2.putString("UserId", "");
                edit2.putString("userkey", "");
                edit2.putString("qiniu", "");
                edit2.putString("rongyun", "");
                edit2.apply();
            }

            // All the MyData values are also saved under "data", so the session can be read back
            // from preferences; apply writes them asynchronously.
            SharedPreferences.Editor edit = getSharedPreferences("data", 0).edit();
            edit.putBoolean("LoginOk", MyData.loginOk);
            edit.putString("UserName", MyData.userName);
            edit.putString("UserType", MyData.userType);
            edit.putString("UserId", MyData.USER_ID);
            edit.putString("UserToken", MyData.token);
            edit.putString("userkey", MyData.USER_KEY);
            edit.putString("qiniu", MyData.QINIU_TOKEN);
            edit.putString("rongyun", MyData.RONG_YUN_TOKEN);
            edit.apply();
            //连接融云
            connect(MyData.RONG_YUN_TOKEN);
        } else {
            //登录企业版
            loginOther(loginEntity, "2");
        }
    }

    // 已有登录账号时切换为指定类型的账号，原账号信息存入 data2
    public void loginOther(LoginEntity userEntity, String userType) {
        SharedPreferences share = getSharedPreferences("data", 0);
        String Name = share.getString("UserName", "");
        String Type = share.getString("UserType", "");
        String Token = share.getString("UserToken", "");
        String Id = share.getString("UserId", "");

        String rong = share.getString("rongyun", "");
        String qiniu = share.getString("qiniu", "");
        String Token2 = share.getString("UserToken", "");
        share.getBoolean("LoginOk", false);

        // Only the types "1" and "2" produce a toast; any other matching type leaves the popup
        // showing.
        if (Type.equals(userType)) {
            if (userType.equals("1")) {
                showToast("已登录个人账号");
                dialogCustomProgress.dismiss();
            }
            if (userType.equals("2")) {
                showToast("已登录企业账号");
                dialogCustomProgress.dismiss();
            }
        } else {
            //1.保存个人版信息
            SharedPreferences.Editor edit2 = getSharedPreferences("data2", 0).edit();
            edit2.putBoolean("LoginOk", false);
            edit2.putString("UserName", Name);
            edit2.putString("UserType", Type);
            // Both UserToken and userkey in "data2" get values read from the stored UserToken key,
            // so they end up equal.
            edit2.putString("UserToken", Token2);
            edit2.putString("UserId", Id);
            edit2.putString("userkey", Token);
            edit2.putString("qiniu", qiniu);
            edit2.putString("rongyun", rong);
            edit2.apply();
            //保存cookies
            MyUtils.saveCookies(this);
            MyData.userName = userEntity.getUserName();
            MyData.userType = userType;
            MyData.USER_ID = userEntity.getId() + "";
            MyData.token = userEntity.getUserKey();
            MyData.RONG_YUN_TOKEN = userEntity.getRongYunKey();
            MyData.QINIU_TOKEN = userEntity.getQiniuKey();
            MyData.USER_KEY = userEntity.getUserKey();
            MyData.loginOk = true;
            JPushInterface.setAlias(this, 1, MyData.token);
            SharedPreferences.Editor edit = getSharedPreferences("data", 0).edit();
            edit.putBoolean("LoginOk", MyData.loginOk);
            edit.putString("UserName", MyData.userName);
            edit.putString("UserType", MyData.userType);
            edit.putString("UserToken", MyData.token);
            edit.putString("UserId", MyData.USER_ID);
            edit.putString("userkey", MyData.USER_KEY);
            edit.putString("qiniu", MyData.QINIU_TOKEN);
            edit.putString("rongyun", MyData.RONG_YUN_TOKEN);
            edit.apply();
            //连接融云
            connect(MyData.RONG_YUN_TOKEN);
        }
    }

    /**
     * Registration codes -105, -106 and -107 open a notice popup saying the user name, company
     * name or phone number is already registered. Any other string is shown as a toast.
     */
    @Override
    public void fail(String s) {
        dialogCustomProgress.dismiss();
        if (s.equals("-106")) {
            new NoticePopupwindow(this, "温馨提示", "该公司名已被注册~", this).showPopupWindow();
        } else if (s.equals("-107")) {
            new NoticePopupwindow(this, "温馨提示", "该手机号已被注册~", this).showPopupWindow();
        } else if (s.equals("-105")) {
            new NoticePopupwindow(this, "温馨提示", "该用户名已被注册~", this).showPopupWindow();
        } else {
            showToast(s);
        }
    }

    /**
     * Closing the notice leaves the form as it was entered, so the user can edit the rejected
     * field.
     */
    @Override
    public void noticeFinish() {

    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so that onTick stops writing to sendCodeTv.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 连接服务器，成为客户端。
     *
     * @param token
     */
    private void connect(String token) {
        // Connects only when running in the app's main process, that is, when the package name
        // equals the current process name. In any other process nothing happens and the loading
        // popup stays on screen.
        if (getApplicationInfo().packageName.equals(App.getCurProcessName(
                getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误。
                 */
                @Override
                public void onTokenIncorrect() {
                    // A rejected token dismisses the popup and keeps the user on this screen with
                    // a toast.
                    Log.d("LoginActivity", "--onTokenIncorrect");
                    if (!isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                    showToast("连接聊天服务失败，请重新登录");
                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    // onSuccess is the only path that leaves this screen after registering: it
                    // opens the company main screen and then finishes this activity.
                    new SystemGet().getRongUser(userid, null);
                    Log.d("LoginActivity", "--onSuccess" + userid);
                    showToast("登录成功");
                    if (!isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                    startActivity(CompanyMainActivity_.intent(AddCompanyRegisterActivity.this).get());
                    finish();
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Any other connection error also keeps the form open. The popup is only
                    // dismissed while the activity is not finishing.
                    Log.d("LoginActivity", "errorCode" + errorCode.getMessage());
                    if (!isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                    showToast("连接聊天服务失败，请重新登录");
                }
            });
        }
    }

}
