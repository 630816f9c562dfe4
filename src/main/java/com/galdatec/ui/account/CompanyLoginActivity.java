/*
 * Signs a company user in, by account and password or through QQ or WeChat authorization via
 * ShareSDK, and stores the resulting session. Each entry point refuses to go on when the "data"
 * preferences already hold user type "2"; otherwise it shows the loading popup and ends in
 * LoginPresenter.login. ShareSDK answers through onComplete, onError and onCancel, and the
 * presenter answers through login or fail. On success the session is written to MyData and to
 * "data", with a session of the other user type moved to "data2", and RongIM is connected; its
 * success callback closes this screen and opens the company main screen.
 */
package com.galdatec.ui.account;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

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

import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_company_login)
public class CompanyLoginActivity extends BaseActivity implements LoginView, PlatformActionListener {

    /**
     * Created in initView; the error, cancel and failure callbacks dismiss it.
     */
    public LoadingPopupWindow dialogCustomProgress;

    @ViewById(R.id.phone_edit)
    EditText phoneEdit;
    @ViewById(R.id.pwd_edit)
    EditText pwdEdit;
    @ViewById(R.id.pwd_show_image)
    ImageView showImage;

    private LoginPresenter loginPresenter;

    /**
     * Holds the typed account for password login, but onComplete overwrites it with the social
     * profile name, which fail then forwards to the bind screen.
     */
    private String userName = "";
    private String password = "";
    private String deviceId = "";
    /**
     * 1 means the password is masked and 2 means it is shown; toChangePwd flips between the two.
     */
    private int showFlag = 1;
    private String openId = "";
    private String headUrl = "";
    /**
     * Only qqLogin and wxLogin change this, so after a password login fail forwards the last
     * social value or the default 1.
     */
    private int loginType = 1;      // 1微信登录，2QQ
    /**
     * Set in onComplete and passed to the bind screen by fail.
     */
    private int gender;

