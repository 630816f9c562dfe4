/*
 * Extends the full-time resume detail screen with a status label and buttons to refuse or accept
 * one application. The application is identified by the "state", "workId" and "interviewId"
 * extras. showState sets the label and the visibility of both buttons from the state code.
 * Refusing goes through the presenter, and its reply comes back in fail. Accepting opens
 * AgreeResumeActivity_ under request 44, and an OK result sets the state to 1.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galdatec.R;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * 收到的全职简历：简历详情之外可同意（发面试邀请）或婉拒这次应聘
 */
@EActivity(R.layout.activity_receive_all_detail)
public class ReceiveAllDetailActivity extends ResumeAllDetailActivity {
    @Extra("state")
    int state;
    @Extra("workId")
    int workId;
    @Extra("interviewId")
    int interviewId;
    @ViewById(R.id.company_state_tv)
    TextView companyStateTv;
    @ViewById(R.id.refuse_btn)
    TextView refuseTv;
    private CompanyObjectPresenter handlePresenter;

    @Override
    public void initData() {
        // The parent's setup runs first. inviteTv and resumeId, which are used below, come from
        // the parent.
        super.initData();
        handlePresenter = new CompanyObjectPresenter(this, new CompanyInfoModel());
        addToPresenterManager(handlePresenter);
        showState(companyStateTv, refuseTv, inviteTv, state);
    }

    /** 0未处理 1已同意 3已婉拒 4调整申请（同 CompanyResumeAdapter），未处理和调整申请时可同意或婉拒 */
    static void showState(TextView stateTv, View refuseTv, View inviteTv, int state) {
        // Any code other than 0, 3 or 4 reads as 已同意. For example, both 1 and 2 show "已同意".
        stateTv.setText(state == 0 ? "未处理" : state == 3 ? "已婉拒" : state == 4 ? "调整申请" : "已同意");
        refuseTv.setVisibility(state == 0 || state == 4 ? View.VISIBLE : View.GONE);
        // Copying the visibility keeps the refuse and invite controls shown or hidden together.
        inviteTv.setVisibility(refuseTv.getVisibility());
    }

    @Click(R.id.refuse_btn)
    void refuseNotice() {
        // The call differs from the part-time screen's only in the second argument, which is false
        // here and true there.
        handlePresenter.refuseWorker(resumeId, false, workId, 3, true);
    }

    @Override
    @Click(R.id.invite_tv)
    void toInvite() {
        startActivityForResult(AgreeResumeActivity_.intent(this).extra("resumeId", resumeId).extra("workId", workId)
                .extra("resumeType", false).get(), 44);
    }

    @Override
    @OnActivityResult(44)
    void getInvite(int resultCode, Intent data) {
        // The assignment updates the field before the display is redrawn. Any result other than OK
        // leaves the state alone.
        if (resultCode == RESULT_OK) showState(companyStateTv, refuseTv, inviteTv, state = 1);
    }

    @Override
    public void fail(String msg) {
        // A message equal to "婉拒" is taken as a completed refusal: the state becomes 3 and both
        // buttons are hidden. Any other message goes to the parent handler.
        if (msg.equals("婉拒")) {
            showToast("已婉拒");
            showState(companyStateTv, refuseTv, inviteTv, state = 3);
        } else super.fail(msg);
    }
}
