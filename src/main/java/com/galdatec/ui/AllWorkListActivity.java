/*
 * Work-list activity bound to its layout by @EActivity; before() only defers to the base class,
 * and initData() does nothing.
 */
package com.galdatec.ui;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_all_work_list)
public class AllWorkListActivity extends BaseActivity {


    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {

    }


}