    String token2 = "YOUR_TOKEN_HERE";


    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setRightTitle("切换到个人登录").setTextColor(getResources().getColor(R.color.main_color));
        // deviceId is filled only when both phone-state and external-storage permissions are
        // granted; otherwise it stays the empty string and every login call sends that empty
        // value.
        permissionChecker.checkPermissions(this, new PermissionChecker.OnPermissionCheckListener() {
            @Override
            public void onResult(int requestCode, boolean allGranted, @NonNull List<String> allPermissions, @Nullable List<String> deniedPermissions, @Nullable List<String> deniedOptional) {
                if (allGranted) {
                    deviceId = DeviceUtil.getDeviceId(CompanyLoginActivity.this);
                    return;
                } else {
                    String reason = "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), deniedPermissions);
                    showPermissionRationaleDialog("温馨提示", reason, "去设置", "暂不");
                    // Denied optional permissions get a second rationale dialog after the first
                    // one.
                    if (deniedOptional != null && deniedOptional.size() > 0) {
                        String reasonOptional = "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), deniedOptional);
                        showPermissionRationaleDialog("温馨提示", reasonOptional, "去设置", "暂不");
                    }
                }
            }
        }, "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Override
    public void initView() {
        dialogCustomProgress = new LoadingPopupWindow( CompanyLoginActivity.this, "登录中");
        // The presenter gets this activity as its LoginView, so results come back through login,
        // getCode and fail below.
        loginPresenter = new LoginPresenter(this, new LoginModel());
        addToPresenterManager(loginPresenter);
    }

    @Click(R.id.login_btn)
    void userLogin() {
        SercertUtil.hideSoftKeyboard(this);
        // An empty account or password stops here with a toast, before the popup is shown.
        if (TextUtils.isEmpty(phoneEdit.getText())) {
            showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(pwdEdit.getText())) {
            showToast("请输入密码");
            return;
        }
        userName = phoneEdit.getText().toString();
        password = pwdEdit.getText().toString();

        dialogCustomProgress.showPopupWindow();
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        // A stored user type of "2" blocks another company login; the popup shown just above is
        // dismissed again.
        if (preferences.getString("UserType", "").equals("2")) {
            showToast("已登录企业账号");
            dialogCustomProgress.dismiss();
            return;
        }else {
            // Passes 1 plus the typed account and password; the first empty string is the slot the
            // social paths fill with openId.
            loginPresenter.login(userName, 1, password, NetWorkUtils.getLocalIpAddress(this), "", "", deviceId, 2, true);

        }
    }

    @Click(R.id.person_login)
    void toPersonLogin() {
        startActivity(PersonLoginActivity_.intent(this).get());
    }

    @Click(R.id.code_login_tv)
    void toCodeLogin() {
        startActivity(CompanyPhoneLoginActivity_.intent(this).get());
    }

    @Click(R.id.find_pwd_tv)
    void toFindPwd() {
        startActivity(FindPwdActivity_.intent(this).extra("state", 2).get());
    }

    @Click(R.id.register_tv)
    void toRegister() {
        startActivity(CompanyRegisterActivity_.intent(this).get());
    }

    @Click(R.id.qq_login)
    void qqLogin() {
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        // The same company-session guard as userLogin, checked before any authorization starts.
        if (preferences.getString("UserType", "").equals("2")) {
            showToast("已登录企业账号");
            dialogCustomProgress.dismiss();
            return;
        }else {
            loginType = 2;
            dialogCustomProgress.showPopupWindow();
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.removeAccount(true);                   // 删除授权
            qq.SSOSetting(false);
            // Results arrive in this activity's onComplete, onError or onCancel; the loginType set
            // above tells onComplete which platform started it.
            qq.setPlatformActionListener(this);
            qq.showUser(null);
        }
    }

    @Click(R.id.wx_login)
    void wxLogin() {
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        if (preferences.getString("UserType", "").equals("2")) {
            showToast("已登录企业账号");
            dialogCustomProgress.dismiss();
            return;
        }else {
            loginType = 1;
            // Unlike qqLogin, the popup is shown only if it exists and the activity is not
            // finishing.
            if (dialogCustomProgress != null && !isFinishing()) {
                dialogCustomProgress.showPopupWindow();
            }
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            wechat.removeAccount(true);               // 删除授权
            wechat.SSOSetting(false);
            wechat.setPlatformActionListener(this);
            wechat.showUser(null);
        }
    }

    @Override
    public void onComplete(Platform platform, int what, HashMap<String, Object> hashMap) {
        // Only completion code 8 is handled; any other code ends the callback with no further
        // action.
        if (what == 8) {
            PlatformDb platDB = platform.getDb();//获取平台数据DB
            platDB.getToken(); // 获取授权token
            // Example: gender "m" gives 1, while "f" or any other string gives 2.
            gender = platDB.getUserGender().equals("m") ? 1:2;
            headUrl = platDB.getUserIcon();
            openId = platDB.getUserId();
            // A profile name of "no" is stored as an empty userName.
            if (platDB.getUserName().equals("no")) {
                userName = "";
            }else {
                userName = platDB.getUserName();
            }
            Log.d("aa", headUrl + "------" + openId + "------" + userName);

            // loginType 1 sends code 4 with the openId and loginType 2 sends code 3; the
            // company-session guard is checked again before either call.
            if (loginType == 1) {
                SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
                if (preferences.getString("UserType", "").equals("2")) {
                    showToast("已登录企业账号");
                    dialogCustomProgress.dismiss();
                    return;
                }else {
                    loginPresenter.login("", 4, "", NetWorkUtils.getLocalIpAddress(this), openId, "", deviceId, 2, true);
                }
            }else {
                SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
                if (preferences.getString("UserType", "").equals("2")) {
                    showToast("已登录企业账号");
                    dialogCustomProgress.dismiss();
                    return;
                }else {
                    loginPresenter.login("", 3, "", NetWorkUtils.getLocalIpAddress(this), openId, "", deviceId, 2, true);
                }
            }
        }
    }
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // The popup is dismissed only while the activity is alive; the toast shows either way.
        if (!isFinishing()) {
            dialogCustomProgress.dismiss();
        }
        showToast("网络问题请稍后重试");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if (!isFinishing()) {
            dialogCustomProgress.dismiss();
        }
        showToast("取消登录");
    }

    @Click(R.id.pwd_show)
    void toChangePwd() {
        // Example: starting from 1, the first tap sets 2, shows the hide icon and makes the text
        // visible; the next tap masks it again.
        if (showFlag == 2) {
            showFlag = 1;
            showImage.setImageResource(R.mipmap.pwd_show_icon);
            pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Puts the caret back after the last character once the input type has changed.
            pwdEdit.setSelection(pwdEdit.getText().length());
        }else {
            showFlag = 2;
            showImage.setImageResource(R.mipmap.pwd_hide_icon);
            pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            pwdEdit.setSelection(pwdEdit.getText().length());
        }
    }

