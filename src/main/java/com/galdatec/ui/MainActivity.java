/*
 * Hosts the four-tab home screen (首页, 消息, 简历, 我的): initData builds one fragment per tab, and
 * initView hands them with TITLES to bindTabs on the pager and bottom bar. The "flag" extra can
 * open the screen on the message tab. Reselecting the current tab posts an EventBus event under
 * the matching entry of TAGS. Other screens drive this activity through tagged EventBus posts that
 * switch the status bar mode, open the scanner, prompt a résumé refresh, or end the session.
 */
package com.galdatec.ui;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.fragment.HomeFragment_;
import com.galdatec.fragment.MessageFragment_;
import com.galdatec.fragment.MyFragment_;
import com.galdatec.fragment.ResumeFragment_;
import com.galdatec.ui.account.ChooseLoginActivity_;
import com.galdatec.util.MyStatusBarUtil;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人端首页：首页、消息、简历、我的四个标签。再次点击当前标签时通知对应页面刷新。
 */
@EActivity(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    /**
     * Tab labels in tab order; position i names fragments.get(i) and pairs with TAGS[i].
     */
    private static final String[] TITLES = {"首页", "消息", "简历", "我的"};
    /**
     * EventBus tags posted on reselect, indexed by tab position: home, message list scroll-to-top,
     * résumé, my center.
     */
    private static final String[] TAGS = {"homeClick", "goTop", "resumeCenter", "myCenter"};
    /**
     * Only the value 4 changes behaviour (it opens the message tab); it stays 0 when the launching
     * intent carries no "flag" extra.
     */
    @Extra
    int flag;
    @ViewById(R.id.main_viewpager)
    ViewPager viewPager;
    @ViewById(R.id.main_bottom_ex)
    BottomNavigationViewEx navigationViewEx;
    /**
     * Filled by initData in tab order, so it must be complete before bindTabs reads it in
     * initView.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initData() {
        fragments.add(HomeFragment_.builder().build());
        // The message tab gets isLogin 1 when MyData.loginOk is true and 0 otherwise, read once
        // when the fragment is built.
        fragments.add(MessageFragment_.builder().isLogin(MyData.loginOk ? 1 : 0).build());
        fragments.add(ResumeFragment_.builder().build());
        fragments.add(MyFragment_.builder().build());
    }

    @Override
    public void initView() {
        bindTabs(viewPager, navigationViewEx, fragments, TITLES);
        // With flag 4 the pager jumps to position 1, the 消息 tab.
        if (flag == 4) {
            viewPager.setCurrentItem(1);
            // Checks the bar item as well, so the highlighted tab agrees with the page the pager
            // now shows.
            navigationViewEx.getMenu().getItem(1).setChecked(true);
        }
    }

    @Override
    public void initListener() {
        navigationViewEx.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                // The item id is used directly as an index into TAGS, so reselectable items must
                // have ids 0 to 3.
                int index = item.getItemId();
                // Reselecting id 1 posts the value 1 under "goTop"; every other tab posts 2, e.g.
                // id 0 posts 2 under "homeClick".
                EventBus.getDefault().post(index == 1 ? 1 : 2, TAGS[index]);
            }
        });
    }

    @Subscriber(tag = "statusbar")
    public void statusBar(String mode) {
        // The constant is on the left, so a null mode is not an error and falls through to light
        // mode like any value other than "dark".
        if ("dark".equals(mode)) {
            MyStatusBarUtil.setDarkMode(this);
        } else {
            MyStatusBarUtil.setLightMode(this);
        }
    }

    @Subscriber(tag = "zxing")
    public void zxing(int type) {
        // The int payload is ignored; any post on "zxing" opens the scanner screen.
        MyZxingActivity_.intent(this).start();
    }

    @Subscriber(tag = "month")
    public void month(int type) {
        new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("您已超过一个月未登录，刷新简历可让企业更快找到您")
                .setPositiveButton("去刷新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Selecting item id 2 switches to the 简历 tab so the user can refresh the
                        // résumé; "暂不" just closes the dialog.
                        navigationViewEx.setSelectedItemId(2);
                    }
                }).setNegativeButton("暂不", null).show();
    }

    @Subscriber(tag = "relogin")
    public void relogin(int type) {
        // If the activity is already finishing, an earlier relogin post was handled, so later ones
        // return early instead of opening the login screen again.
        if (isFinishing()) {
            return;
        }
        clearLogin();
        showToast("登录失效请重新登录");
        // Clears the stored login first, then opens the login chooser and finishes this activity
        // so Back cannot return to the logged-out home screen.
        startActivity(ChooseLoginActivity_.intent(this).get());
        finish();
    }
}
