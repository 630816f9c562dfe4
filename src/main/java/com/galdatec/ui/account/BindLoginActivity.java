/*
 * Lets a user tie a third-party identity, passed in as the type, gender, userName, openId and
 * headUrl extras, to a phone account verified by SMS code. Input checks run here, while sending
 * the code, logging in and binding go through LoginPresenter, which reports back through getCode,
 * login and fail. A successful login writes the account into static MyData fields and the "data"
 * preferences, and may first move an earlier account of a different type into "data2". It then
 * connects RongIM. Only when that connection succeeds is the bind requested. A fail message equal
 * to the bind-success text opens the home screen that matches state.
 */
package com.galdatec.ui.account;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.renvatia.mylibrary.permission.PermissionChecker;
import com.renvatia.mylibrary.utils.DeviceUtil;
import com.renvatia.mylibrary.utils.NetWorkUtils;
import com.galdatec.App;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.popupwindow.LoadingPopupWindow;
import com.galdatec.company.tzzpcompany.ui.CompanyMainActivity_;
import com.galdatec.entity.LoginEntity;
import com.galdatec.model.impl.LoginModel;
import com.galdatec.presenter.LoginPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.MainActivity_;
import com.galdatec.util.MyUtils;
import com.galdatec.util.SercertUtil;
import com.galdatec.view.LoginView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_bind_login)
public class BindLoginActivity extends BaseActivity implements LoginView {
    @ViewById(R.id.phone_edit)
    EditText phoneEdit;
    @ViewById(R.id.code_edit)
    EditText codeEdit;
    @ViewById(R.id.sms_code_tv)
    TextView codeTv;
    /**
     * The five extras type, gender, userName, openId and headUrl are only read once the RongIM
     * connection succeeds, where they are passed unchanged to bindAccount.
     */
    @Extra("type")
    int type;
    @Extra("gender")
    int gender;
    @Extra("userName")
    String userName;
    @Extra("openId")
    String openId;
    @Extra("headUrl")
    String headUrl;
    /**
     * state is compared as text with the stored UserType and is sent with both the code request
     * and the login request. After binding, 1 routes to MainActivity_ and any other value routes
     * to CompanyMainActivity_.
     */
    @Extra("state")
    int state;

