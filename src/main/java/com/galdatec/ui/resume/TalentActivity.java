/*
 * Asks whether the user is a senior talent and opens AllResumeActivity either way; the answer
 * decides only whether the launch Intent carries the extra "talent" set to 1.
 */
package com.galdatec.ui.resume;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.ui.AllResumeActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * Description:选择高级人才
 */
@EActivity(R.layout.activity_talent)
public class TalentActivity extends BaseActivity {

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("高级人才");
    }

    @Override
    public void initView() {

    }

    /**
     * 不是
     */
    @Click(R.id.talent_no_tv)
    void toResume() {
        // No extra is added, so the resume screen gets no talent value.
        startActivity(AllResumeActivity_.intent(this).get());
    }

    /**
     * 是
     */
    @Click(R.id.talent_yes_tv)
    void toTalent() {
        startActivity(AllResumeActivity_.intent(this).extra("talent", 1).get());
    }

}
