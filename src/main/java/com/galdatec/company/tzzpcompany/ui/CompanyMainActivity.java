/*
 * Hosts the company side's four tab pages in a ViewPager tied to a bottom navigation bar, plus a
 * right-side filter drawer for the talent page. Other pages talk to it through EventBus tags to
 * open the drawer, switch pages, open the scanner or force a re-login. It posts a refresh signal
 * when a tab is reselected, and an AllChooseEntity under "choose" when the filter is confirmed.
 * The drawer is locked closed, so the user cannot swipe it open; openRight opens it in code.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.AllChooseEntity;
import com.galdatec.company.tzzpcompany.fragment.CompanyMessageFragment_;
import com.galdatec.company.tzzpcompany.fragment.ManagerFragment_;
import com.galdatec.company.tzzpcompany.fragment.MyCompanyFragment_;
import com.galdatec.company.tzzpcompany.fragment.ResumeFragment_;
import com.galdatec.entity.system.EducationEntity;
import com.galdatec.entity.system.WorkTypeEntity;
import com.galdatec.ui.MyZxingActivity_;
import com.galdatec.ui.account.ChooseLoginActivity_;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业端首页：职位、人才、消息、我的四个标签；人才页的右侧筛选抽屉。再次点击当前标签时通知对应页面刷新。
 */
@EActivity(R.layout.activity_company_main)
public class CompanyMainActivity extends BaseActivity {

    /**
     * TITLES and TAGS are indexed by tab position, in the same order as the fragments added in
     * initData.
     */
    private static final String[] TITLES = {"职位", "人才", "消息", "我的"};
    private static final String[] TAGS = {"workClick", "resumeClick", "messageClick", "companyCenter"};
    /**
     * A value of 2 selects the talent tab at the end of initListener; any other value keeps the
     * first tab.
     */
    @Extra("flag")
    int flag;
    @Extra("service")
    boolean isService;
    @ViewById(R.id.main_viewpager)
    ViewPager viewPager;
    @ViewById(R.id.main_bottom_ex)
    BottomNavigationViewEx navigationViewEx;
    @ViewById(R.id.main_drawer_layout)
    DrawerLayout drawerLayout;
    @ViewById(R.id.main_right_drawer_layout)
    LinearLayout rightDrawerLayout;
    @ViewById(R.id.edu_radiogroup)
    RadioGroup eduRadioGroup;
    @ViewById(R.id.edu_unlimit_radio)
    RadioButton eduUnlimitRadio;
    @ViewById(R.id.gender_radiogroup)
    RadioGroup genderRadioGroup;
    @ViewById(R.id.gender_unlimit_radio)
    RadioButton genderUnlimitRadio;
    @ViewById(R.id.type_radiogroup)
    RadioGroup typeRadioGroup;
    @ViewById(R.id.type_unlimit_radio)
    RadioButton typeUnlimitRadio;
    @ViewById(R.id.age_radiogroup)
    RadioGroup ageRadioGroup;
    @ViewById(R.id.age_unlimit_radio)
    RadioButton ageUnlimitRadio;
    @ViewById(R.id.min_age_edit)
    EditText minEdit;
    @ViewById(R.id.max_age_edit)
    EditText maxEdit;
    @ViewById(R.id.clear_tv)
    TextView clearTv;
    @ViewById(R.id.sure_btn)
    TextView sureTv;
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initData() {
        fragments.add(ManagerFragment_.builder().build());
        fragments.add(ResumeFragment_.builder().build());
        // The message page receives the login state as 1 or 0, together with the service extra.
        fragments.add(CompanyMessageFragment_.builder().isLogin(MyData.loginOk ? 1 : 0).isService(isService).build());
        fragments.add(MyCompanyFragment_.builder().build());
    }