    private LoginPresenter loginPresenter;
    /**
     * Set by getCode and cancelled in onDestroy, so a running countdown stops updating codeTv once
     * the screen is destroyed.
     */
    private CountDownTimer codeTimer;
    /**
     * Stays empty unless the permission check reports isAllowed; in that case the login request
     * carries an empty device id.
     */
    private String deviceId = "";

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        // Requests phone-state and storage access. deviceId is filled only when the result reports
        // isAllowed; otherwise rationale dialogs are shown.
        permissionChecker.checkPermissions(this, new PermissionChecker.OnPermissionCheckListener() {
            @Override
            public void onResult(int tag, boolean isAllowed, @NonNull List<String> permission, @Nullable List<String> deniedList, @Nullable List<String> neverAskList) {
                if(isAllowed){
                    deviceId = DeviceUtil.getDeviceId(BindLoginActivity.this);
                }else {
                    String text = "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), deniedList);
                    showPermissionRationaleDialog("温馨提示", text, "去设置", "暂不");
                    // A second dialog lists the permissions in neverAskList and is shown in
                    // addition to the first one.
                    if (neverAskList != null && neverAskList.size() > 0) {
                        text = "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), neverAskList);
                        showPermissionRationaleDialog("温馨提示", text, "去设置", "暂不");
                    }
                }
            }
        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Created in initView. It is shown when a login request is sent, and dismissed by fail or by
     * loginOther when that account type is already logged in.
     */
    public LoadingPopupWindow dialogCustomProgress;

    @Override
    public void initView() {
        // The presenter is registered with the base activity's manager; its results come back
        // through the LoginView methods getCode, login and fail.
        loginPresenter = new LoginPresenter(this, new LoginModel());
        addToPresenterManager(loginPresenter);

        // 自定义加载lodding框
        //加载框
        dialogCustomProgress = new LoadingPopupWindow(this, "绑定中");
    }

    @Click(R.id.login_tv)
    void toLogin() {
        // The length must be exactly 11 characters, so a 10-digit entry shows the toast and sends
        // nothing. The characters themselves are not checked to be digits.
        if (TextUtils.isEmpty(phoneEdit.getText()) || phoneEdit.getText().length()!=11) {
            showToast("请填写正确的手机号码");
            return;
        }
        // The code must be exactly 6 characters long.
        if (TextUtils.isEmpty(codeEdit.getText()) || codeEdit.getText().length()!=6) {
            showToast("请填写正确的验证码");
            return;
        }
        final String phone = phoneEdit.getText().toString();
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        final String userType = sharedPreferences.getString("UserType", "");
        // Compares the account type saved in "data" with this screen's state as text; for example,
        // state 2 matches a stored "2". On a match no request is sent. A matching state other than
        // 1 or 2 ends silently, with no toast.
        if (userType.equals(""+state)){//分别判断 每个人的状态
            if (state == 1){
                showToast("已登录个人账号");
            }
            if (state == 2){
                showToast("已登录企业账号");
            }
        }else {
            // Logs in by phone and SMS code, sending the device id and state along. The outcome
            // arrives in login or fail.
            loginPresenter.login(phone, 2, "", NetWorkUtils.getLocalIpAddress(this), "", codeEdit.getText().toString(), deviceId, state,true);
            // The loading popup is shown only while the activity is not finishing.
            if (dialogCustomProgress != null && !isFinishing()) {
                dialogCustomProgress.showPopupWindow();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @Click(R.id.pwd_login_tv)
    void toPwdLogin() {
        finish();
    }

    @Click(R.id.sms_code_tv)
    void sendCode() {
        if (TextUtils.isEmpty(phoneEdit.getText()) || phoneEdit.getText().length()!=11) {
            showToast("请输入正确的手机号");
            return;
        }
        // Sends the phone number, the result of passing it through SercertUtil.getSercert, the
        // local IP and state. A success is reported back through getCode.
        loginPresenter.sendCode(phoneEdit.getText().toString(), 2, SercertUtil.getSercert(phoneEdit.getText().toString()), NetWorkUtils.getLocalIpAddress(this),state);
    }

    @Override
    public void getCode(Object result) {
        // The timer is started in a posted task rather than inline. The task does nothing if the
        // activity is already finishing by the time it runs.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // Counts down 60 seconds in 1-second ticks. With 45,300 ms left, integer division
                // gives 45, so the label ends in "45s". The label stays unclickable until onFinish
                // restores it.
                codeTimer = new CountDownTimer(1000 * 60, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        codeTv.setClickable(false);
                        codeTv.setText("重新发送" + millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        codeTv.setClickable(true);
                        codeTv.setText("重新发送");
                    }
                }.start();
            }
        });
        showToast("获取成功");
    }

    @Override
    public void login(LoginEntity entity) {
        // MyData.loginOk is static, process-wide state. When it is false, this account is stored
        // directly; otherwise loginOther decides whether it replaces the current one.
        if (!MyData.loginOk) {
            MyUtils.saveCookies(this);
            MyData.userName = entity.getUserName();
            MyData.userType = "" + state;
            MyData.USER_ID = entity.getId() + "";
            MyData.token = entity.getUserKey();
            MyData.RONG_YUN_TOKEN = entity.getRongYunKey();
            MyData.QINIU_TOKEN = entity.getQiniuKey();
            MyData.USER_KEY =entity.getUserKey();
            MyData.loginOk = true;

            // The push alias is set to the same user key that was stored as the token.
            JPushInterface.setAlias(this, 1, MyData.token);

            // "data2" holds a previously replaced account. If its saved type equals the new
            // account's type, every field there is blanked and LoginOk is set to false.
            if (getSharedPreferences("data2", MODE_PRIVATE).getString("UserType", "").equals(MyData.userType)) {//判断是否重复登陆同一个账号
                SharedPreferences.Editor edit = getSharedPreferences("data2", MODE_PRIVATE).edit();
                edit.putBoolean("LoginOk", false);
                edit.putString("UserName", "");
                edit.putString("UserType", "");
                edit.putString("UserToken", "");
                edit.putString("UserId", "");
                edit.putString("userkey", "");
                edit.putString("qiniu", "");
                edit.putString("rongyun", "");
                edit.apply();
            }

            // Persists the new account to "data", the same store that toLogin checks for an
            // existing login.
            SharedPreferences.Editor edit = getSharedPreferences("data", MODE_PRIVATE).edit();
            edit.putBoolean("LoginOk", MyData.loginOk);
            edit.putString("UserName", MyData.userName);
            edit.putString("UserType", MyData.userType);
            edit.putString("UserId", MyData.USER_ID);
            edit.putString("UserToken", MyData.token);
            edit.putString("userkey", MyData.USER_KEY);
            edit.putString("qiniu", MyData.QINIU_TOKEN);
            edit.putString("rongyun", MyData.RONG_YUN_TOKEN);
            edit.apply();

            // The bind request is only sent from this connection's success callback.
            connect(MyData.RONG_YUN_TOKEN);
        } else {
            //顶替的信息
            loginOther(entity,state+"");//加入第三方登陆的获取标
        }
    }

    //顶替的信息
    public void loginOther(LoginEntity entity,String UserTypeState) {

        // Used when MyData already holds a login. If the type saved in "data" equals
        // UserTypeState, the user is told that kind of account is already logged in, and nothing
        // is stored or connected.
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        String str_UserName = sharedPreferences.getString("UserName", "");
        String str_UserType = sharedPreferences.getString("UserType", "");
        String str_UserToken = sharedPreferences.getString("UserToken", "");
        String str_UserId = sharedPreferences.getString("UserId", "");
        String str_rongyun = sharedPreferences.getString("rongyun", "");
        String str_qiniu = sharedPreferences.getString("qiniu", "");
        String str_userkey = sharedPreferences.getString("UserToken", "");
        boolean str_loginOk = sharedPreferences.getBoolean("LoginOk", false);
        if (str_UserType.equals(UserTypeState)) {
            if (UserTypeState.equals("1")){
                showToast("已登录个人账号");
                dialogCustomProgress.dismiss();
            }
            if (UserTypeState.equals("2")){
                showToast("已登录企业账号");
                dialogCustomProgress.dismiss();
            }
        }else {
            // Otherwise the account currently in "data" is copied to "data2" with LoginOk false,
            // before the new account overwrites "data".
            SharedPreferences.Editor edit2 = getSharedPreferences("data2", MODE_PRIVATE).edit();
            edit2.putBoolean("LoginOk", false);
            edit2.putString("UserName", str_UserName);
            edit2.putString("UserType", str_UserType);
            edit2.putString("UserToken", str_userkey);
            edit2.putString("UserId", str_UserId);
            edit2.putString("userkey", str_UserToken);
            edit2.putString("qiniu", str_qiniu);
            edit2.putString("rongyun", str_rongyun);
            edit2.apply();
            MyUtils.saveCookies(this);
            MyData.userName = entity.getUserName();
            MyData.userType = "" + UserTypeState;
            MyData.USER_ID = entity.getId() + "";
            MyData.token = entity.getUserKey();
            MyData.RONG_YUN_TOKEN = entity.getRongYunKey();
            MyData.QINIU_TOKEN = entity.getQiniuKey();
            MyData.USER_KEY =entity.getUserKey();
            MyData.loginOk = true;

            JPushInterface.setAlias(this, 1, MyData.token);

            SharedPreferences.Editor edit = getSharedPreferences("data", MODE_PRIVATE).edit();
            edit.putBoolean("LoginOk", MyData.loginOk);
            edit.putString("UserName", MyData.userName);
            edit.putString("UserType", MyData.userType);
            edit.putString("UserToken", MyData.token);
            edit.putString("UserId", MyData.USER_ID);
            edit.putString("userkey", MyData.USER_KEY);
            edit.putString("qiniu", MyData.QINIU_TOKEN);
            edit.putString("rongyun", MyData.RONG_YUN_TOKEN);
            edit.apply();

            connect(MyData.RONG_YUN_TOKEN);
        }

    }

    @Override
    public void fail(String msg) {
        // A message equal to 绑定成功 leads on: the popup is hidden, state 1 opens MainActivity_, any
        // other state opens CompanyMainActivity_, and this screen finishes.
        if (msg.equals("绑定成功")) {
            showToast(msg);
            if (!isFinishing()) {
                dialogCustomProgress.dismiss();
            }
            if (state == 1) {
                startActivity(MainActivity_.intent(BindLoginActivity.this).get());
            } else {
                startActivity(CompanyMainActivity_.intent(BindLoginActivity.this).get());
            }
            finish();
        } else {
            showToast(msg);
            // Any other message, including the 绑定失败 sent from connect, only shows a toast and
            // hides the popup, which leaves the user on this screen.
            if (!isFinishing()) {
                dialogCustomProgress.dismiss();
            }
        }
    }

    private void connect(String token) {
        //加入融云登陆
        if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                /**
                 * Token 错误。可以从下面两点检查
                 * 1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token
                 * 2.  token 对应的 appKey 和工程里设置的 appKey 是否一致
                 */
                @Override
                public void onTokenIncorrect() {
                    fail("绑定失败");
                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    // On success, fetches the chat user for the returned id, then asks the
                    // presenter to bind the third-party identity taken from the extras.
                    new SystemGet().getRongUser(userid, null);
                    Log.d("LoginActivity", "--onSuccess" + userid);
                    loginPresenter.bindAccount(type, userName, gender, headUrl, openId);
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "errorCode" + errorCode.getMessage());
                    fail("绑定失败");
                }
            });

        }
    }
}
