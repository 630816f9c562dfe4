/*
 * Fragment bound to the fragment_price_sure layout that adds no behavior: before() only calls
 * super, and initData() does nothing.
 */
package com.galdatec.company.tzzpcompany.fragment;

import com.galdatec.R;
import com.galdatec.base.BaseFragment;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_price_sure)
public class PriceSureFragment extends BaseFragment {

    @Override
    public void before() {
        super.before();

    }

    @Override
    public void initData() {
    }


}
