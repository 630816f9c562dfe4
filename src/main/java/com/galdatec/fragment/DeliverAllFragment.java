/*
 * Hosts four DeliverFragment tabs in a ViewPager, building one child for each type from 1 to 4 and
 * linking the tab layout to the pager.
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

@EFragment(R.layout.fragment_deliver_all)
public class DeliverAllFragment extends BaseFragment {
    @ViewById(R.id.deliver_viewpager)
    ViewPager viewPager;
    @ViewById(R.id.deliver_tablayout)
    XTabLayout tabLayout;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments =new ArrayList<>();
    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        titles.add("全部");
        titles.add("已查看");
        titles.add("面试邀请");
        titles.add("婉言拒绝");
        // Titles and fragments are appended in the same order, so position 2 holds the third title
        // and the fragment built with type 3.
        fragments.add(DeliverFragment_.builder().arg("type",1).build());
        fragments.add(DeliverFragment_.builder().arg("type",2).build());
        fragments.add(DeliverFragment_.builder().arg("type",3).build());
        fragments.add(DeliverFragment_.builder().arg("type",4).build());
        // The child fragment manager is used because the pages are nested inside this fragment;
        // viewPager and tabLayout must already be bound when initData runs.
        HomeTitleAdapter adapter = new HomeTitleAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(1);
    }
}
