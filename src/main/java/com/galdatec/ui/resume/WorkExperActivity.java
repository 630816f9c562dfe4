/*
 * Edits one work-experience entry of a resume. When experId is non-zero, initView asks
 * WorkExperPresenter to load the entry, and successWorkExper copies it into the views and into the
 * fields startTime, endTime, workDesc and the trade, nature and size ids. Date pickers, list
 * pickers fed from MyData, and a description sub-activity then update those same fields and set
 * isChange when the shown value differs. saveEdit validates the form and sends the fields through
 * ObjectPresenter.changeWorkExper, and the delete button sends them with type 2. successPost
 * closes the screen with RESULT_OK, and both failure callbacks show a toast.
 */
package com.galdatec.ui.resume;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvatia.mylibrary.datetimepicker.Builder;
import com.renvatia.mylibrary.datetimepicker.DateTimePicker;
import com.renvatia.mylibrary.datetimepicker.OnPickerDialog;
import com.renvatia.mylibrary.utils.TimeUtil;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.WorkHistoryListBean;
import com.galdatec.entity.system.CompanyNumberEntity;
import com.galdatec.entity.system.CompanyTypeEntity;
import com.galdatec.entity.system.TradeEntity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.ResumeModel;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.presenter.WorkExperPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.view.ObjectView;
import com.galdatec.view.WorkExperView;

import java.text.DecimalFormat;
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

/**
 * 工作经历
 */
@EActivity(R.layout.activity_work_exper)
public class WorkExperActivity extends BaseActivity implements ObjectView, WorkExperView {

    @ViewById(R.id.company_name_edit)
    EditText companyNameEdit;//单位名称
    @ViewById(R.id.work_department_edit)
    EditText departmentEdit;//所在部门
    @ViewById(R.id.work_do_edit)
    EditText doEdit;//担任的职位
    @ViewById(R.id.report_person_edit)
    EditText reportEdit;//上级
    @ViewById(R.id.work_address_edit)
    EditText addressEdit;//工作地点
    @ViewById(R.id.work_starttime_tv)
    TextView startTimeTv;//开始时间
    @ViewById(R.id.work_endtime_tv)
    TextView endTimeTv;//结束时间/离职时间
    @ViewById(R.id.company_trade_tv)
    TextView tradeTv;//所在行业
    @ViewById(R.id.company_nature_tv)
    TextView natureTv;//公司性质
    @ViewById(R.id.company_person_tv)
    TextView personTv;//公司规模
    @ViewById(R.id.all_price_tv)
    TextView allPriceTv;//全年税前工资
    @ViewById(R.id.work_price_tv)
    EditText priceEdit;//每月工资
    @ViewById(R.id.work_desc_tv)
    TextView workDescTv;//工作描述
    @ViewById(R.id.del_tv)
    TextView delTv;
    /**
     * Zero means a new entry: the delete button stays hidden and no load is requested, but the
     * value is still passed as the id to changeWorkExper.
     */
    @Extra("experId")
    int experId;
    /**
     * Passed as the type argument to changeWorkExper on save. Delete sends 2 instead.
     */
    @Extra("experType")
    int experType;


