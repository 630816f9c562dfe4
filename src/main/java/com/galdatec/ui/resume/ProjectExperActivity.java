/*
 * Edits one project-experience entry of a resume. When a nonzero projectId extra is given, it
 * loads the stored entry. The user fills in names, picks start and end days, and writes a
 * description in ProjectDescActivity_. Saving or deleting sends everything through
 * ObjectPresenter. WorkProjectPresenter fills the form through successProjectExper, and
 * ObjectPresenter reports back through successPost or fail. The startTime, endTime and workDesc
 * fields hold the values actually sent, apart from the text shown in the views. Each date picker
 * reads the other's date so the start stays no later than the end.
 */
package com.galdatec.ui.resume;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvatia.mylibrary.datetimepicker.DateTimePicker;
import com.renvatia.mylibrary.utils.TimeUtil;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.ProjectListBean;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.ResumeModel;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.presenter.WorkProjectPresenter;
import com.galdatec.view.ObjectView;
import com.galdatec.view.ProjectExperView;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_project_exper)
public class ProjectExperActivity extends BaseActivity implements ObjectView, ProjectExperView{

    @ViewById(R.id.project_name_edit)
    EditText projectNameEdit;

    @ViewById(R.id.company_name_edit)
    EditText companyNameEdit;

    @ViewById(R.id.job_name_edit)
    EditText jobNameEdit;

    @ViewById(R.id.work_starttime_tv)
    TextView startTimeTv;

    @ViewById(R.id.work_endtime_tv)
    TextView endTimeTv;

    @ViewById(R.id.work_desc_tv)
    TextView workDescTv;

    @ViewById(R.id.del_tv)
    TextView delTv;

    /**
     * Passed unchanged to changeProjectExper on save; the delete button sends 2 in its place.
     */
    @Extra("type")
    int type;

    /**
     * Zero, the default when the extra is absent, means a new entry: nothing is loaded and the
     * delete button stays hidden.
     */
    @Extra("projectId")
    int projectId;

    private ObjectPresenter presenter;

    private WorkProjectPresenter workProjectPresenter;
    
    /**
     * Dates sent on save, as year-month-day strings; they stay empty until loaded or picked, and
     * each picker reads the other's value.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("项目经验");
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void initView() {

        presenter = new ObjectPresenter(this,new ObjectModel());
        workProjectPresenter = new WorkProjectPresenter(this,new ResumeModel());
        addToPresenterManager(presenter);
        addToPresenterManager(workProjectPresenter);

        if(projectId!=0){
            // Loads the stored entry; its fields arrive later in successProjectExper.
            workProjectPresenter.getPrejectExper(projectId,true);
            delTv.setVisibility(View.VISIBLE);
        }else{
            delTv.setVisibility(View.GONE);
        }

        delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by sending the current form values with 2 instead of type; success
                // closes the screen through successPost.
                presenter.changeProjectExper(projectId,2,projectNameEdit.getText().toString(),companyNameEdit.getText().toString(),
                        jobNameEdit.getText().toString(),startTime,endTime,workDesc,false);
            }
        });

    }

    @Override
    public void successProjectExper(ProjectListBean bean) {

        // Each field is filled only when the server value is non-empty, so blank values leave both
        // the view and its backing field as they were.
        if(!TextUtils.isEmpty(bean.getProjectName())){
            projectNameEdit.setText(bean.getProjectName());
        }

        if(!TextUtils.isEmpty(bean.getCompanyName())){
            companyNameEdit.setText(bean.getCompanyName());
        }

        if(!TextUtils.isEmpty(bean.getPositionName())){
            jobNameEdit.setText(bean.getPositionName());
        }

        if(!TextUtils.isEmpty(bean.getProjectStartTime())){
            // Keeps the part before the first space, e.g. "2019-06-01 00:00:00" becomes
            // "2019-06-01", so the value has the date-only form the pickers append a time to.
            startTime = bean.getProjectStartTime().split(" ")[0];
            startTimeTv.setText(startTime);
        }

        if(!TextUtils.isEmpty(bean.getProjectEndTime())){
            endTime = bean.getProjectEndTime().split(" ")[0];
            endTimeTv.setText(endTime);
        }

        if(!TextUtils.isEmpty(bean.getProjectDescribe())){
            workDesc = bean.getProjectDescribe();
            // Server descriptions are rendered as HTML, while a description returned from the
            // editor is shown as plain text in getWorkType.
            workDescTv.setText(Html.fromHtml(workDesc));
        }

    }

    @Override
    public void failProjectExper(String string) {

    }

    @Override
    public void successPost(Object object) {
        // Reached after either a save or a delete succeeds; it returns RESULT_OK with an empty
        // intent and closes the screen.
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void fail(String string) {
        showToast(string);
    }

    /*-----------------------------保存信息-----------------------*/

