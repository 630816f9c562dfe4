/*
 * Screen whose only code is initData, which enables the back control and sets the bar title.
 */
package com.galdatec.ui.resume;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;

import org.androidannotations.annotations.EActivity;

/**
 * Description:成为高级人才
 */
@EActivity(R.layout.activity_become_talent)
public class BecomeTalentActivity extends BaseActivity {

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("高级人才");
    }
}
