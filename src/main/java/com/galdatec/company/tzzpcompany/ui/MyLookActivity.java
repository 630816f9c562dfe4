/*
 * Screen that sets its title and hosts MyLookAllFragment_ in look_me_container.
 */
package com.galdatec.company.tzzpcompany.ui;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.fragment.MyLookAllFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 我看过的简历
 */
@EActivity(R.layout.activity_look_me)
public class MyLookActivity extends BaseActivity {
    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("我看过的");
        // After recreation the fragment manager restores the earlier fragment, so adding only when
        // the container is empty avoids a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.look_me_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.look_me_container, MyLookAllFragment_.builder().build()).commit();
        }
    }
}
