/*
 * Shows the interview-notice screen. After the base setup it sets back navigation, the title and
 * the work type, then puts one notice fragment into the notice container and hides the to_which_ll
 * row.
 */
package com.galdatec.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.fragment.NoticePartFragment_;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_my_notice)
public class MyNoticeActivity extends BaseActivity {

    Fragment allNoticeFragment, partNoticeFragment;
    @ViewById(R.id.to_which_ll)
    LinearLayout toWhichLl;

    @Override
    public void before() {
        super.before();
    }

    @Override
    protected void toWhichType(String type) {

    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("面试通知");
        setWorkType();
        // The container is checked first so that a fragment the fragment manager has already
        // restored, for example after the activity is recreated, is reused instead of a second
        // copy being added.
        partNoticeFragment = getSupportFragmentManager().findFragmentById(R.id.notice_container);
        if (partNoticeFragment == null) {
            partNoticeFragment = NoticePartFragment_.builder().build();
            getSupportFragmentManager().beginTransaction().add(R.id.notice_container, partNoticeFragment).show(partNoticeFragment).commit();
        }
        toWhichLl.setVisibility(View.GONE);
    }

}
