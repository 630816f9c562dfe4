/*
 * Shows two tabbed lists of companies: a ViewPager of two FamousCompanysFragment_ instances linked
 * to an XTabLayout. initView fills the titles and fragments lists in the same order, hands both to
 * a TabAdapter, and attaches the tabs to the pager.
 */
package com.galdatec.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.galdatec.R;
import com.galdatec.adapter.TabAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.fragment.FamousCompanysFragment_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_famous_company)
public class FamousCompanyActivity extends BaseActivity {


    @ViewById(R.id.tablayout)
    XTabLayout tabLayout;
    @ViewById(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Parallel lists: the title at index i labels the fragment at index i.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("名企招聘");
    }

    @Override
    public void initView() {
        // Titles are added in the same order as the fragments below; reordering one list without
        // the other mislabels the tabs.
        titles.add("国内名企");
        titles.add("台州名企");
        // The "type" argument, 1 or 2, is the only difference between the two pages.
        fragments.add(FamousCompanysFragment_.builder().arg("type",1).build());
        fragments.add(FamousCompanysFragment_.builder().arg("type",2).build());
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode gives the two tabs a share of the bar instead of scrolling.
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
    }


}
