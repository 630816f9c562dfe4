/*
 * Company home screen with a save action in the title bar. Its picture entry opens
 * CompanyPictureActivity_ for a result, and when that screen reports RESULT_OK it asks
 * CompanyInfoPresenter to load the company info again. Presenter results come back through
 * successCompanyInfo and fail.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.CompanyInfoEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyInfoPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyInfoView;
import com.galdatec.presenter.UserInfoPresenter;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;

@EActivity(R.layout.activity_company_first)
public class CompanyFirstActivity extends BaseActivity implements CompanyInfoView {
    private UserInfoPresenter userInfoPresenter;
    private CompanyObjectPresenter companyObjectPresenter;
    private CompanyInfoPresenter companyInfoPresenter;
    private int flag;
    private String headUrl = "";

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("公司主页");
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void initView() {
        // Created in initView; getPicChange calls it, so the reload depends on this presenter
        // existing.
        companyInfoPresenter = new CompanyInfoPresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyInfoPresenter);
    }
    @Click(R.id.company_pice_tv)
    void toCompanyPic(){
        // Request code 55 must match @OnActivityResult(55) below, or the result never reaches
        // getPicChange.
        startActivityForResult(CompanyPictureActivity_.intent(this).get(),55);
    }
    @OnActivityResult(55)
    void getPicChange(int resultCode,Intent data){
        // Any other result code, such as a cancelled picture screen, skips the reload.
        if(resultCode==RESULT_OK) {
            companyInfoPresenter.getCompanyInfo(true);
        }
    }

    @Override
    public void successCompanyInfo(CompanyInfoEntity companyInfo) {
        // No view of this screen shows a company field, so the reloaded info fills nothing here.
    }

    @Override
    public void fail(String msg) {
        // A failed request only shows its message; nothing on the screen changes.
        showToast(msg);
    }
}
