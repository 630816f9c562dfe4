/*
 * Screen shown to users who are not logged in. Tapping login_tv opens the login-choice activity,
 * and nothing else is set up.
 */
package com.galdatec.fragment;

import com.galdatec.R;
import com.galdatec.base.BaseFragment;
import com.galdatec.ui.account.ChooseLoginActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_un_login_message)
public class UnLoginMessageFragment extends BaseFragment {
    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Click(R.id.login_tv)
    void toLogin(){
        startActivity(ChooseLoginActivity_.intent(getContext()).get());
    }
}
