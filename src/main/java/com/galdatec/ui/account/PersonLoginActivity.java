/*
 * Handles personal-account sign-in, either by phone number and password or by QQ or WeChat
 * authorisation, and turns a successful server reply into a stored session. Each route first reads
 * "UserType" from the "data" preferences and stops with a toast when it is already "1"; otherwise
 * it calls LoginPresenter.login with a route code: 1 for password, 3 for QQ, 4 for WeChat. The
 * presenter answers through login or fail. login fills the static MyData fields, writes them to
 * "data", keeps any session of another type in "data2", and then connect opens the RongIM
 * connection, whose success opens the main screen. The loading popup is shown when an attempt
 * starts and is dismissed on the failure, cancel and already-logged-in paths.
 */
package com.galdatec.ui.account;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 个人登录页面
 */
@EActivity(R.layout.activity_person_login)
public class PersonLoginActivity extends BaseActivity implements LoginView, PlatformActionListener {

    /**
     * PersonLoginActivity_.onViewChanged assigns this field from the layout, so it is null until
     * setContentView has run.
     */
    @ViewById(R.id.pwd_show_image)
    ImageView showImage;

    @ViewById(R.id.phone_edit)
    EditText phoneEdit;

    @ViewById(R.id.pwd_edit)
    EditText pwdEdit;

    /**
     * initView creates this popup. qqLogin, wxLogin and several callbacks use it without a null
     * check, so they depend on initView having run first.
     */
    public LoadingPopupWindow dialogCustomProgress;

    //用户名
    private String userName = "";

    //密码
    private String password = "";

    //设备ID
    private String deviceId = "";

    //密码是否可见
    private int showFlag = 1;

    //平台在该应用上的唯一id
    private String openId = "";

    //用户头像
    private String headUrl = "";

    //用户性别
    private int gender;

    //登录方式
    private int loginType = 1;


    /**
     * The presenter reports back to this activity through the LoginView methods login, fail and
     * getCode.
     */
    private LoginPresenter loginPresenter;

    String token2 = "YOUR_RONGCLOUD_TOKEN";

    /**
     * PersonLoginActivity_.init_ calls this before super.onCreate. It adds nothing to the base
     * behaviour.
     */
    @Override
    public void before() {
        super.before();
    }

