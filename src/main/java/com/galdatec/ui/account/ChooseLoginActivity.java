/*
 * Lets the user open person login or company login, or go to MainActivity_. Swipe-back is
 * disabled, and the back key also opens MainActivity_ and closes this screen instead of returning
 * to the screen below.
 */
package com.galdatec.ui.account;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.ui.MainActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_choose_login)
public class ChooseLoginActivity extends BaseActivity {
    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setSwipeBackEnable(false);
    }

    /**
     * The login screens open on top without finishing this one, so it is still underneath them.
     */
    @Click(R.id.person_login_tv)
    void toPersonLogin() {
        startActivity(PersonLoginActivity_.intent(this).get());
    }

    @Click(R.id.company_login_tv)
    void toCompanyLogin() {
        startActivity(CompanyLoginActivity_.intent(this).get());
    }


    @Click(R.id.look_other_tv)
    void backToMain() {
        startActivity(MainActivity_.intent(this).get());
        finish();
    }
    @Override
    public void onBackPressedSupport() {
        startActivity(MainActivity_.intent(this).get());
        finish();
    }
}
