/*
 * Contact-details screen that loads the résumé data through ResumePresenter, shows the phone and
 * email, and marks each as verified or not with an icon. Tapping an icon opens the matching change
 * screen with request code 55, and a RESULT_OK return reloads the data.
 */
package com.galdatec.ui.resume;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.AllResumeEntity;
import com.galdatec.model.impl.ResumeModel;
import com.galdatec.presenter.ResumePresenter;
import com.galdatec.ui.ChangeEmailActivity_;
import com.galdatec.ui.ChangePhoneActivity_;
import com.galdatec.view.AllResumeView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * 联系电话
 */

@EActivity(R.layout.activity_phone_email)
public class PhoneEmailActivity extends BaseActivity implements AllResumeView {
    @ViewById(R.id.tel_tv)
    TextView telTv;
    @ViewById(R.id.email_tv)
    TextView emailTv;
    @ViewById(R.id.tel_auth_cardview)
    ImageView telAuthView;
    @ViewById(R.id.email_auth_cardview)
    ImageView emailAuthView;

    private ResumePresenter resumePresenter;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initView() {
        // The presenter is created and added to the presenter manager before the first fetch; its
        // response arrives in successGetAllResume or fail.
        resumePresenter = new ResumePresenter(this, new ResumeModel());
        addToPresenterManager(resumePresenter);
        resumePresenter.getAllResumeData(true);
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("联系方式");
    }

    @Click(R.id.tel_auth_cardview)
    void toAuthPhone() {
        // Both change screens share request code 55, so one handler refreshes after either.
        startActivityForResult(ChangePhoneActivity_.intent(this).get(), 55);
    }

    @Click(R.id.email_auth_cardview)
    void toAuthEmail() {
        startActivityForResult(ChangeEmailActivity_.intent(this).get(), 55);
    }

    @OnActivityResult(55)
    void getRefresh(int result, Intent data) {
        // Cancelled or failed returns leave the shown data as it is.
        if (result == RESULT_OK) {
            resumePresenter.getAllResumeData(true);
        }
    }

    @Override
    public void successGetAllResume(AllResumeEntity allResumeEntity) {
        // Empty values leave the text view unchanged, so a reload never blanks a value shown
        // before.
        if (allResumeEntity.getTelephone() != null && !TextUtils.isEmpty(allResumeEntity.getTelephone())) {
            telTv.setText(allResumeEntity.getTelephone());
        }
        if (allResumeEntity.getEmail() != null && !TextUtils.isEmpty(allResumeEntity.getEmail())) {
            emailTv.setText(allResumeEntity.getEmail());
        }
        // Both icons are set on every load, to the verified or the unverified image.
        if (allResumeEntity.isTelAuth()) {
            telAuthView.setImageResource(R.mipmap.has_yanzhen_icon);
        } else {
            telAuthView.setImageResource(R.mipmap.no_yanzhen_icon);
        }
        if (allResumeEntity.isEmailAuth()) {
            emailAuthView.setImageResource(R.mipmap.has_yanzhen_icon);
        } else {
            emailAuthView.setImageResource(R.mipmap.no_yanzhen_icon);
        }
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }
}
