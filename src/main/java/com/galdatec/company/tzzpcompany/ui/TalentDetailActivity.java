/*
 * Shows one headhunting post of the company, looked up by the workId extra, and lets the user jump
 * to its editor. initData sets up the title bar, registers a CompanyTalentDetailPresenter with the
 * activity's presenter manager and asks it for the post. The presenter answers through the
 * TalentDetailView callbacks: successTalentDetail fills the six text views, and failTalentDetail
 * shows the message as a toast.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.widget.TextView;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.HeadWorkDetailEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyTalentDetailPresenter;
import com.galdatec.company.tzzpcompany.view.TalentDetailView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 寻猎职位详情: one headhunting post of the company; 编辑 opens it in TalentPublishActivity.
 */
@EActivity(R.layout.activity_talent_detail)
public class TalentDetailActivity extends BaseActivity implements TalentDetailView {
    /**
     * Stays 0 when the starting intent has no workId extra, and that 0 is then the id requested
     * and the id passed on to the editor.
     */
    @Extra("workId")
    int workId;
    @ViewById(R.id.work_name_tv)
    TextView workNameTv;
    @ViewById(R.id.work_price_tv)
    TextView workPriceTv;
    @ViewById(R.id.work_address_tv)
    TextView workAddressTv;
    @ViewById(R.id.work_desc_tv)
    TextView workDescTv;
    @ViewById(R.id.work_contact_name_tv)
    TextView contactNameTv;
    @ViewById(R.id.work_contact_phone_tv)
    TextView contactPhoneTv;

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("职位详情");
        // setRightTitle returns the title-bar text view, so the colour is applied to the same view
        // that toEdit listens on.
        setRightTitle("编辑").setTextColor(getResources().getColor(R.color.main_color));
        CompanyTalentDetailPresenter talentDetailPresenter = new CompanyTalentDetailPresenter(this, new CompanyInfoModel());
        addToPresenterManager(talentDetailPresenter);
        talentDetailPresenter.getTalentDetail(workId, true);
    }

    @Click(R.id.titlebar_right_tv)
    void toEdit() {
        startActivity(TalentPublishActivity_.intent(this).extra("workId", workId).get());
        // finish() removes this detail screen from the back stack, so leaving the editor does not
        // return here.
        finish();
    }

    @Override
    public void successTalentDetail(HeadWorkDetailEntity data) {
        workNameTv.setText(data.getWorkName());
        workPriceTv.setText(data.getWorkPrice());
        // The region string and the detail address are joined with no separator, so the street
        // text follows the region text directly on one line.
        workAddressTv.setText(data.getWorkAddress().getAddressStr() + data.getWoworkDetailAddress());
        workDescTv.setText(data.getWorkDemand());
        contactNameTv.setText(data.getContactName());
        contactPhoneTv.setText(data.getContactTel());
    }

    @Override
    public void failTalentDetail(String msg) {
        showToast(msg);
    }
}
