/*
 * Runs the company sign-in screen that logs in with a phone number and an SMS code instead of a
 * password. sendCode checks the number and asks LoginPresenter for a code, and getCode then starts
 * a 60-second resend countdown on the code button. toLogin checks the inputs, sends the login
 * request and shows the loading popup. The presenter answers through login or fail. login stores
 * the session in the static MyData fields and the "data" preferences, or hands off to loginOther
 * to switch accounts. It then calls connect, and only a successful RongIM connection closes this
 * screen and opens the company main screen.
 */
package com.galdatec.ui.addLogin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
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
import com.galdatec.util.MyUtils;
import com.galdatec.util.SercertUtil;
import com.galdatec.view.LoginView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The annotation produces the subclass AddCompanyPhoneLoginAcitvity_, which sets this layout and
 * fills the view fields, so the screen must be started through that subclass.
 */
@EActivity(R.layout.activity_add_company_phone_login_acitvity)
public class AddCompanyPhoneLoginAcitvity extends BaseActivity implements LoginView {

    /**
     * These three views are null until the generated subclass runs onViewChanged after
     * setContentView.
     */
    @ViewById(R.id.phone_edit)
    EditText phoneEdit;
    @ViewById(R.id.code_edit)
    EditText codeEdit;
    @ViewById(R.id.sms_code_tv)
    TextView codeTv;


    /**
     * Set in initView, and both sendCode and toLogin call it, so initView must run before either
     * button can be used.
     */
    private LoginPresenter loginPresenter;
    private String userName = "";
    /**
     * The device id stays "" unless every requested permission is granted, and login sends
     * whatever value it holds.
     */
    private String deviceId = "";
    //登录
    public LoadingPopupWindow dialogCustomProgress;
    /**
     * A new timer replaces this one on each successful code request; onDestroy cancels the latest
     * one.
     */
    private CountDownTimer countDownTimer;


    @Override
    public void before() {
        super.before();
    }


