/*
 * Company-side settings screen: it shows the current cache size, opens other settings screens on
 * tap, and runs a logout flow. The clear-cache dialog and the logout confirmation popup are built
 * once in initView and only shown by the click handlers. Confirming the popup reaches
 * baseSureFinish, which wipes the login state in memory and in preferences, ends the push and chat
 * sessions, and returns to the main screen.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.webkit.CookieManager;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.renvatia.mylibrary.utils.DeviceUtil;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.popupwindow.BaseSurePopupWindow;
import com.galdatec.ui.AboutUsActivity_;
import com.galdatec.ui.AccountManagerActivity_;
import com.galdatec.ui.AccountSettingActivity_;
import com.galdatec.ui.MainActivity_;
import com.galdatec.util.AlertDialogUtil;
import com.galdatec.util.MyUtils;

import io.rong.imkit.RongIM;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 公司端设置页面
 */
@EActivity(R.layout.activity_company_setting)
public class CompanySettingActivity extends BaseActivity implements BaseSurePopupWindow.BaseSureFinishListener{
    /**
     * Filled in by the view binding; initView reads it, so binding has to happen before initView
     * runs.
     */
    @ViewById(R.id.cache_tv)
    TextView cacheTv;

    private AlertDialog clearDialog;
    private BaseSurePopupWindow baseSurePopupWindow;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("设置");
    }

    @Override
    public void initView() {
        //显示缓存大小
        String cacheSize = "当前缓存" + DeviceUtil.getFormatSize(DeviceUtil.getFolderSize(MyData.getCacheFile()));
        // The text is the "当前缓存" prefix followed by the formatted folder size of
        // MyData.getCacheFile().
        cacheTv.setText(cacheSize);
        //清理缓存提示框
        clearDialog = AlertDialogUtil.setClearDialog(this, cacheTv);
        //退出账号提示框
        baseSurePopupWindow = new BaseSurePopupWindow(this, "你确定要退出当前账号吗", this);
    }

    @Click(R.id.cache_manager_ll)
    void clearCache() {
        // clearDialog is built in initView; clicking before initView has run would find it null.
        clearDialog.show();
    }

    @Click(R.id.account_setting_ll)
    void toAccountSetting() {
        startActivity(AccountSettingActivity_.intent(this).get());
    }

    @Click(R.id.message_manager_ll)
    void toMessageManager() {
        startActivity(SetMessageActivity_.intent(this).get());
    }

    @Click(R.id.about_us_ll)
    void toAboutUs() {
        startActivity(AboutUsActivity_.intent(this).get());
    }

    @Click(R.id.account_manager_ll)
    void toAccountManager() {
        startActivity(AccountManagerActivity_.intent(this).get());
    }

    @Click(R.id.login_out_tv)
    void logout() {
        // Only asks for confirmation; the actual logout happens in baseSureFinish.
        baseSurePopupWindow.showPopupWindow();

    }

    @Override
    public void baseSureFinish() {
        // Removes the push alias using sequence number 1.
        JPushInterface.deleteAlias(this, 1);
        //清除本地cookie
        MyUtils.clearCookies(this);
        //保存cookie值
        MyUtils.saveCookies(this);
        //置空账号信息
        MyData.userName = "";
        // The in-memory fields are reset first, so the editor below writes these emptied values
        // back.
        MyData.userType = "";
        MyData.token = "";
        MyData.loginOk = false;
        MyData.RONG_YUN_TOKEN = "";
        MyData.QINIU_TOKEN = "";
        MyData.USER_KEY = "";
        // Mirrors every cleared field into the "data" preferences so the stored login state
        // matches memory; apply writes asynchronously.
        SharedPreferences.Editor editor = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("LoginOk", MyData.loginOk);
        editor.putString("UserName", MyData.userName);
        editor.putString("UserType", MyData.userType);
        editor.putString("UserToken", MyData.token);
        editor.putString("userkey", MyData.USER_KEY);
        editor.putString("qiniu", MyData.QINIU_TOKEN);
        editor.putString("rongyun", MyData.RONG_YUN_TOKEN);
        editor.apply();
        //将cookie写入存储
        CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager.flush exists only from API 21, so older devices skip the explicit flush.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        }
        //退出账号的时候退出融云
        RongIM.getInstance().logout();
        //跳回首页
        startActivity(MainActivity_.intent(this).get());
    }
}