    @Override
    public void initView() {
        bindTabs(viewPager, navigationViewEx, fragments, TITLES);
        //筛选：学历、求职类型取自系统数据
        for (EducationEntity edu : MyData.getEdus()) {
            addRadio(eduRadioGroup, edu.getEducationName(), edu.getEducationId());
        }
        for (WorkTypeEntity type : MyData.getWorkTypes()) {
            addRadio(typeRadioGroup, type.getJobTypeName(), type.getJobTypeId());
        }
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Each radio button carries its id as a String tag, and checked() parses it back; for example,
     * id 3 becomes tag "3" and then returns 3.
     */
    private void addRadio(RadioGroup group, String text, int id) {
        RadioButton radio = new RadioButton(this);
        radio.setText(text);
        radio.setTag(String.valueOf(id));
        group.addView(radio);
    }

    @Override
    public void initListener() {
        navigationViewEx.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                // The menu item id is used directly as an index into TAGS, so item ids must run
                // from 0 to 3 in tab order.
                int index = item.getItemId();
                // The message tab (index 2) gets payload 1 and every other tab gets 2; for
                // example, reselecting 职位 posts 2 under "workClick".
                EventBus.getDefault().post(index == 2 ? 1 : 2, TAGS[index]);
            }
        });
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing checks each group's unlimited button and empties the custom age range.
                eduUnlimitRadio.setChecked(true);
                genderUnlimitRadio.setChecked(true);
                typeUnlimitRadio.setChecked(true);
                ageUnlimitRadio.setChecked(true);
                minEdit.setText("");
                maxEdit.setText("");
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllChooseEntity entity = new AllChooseEntity();
                entity.setEdu(checked(eduRadioGroup));
                entity.setGender(checked(genderRadioGroup));
                entity.setWorktype(checked(typeRadioGroup));
                //年龄：填写的范围优先，否则取所选年龄段（如"18-25"）
                String[] ages = ((String) ageRadioGroup.findViewById(ageRadioGroup.getCheckedRadioButtonId()).getTag()).split("-");
                // Each bound is chosen on its own. With min typed as 20, max left empty and
                // "18-25" checked, min is 20 and max is 25. A single-number tag such as "30"
                // splits into one element, giving min = max = 30.
                entity.setMinage(TextUtils.isEmpty(minEdit.getText()) ? Integer.parseInt(ages[0]) : Integer.parseInt(minEdit.getText().toString()));
                entity.setMaxage(TextUtils.isEmpty(maxEdit.getText()) ? Integer.parseInt(ages[ages.length - 1]) : Integer.parseInt(maxEdit.getText().toString()));
                // Subscribers tagged "choose" receive the filter, and the drawer closes only after
                // the post.
                EventBus.getDefault().post(entity, "choose");
                drawerLayout.closeDrawer(GravityCompat.END);
            }
        });
        //flag 2：去寻找人才
        if (flag == 2) {
            // Index 1 is the talent page.
            viewPager.setCurrentItem(1);
        }
    }

    private int checked(RadioGroup group) {
        // Looks up the group's checked button and parses its tag. This needs a checked button
        // whose tag is numeric text.
        return Integer.parseInt((String) group.findViewById(group.getCheckedRadioButtonId()).getTag());
    }

    @Override
    public void onBackPressedSupport() {
        // Back first closes an open filter drawer, and a second back finishes the activity.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            finish();
        }
    }

    //人才页打开筛选
    @Subscriber(tag = "openCompanyRight")
    public void openRight(int type) {
        // The int payload is not read.
        drawerLayout.openDrawer(GravityCompat.END);
    }

    //消息页空列表“去找人才”
    @Subscriber(tag = "page")
    public void page(int page) {
        // page is a ViewPager index; for example, 1 shows the talent tab.
        viewPager.setCurrentItem(page);
    }

    @Subscriber(tag = "zxing2")
    public void zxing(int type) {
        MyZxingActivity_.intent(this).start();
    }

    @Subscriber(tag = "relogin")
    public void relogin(int type) {
        // Once finish() has run, isFinishing() is true, so repeated "relogin" events clear the
        // login and open the login screen only once.
        if (isFinishing()) {
            return;
        }
        clearLogin();
        showToast("登录失效请重新登录");
        startActivity(ChooseLoginActivity_.intent(this).get());
        finish();
    }
}
