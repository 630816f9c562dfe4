/*
 * Screen where a company invites a job seeker, identified by the resumeId and resumeType extras,
 * to an interview. initView creates two presenters over CompanyInfoModel and requests the
 * company's postings, and successWorkData keeps only the postings whose work type matches the
 * resume; the job picker then offers just that filtered list. The job picker, the date-time picker
 * and the address screen each fill one of workId, noticeTime and address, and the description box
 * supplies remark. saveInvite checks these fields before sending them through
 * companyObjectPresenter, and successUpdate closes the screen with RESULT_OK.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.renvatia.mylibrary.datetimepicker.Builder;
import com.renvatia.mylibrary.datetimepicker.DateTimePicker;
import com.renvatia.mylibrary.datetimepicker.OnPickerDialog;
import com.renvatia.mylibrary.utils.TimeUtil;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.ManagerWorkEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyWorkPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;
import com.galdatec.company.tzzpcompany.view.CompanyWorkView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_invite_worker)
public class InviteWorkerActivity extends BaseActivity implements CompanyWorkView,CompanyObjectView {
    @ViewById(R.id.desc_edit)
    EditText descEdit;
    @ViewById(R.id.word_number_tv)
    TextView numberTv;
    @ViewById(R.id.invite_work_tv)
    TextView workTv;
    @ViewById(R.id.invite_time_tv)
    TextView timeTv;
    @ViewById(R.id.invite_address_tv)
    TextView addressTv;
    private CompanyWorkPresenter companyWorkPresenter;
    private CompanyObjectPresenter companyObjectPresenter;

    @Extra("resumeId")
    int resumeId;//求职者简历id
    @Extra("resumeType")
    boolean resumeType;//false为全职，true为兼职

    /**
     * Filled only by successWorkData. Until the postings request answers it is empty, so setWork
     * shows the "no postings" toast instead of a picker.
     */
    private List<ManagerWorkEntity> works = new ArrayList<>();//存储公司所有的职位
    private String remark = "";//邀请面试的详情
    /**
     * Compared with ManagerWorkEntity.getWorkType() when filtering postings, so 1 and 2 must match
     * the values the entity returns.
     */
    private int workType = 1;//默认全职，1为全职，2为兼职
    private String noticeTime = "";//面试时间
    /**
     * Stays 0 until a posting is picked, and saveInvite treats 0 as "no job chosen".
     */
    private int workId;//邀请面试的职位id
    /**
     * Preset from MyData.COMPANY_ADDRESS when that is non-empty, and replaced by the address
     * screen's result.
     */
    private String address = "";//面试的地址

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("邀请面试");
        // workType must reflect resumeType before successWorkData filters, or postings of the
        // wrong kind would be offered.
        if(resumeType)//兼职
            workType = 2;
        else//全职
            workType = 1;
        // Prefilling lets saveInvite's address check pass without a visit to the address screen
        // when the company address is known.
        if(!TextUtils.isEmpty(MyData.COMPANY_ADDRESS)){
            addressTv.setText(MyData.COMPANY_ADDRESS);
            address = MyData.COMPANY_ADDRESS;
        }
    }

    @Override
    public void initView() {
        companyWorkPresenter = new CompanyWorkPresenter(this,new CompanyInfoModel());
        companyObjectPresenter = new CompanyObjectPresenter(this,new CompanyInfoModel());
        addToPresenterManager(companyWorkPresenter);
        addToPresenterManager(companyObjectPresenter);
        //公司发布的职位
        companyWorkPresenter.getCompanyWork(0,0,1,100,true);
    }

    //监听备注信息的字数
    @TextChange(R.id.desc_edit)
    void textChange(CharSequence s,TextView tv, int before, int start, int count){
        // Reads the EditText's current length rather than the callback arguments; for example, 12
        // typed characters show "12/1000".
        numberTv.setText(descEdit.getText().length()+"/1000");
    }

    //清空备注
    @Click(R.id.clear_ll)
    void clearEdit(){
        descEdit.setText("");
        numberTv.setText("0/1000");
    }

    //保存邀请
    @Click(R.id.save_tv)
    void saveInvite(){
        // The checks run in the order time, address, job and stop at the first one missing, so
        // each tap shows at most one toast.
        remark = descEdit.getText().toString();
        if(TextUtils.isEmpty(noticeTime)){
            showToast("请设置面试时间");
            return;
        }
        if(TextUtils.isEmpty(address)){
            showToast("设置面试地址");
            return;
        }
        if(workId==0){
            showToast("选择面试职位");
            return;
        }
        // remark may be empty; only the three checked fields are required.
        companyObjectPresenter.inviteWorker(resumeId,resumeType,workId,noticeTime,address, remark,true);
    }

    //面试职位
    @Click(R.id.invite_work_ll)
    void setWork(){
        if(works.size()>0){
            // Names are added in the same order as works, so the picker's selectedIndex maps back
            // to the matching posting id.
            List<String> workList = new ArrayList<>();
            for (int i = 0; i < works.size(); i++) {
                workList.add(works.get(i).getWorkName());
            }
            OnPickerDialog onPickerDialog = new OnPickerDialog(InviteWorkerActivity.this);
            Builder uiBuilder = new Builder();
            uiBuilder.setTitle("面试职位");
            uiBuilder.setRightText("确定");
            onPickerDialog.updateUI(uiBuilder);
            onPickerDialog.setItems(workList);
            onPickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
                @Override
                public void handleSelectedResult(int selectedIndex, String selectedTag) {
                    workId = works.get(selectedIndex).getWorkId();
                    workTv.setText(selectedTag);
                }
            });
            onPickerDialog.show(0);
        }else{
            if(resumeType)
                showToast("您还未发布兼职职位");
            else
                showToast("您还未发布全职职位");
        }

    }

    //选择面试时间
    @Click(R.id.invite_time_ll)
    void setNoticeTime(){
        DateTimePicker.Builder builder = new DateTimePicker.Builder(this);
        builder.setShowType(DateTimePicker.ShowType.MINUTE);
        builder.setTitle("面试时间");
        builder.setKeepLastSelected(false);
        builder.setOk("确定");

        // The selectable range runs from now to 3600 × 1000 × 24 × 365 = 31,536,000,000 ms later,
        // i.e. 365 days. The 3600L literal keeps the product in long, because in int it would
        // overflow past 2,147,483,647.
        Date now = Calendar.getInstance().getTime();

        DateTimePicker picker = new DateTimePicker(
                this,
                new DateTimePicker.ResultHandler() {
                    @Override
                    public void handle(Calendar time) {
                        // Stored as zero-padded year-month-day hour:minute text, which is the
                        // exact string sent to inviteWorker.
                        noticeTime = TimeUtil.getDateStr(time.getTime(),"yyyy-MM-dd HH:mm");
                        timeTv.setText(noticeTime);
                    }
                },
                now,
                new Date(System.currentTimeMillis()+(3600L * 1000 * 24 *365)),
                builder
        );

        picker.show(new Date(System.currentTimeMillis()));
    }

    //选择地址
    @Click(R.id.invite_address_ll)
    void setInviteAddress(){
        // The company coordinates are passed so the address screen can start from them. Request
        // code 41 must match @OnActivityResult(41).
        Intent intent = new Intent(InviteWorkerActivity.this, AddressActivity.class);
        intent.putExtra("sendLocation",true);
        intent.putExtra("latitude",MyData.COMPANYLAT);
        intent.putExtra("longitude",MyData.COMPANYLNG);
        startActivityForResult(intent,41);
    }

    @OnActivityResult(41)
    void getAddress(int resultCode,Intent data){
        // A cancelled pick leaves the previous address and its label unchanged.
        if(resultCode==RESULT_OK){
            String cityStr = data.getStringExtra("city");
            String locationName = data.getStringExtra("location");
            String provinceStr = data.getStringExtra("province");
            String streetStr = data.getStringExtra("street");
            address = data.getStringExtra("address");
            double lat = data.getDoubleExtra("latitude", 0);//纬度
            double lng = data.getDoubleExtra("longitude", 0);//经度

            addressTv.setText(address);
        }
    }

    @Override
    public void successWorkData(List<ManagerWorkEntity> managerWorkEntities) {
        // Cleared first so that a repeated answer replaces the list rather than appending to it.
        works.clear();
        if(managerWorkEntities!=null && managerWorkEntities.size()>0){
            //过滤职位的类型
            for (int i = 0; i < managerWorkEntities.size(); i++) {
                if(managerWorkEntities.get(i).getWorkType()==workType)
                    works.add(managerWorkEntities.get(i));
            }
        }
    }

    @Override
    public void failWorkData(String message) {
        showToast(message);
    }

    @Override
    public void successUpdate(Object data) {
        showToast("已发送面试邀请");
        // RESULT_OK tells a caller that started this screen for a result that the invitation went
        // out.
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void fail(String message) {
        showToast(message);
    }
}
