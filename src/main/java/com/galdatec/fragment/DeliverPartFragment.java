/*
 * Hosts four DeliverFragment pages in a view pager linked to a fixed-mode tab layout, one page per
 * filter type from 1 to 4.
 */
package com.galdatec.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.renvatia.mylibrary.adapter.HomeTitleAdapter;
import com.galdatec.R;
import com.galdatec.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_deliver_part)
public class DeliverPartFragment extends BaseFragment {
    @ViewById(R.id.deliver_tablayout)
    XTabLayout tabLayout;
    @ViewById(R.id.deliver_viewpager)
    ViewPager viewPager;
    /**
     * titles and fragments are index-aligned: entry i of each forms tab i, so both must be added
     * in the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void before() {
        super.before();
    }

    /**
     * Minimal page that shows a single TextView holding a string resource.
     */
    public static class Deliver1Fragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView textView = new TextView(getActivity());
            textView.setText(R.string.hello_blank_fragment);
            return textView;
        }
    }


    @Override
    public void initData() {
        titles.add("全部");
        titles.add("已查看");
        titles.add("面试邀请");
        titles.add("婉言拒绝");
        // The type argument becomes each page's flag, which DeliverFragment sends with every
        // request and uses to pick its empty text.
        fragments.add(DeliverFragment_.builder().arg("type", 1).build());
        fragments.add(DeliverFragment_.builder().arg("type", 2).build());
        fragments.add(DeliverFragment_.builder().arg("type", 3).build());
        fragments.add(DeliverFragment_.builder().arg("type", 4).build());
        // The child fragment manager nests the pages inside this fragment, so they follow its
        // lifecycle.
        HomeTitleAdapter myAdapter = new HomeTitleAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(myAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode gives the four tabs equal width.
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
    }
}
