/*
 * Shows the settings screen, where three rows open other screens and the logout label only opens a
 * confirmation popup. The account is cleared in baseSureFinish, the listener method handed to that
 * popup. Signing out removes the push alias, resets cookies, login data and two stored
 * preferences, logs out of the chat client and restarts MainActivity in a fresh task.
 */
package com.galdatec.ui;

import android.content.Intent;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.popupwindow.BaseSurePopupWindow;
import com.galdatec.util.MyUtils;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * 个人端设置页面
 */
@EActivity(R.layout.activity_setting)
public class SettingActivity extends BaseActivity implements BaseSurePopupWindow.BaseSureFinishListener {
    /**
     * Created once in initData with this activity as its listener; logout() reuses the same popup
     * on every tap.
     */
    private BaseSurePopupWindow baseSurePopupWindow;

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("设置");
        //退出账号提示框
        baseSurePopupWindow = new BaseSurePopupWindow(this, "你确定要退出当前账号吗", this);
    }

    @Click(R.id.account_setting_ll)
    void toAccountSetting() {
        startActivity(AccountSettingActivity_.intent(this).get());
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
        baseSurePopupWindow.showPopupWindow();
    }

    @Override
    public void baseSureFinish() {
        // The second argument is JPush's request sequence number for this alias call.
        JPushInterface.deleteAlias(this, 1);
        MyUtils.clearCookies(this);
        MyUtils.saveCookies(this);
        //置空账号信息
        clearLogin();
        // Stores blank strings rather than removing the keys; apply() writes them in the
        // background.
        getSharedPreferences(MyData.PREF_FILE_NAME, MODE_PRIVATE).edit().putString(MyData.EDIT_USER, "")
                .putString(MyData.EDIT_QINIU_TOKEN, "").apply();
        //退出账号的时候退出融云
        RongIM.getInstance().logout();
        //跳回首页
        startActivity(MainActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).get());
        // The restart above uses NEW_TASK with CLEAR_TASK, which discards the task's existing
        // activities so Back cannot return to signed-in screens; finish() ends this one as well.
        finish();
    }
}
