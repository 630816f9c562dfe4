/*
 * Form for reporting a resume: the user picks one of five reasons, writes a description of up to
 * 140 characters, and either marks the report confidential or gives an 11-character phone number.
 * The right title-bar text calls reportWork, which validates in a fixed order and then sends
 * everything to the presenter with the resume id and type taken from the launch extras. The
 * presenter answers through successUpdate, which closes the screen, or through fail, which shows
 * the message.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

/**
 * 企业端-部分简历-举报简历
 */
@EActivity(R.layout.activity_report_part)
public class ReportPartActivity extends BaseActivity implements CompanyObjectView {
    @Extra("resumeId")
    int resumeId;

    @Extra("resumeName")
    String resumeName;

    @Extra("resumeType")
    boolean resumeType;

    @ViewById(R.id.text_length_tv)
    TextView lengthTv;  //输入框已输入字数

    @ViewById(R.id.report_edit)
    EditText reportEdit;    //举报理由

    @ViewById(R.id.resume_name_tv)
    TextView nameTv;    //简历人

    @ViewById(R.id.report_phone_edit)
    EditText phoneEdit; //联系电话

    @ViewById(R.id.report_radio1)
    RadioButton radioButton1;
    @ViewById(R.id.report_radio2)
    RadioButton radioButton2;
    @ViewById(R.id.report_radio3)
    RadioButton radioButton3;
    @ViewById(R.id.report_radio4)
    RadioButton radioButton4;
    @ViewById(R.id.report_radio5)
    RadioButton radioButton5;


    @ViewById(R.id.is_sercet_checkbox)
    CheckBox sercetCheckBox; //是否保密
    /**
     * Set only in the confidential branch of reportWork.
     */
    private boolean isSercet;

    private CompanyObjectPresenter companyObjectPresenter;
    /**
     * Stays empty until a reason radio is found checked, and keeps its value across later taps.
     */
    private String reason = "";
    /**
     * Filled only when the phone field is non-empty; otherwise the report is sent with an empty
     * string.
     */
    private String tel = "";

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("举报");

        // Styles the right title-bar text that reportWork is bound to.
        setRightTitle("提交").setTextColor(getResources().getColor(R.color.main_color));
        setRightTitle("提交").setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        companyObjectPresenter = new CompanyObjectPresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyObjectPresenter);
    }

    @Override
    public void initView() {
        if (!TextUtils.isEmpty(resumeName)) {
            nameTv.setText(resumeName);
        } else {
            nameTv.setText("他(她)");
        }

        // Pre-fills the phone from the stored contact number when one exists.
        if (!TextUtils.isEmpty(MyData.CONTACT_NUMBER)) phoneEdit.setText(MyData.CONTACT_NUMBER);
    }

    @TextChange(R.id.report_edit)
    void textChange(CharSequence text, TextView textView, int before, int start, int count) {
        // Reads the field's current length rather than the callback's text; 23 characters show as
        // "23/140".
        lengthTv.setText(reportEdit.getText().length() + "/140");
    }

    @Click(R.id.titlebar_right_tv)
    void reportWork() {
        // The first checked button in order 1 to 5 supplies the reason, taken from its label.
        if (radioButton1.isChecked()) {
            reason = radioButton1.getText().toString();
        } else if (radioButton2.isChecked()) {
            reason = radioButton2.getText().toString();
        } else if (radioButton3.isChecked()) {
            reason = radioButton3.getText().toString();
        } else if (radioButton4.isChecked()) {
            reason = radioButton4.getText().toString();
        } else if (radioButton5.isChecked()) {
            reason = radioButton5.getText().toString();
        }

        if (!TextUtils.isEmpty(phoneEdit.getText())) tel = phoneEdit.getText().toString();


        // Checks run as reason, then description, then confidentiality, so a confidential report
        // skips the phone checks completely.
        if (TextUtils.isEmpty(reason)) {
            showToast("请选择举报原因");
        } else if (TextUtils.isEmpty(reportEdit.getText())) {
            showToast("请填写详情描述");
        } else if (sercetCheckBox.isChecked()) {
            isSercet = true;
            companyObjectPresenter.reportResume(resumeId, resumeType, reason, reportEdit.getText().toString(), tel, isSercet);
        } else {
            if (TextUtils.isEmpty(phoneEdit.getText())) {
                showToast("请填写手机号码");
            } else if (phoneEdit.getText().length() != 11) {
                showToast("请填写正确的手机号码");
            } else {
                companyObjectPresenter.reportResume(resumeId, resumeType, reason, reportEdit.getText().toString(), tel, false);
            }
        }
    }

    @Override
    public void successUpdate(Object object) {
        // On success the user gets a confirmation and the form closes.
        showToast("举报成功");
        finish();
    }

    @Override
    public void fail(String message) {
        Log.d("123","4" +message);
        showToast(message);
    }

}
