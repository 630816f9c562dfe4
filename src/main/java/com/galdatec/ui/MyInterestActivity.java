/*
 * Shows two tabs of companies interested in the user, 看过我的 and 请求查看, in a pager linked to a tab
 * strip. initData sets the title and back control; initView fills the parallel title and fragment
 * lists, gives them to a TabAdapter and links the tab strip to the pager.
 */
package com.galdatec.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.galdatec.R;
import com.galdatec.adapter.TabAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.fragment.ApplyOpenFragment_;
import com.galdatec.fragment.LookMeFragment_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 对我感兴趣：看过我的、请求查看简历的企业
 */
@EActivity(R.layout.activity_my_interest)
public class MyInterestActivity extends BaseActivity {
    @ViewById(R.id.interest_tablayout)
    XTabLayout tabLayout;
    @ViewById(R.id.interest_viewpager)
    ViewPager viewPager;
    /**
     * Parallel to fragments: titles.get(i) labels fragments.get(i), so both must get entries in
     * the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("对我感兴趣");
    }

    @Override
    public void initView() {
        titles.add("看过我的");
        titles.add("请求查看");
        // Added in the same order as the titles, so 看过我的 shows LookMeFragment_ and 请求查看 shows
        // ApplyOpenFragment_.
        fragments.add(LookMeFragment_.builder().build());
        fragments.add(ApplyOpenFragment_.builder().build());
        // Fragments are managed by the activity's support fragment manager through TabAdapter.
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragments, titles));
        // Links the strip after the adapter is set, so the tabs are built from the adapter's pages
        // and titles.
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode lays the two tabs out at once instead of in a scrollable strip.
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
    }
}
