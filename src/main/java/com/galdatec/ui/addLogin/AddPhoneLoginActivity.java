/*
 * Runs a login screen where the user signs in with a phone number and an SMS code. initData
 * requests phone-state and storage permissions and reads the device ID only when both are granted.
 * sendCode asks the presenter for an SMS code, and the getCode callback starts a 60-second
 * countdown on the send button. toLogin checks the inputs and sends the login request. The login
 * callback copies the account into MyData statics and the "data" preferences, keeping any earlier
 * session in "data2". It then connects RongIM, whose success opens the main screen and finishes
 * this one.
 */
package com.galdatec.ui.addLogin;

import android.Manifest;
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

/**
 * 手机号登录Activity
 */
@EActivity(R.layout.activity_phone_login)
public class AddPhoneLoginActivity extends BaseActivity implements LoginView {

    @ViewById(R.id.phone_edit)
    EditText phoneEdit;
    @ViewById(R.id.code_edit)
    EditText codeEdit;
    @ViewById(R.id.sms_code_tv)
    TextView codeTv;

    /**
     * Created in initView and shown once a login request is sent. It is dismissed by fail, by a
     * successful RongIM connect, or by the branches that refuse a second login of the same account
     * type.
     */
    LoadingPopupWindow dialogCustomProgress;
    private LoginPresenter loginPresenter;
    /**
     * Assigned only in getCode. It stays null until a code has been sent, which is why onDestroy
     * checks it before cancelling.
     */
    private CountDownTimer countDownTimer;