    //初始化数据
    @Override
    public void initData() {
        this.setActivityBack();
        // The device id is read only when both READ_PHONE_STATE and READ_EXTERNAL_STORAGE are
        // granted.
        permissionChecker.checkPermissions(this, new PermissionChecker.OnPermissionCheckListener() {
            @Override
            public void onResult(int requestCode, boolean grantedAll, @NonNull List<String> grantedList, @Nullable List<String> deniedList, @Nullable List<String> shouldRationaleList) {
                if (grantedAll) {
                    // 用户授予了所有权限
                    deviceId = DeviceUtil.getDeviceId(AddCompanyPhoneLoginAcitvity.this);
                } else {
                    // 当前应用缺少必要权限。
                    String tip2 = "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), deniedList);
                    showPermissionRationaleDialog("温馨提示", tip2, "去设置", "暂不");
                    // A second dialog is shown for the permissions the system reports as needing
                    // an explanation.
                    if (shouldRationaleList != null && shouldRationaleList.size() > 0) {
                        String tip = "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), shouldRationaleList);
                        showPermissionRationaleDialog("温馨提示", tip, "去设置", "暂不");
                    }
                }
            }
        },Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }



    @Override
    public void initView() {
        //登录中加载内容
        dialogCustomProgress = new LoadingPopupWindow(this,"登录中");
        //登录
        loginPresenter = new LoginPresenter(this, new LoginModel());
        addToPresenterManager(loginPresenter);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops later ticks from writing to codeTv after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Click(R.id.register_tv)
    void toRegister() {
        Intent intent = AddCompanyRegisterActivity_.intent(this).get();
        startActivity(intent);
    }

    //登录
    @Click(R.id.login_tv)
    void toLogin() {
        // Only the length is checked, so any 11-character input passes and a 10-digit number such
        // as 1380013800 is rejected.
        if (TextUtils.isEmpty(phoneEdit.getText()) || phoneEdit.getText().length() != 11) {
            showToast("请填写正确的手机号码");
        }else if (TextUtils.isEmpty(codeEdit.getText())||codeEdit.getText().length()!=6){
            showToast("请填写正确的验证码");
        } else {
            userName = phoneEdit.getText().toString();
            SharedPreferences sharedPreferences = this.getSharedPreferences("data", Context.MODE_PRIVATE);
            // "data" holds the saved session, and UserType "2" is the type this screen writes, so
            // a company session already saved blocks a new login request.
            String userTypeTemp = sharedPreferences.getString("UserType", "");
            if (userTypeTemp.equals("2")){
                showToast("已登录企业账号");
            }else {
                // The result comes back asynchronously through login(entity) or fail(message), and
                // one of those paths dismisses the popup shown next.
                loginPresenter.login(userName,2, "", NetWorkUtils.getLocalIpAddress(this), "", codeEdit.getText().toString(), deviceId,2,true);
                if (!(dialogCustomProgress == null) && !isFinishing()){
                    dialogCustomProgress.showPopupWindow();
                }
            }
        }
    }


    //返回密码登录
    @Click(R.id.pwd_login_tv)
    void toPwdLogin(){
        finish();
    }


    //发送验证码
    @Click(R.id.sms_code_tv)
    void sendCode() {
        if (TextUtils.isEmpty(phoneEdit.getText()) || phoneEdit.getText().length() != 11) {
            showToast("请输入正确的手机号");
        } else {
            // The phone number is sent together with the value SercertUtil derives from it;
            // success comes back in getCode and errors in fail.
            loginPresenter.sendCode(phoneEdit.getText().toString(), 2, SercertUtil.getSercert(phoneEdit.getText().toString()), NetWorkUtils.getLocalIpAddress(this),2);
        }
    }

    @Override
    public void getCode(Object result) {
        // Timer creation is queued on the current thread's looper instead of running inline.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The timer runs 60 s and ticks every 1 s. Integer division gives whole seconds,
                // so a tick at 59 000 ms reads "重新发送59s". The button stays unclickable until
                // onFinish.
                countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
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


    //登录，绑定标签，不能多个身份登录（已在其他角色登录）
    @Override
    public void login(LoginEntity entity) {
        // MyData.loginOk false means no session is held in memory, so this is a first login.
        // Otherwise an existing session must be switched.
        if (!MyData.loginOk) {
            MyUtils.saveCookies(this);
            MyData.userName = entity.getUserName();
            MyData.USER_ID = entity.getId() + "";
            MyData.userType = "2";
            MyData.token = entity.getUserKey();
            MyData.RONG_YUN_TOKEN = entity.getRongYunKey();
            MyData.QINIU_TOKEN = entity.getQiniuKey();
            MyData.USER_KEY = entity.getUserKey();
            MyData.loginOk = true;
            JPushInterface.setAlias(this, 1, MyData.token);

            // "data2" keeps a backed-up session. If that backup is also a company session, it is
            // cleared because the new company session takes its place in "data".
            SharedPreferences sharedPreferences = this.getSharedPreferences("data2",
                    Context.MODE_PRIVATE);
            String userTypeTemp = sharedPreferences.getString("UserType", "");
            if (userTypeTemp.equals(MyData.userType)) {
                SharedPreferences.Editor editor2 = this
                        .getSharedPreferences("data2", Context.MODE_PRIVATE).edit();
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
            // The new session goes into "data" so it outlasts the process, and toLogin reads
            // UserType from this file on later attempts.
            SharedPreferences.Editor editor = this
                    .getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            editor.putBoolean("LoginOk", MyData.loginOk);
            editor.putString("UserName", MyData.userName);
            editor.putString("UserType", MyData.userType);
            editor.putString("UserToken", MyData.token);
            editor.putString("UserId", MyData.USER_ID);
            editor.putString("userkey", MyData.USER_KEY);
            editor.putString("qiniu", MyData.QINIU_TOKEN);
            editor.putString("rongyun", MyData.RONG_YUN_TOKEN);
            editor.apply();
            // The loading popup stays up until one of the RongIM callbacks in connect dismisses
            // it.
            connect(MyData.RONG_YUN_TOKEN);
        } else {
            //切换登录
            loginOther(entity, "2");
        }

    }




    /**
     * Switches accounts when MyData already holds a session. If "data" already has the same user
     * type, it shows a message, dismisses the popup and returns with nothing changed. Otherwise it
     * backs the current "data" session up into "data2" with LoginOk false and writes the new one.
     * For example, a saved type "1" session moves to "data2" and the type "2" session replaces it
     * in "data".
     */
    public void loginOther(LoginEntity entity, String userType) {
        SharedPreferences sharedPreferences = this.getSharedPreferences("data",
                Context.MODE_PRIVATE);
        String sp_userName = sharedPreferences.getString("UserName", "");
        String sp_userType = sharedPreferences.getString("UserType", "");
        String sp_token = sharedPreferences.getString("UserToken", "");
        String sp_userId = sharedPreferences.getString("UserId", "");
        String sp_rongyun = sharedPreferences.getString("rongyun", "");
        String sp_qiniu = sharedPreferences.getString("qiniu", "");
        String sp_userkey = sharedPreferences.getString("UserToken", "");
        Boolean sp_lo = sharedPreferences.getBoolean("LoginOk", false);
        if (sp_userType.equals(userType)) {
            if (userType.equals("1")) {
                showToast("已登录个人账号");
                dialogCustomProgress.dismiss();

            }
            if (userType.equals("2")) {
                showToast("已登录企业账号");
                dialogCustomProgress.dismiss();

            }
            // Returning here skips MyData updates and the RongIM connect, so the screen stays
            // open.
            return;
        }
        SharedPreferences.Editor editor2 = this
                .getSharedPreferences("data2", Context.MODE_PRIVATE).edit();
        editor2.putBoolean("LoginOk", false);
        editor2.putString("UserName", sp_userName);
        editor2.putString("UserType", sp_userType);
        editor2.putString("UserToken", sp_userkey);
        editor2.putString("UserId", sp_userId);
        editor2.putString("userkey", sp_token);
        editor2.putString("qiniu", sp_qiniu);
        editor2.putString("rongyun", sp_rongyun);
        editor2.apply();
        MyUtils.saveCookies(this);
        MyData.userName = entity.getUserName();
        MyData.userType = userType;
        MyData.USER_ID = entity.getId() + "";
        MyData.token = entity.getUserKey();
        MyData.RONG_YUN_TOKEN = entity.getRongYunKey();
        MyData.QINIU_TOKEN = entity.getQiniuKey();
        MyData.USER_KEY = entity.getUserKey();
        MyData.loginOk = true;

        // The push alias is set to the user key token from the login response.
        JPushInterface.setAlias(this, 1, MyData.token);

        SharedPreferences.Editor editor = this
                .getSharedPreferences("data", Context.MODE_PRIVATE).edit();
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



    @Override
    public void fail(String errorMessage) {
        // The popup is dismissed only while the activity is not finishing, and the error toast is
        // shown in both cases.
        if (isFinishing()){

        }else {
            dialogCustomProgress.dismiss();
        }
        showToast(errorMessage);
    }


    // 连接融云服务器
    private void connect(String token) {
        // The connection is made only in the main app process, where the package name equals the
        // current process name. In any other process nothing happens and the popup stays shown.
        if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext()))) {
            // The screen only moves on from onSuccess. onTokenIncorrect and onError dismiss the
            // popup and show a message, and this screen stays open.
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    if (!isFinishing()){
                        dialogCustomProgress.dismiss();
                    }
                    showToast("登录失败");
                }

                @Override
                public void onSuccess(String userId) {
                    // Looks up the RongIM user for the id returned by the connection, passing null
                    // as the second argument.
                    SystemGet systemGet = new SystemGet();
                    systemGet.getRongUser(userId, null);
                    Log.d("LoginActivity", "--onSuccess" + userId);
                    showToast("登录成功");
                    if (!isFinishing()){
                        dialogCustomProgress.dismiss();
                    }
                    // This screen is finished and the company main screen is started, so back
                    // navigation does not return here.
                    finish();
                    startActivity(CompanyMainActivity_.intent(AddCompanyPhoneLoginAcitvity.this).get());
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "errorCode" + errorCode.getMessage());
                    if (!isFinishing()){
                        dialogCustomProgress.dismiss();
                    }
                    showToast("登录失败");
                }
            });
        }
    }



}
