/*
 * Builds a poster screen: it fetches the company's name and share URL and its job list in two
 * independent requests, shows the name, draws the URL as a QR code and fills a list of jobs, and
 * on long press hands the poster layout to CreateAdActivity.sharePoster. Both presenters report
 * back through the view callbacks below, in whichever order their responses arrive.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.adapter.ShareWorkAdapter;
import com.galdatec.company.tzzpcompany.entity.CompanyInfoEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyInfoPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyInfoView;
import com.galdatec.entity.CompanyLiveWorkEntity;
import com.galdatec.entity.CompanyLiveWorkListEntity;
import com.galdatec.model.impl.WorkModel;
import com.galdatec.presenter.CompanyLiveWorkPresenter;
import com.galdatec.view.CompanyLiveWorkView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 生成海报 for the whole company: its recruiting jobs with their pay and the QR code of its page; a long press shares
 * the poster as an image.
 */
@EActivity(R.layout.activity_create_images)
public class CreateImagesActivity extends BaseActivity implements CompanyInfoView, CompanyLiveWorkView {
    @ViewById(R.id.ad_rl)
    RelativeLayout adRl;
    @ViewById(R.id.company_name_tv)
    TextView companyNameTv;
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    @ViewById(R.id.zxing_image)
    ImageView zxingImage;
    /**
     * One list object for the adapter's whole life; results are written into it in place.
     */
    private List<CompanyLiveWorkEntity> datas = new ArrayList<>();
    private ShareWorkAdapter shareWorkAdapter;

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("生成海报");
        // The adapter is given datas here, so it must exist before any successLiveWork call
        // refills that list.
        shareWorkAdapter = new ShareWorkAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shareWorkAdapter);
        CompanyInfoPresenter companyInfoPresenter = new CompanyInfoPresenter(this, new CompanyInfoModel());
        CompanyLiveWorkPresenter liveWorkPresenter = new CompanyLiveWorkPresenter(this, new WorkModel());
        addToPresenterManager(companyInfoPresenter);
        addToPresenterManager(liveWorkPresenter);
        companyInfoPresenter.getCompanyInfo(false);
        // Integer.parseInt throws NumberFormatException if MyData.USER_ID is not a decimal
        // integer, aborting initData after getCompanyInfo has already been called.
        liveWorkPresenter.getCompanyWorks(Integer.parseInt(MyData.USER_ID), 1, 100, true);
    }

    @Override
    public void initListener() {
        // Returning true consumes the long press so no ordinary click follows the share.
        adRl.setOnLongClickListener(v -> {
            CreateAdActivity.sharePoster(this, adRl);
            return true;
        });
    }

    @Override
    public void successCompanyInfo(CompanyInfoEntity companyInfo) {
        companyNameTv.setText(companyInfo.getCompanyName());
        // With an empty share URL the QR image keeps whatever the layout set; otherwise a 400 by
        // 400 pixel code with no centre logo is drawn.
        if (!TextUtils.isEmpty(companyInfo.getCompanyShareUrl())) {
            zxingImage.setImageBitmap(CodeUtils.createImage(companyInfo.getCompanyShareUrl(), 400, 400, null));
        }
    }

    @Override
    public void successLiveWork(CompanyLiveWorkListEntity entity) {
        // Clearing before adding replaces the old rows rather than appending, so a repeated
        // response does not duplicate jobs.
        datas.clear();
        datas.addAll(entity.getWorkList());
        shareWorkAdapter.notifyDataSetChanged();
    }

    @Override
    public void failWorks(String message) {
        showToast(message);
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }
}
