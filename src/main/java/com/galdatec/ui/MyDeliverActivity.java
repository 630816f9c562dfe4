/*
 * Titled screen with a back control that shows delivery records by placing a single
 * DeliverPartFragment_ in the container.
 */
package com.galdatec.ui;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.fragment.DeliverPartFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 投递记录
 */
@EActivity(R.layout.activity_my_deliver)
public class MyDeliverActivity extends BaseActivity {

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("投递记录");
        // After recreation the fragment manager restores the fragment in the container, so adding
        // only when empty avoids stacking a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, DeliverPartFragment_.builder().build()).commit();
        }
    }
}