    private String userName = "";
    /**
     * Stays empty unless every requested permission was granted, and is passed to the login
     * request as it is.
     */
    private String deviceId = "";

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        permissionChecker.checkPermissions(AddPhoneLoginActivity.this, new PermissionChecker.OnPermissionCheckListener() {
            @Override
            public void onResult(int requestCode, boolean isAllPermissionGet, @NonNull List<String> grantedPermissions, @Nullable List<String> deniedPermissions, @Nullable List<String> neverAskPermissions) {
                //所有权限均已获取时读取设备ID
                if (isAllPermissionGet) {
                    // Only reached when both READ_PHONE_STATE and READ_EXTERNAL_STORAGE were
                    // granted.
                    deviceId = DeviceUtil.getDeviceId(AddPhoneLoginActivity.this);
                } else {
                    StringBuilder permissionsStr = new StringBuilder();
                    permissionsStr.append("当前应用需要以下权限:").append("\n").append("\n");
                    permissionsStr.append(PermissionChecker.getAllPermissionDes(getBaseContext(), deniedPermissions));
                    // Lists the denied permissions first. If any of them were marked never-ask, a
                    // second dialog follows with only those.
                    showPermissionRationaleDialog("温馨提示", permissionsStr.toString(), "去设置", "暂不");
                    //用户选择过不再询问的权限，再弹一次提示框
                    if (neverAskPermissions != null && neverAskPermissions.size() > 0) {

                        // Clears the builder so the second dialog lists only the never-ask
                        // permissions, not the denied ones again.
                        permissionsStr.setLength(0);
                        permissionsStr.append("当前应用需要以下权限:").append("\n").append("\n");
                        permissionsStr.append(PermissionChecker.getAllPermissionDes(getBaseContext(), neverAskPermissions));
                        showPermissionRationaleDialog("温馨提示", permissionsStr.toString(), "去设置", "暂不");
                    }
                }
            }
        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void initView() {
        // Built here before any click can happen, because toLogin and fail use it without a null
        // check.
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

    @Click(R.id.register_tv)
    void toRegister() {
        Intent intent = AddPersonRegisterActivity_.intent(this).get();
        startActivity(intent);
    }

    @Click(R.id.login_tv)
    void toLogin() {
        // Only the length is checked, so any 11-character input passes. For example, a
        // 10-character entry falls through to the phone-number toast.
        if (!TextUtils.isEmpty(phoneEdit.getText()) && phoneEdit.getText().length() == 11) {
            // The code must be exactly 6 characters; 5 or 7 characters show the code toast.
            if (!TextUtils.isEmpty(codeEdit.getText()) && codeEdit.getText().length() == 6){
                userName = phoneEdit.getText().toString();
                SharedPreferences preferences;
                preferences = getSharedPreferences("data", MODE_PRIVATE);
                // Reads the active session's type. If it is "1", the login is refused. An empty
                // default means no saved session, so the request goes ahead.
                String userType = preferences.getString("UserType", "");
                if (userType.equals("1")) {
                    showToast("已登录个人账号");
                    dialogCustomProgress.dismiss();
                } else {
                    // Sends the phone number, the typed code, the local IP and the device ID. The
                    // response arrives later through login or fail.
                    loginPresenter.login(userName, 2, "", NetWorkUtils.getLocalIpAddress(this), "",
                            codeEdit.getText().toString(), deviceId, 1, true);
                    // The popup is shown after the request is issued and only while the activity
                    // is not finishing.
                    if (dialogCustomProgress != null && !isFinishing()) {
                        dialogCustomProgress.showPopupWindow();
                    }
                }
            }else {
                showToast("请填写正确的验证码");
            }
        } else {
            showToast("请填写正确的手机号码");
        }
    }

    @Click(R.id.pwd_login_tv)
    void toPwdLogin() {
        // Closes this screen, returning to whichever activity started it.
        finish();
    }

    /**
     * 获取验证码
     */
    @Click(R.id.sms_code_tv)
    void sendCode() {
        // Uses the same 11-character check as toLogin. The phone number is also passed through
        // SercertUtil.getSercert to build an extra request argument.
        if (!TextUtils.isEmpty(phoneEdit.getText()) && phoneEdit.getText().length() == 11) {
            loginPresenter.sendCode(phoneEdit.getText().toString(), 2, SercertUtil.getSercert(phoneEdit.getText().toString()), NetWorkUtils.getLocalIpAddress(this), 1);
        } else {
            showToast("请输入正确的手机号");
        }
    }

    @Override
    public void getCode(Object response) {
        // new Handler() binds to the calling thread's looper, so the timer is created only after
        // this callback returns. As a result, the success toast below appears first.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Runs for 60000 ms with a 1000 ms tick. Integer division turns 59400 ms left into
                // "59s". The label stops being clickable on each tick and becomes clickable again
                // in onFinish.
                countDownTimer = new CountDownTimer(60000, 1000) {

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
        // First login in this process. The account from the response becomes the active session
        // with type "1".
        if (!MyData.loginOk) {
            MyUtils.saveCookies(this);

            MyData.userName = entity.getUserName();
            MyData.USER_ID = entity.getId() + "";
            MyData.userType = "1";
            MyData.token = entity.getUserKey();
            MyData.RONG_YUN_TOKEN = entity.getRongYunKey();//融云token
            MyData.QINIU_TOKEN = entity.getQiniuKey();//七牛token
            MyData.USER_KEY = entity.getUserKey();
            MyData.loginOk = true;

            //设置别名
            JPushInterface.setAlias(this, 1, MyData.token);
            SharedPreferences.Editor editor;
            SharedPreferences preferences;

            // If "data2" already holds a type-"1" session, it is blanked so the stash does not
            // keep the account that is becoming active.
            preferences = getSharedPreferences("data2", MODE_PRIVATE);
            String userType = preferences.getString("UserType", "");
            if (userType.equals(MyData.userType)) {
                editor = getSharedPreferences("data2", MODE_PRIVATE).edit();
                editor.putBoolean("LoginOk", false);
                editor.putString("UserName", "");
                editor.putString("UserType", "");
                editor.putString("UserToken", "");
                editor.putString("UserId", "");
                editor.putString("userkey", "");
                editor.putString("qiniu", "");
                editor.putString("rongyun", "");
                editor.apply();
            }

            // The active session goes to "data", the store that toLogin and loginOther read back.
            editor = getSharedPreferences("data", MODE_PRIVATE).edit();
            editor.putBoolean("LoginOk", MyData.loginOk);
            editor.putString("UserName", MyData.userName);
            editor.putString("UserType", MyData.userType);
            editor.putString("UserToken", MyData.token);
            editor.putString("UserId", MyData.USER_ID);
            editor.putString("userkey", MyData.USER_KEY);
            editor.putString("qiniu", MyData.QINIU_TOKEN);
            editor.putString("rongyun", MyData.RONG_YUN_TOKEN);
            editor.apply();

            //链接融云
            connect(MyData.RONG_YUN_TOKEN);//融云token
        } else {
            // A session is already active in memory, so loginOther decides whether to switch
            // accounts as type "1".
            loginOther(entity, "1");
        }
    }

    /**
     * Switches the active session to entity's account of the given type. If the saved active
     * session already has that type, it only shows a toast and dismisses the popup. Otherwise it
     * moves the current "data" session into "data2", then writes the new one to MyData and "data".
     * For example, with saved type "2" and type "1", the enterprise session is stashed and the
     * personal one becomes active.
     */
    public void loginOther(LoginEntity entity, String type) {
        //取出原来登录的用户信息
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        String saveUserName = preferences.getString("UserName", "");
        String saveUserType = preferences.getString("UserType", "");
        String saveUserToken = preferences.getString("UserToken", "");
        String saveUserId = preferences.getString("UserId", "");
        String saveRongYun = preferences.getString("rongyun", "");
        String saveQiniu = preferences.getString("qiniu", "");
        String userKey = preferences.getString("UserToken", "");
        boolean loginOk = preferences.getBoolean("LoginOk", false);

        preferences = getSharedPreferences("data2", MODE_PRIVATE);
        String userType = preferences.getString("UserType", "");
        // An equal type means an account of this kind is already logged in, so nothing is stored
        // or connected.
        if (saveUserType.equals(type)) {
            if (type.equals("1")) {
                showToast("已登录个人账号");
                dialogCustomProgress.dismiss();
            }
            if (type.equals("2")) {
                showToast("已登录企业账号");
                dialogCustomProgress.dismiss();
            }
        } else {
            SharedPreferences.Editor editor;
            editor = getSharedPreferences("data2", MODE_PRIVATE).edit();
            // The stashed copy keeps the old account's fields but is flagged as not logged in.
            editor.putBoolean("LoginOk", false);
            editor.putString("UserName", saveUserName);
            editor.putString("UserType", saveUserType);
            editor.putString("UserToken", saveUserToken);
            editor.putString("UserId", saveUserId);
            editor.putString("userkey", userKey);
            editor.putString("qiniu", saveQiniu);
            editor.putString("rongyun", saveRongYun);
            editor.apply();

            // The steps from here match the first-login path in login: update statics, set the
            // push alias, save to "data", connect.
            MyUtils.saveCookies(this);
            MyData.userName = entity.getUserName();
            MyData.userType = type;
            MyData.USER_ID = entity.getId() + "";
            MyData.token = entity.getUserKey();
            MyData.RONG_YUN_TOKEN = entity.getRongYunKey();
            MyData.QINIU_TOKEN = entity.getQiniuKey();
            MyData.USER_KEY = entity.getUserKey();
            MyData.loginOk = true;


            //设置别名
            JPushInterface.setAlias(this, 1, MyData.token);
            //保存用户信息
            SharedPreferences.Editor EditorOther;
            EditorOther = getSharedPreferences("data", MODE_PRIVATE).edit();
            EditorOther.putBoolean("LoginOk", MyData.loginOk);
            EditorOther.putString("UserName", MyData.userName);
            EditorOther.putString("UserType", MyData.userType);
            EditorOther.putString("UserToken", MyData.token);
            EditorOther.putString("UserId", MyData.USER_ID);
            EditorOther.putString("userkey", MyData.USER_KEY);
            EditorOther.putString("qiniu", MyData.QINIU_TOKEN);
            EditorOther.putString("rongyun", MyData.RONG_YUN_TOKEN);
            EditorOther.apply();
            //链接融云
            connect(MyData.RONG_YUN_TOKEN);
        }
    }

    @Override
    public void fail(String error) {
        // Skips the dismiss once the activity is finishing; the toast is still shown.
        if (!isFinishing()) {
            dialogCustomProgress.dismiss();
        }
        showToast(error);
    }

    private void connect(String token) {
        // Connects only when running in the app's main process, where the current process name
        // equals the package name. In any other process, nothing after this happens.
        if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // A token the IM service rejects is reported like any other login failure.
                    fail("登录失败");
                }

                @Override
                public void onSuccess(String s) {
                    // Passes the connected user ID returned by RongIM to SystemGet.getRongUser.
                    new SystemGet().getRongUser(s, null);
                    Log.d("LoginActivity", "--onSuccess" + s);
                    showToast("登录成功");
                    if (!isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                    // Finishes this screen before starting the main one, so back navigation does
                    // not return to the login form.
                    AddPhoneLoginActivity.this.finish();
                    startActivity(MainActivity_.intent(AddPhoneLoginActivity.this).get());
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "errorCode" + errorCode.getMessage());
                    fail("登录失败");
                }
            });
        }
    }
}
