/*
 * Signs a company user in with a phone number and an SMS code. initData sets the title bar and
 * asks for phone-state and storage permissions; the device id is read only when all are granted.
 * initView creates the loading popup and a LoginPresenter that gets this activity as its
 * LoginView. sendCode and toLogin check the input and call the presenter, and the LoginView
 * callbacks getCode, login and fail handle the outcome. login stores the session in MyData and in
 * the "data" preferences, clears or backs up the other session in "data2", then connect() opens
 * RongIM and on success starts CompanyMainActivity_.
 */
package com.galdatec.ui.account;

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

@EActivity(R.layout.activity_company_phone_login)
public class CompanyPhoneLoginActivity extends BaseActivity implements LoginView {

    @ViewById(R.id.phone_edit)
    EditText phoneEdit;

    @ViewById(R.id.code_edit)
    EditText codeEdit;

    @ViewById(R.id.sms_code_tv)
    TextView codeTv;


    /**
     * Created in initView; sendCode and toLogin dereference it, so they rely on initView having
     * run.
     */
    private LoginPresenter loginPresenter;
    /**
     * Set only once getCode has run; onDestroy cancels it so no more ticks reach codeTv after the
     * activity is destroyed.
     */
    private CountDownTimer countDownTimer;

    public LoadingPopupWindow dialogCustomProgress;    // 自定义进度条

    private String userName = "";

    /**
     * Stays empty unless every requested permission was granted, and in that case the empty value
     * is what toLogin sends.
     */
    private String deviceId = "";

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();

        setRightTitle("切换到个人登录").setTextColor(getResources().getColor(R.color.main_color));