    @Override
    public void login(LoginEntity entity) {
        // MyData.loginOk false means no one is signed in in memory; a login on top of an existing
        // one goes to loginOther instead.
        if (!MyData.loginOk) {
            MyUtils.saveCookies(this);
            MyData.userName = entity.getUserName();
            MyData.userType = "2";
            MyData.token = entity.getUserKey();
            MyData.USER_ID = entity.getId() + "";
            MyData.RONG_YUN_TOKEN = entity.getRongYunKey();
            MyData.QINIU_TOKEN = entity.getQiniuKey();
            MyData.USER_KEY = entity.getUserKey();
            MyData.loginOk = true;
            JPushInterface.setAlias(this, 1, MyData.token);
            SharedPreferences preferences = getSharedPreferences("data2", MODE_PRIVATE);
            // If the secondary session in "data2" is also a company one, it is blanked so a
            // company session is not kept in both stores.
            if (preferences.getString("UserType", "").equals(MyData.userType)) {
                SharedPreferences.Editor editor = getSharedPreferences("data2", MODE_PRIVATE).edit();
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
            // The new session becomes the current one in "data", the store whose UserType the
            // login guards read.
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
            // Dismissing the popup and switching screens happen only in connect's callbacks, not
            // here.
            connect(MyData.RONG_YUN_TOKEN);
        }else {
            // 两个角色同时登录
            loginOther(entity, "2");
        }
    }

    @Override
    public void getCode(Object entity) {

    }

    /**
     * 不同角色同时登录，处理用户信息
     * @param entity    登录返回参数
     * @param type      1个人，2企业
     */
    public void loginOther(LoginEntity entity, String type) {
        // Reads the current session from "data" so it can be moved to "data2" when it belongs to
        // the other user type.
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        String UserName = preferences.getString("UserName", "");
        String UserType = preferences.getString("UserType", "");
        String UserToken = preferences.getString("UserToken", "");
        String UserId = preferences.getString("UserId", "");
        String rongyun = preferences.getString("rongyun", "");
        String qiniu = preferences.getString("qiniu", "");
        String Token = preferences.getString("UserToken", "");
        preferences.getBoolean("LoginOk", false);
        // The same user type is already current: only a toast and dismissal; nothing is stored and
        // no connection is made.
        if (UserType.equals(type)) {
            if (type.equals("1")) {
                showToast("已登录个人账号");
                dialogCustomProgress.dismiss();
            }
            if (type.equals("2")) {
                showToast("已登录企业账号");
                dialogCustomProgress.dismiss();
            }
        }else {
            // Moves the previous session into "data2" with LoginOk false; both its UserToken and
            // userkey entries receive the stored UserToken value.
            SharedPreferences.Editor editor = getSharedPreferences("data2", MODE_PRIVATE).edit();
            editor.putBoolean("LoginOk", false);
            editor.putString("UserName", UserName);
            editor.putString("UserType", UserType);
            editor.putString("UserToken", Token);
            editor.putString("UserId", UserId);
            editor.putString("userkey", UserToken);
            editor.putString("qiniu", qiniu);
            editor.putString("rongyun", rongyun);
            editor.apply();
            // From here the steps match the first-login branch of login(), using the caller's type
            // as the user type.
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
            SharedPreferences.Editor editor2 = getSharedPreferences("data", MODE_PRIVATE).edit();
            editor2.putBoolean("LoginOk", MyData.loginOk);
            editor2.putString("UserName", MyData.userName);
            editor2.putString("UserType", MyData.userType);
            editor2.putString("UserToken", MyData.token);
            editor2.putString("UserId", MyData.USER_ID);
            editor2.putString("userkey", MyData.USER_KEY);
            editor2.putString("qiniu", MyData.QINIU_TOKEN);
            editor2.putString("rongyun", MyData.RONG_YUN_TOKEN);
            editor2.apply();
            connect(MyData.RONG_YUN_TOKEN);
        }
    }

    @Override
    public void fail(String error) {
        // "-104" is treated as an unbound social account; the profile data from onComplete,
        // loginType and state 2 go to the bind screen.
        if (error.equals("-104")) {
            showToast("未绑定账号，请先去绑定账号");
            startActivity(BindLoginActivity_.intent(this).extra("state", 2).extra("type", loginType).extra("gender", gender).extra("userName", userName).extra("openId", openId).extra("headUrl", headUrl).get());
        }else {
            showToast(error);
        }
        // Dismissal runs for both branches, after the toast and any screen start.
        if (!isFinishing()) {
            dialogCustomProgress.dismiss();
        }
    }

    private void connect(String token) {
        // Connects only in the main app process, where the package name equals the process name;
        // in any other process nothing happens and the popup stays up.
        if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // A rejected token is reported like a network failure.
                    if (!isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                    showToast("网络问题请稍后重试");
                }
                @Override
                public void onSuccess(String userId) {
                    SystemGet systemGet = new SystemGet();
                    systemGet.getRongUser(userId, null);
                    Log.d("LoginActivity", "--onSuccess" + userId);
                    showToast("登录成功");
                    if (!isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                    // Finishing before opening the company main screen keeps the login form out of
                    // the back stack.
                    finish();
                    startActivity(CompanyMainActivity_.intent(CompanyLoginActivity.this).get());
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Connection errors are logged and reported like a network failure; this
                    // screen stays open so the user can retry.
                    Log.d("LoginActivity", "errorCode" + errorCode.getMessage());
                    if (!isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                    showToast("网络问题请稍后重试");
                }
            });
        }
    }
}