    private WorkExperPresenter workExperPresenter;
    private ObjectPresenter objectPresenter;
    /**
     * These stay "" unless saveEdit finds text in the matching edit, so an empty optional field is
     * sent as "".
     */
    private String department = "", reportPerson = "";
    /**
     * Picker results are built as year-month-day without zero padding, for example "2015-3-5". A
     * loaded start time is normalised to its server parts.
     */
    private String startTime = "", endTime = "";//开始/离职/结束时间
    /**
     * Set only in saveEdit from the monthly-salary edit. It stays 0 when the edit is empty, and
     * delete sends whatever value it held last.
     */
    private int price;//月薪
    String workDesc = "";//工作描述
    /**
     * -1 until a size is chosen or loaded. tradeId and companyNatureId start at 0 instead.
     */
    private int companyPersonId = -1;//公司人数
    public static final int WORK_DESC = 36;
    private int tradeId;//行业
    private int companyNatureId;//公司性质
    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setBack();
        setActivityTitle("工作经历");
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
        // Calls SystemGet for company sizes, trades and company types. The three choose* pickers
        // below read their lists from MyData.
        new SystemGet().getCompanyNumbers();
        new SystemGet().getTrades();
        new SystemGet().getCompanyTypes();
    }

    @Override
    public void initView() {
        // Both presenters must exist before the load request below and before any click, and they
        // are registered with the presenter manager.
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        workExperPresenter = new WorkExperPresenter(this, new ResumeModel());
        addToPresenterManager(objectPresenter);
        addToPresenterManager(workExperPresenter);

        if (experId != 0) {
            workExperPresenter.getWorkExper(experId, true);
            delTv.setVisibility(View.VISIBLE);
        } else {
            delTv.setVisibility(View.GONE);
        }

        // 删除：以类型 2 提交当前工作经历
        delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The department, reportPerson and price fields are the values last stored by
                // saveEdit, not the current edit text.
                objectPresenter.changeWorkExper(experId, 2,
                        companyNameEdit.getText().toString(),
                        doEdit.getText().toString(),
                        addressEdit.getText().toString(),
                        startTime,
                        endTime,
                        workDesc,
                        tradeId,
                        companyNatureId,
                        companyPersonId,
                        department,
                        reportPerson,
                        price, true
                );
            }
        });
    }

    @Override
    public void successWorkExper(WorkHistoryListBean bean) {
        companyNameEdit.setText(bean.getCompanyName());
        doEdit.setText(bean.getHistoryName());
        addressEdit.setText(bean.getHistoryAddress());
        // Without a start time the shown text and startTime keep their previous values.
        if (!TextUtils.isEmpty(bean.getHistoryStartTime())){
            startTimeTv.setText(bean.getHistoryStartTime());
            // Display keeps the server string, and the value sent back keeps its day; a value
            // without a day, e.g. "2015-03", becomes "2015-03-01". The string needs at least two
            // '-'-separated parts, otherwise split()[1] throws.
            String[] startParts=bean.getHistoryStartTime().split("-");
            startTime=startParts[0]+"-"+startParts[1]+"-"+(startParts.length>2?startParts[2]:"01");
        }
        // The end time is used exactly as the server sends it, with no normalising, and may be
        // null.
        endTime=bean.getHistoryEndTime();
        endTimeTv.setText(endTime);
        workDesc=bean.getHistoryContent();
        workDescTv.setText(workDesc);
        // When the trade or nature is null, the ids keep their earlier values (0 on first load).
        if (bean.getHistoryTrade()!=null){
            tradeTv.setText(bean.getHistoryTrade().getHistoryTradeStr());
            tradeId=bean.getHistoryTrade().getHistoryTradeId();
        }
        if (bean.getHistoryNature()!=null){
            natureTv.setText(bean.getHistoryNature().getHistoryNatureStr());
            companyNatureId=bean.getHistoryNature().getHistoryNatureId();
        }

        // Only a non-null size replaces the -1 default of companyPersonId.
        if (bean.getHistoryNumber()!=null&&!TextUtils.isEmpty(bean.getHistoryNumber()+"")) {
            personTv.setText(bean.getHistoryNumber().getHistoryNumberStr());
            companyPersonId=bean.getHistoryNumber().getHistoryNumberId();
        }
        if (!TextUtils.isEmpty(bean.getHistoryDepartment())) {
            departmentEdit.setText(bean.getHistoryDepartment());
        }
        if (!TextUtils.isEmpty(bean.getHistoryReport())) {
            reportEdit.setText(bean.getHistoryReport());
        }
        // A price of 0 leaves the salary fields empty. Otherwise the annual figure is monthly × 12
        // / 10000, shown with one decimal in 万; for example 8000 gives 96000 / 10000 = "9.6万".
        if (bean.getHistoryPrice()!=0){
            priceEdit.setText(bean.getHistoryPrice()+"");
            DecimalFormat df=new DecimalFormat("0.0");
            if (!TextUtils.isEmpty(priceEdit.getText())){
                if (!df.format(Double.parseDouble(priceEdit.getText().toString()) * 12/10000).equals("0.0")) {
                    allPriceTv.setText(df.format(Double.parseDouble(priceEdit.getText().toString()) * 12/10000)+"万");
                } else {
                    allPriceTv.setText("万");
                }
            }
        }
    }

    @Override
    public void failWorkExper(String info) {
        showToast(info);
    }

    @Click(R.id.save_edit)
    void saveEdit() {
        // The checks run in order, and the first one that fails shows its toast and stops the
        // save. Start and end are checked through their shown text, but the order check uses the
        // stored strings.
        if (TextUtils.isEmpty(companyNameEdit.getText())) {
            showToast("请输入公司名称");
        } else if (TextUtils.isEmpty(doEdit.getText())) {
            showToast("请输入担任的职位");
        } else if (TextUtils.isEmpty(addressEdit.getText())) {
            showToast("请输入工作地点");
        } else if (TextUtils.isEmpty(startTimeTv.getText())) {
            showToast("请选择你在该公司开始工作的时间");
        } else if (TextUtils.isEmpty(endTimeTv.getText())) {
            showToast("请选择你的离职时间");
        } else if (isEndBeforeStart()) {
            showToast("离职时间不能早于开始时间");
        } else if (TextUtils.isEmpty(workDescTv.getText())) {
            showToast("请描述一下你的工作内容");
        } else {

            // Optional fields overwrite their stored value only when they are non-empty.
            if (!TextUtils.isEmpty(departmentEdit.getText())) {
                department = departmentEdit.getText().toString();
            }
            if (!TextUtils.isEmpty(reportEdit.getText())) {
                reportPerson = reportEdit.getText().toString();
            }
            if (!TextUtils.isEmpty(priceEdit.getText())) {
                // The edit text is parsed as an int monthly salary before it is sent.
                price = Integer.parseInt(priceEdit.getText().toString());
            }
            objectPresenter.changeWorkExper(experId, experType,
                    companyNameEdit.getText().toString(),
                    doEdit.getText().toString(),
                    addressEdit.getText().toString(),
                    startTime,
                    endTime,
                    workDesc,
                    tradeId,
                    companyNatureId,
                    companyPersonId,
                    department,
                    reportPerson,
                    price,
                    true
            );
        }
    }

    private boolean isEndBeforeStart() {
        // A missing or unparseable date returns false, so it never blocks the save.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return false;
        }
        // Midnight is appended so that both sides compare by day. Start "2016-5-1" with end
        // "2016-4-30" returns true, while the same day for both returns false.
        Date start = TimeUtil.parseServerTime(startTime + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
        Date end = TimeUtil.parseServerTime(endTime + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
        return start != null && end != null && end.before(start);
    }

    /**
     * 开始时间
     */
    @Click(R.id.work_starttime_tv)
    void setStartTime() {
        DateTimePicker.Builder builder = new DateTimePicker.Builder(this);
        builder.setShowType(DateTimePicker.ShowType.DAY);
        builder.setTitle("开始时间");
        builder.setOk("确定");
        // The current time is taken once when the picker opens. It is the picker's upper bound and
        // the cutoff the handler checks against.
        final Long nowTime=System.currentTimeMillis();
        // One day in milliseconds, 86,400,000. The picker opens at the same time yesterday.
        final  Long day=24*60*60*1000l;
        // Earliest date the picker offers.
        final Date endDate = TimeUtil.parseServerTime(
                "1940-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss");
        DateTimePicker dateTimePicker = new DateTimePicker(this, new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Calendar time) {
                // Only times strictly before the moment the dialog opened are accepted. Any later
                // choice shows a toast and changes nothing.
                if (time.getTimeInMillis()<nowTime) {
                    // Calendar.MONTH counts from zero, hence +1. March 5, 2015 becomes "2015-3-5".
                    startTime = time.get(Calendar.YEAR) + "-" + (time.get(Calendar.MONTH) + 1) + "-" + time.get(Calendar.DAY_OF_MONTH);
                    if (TextUtils.isEmpty(startTimeTv.getText())){
                        isChange=true;
                    }else {
                        // The shown text is compared with the new unpadded string. After a load
                        // that showed "2015-03-05", picking the same day still counts as a change.
                        if (!startTimeTv.getText().toString().equals(startTime)){
                            isChange=true;
                        }
                    }
                    startTimeTv.setText(startTime);
                }else {
                   showToast("不能选择之后的时间");
                }
            }
        }, endDate, new Date(nowTime),  builder);
        dateTimePicker.show(new Date(nowTime-day));
    }

    /**
     * 结束时间
     */
    @Click(R.id.work_endtime_tv)
    void setEndTime() {
        DateTimePicker.Builder builder = new DateTimePicker.Builder(this);
        builder.setShowType(DateTimePicker.ShowType.DAY);
        builder.setTitle("结束时间");
        builder.setOk("确定");
        final Long nowTime=System.currentTimeMillis();
        final  Long day=24*60*60*1000l;
        // The lower bound is the chosen start date when there is one, otherwise 1940-01-01, so the
        // end cannot be picked before the start.
        final Date endDate = !TextUtils.isEmpty(startTime)?TimeUtil.parseServerTime(
                startTime+" 00:00:00", "yyyy-MM-dd HH:mm:ss"): TimeUtil.parseServerTime(
                "1940-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss");
        DateTimePicker dateTimePicker = new DateTimePicker(this, new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Calendar time) {
                // Same cutoff rule as the start picker: the chosen time must be earlier than the
                // moment the dialog opened.
                if (time.getTimeInMillis()<nowTime) {
                    endTime = time.get(Calendar.YEAR) + "-" + (time.get(Calendar.MONTH) + 1) + "-" + time.get(Calendar.DAY_OF_MONTH);
                    if (TextUtils.isEmpty(endTimeTv.getText())){
                        isChange=true;
                    }else {
                        if (!endTimeTv.getText().toString().equals(endTime)){
                            isChange=true;
                        }
                    }
                    endTimeTv.setText(endTime);
                }else {
                    showToast("不能选择之后的时间");
                }
            }
        }, endDate, new Date(nowTime),  builder);
        dateTimePicker.show(new Date(nowTime-day));
    }

    /**
     * 工作描述
     */
    @Click(R.id.work_desc_tv)
    void toEditWorkDesc() {
        // The current description goes out under the key "workDesc", and the result is read back
        // under "workdesc".
        startActivityForResult(WorkDescActivity_.intent(this).extra("title","工作描述").extra("workDesc", workDesc).get(),WORK_DESC);

    }

    @OnActivityResult(WORK_DESC)
    void getWorkType(int resulCode, Intent data) {
        if (resulCode == RESULT_OK) {
            // A literal backslash-n pair in the returned text becomes a real line break before it
            // is stored.
            workDesc=data.getStringExtra("workdesc").replace("\\n","\n");
            if (TextUtils.isEmpty(workDescTv.getText())){
                isChange=true;
            }else {
                // The shown text is HTML-rendered while workDesc is raw, so markup in the text
                // makes this comparison report a change.
                if (!workDescTv.getText().toString().equals(workDesc)){
                    isChange=true;
                }
            }
            // The raw text stays in workDesc for saving, and only the view gets the rendered HTML.
            workDescTv.setText(Html.fromHtml(workDesc));
        }
    }

    /**
     * 所在行业
     */
    @Click(R.id.company_trade_tv)
    void chooseCompanyTrade() {
        // Names are added in MyData's order, so the index the dialog returns points to the same
        // entry when the id is looked up.
        List<String> trades = new ArrayList<>();
        for (int i = 0; i < MyData.getTrades().size(); i++) {
            trades.add(((TradeEntity) MyData.getTrades().get(i)).getCompanyIndustryName());
        }
        OnPickerDialog dialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("公司行业");
        builder.setRightText("确定");
        dialog.updateUI(builder);
        dialog.setItems(trades);
        dialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int i, String s) {
                // The stored id comes from the same list entry as the chosen name, by index.
                tradeId = ((TradeEntity) MyData.getTrades().get(i)).getCompanyIndustryId();
                if (TextUtils.isEmpty(tradeTv.getText())){
                    isChange=true;
                }else {
                    if (!tradeTv.getText().toString().equals(s)){
                        isChange=true;
                    }
                }
                tradeTv.setText(s);
            }
        });
        dialog.show(0);
    }

    /**
     * 公司性质
     */
    @Click(R.id.company_nature_tv)
    void chooseCompanyNature() {
        // Built in list order, so the index of the chosen name matches its CompanyTypeEntity.
        List<String> natures = new ArrayList<>();
        for (int i = 0; i < MyData.getCompanyNatures().size(); i++) {
            natures.add(((CompanyTypeEntity) MyData.getCompanyNatures().get(i)).getCompanyTypeName());
        }
        OnPickerDialog dialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("公司性质");
        builder.setRightText("确定");
        dialog.updateUI(builder);
        dialog.setItems(natures);
        dialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int i, String s) {
                // The id is read from the entry at the chosen index.
                companyNatureId = ((CompanyTypeEntity) MyData.getCompanyNatures().get(i)).getCompanyTypeId();
                if (TextUtils.isEmpty(natureTv.getText())){
                    isChange=true;
                }else {
                    if (!natureTv.getText().toString().equals(s)){
                        isChange=true;
                    }
                }
                natureTv.setText(s);
            }
        });
        dialog.show(0);
    }

    /**
     * 公司规模
     */
    @Click(R.id.company_person_tv)
    void chooseCompanyPerson() {
        // Built in list order, so the chosen index maps back to its CompanyNumberEntity.
        List<String> persons = new ArrayList<>();
        for (int i = 0; i < MyData.getCompanyPersons().size(); i++) {
            persons.add(((CompanyNumberEntity) MyData.getCompanyPersons().get(i)).getCompanySizeName());
        }
        OnPickerDialog dialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("公司规模");
        builder.setRightText("确定");
        dialog.updateUI(builder);
        dialog.setItems(persons);
        dialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int i, String s) {
                // Replaces the -1 default once a size is chosen.
                companyPersonId = ((CompanyNumberEntity) MyData.getCompanyPersons().get(i)).getCompanySizeId();
                if (TextUtils.isEmpty(personTv.getText())){
                    isChange=true;
                }else {
                    if (!personTv.getText().toString().equals(s)){
                        isChange=true;
                    }
                }
                personTv.setText(s);
            }
        });
        dialog.show(0);
    }

    /**
     * 根据月薪计算年薪（万）
     */
    @AfterTextChange(R.id.work_price_tv)
    void getPrice(){
        // Runs after every change to the monthly-salary edit, including text set by
        // successWorkExper, and uses the same × 12 / 10000 formula.
        DecimalFormat df = new DecimalFormat("0.0");
        // Clearing the edit leaves the last annual figure shown.
        if (!TextUtils.isEmpty(priceEdit.getText())){
            if (!df.format(Double.parseDouble(priceEdit.getText().toString()) * 12/10000).equals("0.0")) {
                allPriceTv.setText(df.format(Double.parseDouble(priceEdit.getText().toString()) * 12/10000)+"万");
            } else {
                allPriceTv.setText("万");
            }
        }
    }

    @Override
    public void successPost(Object o) {
        // Save and delete both go through objectPresenter, so either one ends here with RESULT_OK
        // and an empty Intent.
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void fail(String messenger) {
        showToast(messenger);
    }


}
