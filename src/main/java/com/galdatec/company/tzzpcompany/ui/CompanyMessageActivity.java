/*
 * Shows a company's profile summary and opens editing screens for base details, benefits, contact,
 * licence card and photos. On view setup it builds a CompanyInfoPresenter and asks it for company
 * info, and the presenter answers through successCompanyInfo or fail. Each editing screen started
 * for a result triggers a fresh fetch when it returns RESULT_OK, so the summary picks up edits.
 * The benefits text from the last successful fetch is kept in a field and handed to the benefits
 * screen.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.CompanyInfoEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyInfoPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyInfoView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_company_message)
public class CompanyMessageActivity extends BaseActivity implements CompanyInfoView {

    @ViewById(R.id.company_auth_image)
    ImageView authImage;
    @ViewById(R.id.company_pic_tv)
    TextView picTv;
    @ViewById(R.id.company_base_tv)
    TextView baseTv;

    private CompanyInfoPresenter companyInfoPresenter;

    /**
     * Request code for the base, benefits and card screens; a RESULT_OK reply to it re-fetches
     * company info.
     */
    public static final int GO_BACK_REFRESH = 37;    //跳转互传消息

    /**
     * Starts empty and is only overwritten by non-empty benefit text, so an empty value from a
     * later fetch keeps the previous text.
     */
    private String benifits = "";

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void onBackPressedSupport() {
        // Returns RESULT_OK with an empty intent, so a caller that checks for RESULT_OK gets it on
        // every back exit.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void initData() {
        setBackRefresh();
        setActivityTitle("公司资料");
    }

    @Override
    public void initView() {
        // The presenter must exist before any result handler runs, since those handlers call it.
        companyInfoPresenter = new CompanyInfoPresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyInfoPresenter);
        companyInfoPresenter.getCompanyInfo(true);
    }

    @Click(R.id.company_base_ll)
    void toCompanyBase() {
        startActivityForResult(CompanyBaseActivity_.intent(this).get(),GO_BACK_REFRESH);
    }

    @Click(R.id.company_benifit_ll)
    void toCompanyBenifit() {
        startActivityForResult(CompanyBenifitActivity_.intent(this).extra("type",1).extra("benifit",benifits).get(),GO_BACK_REFRESH);
    }

    @Click(R.id.company_contact_ll)
    void toCompanyContact() {
        // Started without a request code, so returning from the contact screen does not re-fetch.
        startActivity(CompanyContactActivity_.intent(this).get());
    }

    @Click(R.id.company_auth_ll)
    void toCompanyAuth() {
        startActivityForResult(CompanyCardActivity_.intent(this).get(),GO_BACK_REFRESH);
    }

    @Click(R.id.company_pic_ll)
    void toCompanyPic() {
        // Uses request code 55, which getPicChange handles instead of updateMessage.
        startActivityForResult(CompanyPictureActivity_.intent(this).get(),55);
    }

    @OnActivityResult(55)
    void getPicChange(int resultcode,Intent data) {
        if (resultcode==RESULT_OK) {
            companyInfoPresenter.getCompanyInfo(true);
        }
    }

    @OnActivityResult(GO_BACK_REFRESH)
    void updateMessage(int resultCode,Intent intent) {
        if (resultCode==RESULT_OK) {
            companyInfoPresenter.getCompanyInfo(true);
        }
    }

    @Click(R.id.titlebar_right_tv)
    void saveClick() {
        finish();
    }

    @Override
    public void successCompanyInfo(CompanyInfoEntity companyInfoEntity) {
        // A null photo list and an empty one both clear the text; only a list with at least one
        // entry shows the uploaded label.
        if (companyInfoEntity.getCompanyPhotoData()!=null) {
            if (companyInfoEntity.getCompanyPhotoData().size()>0) {
                picTv.setText("已上传");
            } else {
                picTv.setText("");
            }
        } else {
            picTv.setText("");
        }

        // Status values other than 0, 1 and 2 fall back to the same icon as 0.
        if (companyInfoEntity.getLicenceCertifyStatus()==0) {
            //未认证
            authImage.setImageResource(R.mipmap.no_auth_icon);
        } else if(companyInfoEntity.getLicenceCertifyStatus()==2) {
            //已认证
            authImage.setImageResource(R.mipmap.has_auth_icon);
        } else if(companyInfoEntity.getLicenceCertifyStatus()==1) {
            //审核中
            authImage.setImageResource(R.mipmap.ing_auth_icon);
        } else {
            authImage.setImageResource(R.mipmap.no_auth_icon);
        }

        if (companyInfoEntity.isPerfect()) {
            baseTv.setText("已完善");
            baseTv.setTextColor(getResources().getColor(R.color.text_normal_color));
        } else {
            baseTv.setText("未完善");
            baseTv.setTextColor(getResources().getColor(R.color.text_small_color));
        }

        // TextUtils.isEmpty treats null and "" alike, so neither replaces the stored benefits.
        if (!TextUtils.isEmpty(companyInfoEntity.getWorkBenefits())) {
            benifits = companyInfoEntity.getWorkBenefits();
        }
    }

    @Override
    public void fail(String error) {
        showToast(error);
    }
}
