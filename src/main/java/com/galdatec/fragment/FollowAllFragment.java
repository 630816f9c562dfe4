/*
 * Shows two swipeable pages, built from FollowAllWorkFragment_ and FollowCompanyFragment_, inside
 * a ViewPager whose tabs come from an XTabLayout. initData fills the title list and the page list
 * side by side and hands both to one adapter, so the title at each index labels the page at the
 * same index.
 */
package com.galdatec.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.renvatia.mylibrary.adapter.HomeTitleAdapter;
import com.galdatec.R;
import com.galdatec.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 我的关注：职位、企业
 */
@EFragment(R.layout.fragment_follow_all)
public class FollowAllFragment extends BaseFragment {
    @ViewById(R.id.follow_tablayout)
    XTabLayout tabLayout;
    @ViewById(R.id.follow_viewpager)
    ViewPager viewPager;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initData() {
        titles.add("职位");
        titles.add("企业");
        fragments.add(FollowAllWorkFragment_.builder().build());
        fragments.add(FollowCompanyFragment_.builder().build());
        // The child fragment manager is used because the pages live inside this fragment.
        // setupWithViewPager then builds one tab for each page the adapter holds.
        viewPager.setAdapter(new HomeTitleAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode gives both tabs a share of the bar instead of letting the tab strip scroll.
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
    }
}
