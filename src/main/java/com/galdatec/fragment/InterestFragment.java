/*
 * Shows the interest screen layout; before only defers to BaseFragment, and initData loads
 * nothing.
 */
package com.galdatec.fragment;

import com.galdatec.R;
import com.galdatec.base.BaseFragment;

import org.androidannotations.annotations.EFragment;

/**
 * des:意向工作
 */
@EFragment(R.layout.fragment_interest)
public class InterestFragment extends BaseFragment {
    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {

    }
}
