/*
 * Shows the user's account details and links to the screens that change them. initData creates the
 * presenter, registers it and asks it for the account; the presenter answers through
 * successAccount or failAccount. Each row opens its child screen with the same request code, and a
 * RESULT_OK reply makes updateMessage fetch the account again, so changes appear on return.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.AccountEntity;
import com.galdatec.model.impl.UserInfoModel;
import com.galdatec.presenter.AccountPresenter;
import com.galdatec.view.AccountView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * 账户设置页
 */

@EActivity(R.layout.activity_account_setting)
public class AccountSettingActivity extends BaseActivity implements AccountView {
    /**
     * One request code is shared by all five child screens, so updateMessage cannot tell which of
     * them returned.
     */
    public static final int GO_BACK_REFRESH = 67;
    @ViewById(R.id.phone_tv)
    TextView phoneTv;
    @ViewById(R.id.email_tv)
    TextView emailTv;
    @ViewById(R.id.qq_bind_image)
    ImageView qqBindImage;
    @ViewById(R.id.wx_bind_image)
    ImageView wxBindImage;
    @ViewById(R.id.username_tv)
    TextView userNameTv;
    /**
     * Set in initData; updateMessage uses it, so a result arriving before initData has run would
     * find it null.
     */
    private AccountPresenter accountPresenter;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("账户设置");
        accountPresenter = new AccountPresenter(this, new UserInfoModel());
        addToPresenterManager(accountPresenter);
        accountPresenter.getAccountInfo(false);
    }

    @Override
    public void initView() {

    }

    /**
     * Only RESULT_OK triggers a reload; a cancelled child screen leaves the shown values as they
     * were.
     */
    @OnActivityResult(GO_BACK_REFRESH)
    void updateMessage(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            accountPresenter.getAccountInfo(false);
        }
    }

    @Click(R.id.change_phone_ll)
    void toChangePhone() {
        startActivityForResult(ChangePhoneActivity_.intent(this).get(), GO_BACK_REFRESH);
    }

    @Click(R.id.change_pwd_ll)
    void toChangePwd() {
        startActivityForResult(ChangePwdActivity_.intent(this).get(), GO_BACK_REFRESH);
    }

    @Click(R.id.change_email_ll)
    void toChangeEmail() {
        startActivityForResult(ChangeEmailActivity_.intent(this).get(), GO_BACK_REFRESH);
    }

    @Click(R.id.qq_bind_ll)
    void toQQBind() {
        startActivityForResult(QQBindActivity_.intent(this).get(), GO_BACK_REFRESH);
    }

    @Click(R.id.wx_bind_ll)
    void toWxBind() {
        startActivityForResult(WxBindActivity_.intent(this).get(), GO_BACK_REFRESH);
    }

    /**
     * Null or empty text fields leave the view's current text unchanged, while both bind icons are
     * always set to one state or the other.
     */
    @Override
    public void successAccount(AccountEntity accountEntity) {
        if (!TextUtils.isEmpty(accountEntity.getUsername())) {
            userNameTv.setText(accountEntity.getUsername());
        }
        if (!TextUtils.isEmpty(accountEntity.getTelephone())) {
            phoneTv.setText(accountEntity.getTelephone());
        }
        if (!TextUtils.isEmpty(accountEntity.getEmail())) {
            emailTv.setText(accountEntity.getEmail());
        }
        if (accountEntity.isIsWxAuth()) {
            wxBindImage.setImageResource(R.mipmap.has_bind_icon);
        } else {
            wxBindImage.setImageResource(R.mipmap.no_bind_icon);
        }
        if (accountEntity.isIsQQBind()) {
            qqBindImage.setImageResource(R.mipmap.has_bind_icon);
        } else {
            qqBindImage.setImageResource(R.mipmap.no_bind_icon);
        }
    }

    /**
     * Only a toast is shown; the views keep whatever they displayed before.
     */
    @Override
    public void failAccount(String msg) {
        showToast(msg);
    }
}
