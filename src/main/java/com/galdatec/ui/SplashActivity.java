/*
 * Decides where the app goes after launch. onCreate swaps the chat extension module and starts
 * Fresco, then initData fires lookup requests and runs the update check; once that check calls
 * back, the saved login values are copied from the "data" preferences into MyData. With a stored
 * user key the account is fetched, and the AccountView callbacks successAccount or failAccount
 * carry on; without one, a permission check follows directly. Every path waits 1500 ms, checks
 * permissions, and on a full grant either connects to RongIM and opens a main screen by user type
 * or opens the login chooser.
 */
package com.galdatec.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.renvatia.mylibrary.permission.PermissionChecker;
import com.galdatec.App;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.ui.CompanyMainActivity_;
import com.galdatec.entity.AccountEntity;
import com.galdatec.model.impl.UserInfoModel;
import com.galdatec.presenter.AccountPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.account.ChooseLoginActivity_;
import com.galdatec.util.CheckSoftUpdate;
import com.galdatec.util.MyUtils;
import com.galdatec.view.AccountView;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;

import rongcloud.SealExtensionModule;

public class SplashActivity extends AppCompatActivity implements AccountView {

    /**
     * Created only inside the update-check callback, so it stays null until CheckUpdate continues;
     * its results come back through successAccount and failAccount.
     */
    private AccountPresenter accountPresenter;
    /**
     * Public and created in initData; onRequestPermissionsResult forwards system results to it so
     * the listeners in the three permission flows can fire.
     */
    public PermissionChecker permissionChecker;
    /**
     * Held as a field so the update checker built with this activity stays referenced after
     * initData returns.
     */
    private CheckSoftUpdate myUpdate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Replaces RongIM's DefaultExtensionModule with SealExtensionModule. Only the first
        // default instance found is removed, and if the list is null or holds no default module,
        // nothing is registered.
        List<IExtensionModule> extensionModules = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (extensionModules != null) {
            for (IExtensionModule module : extensionModules) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new SealExtensionModule());
            }
        }

        // Fresco is initialized with the application context before initData, so image loading is
        // set up before this activity opens any other screen.
        Fresco.initialize(App.getInstance().getApplicationContext());
        initData();
    }

    public void initData() {
        permissionChecker = new PermissionChecker();
        // Seven independent lookup requests are fired and not awaited; nothing in this activity
        // reads their results.
        new SystemGet().getAllWorkTypes();
        new SystemGet().getPartWorkTypes();
        new SystemGet().getPartPayTypes();
        new SystemGet().getBenifits();
        new SystemGet().getExpers();
        new SystemGet().getEdus();
        new SystemGet().getNowStates();
        //软件更新
        myUpdate = new CheckSoftUpdate(this);
        // Everything after this waits on the listener: if CheckSoftUpdate never calls
        // EnterNextStep, no login state is loaded and the splash does not move on.
        myUpdate.CheckUpdate(new CheckSoftUpdate.OnNextStepListener() {
            @Override
            public void EnterNextStep() {
                accountPresenter = new AccountPresenter(SplashActivity.this, new UserInfoModel());
                // Copies the saved session into the static MyData fields that connect,
                // successAccount and failAccount read; a missing key becomes an empty string, or
                // false for LoginOk.
                SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
                MyData.USER_ID = preferences.getString("UserId", "");
                MyData.userName = preferences.getString("UserName", "");
                MyData.userType = preferences.getString("UserType", "");
                // USER_KEY and token are both read from the same "UserToken" entry, so they start
                // out equal.
                MyData.USER_KEY = preferences.getString("UserToken", "");

                MyData.RONG_YUN_TOKEN = preferences.getString("rongyun", "");
                MyData.QINIU_TOKEN = preferences.getString("qiniu", "");
                MyData.token = preferences.getString("UserToken", "");
                MyData.loginOk = preferences.getBoolean("LoginOk", false);
                // A non-empty key means an earlier login, and the account fetch then decides
                // between successAccount and failAccount; an empty key skips the fetch and goes
                // straight to the delayed permission check.
                if (!TextUtils.isEmpty(MyData.USER_KEY)) {
                    accountPresenter.getAccountInfo(false);
                } else {
                    // The anonymous Handler serves only as a 1500 ms delay, and the message
                    // content is ignored. This path also asks for WRITE_EXTERNAL_STORAGE, which
                    // the two AccountView paths do not request.
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            permissionChecker.checkPermissions(SplashActivity.this, new PermissionChecker.OnPermissionCheckListener() {
                                @Override
                                public void onResult(int requestCode, boolean isAllGranted, @NonNull List<String> grantedList, @Nullable List<String> forbiddenList, @Nullable List<String> doNotAskList) {
                                    // With every permission granted, a stored chat token leads to
                                    // connect, while an empty one opens the login chooser without
                                    // finishing this activity.
                                    if (isAllGranted) {
                                        if (!TextUtils.isEmpty(MyData.RONG_YUN_TOKEN)) {
                                            connect(MyData.RONG_YUN_TOKEN);
                                        } else {
                                            startActivity(ChooseLoginActivity_.intent(SplashActivity.this).get());
                                        }
                                        return;
                                    }

                                    //拒绝权限请求处理
                                    String permissionDes = "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), forbiddenList);
                                    // On denial the activity stays where it is; this dialog lists
                                    // the refused permissions from forbiddenList and offers the
                                    // app settings page.
                                    showPermissionRationaleDialog("温馨提示", permissionDes, "去设置", "暂不");

                                    // A second dialog appears only when some permissions are also
                                    // marked do-not-ask, so the user can see two dialogs at once.
                                    if (null == doNotAskList || doNotAskList.size() <= 0) {
                                        return;
                                    }

                                    //拒绝且禁止询问权限请求处理
                                    String doNotAskPermissionDes = "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), doNotAskList);
                                    showPermissionRationaleDialog("温馨提示", doNotAskPermissionDes, "去设置", "暂不");
                                }
                            }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    }.sendEmptyMessageDelayed(0, 1500);
                }
            }
        });
    }

    /**
     * 显示权限申请提示对话框
     *
     * @param title           对话框标题
     * @param message         提示信息
     * @param strPositive     确定按钮显示信息
     * @param strNegative     取消按钮显示信息
     */
    public void showPermissionRationaleDialog(String title, String message, String strPositive, String strNegative) {
        // The positive button opens this app's system details page through a "package:" URI, where
        // permissions can be granted by hand; the negative button has no listener and only closes
        // the dialog.
        new AlertDialog.Builder(SplashActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(strPositive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 跳转到本应用的设置详情页
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(strNegative, null)
                .show();

    }



    /**
     * 短提示
     */
    public final void showToast(CharSequence text) {
        // Shared by the chat callbacks and failAccount for their short messages.
        Toast.makeText(SplashActivity.this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionChecker learns the outcome only through this forwarding, so without it none of
        // the onResult listeners would run; the null check covers the field not being set yet.
        if (permissionChecker != null) {
            permissionChecker.onPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void connect(String token) {
        // Connects only in the main process, whose name equals the package name; in any other
        // process the method returns without opening any screen.
        if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    // On success the returned user id is passed to getRongUser. A userType of "1"
                    // then selects MainActivity_, and any other value, including an empty one,
                    // selects CompanyMainActivity_.
                    new SystemGet().getRongUser(s, null);

                    Log.d("LoginActivity", "--onSuccess" + s);
                    if (MyData.userType.equals("1")) {
                        SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
                        // Counts entries into MainActivity_ through this path: a stored 0 becomes
                        // 1, and a missing key counts as 0.
                        int resumeCount = pref.getInt("resumeCount", 0);
                        pref.edit().putInt("resumeCount", resumeCount + 1).apply();
                        startActivity(MainActivity_.intent(SplashActivity.this).get());
                    } else {
                        startActivity(CompanyMainActivity_.intent(SplashActivity.this).get());
                    }

                    // finish() is reached only here, so the splash leaves the back stack only
                    // after a successful chat connection.
                    finish();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "errorCode" + errorCode.getMessage() + "--" + errorCode.getValue());
                    // Blanks the saved UserType but leaves MyData.userType and the other saved
                    // tokens as they are, so the next launch still finds the stored key.
                    SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
                    preferences.edit().putString("UserType", "").apply();
                    showToast("登录失效请重新登录");
                    startActivity(ChooseLoginActivity_.intent(SplashActivity.this).get());
                }

                @Override
                public void onTokenIncorrect() {
                    // Unlike onError, this path changes no preferences.
                    showToast("登录失效请重新登录");
                    startActivity(ChooseLoginActivity_.intent(SplashActivity.this).get());
                }
            });
        }
    }

    @Override
    public void successAccount(AccountEntity accountEntity) {
        // The fetched account is not read; success only means the stored key was accepted. After
        // 1500 ms the same grant routing as in initData runs, this time requesting two
        // permissions.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                permissionChecker.checkPermissions(SplashActivity.this, new PermissionChecker.OnPermissionCheckListener() {
                    @Override
                    public void onResult(int requestCode, boolean isAllGranted, @NonNull List<String> grantedList, @Nullable List<String> forbiddenList, @Nullable List<String> doNotAskList) {
                        if (isAllGranted) {
                            if (!TextUtils.isEmpty(MyData.RONG_YUN_TOKEN)) {
                                connect(MyData.RONG_YUN_TOKEN);
                            } else {
                                startActivity(ChooseLoginActivity_.intent(SplashActivity.this).get());
                            }

                            return;
                        }

                        //拒绝权限请求处理
                        String permissionDes = "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), forbiddenList);
                        showPermissionRationaleDialog("温馨提示", permissionDes, "去设置", "暂不");

                        if (null == doNotAskList || doNotAskList.size() <= 0) {
                            return;
                        }

                        //拒绝且禁止询问权限请求处理
                        String doNotAskPermissionDes = "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), doNotAskList);
                        showPermissionRationaleDialog("温馨提示", doNotAskPermissionDes, "去设置", "暂不");
                    }
                }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }.sendEmptyMessageDelayed(0, 1500);
    }

    @Override
    public void failAccount(String msg) {
        // The msg argument is ignored and a fixed text is shown.
        showToast("该账号在其他设备登录，请重新登录");
        // The push alias is removed and the cookies are cleared and then saved, all before the
        // in-memory session is blanked below.
        JPushInterface.deleteAlias(SplashActivity.this, 1);
        MyUtils.clearCookies(SplashActivity.this);
        MyUtils.saveCookies(SplashActivity.this);
        MyData.userName = "";
        MyData.userType = "";
        MyData.token = "";
        MyData.loginOk = false;
        MyData.RONG_YUN_TOKEN = "";
        MyData.QINIU_TOKEN = "";
        MyData.USER_KEY = "";
        MyData.USER_ID = "";
        // setAlias runs after MyData.token is blanked above, so it no longer receives the token
        // that was loaded from preferences.
        JPushInterface.setAlias(SplashActivity.this, 1, MyData.token);
        // Writes the blanked values back so the next launch takes the empty-key path in initData.
        // The key is stored under "userkey" here, while initData reads USER_KEY from "UserToken",
        // which is also blanked.
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("LoginOk", MyData.loginOk);
        editor.putString("UserName", MyData.userName);
        editor.putString("UserType", MyData.userType);
        editor.putString("UserToken", MyData.token);
        editor.putString("userkey", MyData.USER_KEY);
        editor.putString("UserId", MyData.USER_ID);
        editor.putString("qiniu", MyData.QINIU_TOKEN);
        editor.putString("rongyun", MyData.RONG_YUN_TOKEN);
        editor.apply();
        CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager.flush exists only from API 21, so on older devices the cookies are not
        // flushed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        }
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                permissionChecker.checkPermissions(SplashActivity.this, new PermissionChecker.OnPermissionCheckListener() {
                    @Override
                    public void onResult(int requestCode, boolean isAllGranted, @NonNull List<String> grantedList, @Nullable List<String> forbiddenList, @Nullable List<String> doNotAskList) {
                        // A full grant here always opens the login chooser, because the chat token
                        // was just cleared.
                        if (isAllGranted) {
                            startActivity(ChooseLoginActivity_.intent(SplashActivity.this).get());
                            return;
                        }

                        //拒绝权限请求处理
                        String permissionDes = "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), forbiddenList);
                        showPermissionRationaleDialog("温馨提示", permissionDes, "去设置", "暂不");

                        if (null == doNotAskList || doNotAskList.size() <= 0) {
                            return;
                        }

                        //拒绝且禁止询问权限请求处理
                        String doNotAskPermissionDes = "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), doNotAskList);
                        showPermissionRationaleDialog("温馨提示", doNotAskPermissionDes, "去设置", "暂不");
                    }
                }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }.sendEmptyMessageDelayed(0, 1500);
    }
}