    /**
     * deviceId stays "" unless the checker reports hasPermission. That empty value is then sent
     * with every login request.
     */
    @Override
    public void initData() {
        //返回
        setActivityBack();
        //切换登录
        setRightTitle("切换到企业登录").setTextColor(getResources().getColor(R.color.main_color));
        //申请权限并获取设备ID
        permissionChecker.checkPermissions(PersonLoginActivity.this, new PermissionChecker.OnPermissionCheckListener() {
            @Override
            public void onResult(int requestCode, boolean hasPermission, @NonNull List<String> hasPermissions, @Nullable List<String> noPermissions, @Nullable List<String> forbiddenPermissions) {
                if (hasPermission) {
                    //获取设备ID
                    deviceId = DeviceUtil.getDeviceId(PersonLoginActivity.this);
                } else {
                    // The first dialog lists the permissions that were not granted. A second
                    // dialog follows for any the user has blocked from being asked again.
                    showPermissionRationaleDialog("温馨提示",
                            "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), noPermissions),
                            "去设置", "暂不");
                    if (forbiddenPermissions != null && forbiddenPermissions.size() > 0) {
                        //有权限被用户禁止再次询问，需要提示用户并引导进入权限管理界面去手动授权
                        showPermissionRationaleDialog("温馨提示",
                                "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), forbiddenPermissions),
                                "去设置", "暂不");
                    }
                }
            }
        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void initView() {
        // The presenter is handed to the base activity's presenter manager right after it is
        // built.
        loginPresenter = new LoginPresenter(this, new LoginModel());
        addToPresenterManager(loginPresenter);
        dialogCustomProgress = new LoadingPopupWindow(this, "登录中");
    }

    //登录按钮
    @Click(R.id.login_tv)
    void userLogin() {
        SercertUtil.hideSoftKeyboard(this);

        // The account is checked before the password, so when both are blank only the account
        // prompt appears.
        if (TextUtils.isEmpty(phoneEdit.getText())) {
            showToast("请输入账号");
        } else if (TextUtils.isEmpty(pwdEdit.getText())) {
            showToast("请输入密码");
        } else {
            userName = phoneEdit.getText().toString();
            password = pwdEdit.getText().toString();
            if (dialogCustomProgress != null && !isFinishing()) {
                dialogCustomProgress.showPopupWindow();
            }
            // A stored UserType of "1" means a personal session is already saved, so no request is
            // sent and the popup is closed. Any other value, including "" when nothing is stored,
            // goes on to the request.
            SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
            String userType = sp.getString("UserType", "");
            if(userType.equals("1")) {
                showToast("已登录个人账号");
                dialogCustomProgress.dismiss();
            } else {
                // Route code 1 marks a password login. The openId position is "" here, while the
                // QQ and WeChat calls in onComplete fill that position and leave the account and
                // password empty.
                loginPresenter.login(userName, 1, password, NetWorkUtils.getLocalIpAddress(this), "", "", deviceId, 1, true);
            }
        }
    }

    //切换到企业登录
    @Click(R.id.titlebar_right_tv)
    void toCompanyLogin() {
        Intent intent = CompanyLoginActivity_.intent(this).get();
        startActivity(intent);
    }

    //手机验证登录
    @Click(R.id.code_login_tv)
    void toCodeLogin() {
        Intent intent = PhoneLoginActivity_.intent(this).get();
        startActivity(intent);
    }

    //找回密码
    @Click(R.id.forget_pwd_tv)
    void toFindPwd() {
        // The extra "state" is 1, the same value fail sends to BindLoginActivity.
        Intent intent = FindPwdActivity_.intent(this).extra("state", 1).get();
        startActivity(intent);
    }

    //注册
    @Click(R.id.register_tv)
    void toRegister() {
        //个人注册
        Intent intent = PersonRegisterActivity_.intent(this).get();
        startActivity(intent);
    }

    //QQ登录
    @Click(R.id.qq_login_image)
    void qqLogin() {
        // loginType must be set before showUser starts, because onComplete maps it to a route code
        // (2 becomes code 3) and fail sends it to the bind screen as "type".
        loginType = 2;
        dialogCustomProgress.showPopupWindow();
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        // removeAccount(true) clears any stored authorisation for the platform, so each tap asks
        // the user again. showUser(null) then reports to onComplete, onError or onCancel on this
        // activity.
        plat.removeAccount(true);
        plat.SSOSetting(false);  //设置false表示使用SSO授权方式
        plat.setPlatformActionListener(this); // 授权监听
        plat.showUser(null);
    }


    //微信登录
    @Click(R.id.wx_login_image)
    void wxLogin() {
        // WeChat uses loginType 1, which onComplete turns into route code 4.
        loginType = 1;
        dialogCustomProgress.showPopupWindow();
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.removeAccount(true);
        plat.SSOSetting(false);  //设置false表示使用SSO授权方式
        plat.setPlatformActionListener(this); // 授权监听
        plat.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int actionType, HashMap<String, Object> hashMap) {
        // Only the user-info action, which showUser triggers, is handled. The profile is read from
        // the platform's stored record rather than from the hashMap argument.
        if (actionType == Platform.ACTION_USER_INFOR) {
            PlatformDb req = platform.getDb();
            req.getToken();// 获取授权token
            // "m" maps to 1 and any other value, such as "f" or "", maps to 2.
            gender = req.getUserGender().equals("m") ? 1 : 2;
            headUrl = req.getUserIcon();
            openId = req.getUserId();
            // A platform name of "no" is stored as "". That empty userName is what fail would send
            // on to the bind screen.
            if(req.getUserName().equals("no")) {
                userName = "";
            } else {
                userName = req.getUserName();
            }
            Log.d("aa", headUrl + "------" + openId + "------" + userName);

            //1微信登录，2QQ登录
            if(loginType == 1) {
                SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
                String userType = sp.getString("UserType", "");
                if(userType.equals("1")) {
                    showToast("已登录个人账号");
                    dialogCustomProgress.dismiss();
                } else {
                    loginPresenter.login("", 4,"", NetWorkUtils.getLocalIpAddress(this), openId, "", deviceId, 1, true);
                }
            } else if(loginType == 2) {
                SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
                String userType = sp.getString("UserType", "");
                if(userType.equals("1")) {
                    showToast("已登录个人账号");
                    dialogCustomProgress.dismiss();
                } else {
                    loginPresenter.login("", 3,"", NetWorkUtils.getLocalIpAddress(this), openId, "", deviceId, 1, true);
                }

            }
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The dismiss is skipped while the activity is finishing, but the toast is always shown.
        if (!isFinishing()) {
            dialogCustomProgress.dismiss();
        }
        showToast("网络问题请稍后重试");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (!isFinishing()) {
            dialogCustomProgress.dismiss();
        }
        showToast("取消登录");
    }


    //更改密码可见状态
    @Click(R.id.pwd_show_image)
    void toChangePwd() {
        // A showFlag of 1 means the password is masked and 2 means it is visible; each tap flips
        // the flag and swaps the icon. Changing the transformation method moves the cursor, so the
        // selection is reset to the end.
        if (showFlag == 2) {
            showFlag = 1;
            showImage.setImageResource(R.mipmap.pwd_show_icon);
            //设置密码隐藏
            pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            //设置光标到最后
            pwdEdit.setSelection(pwdEdit.getText().length());
        } else {
            showFlag = 2;
            showImage.setImageResource(R.mipmap.pwd_hide_icon);
            //设置密码显示
            pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            //设置光标到最后
            pwdEdit.setSelection(pwdEdit.getText().length());
        }
    }

    /**
     * This screen does not use verification codes, so the callback does nothing.
     */
    @Override
    public void getCode(Object response) {

    }

    @Override
    public void login(LoginEntity response) {
        // When no session is held in memory, MyData and "data" are filled directly. When
        // MyData.loginOk is already true, loginOther handles the reply with index "1", which may
        // keep the current session as a backup.
        if (!MyData.loginOk) {
            MyUtils.saveCookies(this);
            MyData.userName = response.getUserName();
            MyData.userType = "1";
            MyData.USER_ID = "" + response.getId();
            MyData.token = response.getUserKey();
            MyData.RONG_YUN_TOKEN = response.getRongYunKey();
            MyData.QINIU_TOKEN = response.getQiniuKey();
            MyData.USER_KEY = response.getUserKey();

            MyData.loginOk = true;
            //设置推送别名
            JPushInterface.setAlias(this, 1, MyData.token);
            //备用账号与当前类型相同时清空
            SharedPreferences s = getSharedPreferences("data2", Context.MODE_PRIVATE);
            // The local named userName actually holds the backup's UserType. When it equals "1",
            // the backup in "data2" would duplicate the new personal session, so every key is
            // blanked but left in place.
            String userName = s.getString("UserType", "");
            if (userName.equals(MyData.userType)) {
                SharedPreferences.Editor editor = getSharedPreferences("data2", Context.MODE_PRIVATE).edit();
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
            // apply writes to disk asynchronously, so the same values are also kept in MyData for
            // immediate use. connect then runs with the RongIM token from the reply.
            SharedPreferences.Editor editor = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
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
        } else {
            loginOther(response, "1");
        }
    }

    /**
     * Switches sessions when one is already active. If the stored type equals index ("1" here),
     * the user is told and nothing changes. Otherwise the current "data" session is copied to
     * "data2" and the reply replaces it in MyData and "data". Index "2" shows the company message,
     * but this class only passes "1".
     */
    public void loginOther(LoginEntity response, String index) {
        SharedPreferences s = getSharedPreferences("data", Context.MODE_PRIVATE);
        String username = s.getString("UserName", "");
        String type = s.getString("UserType", "");
        String key = s.getString("UserToken", "");
        String id = s.getString("UserId", "");
        String rongkey = s.getString("rongyun", "");
        String qqqiniu = s.getString("qiniu", "");
        String tokenkey = s.getString("UserToken", "");
        s.getBoolean("LoginOk",false);

        getSharedPreferences("data2", Context.MODE_PRIVATE).getString("UserType", "");
        // The type comparison uses the value stored in "data", not MyData.userType.
        if(type.equals(index)) {
            if (index.equals("1")) {
                showToast("已登录个人账号");
                dialogCustomProgress.dismiss();
            }
            if (index.equals("2")) {
                showToast("已登录企业账号");
                dialogCustomProgress.dismiss();
            }
        } else {
            // The previous session is copied out before "data" is overwritten below. The copy is
            // stored with LoginOk false, so only "data" marks a logged-in session.
            SharedPreferences.Editor editor = getSharedPreferences("data2", Context.MODE_PRIVATE).edit();
            editor.putBoolean("LoginOk", false);
            editor.putString("UserName", username);
            editor.putString("UserType", type);
            editor.putString("UserToken", tokenkey);
            editor.putString("UserId", id);
            editor.putString("userkey", key);
            editor.putString("qiniu", qqqiniu);
            editor.putString("rongyun", rongkey);
            editor.apply();
            MyUtils.saveCookies(PersonLoginActivity.this);
            MyData.userName = response.getUserName();
            MyData.userType = index;
            MyData.USER_ID = "" + response.getId();
            MyData.token = response.getUserKey();
            MyData.RONG_YUN_TOKEN = response.getRongYunKey();
            MyData.QINIU_TOKEN = response.getQiniuKey();
            MyData.USER_KEY = response.getUserKey();

            MyData.loginOk = true;
            //设置推送别名
            JPushInterface.setAlias(PersonLoginActivity.this, 1, MyData.token);
            SharedPreferences.Editor editor9 = PersonLoginActivity.this.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            editor9.putBoolean("LoginOk", MyData.loginOk);
            editor9.putString("UserName", MyData.userName);
            editor9.putString("UserType", MyData.userType);
            editor9.putString("UserToken", MyData.token);
            editor9.putString("UserId", MyData.USER_ID);
            editor9.putString("userkey", MyData.USER_KEY);
            editor9.putString("qiniu", MyData.QINIU_TOKEN);
            editor9.putString("rongyun", MyData.RONG_YUN_TOKEN);
            editor9.apply();
            connect(MyData.RONG_YUN_TOKEN);
        }
    }

    @Override
    public void fail(String msg) {
        // The code "-104" means the social account has no bound user. The bind screen receives
        // loginType, gender, userName, openId and headUrl as the last authorisation or password
        // attempt left them.
        if (msg.equals("-104")) {
            showToast("未绑定账号，请先去绑定账号");
            Intent intent = BindLoginActivity_.intent(this).extra("state", 1).extra("type", loginType).extra("gender", gender).extra("userName", userName).extra("openId", openId).extra("headUrl", headUrl).get();
            startActivity(intent);
        } else {
            showToast(msg);
        }
        // The popup is closed on both branches, including after the bind screen has started.
        if (!isFinishing()) {
            dialogCustomProgress.dismiss();
        }
    }

    /**
     * 连接融云服务器，仅在主进程中进行。
     *
     * @param token 从服务端获取的用户身份令牌（Token）。
     */
    private void connect(String token) {
        // Any existing RongIM connection is dropped so the new token replaces it. The connect call
        // runs only when the current process name equals the package name; in any other process
        // nothing happens and the popup stays open.
        RongIM.getInstance().logout(); //清除融云的连接
        if (getApplicationInfo().packageName
                .equals(App.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误。
                 */
                @Override
                public void onTokenIncorrect() {
                    showToast("登录失败，请稍后重试");
                    if (!isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    // On success the user info for the returned id is fetched, the popup is
                    // closed, and this activity finishes before MainActivity_ starts, so pressing
                    // back does not return to the login screen.
                    new SystemGet().getRongUser(userid, null); //获取用户信息
                    showToast("登录成功");
                    if (!isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                    finish();
                    Intent intent = MainActivity_.intent(PersonLoginActivity.this).get();
                    startActivity(intent);
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // The RongIM error and the incorrect-token case behave the same. The session
                    // written to "data" stays in place, and MyData.loginOk remains true.
                    showToast("登录失败，请稍后重试");
                    if (!isFinishing()) {
                        dialogCustomProgress.dismiss();
                    }
                }
            });
        }
    }
}
