/*
 * Lets a company set up an interview for a resume, inviting when type is 1 and agreeing otherwise.
 * initView asks a full-time or a part-time presenter, chosen by resumeType, for the job name. When
 * noticeId is set it also loads that notice to prefill the resume, job, address and remark;
 * without a notice the stored company address is used. The user picks a time with DateTimePicker
 * and an address through AddressActivity, and saveInvite checks both before calling
 * CompanyObjectPresenter. Presenters answer through the view callbacks below, and successUpdate
 * returns RESULT_OK and closes the screen.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.renvatia.mylibrary.datetimepicker.DateTimePicker;
import com.renvatia.mylibrary.utils.TimeUtil;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.CompanyNoticeDetailEntity;
import com.galdatec.company.tzzpcompany.entity.CompanyWorkDetailEntity;
import com.galdatec.company.tzzpcompany.entity.ManagerWorkEntity;
import com.galdatec.company.tzzpcompany.entity.PartWorkDetailEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyNoticeDetailPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyPartWorkDetailPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyWorkDetailPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyNoticeDetailView;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;
import com.galdatec.company.tzzpcompany.view.CompanyPartWorkDetailView;
import com.galdatec.company.tzzpcompany.view.CompanyWorkDetailView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_agree_resume)
public class AgreeResumeActivity extends BaseActivity implements CompanyObjectView ,CompanyNoticeDetailView,
CompanyWorkDetailView,CompanyPartWorkDetailView{
    @Extra("resumeId")
    int resumeId;
    /**
     * true selects the part-time work detail and is sent as isParttimeResume.
     */
    @Extra("resumeType")
    boolean resumeType;
    /**
     * 0 means no job: the work detail request in initView is skipped, but saveInvite still sends
     * the value.
     */
    @Extra("workId")
    int workId;
    @Extra("noticeId")
    int noticeId;
    @Extra("type")
    int type;//1,邀请面试 2，同意面试

    @ViewById(R.id.desc_edit)
    EditText descEdit;
    @ViewById(R.id.word_number_tv)
    TextView wordNumberTv;
    @ViewById(R.id.invite_work_tv)
    TextView workTv;

    @ViewById(R.id.invite_time_tv)
    TextView timeTv;
    @ViewById(R.id.invite_address_tv)
    TextView addressTv;

    private CompanyObjectPresenter companyObjectPresenter;
    private CompanyWorkDetailPresenter companyWorkPresenter;
    private CompanyNoticeDetailPresenter companyNoticeDetailPresenter;
    private CompanyPartWorkDetailPresenter companyPartWorkDetailPresenter;

    private List<ManagerWorkEntity> works = new ArrayList<ManagerWorkEntity>();
    /**
     * These three start empty so the isEmpty checks in saveInvite block sending until a time and
     * an address are set; noticeTime is filled only by the picker, never by a loaded notice.
     */
    private String remark = "";
    private String noticeTime = "";
    private String address = "";

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("邀请面试");
    }

    @Override
    public void initView() {
        companyWorkPresenter = new CompanyWorkDetailPresenter(this,new CompanyInfoModel());
        companyPartWorkDetailPresenter = new CompanyPartWorkDetailPresenter(this,new CompanyInfoModel());
        companyObjectPresenter = new CompanyObjectPresenter(this,new CompanyInfoModel());
        addToPresenterManager(companyWorkPresenter);
        addToPresenterManager(companyObjectPresenter);
        // Only a nonzero workId fetches the job name, and resumeType decides which presenter and
        // entity type answer, routing to one of the two successWorkDetail overloads.
        if(workId!=0){
            if(resumeType){
                companyPartWorkDetailPresenter.getWorkDetail(workId,true);
            }else{
                companyWorkPresenter.getWorkDetail(workId,true);
            }
        }
        if(noticeId!=0){
            companyNoticeDetailPresenter = new CompanyNoticeDetailPresenter(this,new CompanyInfoModel());
            addToPresenterManager(companyNoticeDetailPresenter);
            companyNoticeDetailPresenter.getNoticeDetail(noticeId,true);
        }else{
            // Without a notice, the address falls back to the company address, but only when that
            // is non-empty; otherwise address stays empty and saving asks for one.
            if(!TextUtils.isEmpty(MyData.COMPANY_ADDRESS)){
                addressTv.setText(MyData.COMPANY_ADDRESS);
                address = MyData.COMPANY_ADDRESS;
            }

        }


    }


    @Click(R.id.save_tv)
    void saveInvite(){

        // An empty box sends an empty remark. Clearing the text also clears a remark loaded from a
        // notice.
        if(!TextUtils.isEmpty(descEdit.getText())){
            remark = descEdit.getText().toString();
        }else{
            remark = "";
        }
        if(TextUtils.isEmpty(noticeTime)){
            showToast("请设置面试时间");
            return;
        }
        if(TextUtils.isEmpty(address)){
            showToast("设置面试地址");
            return;
        }

        // Any type other than 1, including 0 when the extra was missing, takes the agree path,
        // which also passes the constant 1.
        if(type==1){
            companyObjectPresenter.inviteWorker(resumeId,resumeType,workId,noticeTime,address,remark,true);
        }else{
            companyObjectPresenter.agreeWorker(resumeId,resumeType,workId,noticeTime,address,remark,1,true);
        }


    }
    @AfterTextChange(R.id.desc_edit)
    void getEditNumber(){
        // Only displays the count against 1000, for example 12 characters shows 12/1000; this
        // method imposes no limit itself.
        wordNumberTv.setText(descEdit.getText().length()+"/1000");

    }
    @Click(R.id.clear_ll)
    void clearEdit(){
        // Setting empty text already triggers getEditNumber through the text watcher, so the
        // counter shows 0/1000 either way.
        descEdit.setText("");
        wordNumberTv.setText(descEdit.getText().length()+"/1000");
    }

    @Click(R.id.invite_time_ll)
    void setNoticeTime(){
        DateTimePicker.Builder builder = new DateTimePicker.Builder(this);
        builder.setShowType(DateTimePicker.ShowType.MINUTE);
        builder.setTitle("面试时间");
        builder.setKeepLastSelected(false);
        builder.setOk("确定");
        final Calendar mCalendar = Calendar.getInstance();
        // The earliest selectable moment is now, so a past interview time cannot be picked; the
        // picker also opens on the current time.
        Date minDate = mCalendar.getTime();
        // selectable up to one year ahead
        Date maxDate = new Date(System.currentTimeMillis() + 1000L * 3600 * 24 * 365);
        DateTimePicker picker = new DateTimePicker(this, new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Calendar date) {
                // Kept at minute precision in the same string that is shown and later sent to the
                // presenter.
                noticeTime = TimeUtil.getDateStr(date.getTime(),"yyyy-MM-dd HH:mm");
                timeTv.setText(noticeTime);
            }
        }, minDate, maxDate, builder);


        picker.show(new Date(System.currentTimeMillis()));
    }
    @Click(R.id.invite_address_ll)
    void setInviteAddress(){
        Intent intent = new Intent(this, AddressActivity.class);
        intent.putExtra("sendLocation", true);
        intent.putExtra("latitude", MyData.COMPANYLAT);
        intent.putExtra("longitude", MyData.COMPANYLNG);
        // Request code 41 must match the @OnActivityResult value on getAddress, or the chosen
        // address is never delivered.
        startActivityForResult(intent,41);


    }
    @OnActivityResult(41)
    void getAddress(int resultCode ,Intent intent ){
        // On cancel the earlier address and its label stay as they were.
        if(resultCode== Activity.RESULT_OK){
            String city = intent.getStringExtra("city");
            String location = intent.getStringExtra("location");
            String province = intent.getStringExtra("province");
            address = intent.getStringExtra("address");
            String street = intent.getStringExtra("street");
            double latitude = intent.getDoubleExtra("latitude", 0);
            double longitude = intent.getDoubleExtra("longitude", 0);
            addressTv.setText(address);
        }
    }
    @Override
    public void successUpdate(Object o) {
        // The same toast and RESULT_OK follow both the invite and the agree call, since both
        // report through this callback.
        showToast("已邀请面试");
        setResult(Activity.RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void successWorkDetail(CompanyWorkDetailEntity work) {
        workTv.setText(work.getJobInfo().getWorkName());
    }

    @Override
    public void successWorkDetail(PartWorkDetailEntity work) {
        workTv.setText(work.getJobInfo().getWorkName());

    }

    @Override
    public void fail(String message) {
        showToast(message);
    }

    @Override
    public void successNoticeDetail(CompanyNoticeDetailEntity notice) {
        // Each notice value replaces the intent value only when present, so a zero id or empty
        // text keeps what the intent or the company default supplied. A noticeWorkType of 2 can
        // switch resumeType to true, but nothing here sets it back to false.
        if(notice.getNoticeResumeId()!=0){
            resumeId = notice.getNoticeResumeId();
        }
        if(notice.getNotice().getNoticeWorkType()==2){
            resumeType = true;
        }

        if(notice.getNotice().getWorkId()!=0){
            workId = notice.getNotice().getWorkId();
        }
        if(!TextUtils.isEmpty(notice.getNotice().getNoticeDetailAddress())){
            address =notice.getNotice().getNoticeDetailAddress();
            addressTv.setText(address);
        }
        if(!TextUtils.isEmpty(notice.getNotice().getNoticeRemark())){
            remark =notice.getNotice().getNoticeRemark();
            // Setting the text also fires getEditNumber, so the counter matches the loaded remark.
            descEdit.setText(remark);
        }
    }

    @Override
    public void failNoticeDetail(String message) {
        showToast(message);
    }
}