    @Click(R.id.titlebar_right_tv)
    void saveEdit(){

        // Checks fields in on-screen order and toasts only the first empty one; the date checks
        // read the views, while the request sends startTime and endTime.
        if(TextUtils.isEmpty(projectNameEdit.getText())){
            showToast("请输入项目名字");
        }else if(TextUtils.isEmpty(companyNameEdit.getText())){
            showToast("请输入项目所在的公司");
        }else if(TextUtils.isEmpty(jobNameEdit.getText())){
            showToast("请输入在该项目中所担任职位");
        }else if(TextUtils.isEmpty(startTimeTv.getText())){
            showToast("请选择项目开始的时间");
        }else if(TextUtils.isEmpty(endTimeTv.getText())){
            showToast("请选择项目结束时间");
        }else if(TextUtils.isEmpty(workDescTv.getText())){
            showToast("请描述一下项目内容");
        }else{
            presenter.changeProjectExper(projectId,type,projectNameEdit.getText().toString(),companyNameEdit.getText().toString(),
                    jobNameEdit.getText().toString(),startTime,endTime,workDesc,false);
        }

    }

    /*-----------------------------开始时间-----------------------*/

    @Click(R.id.work_starttime_ll)
    void setStartTime(){

        DateTimePicker.Builder builder = new DateTimePicker.Builder(this);
        builder.setShowType(DateTimePicker.ShowType.DAY);
        builder.setTitle("开始时间");
        builder.setOk("确定");
        // Lower bound of the picker range; the upper bound passed below is one year ahead of now.
        Date earliestTime= TimeUtil.parseServerTime("1940-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss");
        // The 24l suffix makes the day length a long, so 365 days, 31,536,000,000 ms, is computed
        // without int overflow; show opens the picker on today.
        DateTimePicker timePicker = new DateTimePicker(this, new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Calendar calendar) {
                // The end date is extended to 23:59:59 so any time on the end day itself is
                // allowed, e.g. end "2020-3-5" still accepts a start on 2020-3-5.
                Date latestStart = TextUtils.isEmpty(endTime) ? null : TimeUtil.parseServerTime(endTime+" 23:59:59", "yyyy-MM-dd HH:mm:ss");
                if(latestStart!=null && calendar.getTimeInMillis()>latestStart.getTime()) {
                    showToast("开始时间不能晚于结束时间");
                }else if(calendar.getTimeInMillis()<System.currentTimeMillis()) {
                    // Calendar months are zero-based, hence +1, and no field is zero-padded, so 5
                    // March 2020 becomes "2020-3-5".
                    startTime = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
                    startTimeTv.setText(startTime);
                }else {
                    showToast("不能选择之后的时间");
                }
            }
        },earliestTime,new Date(System.currentTimeMillis() + 365 * (1000 * 60 * 60 * 24l)),builder );

        timePicker.show(new Date(System.currentTimeMillis()));

    }

    /*-----------------------------结束时间-----------------------*/

    @Click(R.id.work_endtime_ll)
    void setEndTime(){

        DateTimePicker.Builder builder = new DateTimePicker.Builder(this);
        builder.setShowType(DateTimePicker.ShowType.DAY);
        builder.setTitle("结束时间");
        builder.setOk("确定");
        Date earliestTime;
        // A chosen start date becomes the earliest selectable end, at midnight of that day;
        // without one the range starts at 1940-01-01.
        if(!TextUtils.isEmpty(startTime)){
            earliestTime= TimeUtil.parseServerTime( startTime+" 00:00:00", "yyyy-MM-dd HH:mm:ss");
        }else{
            earliestTime= TimeUtil.parseServerTime("1940-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss");
        }

        DateTimePicker timePicker = new DateTimePicker(this, new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Calendar calendar) {
                // Only past moments are accepted; keeping the end after the start relies on the
                // picker's lower bound set above.
                if(calendar.getTimeInMillis()<System.currentTimeMillis()) {
                    endTime = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
                    endTimeTv.setText(endTime);
                }else {
                    showToast("不能选择之后的时间");
                }
            }
        },earliestTime,new Date(System.currentTimeMillis() + 365 * (1000 * 60 * 60 * 24l)),builder );

        timePicker.show(new Date(System.currentTimeMillis()));

    }


    /*-----------------------------描述语---------------------*/

    String workDesc = "";
    /**
     * Request code that ties the description editor launched below to getWorkType.
     */
    public static final int WORK_DESC = 0x24;

    @Click(R.id.work_desc_ll)
    void toEditWorkDesc(){
        // Passes the current description so the editor opens with it already filled in.
        startActivityForResult(ProjectDescActivity_.intent(this).extra("title","项目描述").extra("workDesc",workDesc).get(),WORK_DESC);
    }

    @OnActivityResult(WORK_DESC)
    void getWorkType(int resultCode, Intent data){
        if(resultCode==RESULT_OK){
            // Turns literal backslash-n pairs in the returned text into real line breaks before
            // storing and showing it.
            workDesc = data.getStringExtra("workdesc").replace("\\n","\n");
            workDescTv.setText(workDesc);
        }
    }

}
