/*
 * Edits a single education or training entry of a resume, either loading an existing one by
 * historyId or starting blank, and sends it through ObjectPresenter to save or delete it. The
 * fields eduType, startTime, endTime, eduId and isUnified hold what is sent; the picker handlers
 * and successEduTrain write them, and the visible TextViews mirror them. saveEdit checks the
 * TextViews but sends the fields, so each handler must update both. Loading goes through
 * WorkEduPresenter into successEduTrain or failEduTrain. Saving and deleting go through
 * ObjectPresenter into successPost or fail, and success returns RESULT_OK to the caller.
 */
package com.galdatec.ui.resume;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvatia.mylibrary.datetimepicker.Builder;
import com.renvatia.mylibrary.datetimepicker.DateTimePicker;
import com.renvatia.mylibrary.datetimepicker.OnPickerDialog;
import com.renvatia.mylibrary.utils.TimeUtil;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.EduHistoryListBean;
import com.galdatec.entity.system.EducationEntity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.ResumeModel;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.presenter.WorkEduPresenter;
import com.galdatec.view.EduTrainView;
import com.galdatec.view.ObjectView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_edu_train)
public class EduTrainActivity extends BaseActivity implements ObjectView,EduTrainView{
    @ViewById(R.id.edu_type_tv)
    TextView eduTypeTv;
    @ViewById(R.id.edu_starttime_tv)
    TextView startTimeTv;
    @ViewById(R.id.edu_endtime_tv)
    TextView endTimeTv;
    @ViewById(R.id.unified_strategy_tv)
    TextView unifiedStrategyTv;
    @ViewById(R.id.edu_background_tv)
    TextView eduBackGroundTv;
    @ViewById(R.id.edu_school_edit)
    EditText schoolEdit;
    @ViewById(R.id.edu_major_edit)
    EditText majorEdit;
    @ViewById(R.id.edu_school_ll)
    LinearLayout schoolLl;
    @ViewById
    TextView del_tv;
    /**
     * Zero, the default when the extra is absent, means a new entry: nothing is fetched and the
     * delete button stays hidden.
     */
    @Extra("historyId")
    int historyId;
    /**
     * Passed unchanged as the second argument of changeEduTrain when saving. The delete path
     * passes the literal 2 instead.
     */
    @Extra("eduType")
    int type;
    private ObjectPresenter objectPresenter;
    private WorkEduPresenter workEduPresenter;
    /**
     * 1 while the type picker's first item, or the label compared in successEduTrain, is selected,
     * and 2 otherwise; it also decides whether schoolLl is shown.
     */
    private int eduType=1;
    /**
     * Empty means no date picked yet. Once set it has the form year-month-day, which setEndTime
     * and setStartTime parse with the yyyy-MM-dd pattern.
     */
    private String startTime="";
    private String endTime="";
    private boolean isUnified;
    /**
     * Education-background id from MyData.getEdus(). It stays 1 until the server data or the
     * picker supplies another.
     */
    private int eduId =1;
    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("教育培训");
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void initView() {
        // Both presenters are handed to addToPresenterManager, and they must exist before the
        // fetch below and before any click handler runs.
        objectPresenter = new ObjectPresenter(this,new ObjectModel());
        workEduPresenter = new WorkEduPresenter(this,new ResumeModel());
        addToPresenterManager(objectPresenter);
        addToPresenterManager(workEduPresenter);
        if(historyId!=0){
            workEduPresenter.getWorkEdu(historyId,true);
            del_tv.setVisibility(View.VISIBLE);
        }else{
            del_tv.setVisibility(View.GONE);
        }
        // Deleting sends the current form values together with the literal 2 as the second
        // argument, and it does no field checks, unlike saveEdit.
        del_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                objectPresenter.changeEduTrain(historyId,2,eduType,
                        schoolEdit.getText().toString(),majorEdit.getText().toString(),startTime,endTime ,eduId,isUnified);
            }
        });
    }

    @Override
    public void successEduTrain(EduHistoryListBean resumeBean) {
        // A missing type object, or an empty type label, falls back to the first type: eduType 1
        // and schoolLl visible. So the form never loads without a type.
        if(resumeBean.getEduType()!=null){
            if(!TextUtils.isEmpty(resumeBean.getEduType().getEduTypeStr())){
                eduTypeTv.setText(resumeBean.getEduType().getEduTypeStr());
                if(resumeBean.getEduType().getEduTypeStr().equals("学历教育")){
                    schoolLl.setVisibility(View.VISIBLE);
                    eduType=1;
                }else{
                    schoolLl.setVisibility(View.GONE);
                    eduType=2;
                }
            }else{
                eduTypeTv.setText("学历教育");
                eduType=1;
                schoolLl.setVisibility(View.VISIBLE);
            }

        }else{
            eduType=1;
            eduTypeTv.setText("学历教育");
            schoolLl.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(resumeBean.getEduSchool())){
            schoolEdit.setText(resumeBean.getEduSchool());
        }
        if(!TextUtils.isEmpty(resumeBean.getEduSpecial())) {
            majorEdit.setText(resumeBean.getEduSpecial());
        }
        // Appends a day so a value such as 2015-09 becomes 2015-09-01. That matches the yyyy-MM-dd
        // shape the date pickers parse later.
        if(!TextUtils.isEmpty(resumeBean.getEduStartTime())) {
            startTime = resumeBean.getEduStartTime()+"-01";
            startTimeTv.setText(startTime);
        }
        if(!TextUtils.isEmpty(resumeBean.getEduEndTime())) {
            endTime = resumeBean.getEduEndTime()+"-01";
            endTimeTv.setText(endTime);
        }
        if(resumeBean.getEduBackgrround().getEduBackgroundStr()!=null){
            eduId =resumeBean.getEduBackgrround().getEduBackgroundId();
            eduBackGroundTv.setText(resumeBean.getEduBackgrround().getEduBackgroundStr());
        }

        // Sets the flag and its label together, so the picker state and what is shown agree.
        if(resumeBean.isEduState()){
            isUnified =true;
            unifiedStrategyTv.setText("是");
        }else{
            isUnified = false;
            unifiedStrategyTv.setText("否");
        }
    }

    @Override
    public void failEduTrain(String message) {
        showToast(message);
    }

    /**
     * The checks run in order and stop at the first empty TextView, showing one toast and sending
     * nothing. The major is optional and goes as an empty string when blank.
     */
    @Click(R.id.titlebar_right_tv)
    void saveEdit(){
        String major = "";
        if(!TextUtils.isEmpty(majorEdit.getText())){
            major = majorEdit.getText().toString();
        }
        if (TextUtils.isEmpty(eduTypeTv.getText())){
            showToast("请选择教育类型");
        }else{
            // The first type also requires a background and the unified-enrolment choice. The
            // other type needs only a place and the two dates.
            if(eduTypeTv.getText().toString().equals("学历教育")){
                if((TextUtils.isEmpty(schoolEdit.getText()))){
                    showToast("请填写你的学校");
                }else if(TextUtils.isEmpty(startTimeTv.getText())){
                    showToast("填写入学时间");
                }else if(TextUtils.isEmpty(endTimeTv.getText())){
                    showToast("请填写毕业时间");
                }else if(TextUtils.isEmpty(eduBackGroundTv.getText())){
                    showToast("请选择你的学历");
                }else if(TextUtils.isEmpty(unifiedStrategyTv.getText())){
                    showToast("请选择是否统招");
                }else{
                    objectPresenter.changeEduTrain(historyId,type,eduType,schoolEdit.getText().toString(),major, startTime,endTime ,eduId,isUnified);
                }
            }else{
                if((TextUtils.isEmpty(schoolEdit.getText()))){
                    showToast("请填写你的培训地点");
                }else if(TextUtils.isEmpty(startTimeTv.getText())){
                    showToast("填写开始培训时间");
                }else if(TextUtils.isEmpty(endTimeTv.getText())){
                    showToast("请填写结束培训时间");
                }else{
                    objectPresenter.changeEduTrain(historyId,type,eduType,schoolEdit.getText().toString(),major, startTime,endTime ,eduId,isUnified);
                }
            }
        }
    }

    /**
     * The picker position decides the type: position 0 gives eduType 1 and shows schoolLl, and any
     * other position gives 2 and hides it.
     */
    @Click(R.id.edu_type_ll)
    void setFinalType(){
        OnPickerDialog dialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("教育类型");
        builder.setRightText("确定");
        dialog.updateUI(builder);
        dialog.setItems(MyData.getEduTypes());
        dialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int postion, String itemString) {
                eduTypeTv.setText(itemString);
                if(postion==0){
                    eduType=1;
                    schoolLl.setVisibility(View.VISIBLE);
                }else{
                    eduType=2;
                    schoolLl.setVisibility(View.GONE);

                }
            }
        });
        dialog.show(0);
    }

    @Click(R.id.edu_starttime_ll)
    void setStartTime(){
        DateTimePicker.Builder builder = new DateTimePicker.Builder(this);
        builder.setShowType(DateTimePicker.ShowType.DAY);
        builder.setTitle("入学时间");
        builder.setOk("确定");
        // The picker offers dates from 1940-01-01 up to 31536000000 ms (365 days) past now. The
        // handler below still refuses any date at or after the current moment.
        Date start = TimeUtil.parseServerTime("1940-01-01 00:00:00",
                "yyyy-MM-dd HH:mm:ss");
        Date end = new Date(System.currentTimeMillis()+31536000000L);
        DateTimePicker dateTimePicker = new DateTimePicker(this,
                new DateTimePicker.ResultHandler() {
                    @Override
                    public void handle(Calendar calendar) {
                        // The end date is taken at 23:59:59, so a start on the graduation day
                        // itself is accepted. A start on any later day shows a toast and leaves
                        // startTime unchanged.
                        Date latestStart = TextUtils.isEmpty(endTime) ? null : TimeUtil.parseServerTime(endTime+" 23:59:59", "yyyy-MM-dd HH:mm:ss");
                        if(latestStart!=null && calendar.getTimeInMillis()>latestStart.getTime()) {
                            showToast("入学时间不能晚于毕业时间");
                        }else if(calendar.getTimeInMillis()<System.currentTimeMillis()) {
                            // Calendar.MONTH is zero-based, hence the +1. For example, 5 March
                            // 2020 becomes "2020-3-5", with no zero padding.
                            startTime = calendar.get(Calendar.YEAR)+"-"+(1+calendar.get(Calendar.MONTH))+"-"+calendar.get(Calendar.DAY_OF_MONTH);
                            startTimeTv.setText(startTime);
                        }else{
                            showToast("不能选择之后的时间");
                        }
                    }
                }, start, end, builder);
        Date select = new Date(System.currentTimeMillis());
        dateTimePicker.show(select);
    }
    @Click(R.id.edu_endtime_ll)
    void setEndTime(){
        DateTimePicker.Builder builder = new DateTimePicker.Builder(this);
        builder.setShowType(DateTimePicker.ShowType.DAY);
        builder.setTitle("毕业时间");
        builder.setOk("确定");
        Date start;
        // An already chosen start date becomes the earliest selectable end date. Without one, the
        // picker falls back to the same 1940 floor used for the start.
        if(!TextUtils.isEmpty(startTime)){
            start = TimeUtil.parseServerTime(startTime+" 00:00:00",
                    "yyyy-MM-dd HH:mm:ss");
        }else{
            start = TimeUtil.parseServerTime("1940-01-01 00:00:00",
                    "yyyy-MM-dd HH:mm:ss");
        }
        Date end = new Date(System.currentTimeMillis()+31536000000L);
        DateTimePicker dateTimePicker = new DateTimePicker(this,
                new DateTimePicker.ResultHandler() {
                    @Override
                    public void handle(Calendar calendar) {
                        // Only dates before the current moment are accepted, and the month is
                        // formatted the same way as in setStartTime.
                        if(calendar.getTimeInMillis()<System.currentTimeMillis()){
                            endTime = calendar.get(Calendar.YEAR)+"-"+(1+calendar.get(Calendar.MONTH))+"-"+calendar.get(Calendar.DAY_OF_MONTH);
                            endTimeTv.setText(endTime);
                        }else{
                            showToast("不能选择之后的时间");
                        }
                    }
                }, start, end, builder);
        Date select = new Date(System.currentTimeMillis());
        dateTimePicker.show(select);
    }

    @Click(R.id.edu_background_ll)
    void setSchool(){
        // The names are built in the same order as MyData.getEdus(), so the picked position
        // indexes back into that list to read the matching id.
        List<String> listRwzt = new ArrayList<>();
        for(int i=0;i<MyData.getEdus().size();i++){
            listRwzt.add(((EducationEntity) MyData.getEdus().get(i)).getEducationName());
        }
        OnPickerDialog dialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("学历");
        builder.setRightText("确定");
        dialog.updateUI(builder);
        dialog.setItems(listRwzt);
        dialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int postion, String itemString) {
                eduId = ((EducationEntity) MyData.getEdus().get(postion)).getEducationId();
                eduBackGroundTv.setText(itemString);
            }
        });
        dialog.show(0);
    }

    @Click(R.id.unified_strategy_ll)
    void setUnifiedStrategy(){
        OnPickerDialog dialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("是否统招");
        builder.setRightText("确定");
        dialog.updateUI(builder);
        dialog.setItems(MyData.getUnifiedStrategies());
        dialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int index, String itemString) {
                // Only the first option sets isUnified; every other index clears it.
                if(index == 0){
                    isUnified =true;
                }else{
                    isUnified =false;
                }
                unifiedStrategyTv.setText(itemString);
            }
        });
        dialog.show(0);
    }

    /**
     * Both save and delete end here. The empty result Intent only tells a caller that started this
     * screen for a result that something changed.
     */
    @Override
    public void successPost(Object data) {
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void fail(String errorMessage) {
        showToast(errorMessage);
    }
}
