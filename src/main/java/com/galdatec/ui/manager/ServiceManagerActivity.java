/*
 * Shows two swipeable tabs over the same list fragment, which gets a type argument of 2 for the
 * first tab and 1 for the second. The tab labels come from the adapter built over the same
 * parallel lists.
 */
package com.galdatec.ui.manager;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.galdatec.R;
import com.galdatec.adapter.TabAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.fragment.ServiceManagerFragment_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 管理企业列表：需维护企业与全部企业两个标签页
 */
@EActivity(R.layout.activity_service_manager)
public class ServiceManagerActivity extends BaseActivity{
    /**
     * Parallel to fragments: index i is the label for fragment i, so both lists must be added to
     * in the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @ViewById(R.id.follow_tablayout)
    XTabLayout tabLayout;
    @ViewById(R.id.send_viewpager)
    ViewPager viewPager;

    @Override
    public void before() {
        super.before();

    }

    @Override
    public void initData() {

        setActivityBack();
        setActivityTitle("管理企业列表");
    }

    @Override
    public void initView() {
        titles.add("需维护企业");
        titles.add("全部企业");
        // The first tab gets type 2 and the second gets type 1, matching the order of titles.
        fragments.add(ServiceManagerFragment_.builder().arg("type",2).build());
        fragments.add(ServiceManagerFragment_.builder().arg("type",1).build());


        // The adapter is built from both lists after they are filled, so it sees two pages and two
        // labels.
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Links the tabs to the pager, so selecting a tab and swiping stay in step.
        tabLayout.setupWithViewPager(viewPager);
        // 标签均匀分布，一次性显示
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);

    }

}
