/*
 * Shows a confirmation screen with a back control and a title, and its single button closes the
 * screen with finish().
 */
package com.galdatec.company.tzzpcompany.ui;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_publish_success)
public class PublishSuccessActivity extends BaseActivity {

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("发布成功");
    }

    @Click(R.id.empty_btn)
    void toback() {
        finish();
    }

    @Override
    public void initView() {

    }
}