        // 权限检查
        permissionChecker.checkPermissions(CompanyPhoneLoginActivity.this,
                new PermissionChecker.OnPermissionCheckListener() {
                    @Override
                    public void onResult(int requestCode, boolean isAllGranted,
                                         @NonNull List<String> grantedPermissions,
                                         @Nullable List<String> deniedPermissions,
                                         @Nullable List<String> forbiddenPermissions) {

                        if (isAllGranted){
                            deviceId = DeviceUtil.getDeviceId(CompanyPhoneLoginActivity.this);
                        }else {
                            // The first dialog lists only the denied permissions; when some are
                            // also forbidden, a second dialog lists those as well.
                            String message ="当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(),deniedPermissions);

                            showPermissionRationaleDialog("温馨提示",message,"去设置","暂不");
                            if (forbiddenPermissions!=null&&forbiddenPermissions.size()>0){
                                message ="当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(),forbiddenPermissions);

                                showPermissionRationaleDialog("温馨提示",message,"去设置","暂不");
                            }
                        }
                    }
                }, "android.permission.READ_PHONE_STATE",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Override
    public void initView() {
        dialogCustomProgress = new LoadingPopupWindow(this,"登录中");
        loginPresenter = new LoginPresenter(this, new LoginModel());
        // Handing the presenter to the base class's presenter manager lets it take part in that
        // manager's lifecycle handling.
        addToPresenterManager(loginPresenter);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Click(R.id.change_login_type_tv)
    void toPersonLogin() {
        startActivity(PersonLoginActivity_.intent(this).get());
    }

    @Click(R.id.register_tv)
    void toRegister() {
        startActivity(CompanyRegisterActivity_.intent(this).get());
    }

    @Click(R.id.login_tv)
    void toLogin() {
        // The number must be exactly 11 characters. A 10-digit entry is rejected with a toast and
        // no request is made.
        if (TextUtils.isEmpty(phoneEdit.getText()) || phoneEdit.getText().length() != 11) {
            showToast("请填写正确的手机号码");
            return;
        }

        // The code must be exactly 6 characters; anything else stops here before any stored state
        // is read.
        if (TextUtils.isEmpty(codeEdit.getText()) || codeEdit.getText().length() != 6) {
            showToast("请填写正确的验证码");
            return;
        }

        userName = phoneEdit.getText().toString();

        // If "data" already holds UserType "2", login stops with a toast and nothing is sent. Any
        // other value, including the empty default, goes on to the request.
        SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        String type = sharedPreferences.getString("UserType","");

        if (type.equals("2")){
            showToast("已登录企业账号");
            return;
        }


        loginPresenter.login(userName,
                2,
                "",
                NetWorkUtils.getLocalIpAddress(this),
                "",
                codeEdit.getText().toString(),
                deviceId,
                2,
                true);

        // The popup is shown only after the request is issued. It is dismissed by fail, by
        // loginOther when the stored type already matches, or by the RongIM success callback.
        if (dialogCustomProgress != null && !isFinishing()) {
            dialogCustomProgress.showPopupWindow();
        }
    }

    @Click(R.id.forget_pwd_tv)
    void toPwdLogin() {
        finish();
    }

    @Click(R.id.sms_code_tv)
    void sendCode() {
        if (TextUtils.isEmpty(phoneEdit.getText() )|| phoneEdit.getText().length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }

        // The phone number is sent twice: as entered, and passed through SercertUtil.getSercert.
        loginPresenter.sendCode(phoneEdit.getText().toString(),2,
                SercertUtil.getSercert(phoneEdit.getText().toString()),
                NetWorkUtils.getLocalIpAddress(this),2);


    }

    @Override
    public void getCode(Object e) {
        // The countdown is created inside a Runnable posted to a Handler on the calling thread's
        // Looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The countdown lasts 60000 ms with 1000 ms ticks, and codeTv stays unclickable
                // while it runs. For example, 45000 ms remaining shows 45s; onFinish makes it
                // clickable again.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        codeTv.setClickable(false);
                        codeTv.setText("重新发送" + millisUntilFinished / 1000 + "s");
                    }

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
    public void login(LoginEntity loginEntity) {
        // On the first login in this process, MyData.loginOk is false and the session is written
        // directly. Otherwise loginOther compares it with the stored session type.
        if (!MyData.loginOk) {
            MyUtils.saveCookies(this);

            MyData.userName = loginEntity.getUserName();
            MyData.USER_ID = loginEntity.getId() + "";
            MyData.userType = "2";
            MyData.token = loginEntity.getUserKey();
            MyData.RONG_YUN_TOKEN = loginEntity.getRongYunKey();
            MyData.QINIU_TOKEN = loginEntity.getQiniuKey();
            MyData.USER_KEY = loginEntity.getUserKey();
            MyData.loginOk = true;

            //极光推送设置别名
            JPushInterface.setAlias(this, 1, MyData.token);

            //覆盖
            SharedPreferences sharedPreferences2 = getSharedPreferences("data2", MODE_PRIVATE);
            String type = sharedPreferences2.getString("UserType","");
            // A session of the same type backed up in "data2" is blanked, because the new one
            // replaces it in "data".
            if (type.equals(MyData.userType)){
                SharedPreferences.Editor editor2 = getSharedPreferences("data2", MODE_PRIVATE).edit();
                editor2.putBoolean("LoginOk", false);
                editor2.putString("UserName","");
                editor2.putString("UserType","");
                editor2.putString("UserToken","");
                editor2.putString("UserId","");
                editor2.putString("userkey","");
                editor2.putString("qiniu","");
                editor2.putString("rongyun","");
                editor2.apply();
            }

            // The live session goes to "data", which toLogin and loginOther read UserType from on
            // later attempts.
            SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
            editor.putBoolean("LoginOk", MyData.loginOk);
            editor.putString("UserName", MyData.userName);
            editor.putString("UserType", MyData.userType);
            editor.putString("UserToken", MyData.token);
            editor.putString("UserId", MyData.USER_ID);
            editor.putString("userkey", MyData.USER_KEY);
            editor.putString("qiniu", MyData.QINIU_TOKEN);
            editor.putString("rongyun", MyData.RONG_YUN_TOKEN);
            editor.apply();
            // The stored RongIM token is used for the chat connection; the activity moves on only
            // from the connect callback.
            connect(MyData.RONG_YUN_TOKEN);
        } else {
            loginOther(loginEntity, "2");
        }
    }

    /**
     * Keeps at most one backed-up session beside the live one. If the stored type equals type, the
     * stored session stays, the user sees a toast and the popup is dismissed, and connect is not
     * called. Otherwise the "data" session moves to "data2" with LoginOk false, and the new one
     * fills MyData and "data". Example: "data" holds type "1" and a type "2" login arrives, so the
     * type 1 session goes to "data2" and "data" becomes type 2.
     */
    public void loginOther(LoginEntity e, String type) {
        SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        String UserName = sharedPreferences.getString("UserName", "");
        String UserType = sharedPreferences.getString("UserType", "");
        String UserToken = sharedPreferences.getString("UserToken", "");
        String UserId = sharedPreferences.getString("UserId", "");
        String rongyun = sharedPreferences.getString("rongyun", "");
        String qiniu = sharedPreferences.getString("qiniu", "");
        String userkey = sharedPreferences.getString("UserToken", "");
        boolean resume = sharedPreferences.getBoolean("LoginOk", false);
        // Only types "1" and "2" produce a toast; any other matching type returns silently and
        // leaves the popup showing.
        if (UserType.equals(type)) {
            if (type.equals("1")) {
                showToast("已登录个人账号");
                dialogCustomProgress.dismiss();
            }
            if (type.equals("2")) {
                showToast("已登录企业账号");
                dialogCustomProgress.dismiss();
            }

        } else {
            //保存大的登录
            SharedPreferences.Editor editor3 = getSharedPreferences("data2", MODE_PRIVATE).edit();
            editor3.putBoolean("LoginOk", false);
            editor3.putString("UserName", UserName);
            editor3.putString("UserType", UserType);
            editor3.putString("UserToken", userkey);
            editor3.putString("UserId", UserId);
            editor3.putString("userkey", UserToken);
            editor3.putString("qiniu", qiniu);
            editor3.putString("rongyun", rongyun);
            editor3.apply();

            MyUtils.saveCookies(this);
            //应用赋值
            MyData.userName = e.getUserName();
            MyData.userType = type;
            MyData.USER_ID = e.getId() + "";
            MyData.token = e.getUserKey();
            MyData.RONG_YUN_TOKEN = e.getRongYunKey();
            MyData.QINIU_TOKEN = e.getQiniuKey();
            MyData.USER_KEY = e.getUserKey();
            MyData.loginOk = true;

            //极光推送设置别名
            JPushInterface.setAlias(this, 1, MyData.token);
            //保存登录
            SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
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

    @Override
    public void fail(String error) {
        // The popup is dismissed only while the activity is not finishing; the error toast is
        // shown either way.
        if (!isFinishing()) {
            dialogCustomProgress.dismiss();
        }
        showToast(error);
    }

    private void connect(String token) {

        // Connects only when the current process name equals the package name; in any other
        // process nothing happens and no callback runs.
        if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // A token rejected by RongIM is reported through fail like any other login
                    // error.
                    fail("登录失败");
                }
                //连接成功
                @Override
                public void onSuccess(String userId) {
                    // 保存用户信息
                    new SystemGet().getRongUser(userId, null);
                    Log.d("LoginActivity", "--onSuccess" + userId);
                    showToast("登录成功");
                    if (!isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                    // finish() only schedules teardown, so the startActivity below still runs from
                    // this activity.
                    finish();
                    startActivity(CompanyMainActivity_.intent(CompanyPhoneLoginActivity.this).get());
                }
                //连接错误
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "errorCode" + errorCode.getMessage());
                    fail("登录失败");
                }
            });
        }
    }
}
