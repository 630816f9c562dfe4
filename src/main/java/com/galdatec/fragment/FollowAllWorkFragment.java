package com.galdatec.fragment;

import com.galdatec.R;
import com.galdatec.base.BaseFragment;

import org.androidannotations.annotations.EFragment;

/**
 * 全部职位
 */
@EFragment(R.layout.fragment_follow_all_work)
public class FollowAllWorkFragment extends BaseFragment {
    @Override
    public void before() {
        super.before();
    }

    /**
     * Nothing to load; the fragment only shows its layout.
     */
    @Override
    public void initData() {
    }
}
