/*
 * Shows the delivery records screen as four tabs over a ViewPager, each page a MySendFragment_
 * built without arguments. initData sets back navigation and the title, and initView fills the
 * title and fragment lists, then links the tabs to the pages.
 */
package com.galdatec.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.galdatec.R;
import com.galdatec.adapter.TabAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.fragment.MySendFragment_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 投递记录
 */
@EActivity(R.layout.activity_my_send)
public class MySendActivity extends BaseActivity {

    @ViewById(R.id.send_tablayout)
    XTabLayout tabLayout;

    @ViewById(R.id.send_viewpager)
    ViewPager viewPager;

    /**
     * initView adds four entries to each list, one title for each fragment in the same order.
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
        setActivityTitle("投递记录");
    }

    @Override
    public void initView() {
        titles.add("全部");
        titles.add("已查看");
        titles.add("面试邀请");
        titles.add("婉言拒绝");

        fragments.add(MySendFragment_.builder().build());
        fragments.add(MySendFragment_.builder().build());
        fragments.add(MySendFragment_.builder().build());
        fragments.add(MySendFragment_.builder().build());
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), fragments,titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(1);
        // With four pages, a limit of three on each side of the current page keeps every fragment
        // alive while swiping.
        viewPager.setOffscreenPageLimit(3);
    }
}
