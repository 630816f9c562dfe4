/*
 * Shows password recovery in two tabs, phone and email, each a fragment built with the same state
 * value taken from the launch intent. initView pairs the titles with the fragments in a pager and
 * ties the tab strip to it.
 */
package com.galdatec.ui.account;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.galdatec.R;
import com.galdatec.adapter.TabAdapter;
import com.galdatec.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 找回密码：手机找回与邮箱找回两个标签页，state 1 个人 2 企业
 */
@EActivity(R.layout.activity_find_pwd)
public class FindPwdActivity extends BaseActivity {
    @Extra("state")
    int state;

    @ViewById(R.id.follow_tablayout)
    XTabLayout tabLayout;
    @ViewById(R.id.send_viewpager)
    ViewPager viewPager;

    private List<String> titles = new ArrayList<>();
    /**
     * Filled in step with titles: index 0 holds the phone fragment and index 1 the email one,
     * matching the title order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("找回密码");
    }

    @Override
    public void initView() {
        titles.add("手机找回");
        titles.add("邮箱找回");
        fragments.add(PhoneFindFragment_.builder().state(state).build());
        fragments.add(EmaliFindFragment_.builder().state(state).build());
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragments, titles));
        // Called after the adapter is set, so the tabs are created from the pager's pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
    }
}
