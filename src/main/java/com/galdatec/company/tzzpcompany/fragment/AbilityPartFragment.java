/*
 * Shows two child fragments, a followed-talent list and a downloaded-resume list, in a
 * NoScrollViewPager bound to an XTabLayout with fixed tabs.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.support.v4.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.galdatec.R;
import com.galdatec.adapter.TabAdapter;
import com.galdatec.base.BaseFragment;
import com.galdatec.widget.NoScrollViewPager;

import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 人才库：收藏的人才和下载的简历两个标签页
 */
@EFragment(R.layout.fragment_alibility_part)
public class AbilityPartFragment extends BaseFragment {
    @ViewById(R.id.ability_tablayout)
    XTabLayout tabLayout;
    @ViewById(R.id.ability_viewpager)
    NoScrollViewPager viewPager;

    @Override
    public void initView() {
        // The fragment list and the title list on the next line are given to TabAdapter in the
        // same order, first followed and then downloaded.
        List<Fragment> fragments = Arrays.<Fragment>asList(AbilityFollowPartFragment_.builder().build(), AbilityDownloadPartFragment_.builder().build());
        // getChildFragmentManager makes this fragment, not the activity, own the two tab
        // fragments.
        viewPager.setAdapter(new TabAdapter(getChildFragmentManager(), fragments, Arrays.asList("收藏的人才", "下载的简历")));
        // setupWithViewPager runs after setAdapter, so the tabs are built from an adapter that
        // already exists.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
    }
}
