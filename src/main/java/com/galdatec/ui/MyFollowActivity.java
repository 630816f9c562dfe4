/*
 * Titled screen with a back control that lists followed items by placing one FollowAllFragment_ in
 * the container.
 */
package com.galdatec.ui;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.fragment.FollowAllFragment_;

import org.androidannotations.annotations.EActivity;

/**
 * 我的关注
 */
@EActivity(R.layout.activity_my_follow)
public class MyFollowActivity extends BaseActivity {

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("我的关注");
        // Restored fragments come back after recreation, so the fragment is added only when the
        // container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, FollowAllFragment_.builder().build()).commit();
        }
    }
}
