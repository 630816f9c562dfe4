/*
 * Signs a personal user in with a phone number and an SMS code. Clicks check the input and pass it
 * to a LoginPresenter, which answers through the LoginView callbacks getCode, login or fail. On
 * success, login either writes the new session into the static MyData fields and the "data"
 * preferences or, when MyData.loginOk is already set, hands off to loginOther, which first copies
 * the current "data" session into "data2". Both paths end in connect, which opens the RongIM
 * connection and opens MainActivity_ only from its success callback. The countdown timer and
 * loading popup are shared between the click handlers and the callbacks.
 */
package com.galdatec.ui.account;

import android.Manifest;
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
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_phone_login)
public class PhoneLoginActivity extends BaseActivity implements LoginView {
    @ViewById(R.id.phone_edit)
    EditText phoneEdit;
    @ViewById(R.id.code_edit)
    EditText codeEdit;
    @ViewById(R.id.sms_code_tv)
    TextView codeTv;
    private LoginPresenter loginPresenter;
    /**
     * Created in getCode and cancelled in onDestroy, so no tick runs against this screen's views
     * after it is destroyed.
     */
    private CountDownTimer countDownTimer;
    /**
     * Built in initView and shown by toLogin. Every failure callback and the RongIM success
     * callback dismiss it.
     */
    LoadingPopupWindow dialogCustomProgress;
    private String userName = "";
    /**
     * Stays empty unless the permission request succeeds, and login sends whatever value it holds
     * at that moment.
     */
    private String deviceId = "";

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setRightTitle("切换到企业登录").setTextColor(getResources().getColor(R.color.main_color));
        // Only a full grant of both permissions fills deviceId. On any other result a settings
        // dialog is shown instead, and a second one follows when the denied list is non-empty.
        permissionChecker.checkPermissions(this, new PermissionChecker.OnPermissionCheckListener() {
            @Override
            public void onResult(int i, boolean b, @NonNull List<String> list, @Nullable List<String> acceptedPermissions, @Nullable List<String> deniedPermissions) {
                //请求成功
                if (b) {
                    //获取设备id
                    deviceId = DeviceUtil.getDeviceId(PhoneLoginActivity.this);
                } else {
                    String permissionNames = PermissionChecker.getAllPermissionDes(getBaseContext(), acceptedPermissions);
                    showPermissionRationaleDialog("温馨提示", "当前应用需要以下权限:\n\n" + permissionNames, "去设置", "暂不");
                    if (deniedPermissions != null && deniedPermissions.size() > 0) {
                        String permissions = PermissionChecker.getAllPermissionDes(getBaseContext(), deniedPermissions);
                        showPermissionRationaleDialog("温馨提示", "当前应用需要以下权限:\n\n" + permissions, "去设置", "暂不");
                    }
                }
            }
        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void initView() {
        //加载框
        dialogCustomProgress = new LoadingPopupWindow(this, "登录中");
        loginPresenter = new LoginPresenter(this, new LoginModel());
        addToPresenterManager(loginPresenter);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Click(R.id.titlebar_right_tv)
    void toCompanyLogin() {
        startActivity(CompanyLoginActivity_.intent(this).get());
    }

    @Click(R.id.register_tv)
    void toRegister() {
        startActivity(PersonRegisterActivity_.intent(this).get());
    }

    @Click(R.id.login_tv)
    void toLogin() {
        // Only the length is checked, so any 11 characters pass, including non-digits.
        if (TextUtils.isEmpty(phoneEdit.getText()) || phoneEdit.getText().length() != 11) {
            showToast("请填写正确的手机号码");
            return;
        }

        // The code must be exactly 6 characters long. Its content is left for the server to
        // verify.
        if (TextUtils.isEmpty(codeEdit.getText()) || codeEdit.getText().length() != 6) {
            showToast("请填写正确的验证码");
            return;
        }
        userName = phoneEdit.getText().toString();
        // "data" holds the active session. A stored type of "1" is the value login writes for a
        // phone login, so a second personal login is refused here before any request is sent.
        SharedPreferences sp = getSharedPreferences("data", 0);
        String type = sp.getString("UserType", "");
        //已登录个人账户
        if (type.equals("1")) {
            showToast("已登录个人账号");
            dialogCustomProgress.dismiss();
        } else {
            // The presenter's answer comes back later through login on success or fail on error.
            loginPresenter.login(userName, 2, "", NetWorkUtils.getLocalIpAddress(this), "", codeEdit.getText().toString(), deviceId, 1, true);
            //显示加载
            if (dialogCustomProgress != null && !isFinishing()) {
                dialogCustomProgress.showPopupWindow();
            }
        }
    }

    @Click(R.id.pwd_login_tv)
    void toPwdLogin() {
        // Closing this screen reveals whichever activity lies below it in the back stack.
        finish();
    }

    @Click(R.id.sms_code_tv)
    void sendCode() {
        if (TextUtils.isEmpty(phoneEdit.getText()) || phoneEdit.getText().length() != 11) {
            showToast("请输入正确的手机号");
        } else {
            // The phone number is also passed through SercertUtil.getSercert and sent along with
            // it. A successful send arrives in getCode, and an error arrives in fail.
            loginPresenter.sendCode(phoneEdit.getText().toString(), 2, SercertUtil.getSercert(phoneEdit.getText().toString()), NetWorkUtils.getLocalIpAddress(this), 1);
        }
    }


    /**
     * The countdown runs 60 s with 1 s ticks, and during it the code view cannot be clicked. The
     * label uses whole seconds, so 42,300 ms left shows 42s. The toast appears at once, while the
     * timer starts only when the posted runnable runs.
     */
    @Override
    public void getCode(Object entity) {
        (new Handler()).post(new Runnable() {
            @Override
            public void run() {
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millis) {
                        codeTv.setClickable(false);
                        codeTv.setText("重新发送" + (millis / 1000) + "s");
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

    /**
     * The branch depends on MyData.loginOk. If no session is in memory, this account is installed
     * directly; otherwise loginOther decides between refusing and switching.
     */
    @Override
    public void login(LoginEntity entity) {
        if (!MyData.loginOk) {
            //保存cookies
            MyUtils.saveCookies(this);
            //如果未登录
            MyData.userName = entity.getUserName();
            MyData.USER_ID = entity.getId() + "";
            MyData.userType = "1";
            MyData.token = entity.getUserKey();
            MyData.RONG_YUN_TOKEN = entity.getRongYunKey();
            MyData.QINIU_TOKEN = entity.getQiniuKey();
            MyData.USER_KEY = entity.getUserKey();
            MyData.loginOk = true;
            JPushInterface.setAlias(this, 1, MyData.token);
            // "data2" holds a saved second session. If it is also a personal one, it is wiped, so
            // only one personal session exists across the two stores.
            SharedPreferences sp2 = getSharedPreferences("data2", 0);
            String type = sp2.getString("UserType", "");
            if (type.equals(MyData.userType)) {
                SharedPreferences.Editor editor2 = getSharedPreferences("data2", 0).edit();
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
            // The in-memory session is mirrored to "data" so it can be restored later under the
            // same keys.
            SharedPreferences.Editor editor = getSharedPreferences("data", 0).edit();
            editor.putBoolean("LoginOk", MyData.loginOk);
            editor.putString("UserName", MyData.userName);
            editor.putString("UserType", MyData.userType);
            editor.putString("UserToken", MyData.token);
            editor.putString("UserId", MyData.USER_ID);
            editor.putString("userkey", MyData.USER_KEY);
            editor.putString("qiniu", MyData.QINIU_TOKEN);
            editor.putString("rongyun", MyData.RONG_YUN_TOKEN);
            editor.apply();
            // The screen stays open with the popup showing until the RongIM callback reports a
            // result.
            connect(MyData.RONG_YUN_TOKEN);
        } else {
            loginOther(entity, "1");
        }
    }

    /**
     * 登录另一用户
     */
    public void loginOther(LoginEntity entity, String userType) {
        SharedPreferences sp = getSharedPreferences("data", 0);
        String userName1 = sp.getString("UserName", "");
        String userType1 = sp.getString("UserType", "");
        String userToken = sp.getString("UserToken", "");
        String userId = sp.getString("UserId", "");
        String rongYunToken = sp.getString("rongyun", "");
        String qiniuToken = sp.getString("qiniu", "");
        String userKey = sp.getString("UserToken", "");
        boolean loginOk = sp.getBoolean("LoginOk", false);

        SharedPreferences sp2 = getSharedPreferences("data2", 0);
        String type2 = sp2.getString("UserType", "");
        // For example, a stored type "2" with a requested "1" goes to the switch branch, while "1"
        // and "1" stop here.
        if (userType1.equals(userType)) {
            if (userType.equals("1")) {
                showToast("已登录个人账号");
                dialogCustomProgress.dismiss();
            }
            if (userType.equals("2")) {
                showToast("已登录企业账号");
                dialogCustomProgress.dismiss();
            }
        } else {
            // The displaced session is saved with LoginOk false, marking it as stored rather than
            // active.
            SharedPreferences.Editor editor2 = getSharedPreferences("data2", 0).edit();
            editor2.putBoolean("LoginOk", false);
            editor2.putString("UserName", userName1);
            editor2.putString("UserType", userType1);
            editor2.putString("UserToken", userKey);
            editor2.putString("UserId", userId);
            editor2.putString("userkey", userToken);
            editor2.putString("qiniu", qiniuToken);
            editor2.putString("rongyun", rongYunToken);
            editor2.apply();

            //保存cookies
            MyUtils.saveCookies(this);
            MyData.userName = entity.getUserName();
            MyData.userType = userType;
            MyData.USER_ID = entity.getId() + "";
            MyData.token = entity.getUserKey();
            MyData.RONG_YUN_TOKEN = entity.getRongYunKey();
            MyData.QINIU_TOKEN = entity.getQiniuKey();
            MyData.USER_KEY = entity.getUserKey();
            MyData.loginOk = true;
            //设置极光推送id
            JPushInterface.setAlias(this, 1, MyData.token);
            // This uses the same keys as login, so both paths leave "data" in the same shape.
            SharedPreferences.Editor editor = getSharedPreferences("data", 0).edit();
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
     * The popup is dismissed only while the activity is still alive. The message itself is always
     * shown.
     */
    @Override
    public void fail(String msg) {
        if (!isFinishing()) {
            dialogCustomProgress.dismiss();
        }
        showToast(msg);
    }

    /**
     * 融云连接
     */
    private void connect(String token) {
        if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    // Passes the id string that RongIM reports on success, with a null second
                    // argument.
                    new SystemGet().getRongUser(s, null);
                    Log.d("LoginActivity", "--onSuccess" + s);
                    showToast("登录成功");
                    if (!isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                    // Finishing before starting MainActivity_ takes the login screen off the back
                    // stack, so Back does not return to it.
                    finish();
                    startActivity(MainActivity_.intent(PhoneLoginActivity.this).get());
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "errorCode" + errorCode.getMessage());
                    if (!isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                    showToast("登录失败");
                }

                @Override
                public void onTokenIncorrect() {
                    if (!isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                    showToast("登录失败");
                }
            });
        }
    }

}
