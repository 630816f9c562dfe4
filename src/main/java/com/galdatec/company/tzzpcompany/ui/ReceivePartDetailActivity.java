/*
 * Adds a status label and refuse/accept actions for one application to the part-time resume detail
 * screen, with the application identified by extras. It reuses ReceiveAllDetailActivity.showState,
 * so the codes and the button visibility match the full-time screen. Refusing goes through the
 * presenter, and its reply arrives in fail. Accepting opens AgreeResumeActivity_ with resumeType
 * true under request 44.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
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
 * 收到的兼职简历：简历详情之外可同意（发面试邀请）或婉拒这次应聘
 */
@EActivity(R.layout.activity_receive_part_detail)
public class ReceivePartDetailActivity extends ResumePartDetailActivity {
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
        // These two parent fields are filled before super.initData, so they are already set when
        // the parent's setup runs.
        scrollView = findViewById(R.id.scroll_view);
        emptyRl = findViewById(R.id.empty_rl);
        super.initData();
        handlePresenter = new CompanyObjectPresenter(this, new CompanyInfoModel());
        addToPresenterManager(handlePresenter);
        // handlePresenter and the status display are set up only after the parent's initData has
        // finished.
        ReceiveAllDetailActivity.showState(companyStateTv, refuseTv, inviteTv, state);
    }

    @Click(R.id.refuse_btn)
    void refuseNotice() {
        // The call differs from the full-time screen's only in the second argument, which is true
        // here and false there.
        handlePresenter.refuseWorker(resumeId, true, workId, 3, true);
    }

    @Override
    @Click(R.id.invite_tv)
    void inviteWorker() {
        // Request code 44 must match the @OnActivityResult(44) handler below.
        startActivityForResult(AgreeResumeActivity_.intent(this).extra("resumeId", resumeId).extra("workId", workId)
                .extra("resumeType", true).get(), 44);
    }

    @Override
    @OnActivityResult(44)
    void getInvite(int result, Intent data) {
        // The state field is set to 1 and the display redrawn in one step. A cancelled result
        // changes nothing.
        if (result == RESULT_OK) ReceiveAllDetailActivity.showState(companyStateTv, refuseTv, inviteTv, state = 1);
    }

    @Override
    public void fail(String message) {
        // The text "婉拒" signals that the refusal went through, so the state becomes 3 and both
        // buttons hide. Other messages fall through to the parent.
        if (message.equals("婉拒")) {
            showToast("已婉拒");
            ReceiveAllDetailActivity.showState(companyStateTv, refuseTv, inviteTv, state = 3);
        } else super.fail(message);
    }
}
