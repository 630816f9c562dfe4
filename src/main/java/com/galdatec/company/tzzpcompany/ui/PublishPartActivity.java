/*
 * Collects the fields of a part-time job posting and sends them as a new posting or an edit of an
 * existing one. Fields are filled by text input, picker dialogs, or child activities whose results
 * arrive under request codes 16, 17, 18 and WORK_ADDRESS; for each choice the shown label goes to
 * a view and the matching ID goes to a field. When a non-zero workId arrives, the detail presenter
 * is asked for that job and successWorkDetail prefills both the views and the ID fields. A
 * background loop re-runs isOk once a second to enable or disable the publish button.
 * publishPartWork regroups the 21 time flags into seven day entries, validates, and calls
 * companyObjectPresenter; successUpdate then returns RESULT_OK and closes.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.galdatec.company.tzzpcompany.entity.PartWorkDetailEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyPartWorkDetailPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;
import com.galdatec.company.tzzpcompany.view.CompanyPartWorkDetailView;
import com.galdatec.entity.system.PartTimeEntity;
import com.galdatec.service.SystemGet;
import com.galdatec.widget.AgePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兼职信息发布
 */
@EActivity(R.layout.activity_publish_part)
public class PublishPartActivity extends BaseActivity implements CompanyObjectView, CompanyPartWorkDetailView{

    public static final int WORK_ADDRESS = 62;

    @ViewById(R.id.part_name_tv) EditText nameTv;
    @ViewById(R.id.part_type_edit) TextView typeTv;
    @ViewById(R.id.part_price_tv) EditText priceTv;
    @ViewById(R.id.part_unit_edit) TextView unitTv;
    @ViewById(R.id.part_time_edit) TextView timeTv;
    @ViewById(R.id.part_endtime_edit) TextView endTimeTv;
    @ViewById(R.id.part_final_edit) TextView finalTv;
    @ViewById(R.id.part_gender_edit) TextView genderTv;
    @ViewById(R.id.part_age_edit) TextView ageTv;
    @ViewById(R.id.part_need_number_tv) EditText numberTv;
    @ViewById(R.id.work_department_tv) TextView departmentTv;
    @ViewById(R.id.publish_btn) TextView publishTv;
    @ViewById(R.id.part_require_edit) TextView requireTv;
    @ViewById(R.id.part_address_tv) TextView addressTv;
    @ViewById(R.id.part_contact_tv) EditText contactTv;
    @ViewById(R.id.part_phone_tv) EditText phoneTv;

    /**
     * Compared only against 1: a value of 1 makes publishing send ID 0 (a new posting) and picks
     * the "published" toasts; any other value sends workId as an edit.
     */
    @Extra("publish")
    int type;
    /**
     * Non-zero means an existing job whose detail is loaded in initData; zero means an empty form.
     */
    @Extra("workId")
    int workId;

    /**
     * Rebuilt from times on every publish attempt as seven day entries, then serialised with
     * freeTimeList2Json.
     */
    private List<PartTimeEntity> datas = new ArrayList<>();

    /**
     * Comma-joined type names and IDs in the same order, for example "a,b" with "3,7", passed to
     * the type picker and sent as typeId.
     */
    private String partType = "";
    private String typeId = "";
    private String partTime = "";
    /**
     * Flat list of 21 flags: indices 0-6 hold the morning flag for each day, 7-13 the afternoon
     * flag and 14-20 the night flag, as successWorkDetail writes them.
     */
    private ArrayList<Integer> times = new ArrayList<>();
    /**
     * Sent as-is to the server; holds the full server string after prefill, or an unpadded
     * year-month-day string after a pick.
     */
    private String endTime = "";
    private String age = "";
    /**
     * 0, 1 or 2, matching the labels 不限, 男 and 女 set in successWorkDetail.
     */
    private int genderId;
    private int unitId;

    /**
     * Both stay 0 until an age is picked or loaded; "no upper limit" is stored as maxAge 100.
     */
    private int minAge = 0;
    private int maxAge = 0;
    private int department = 0;
    /**
     * Settlement type ID taken from MyData.partPayTypes or from the loaded detail.
     */
    private int finalId;
    /**
     * Requirement text kept here while requireTv only shows a marker, so validation checks this
     * field rather than the view.
     */
    String require = "";
    private String address = "";
    /**
     * Numeric ID sent with the posting and passed to the address editor so it can preselect the
     * district.
     */
    private int districtId;
    private String province = "";
    private String district = "";

    private CompanyObjectPresenter companyObjectPresenter;

    private CompanyPartWorkDetailPresenter companyPartWorkDetailPresenter;

    /**
     * Volatile because onDestroy writes it on the UI thread while the polling thread reads it to
     * decide when to stop.
     */
    private volatile boolean destroyed = false;

    @Override
    public void before() {
        super.before();
    }

    /**
     * Creates both presenters and registers them with the presenter manager, starts the
     * button-state loop, and asks for the job detail only when editing.
     */
    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("职位发布");

        companyObjectPresenter = new CompanyObjectPresenter(this, new CompanyInfoModel());
        companyPartWorkDetailPresenter = new CompanyPartWorkDetailPresenter(this, new CompanyInfoModel());

        addToPresenterManager(companyObjectPresenter);
        addToPresenterManager(companyPartWorkDetailPresenter);

        // 每秒在主线程刷新一次发布按钮状态
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Each pass sleeps one second and then posts isOk to the UI thread, because views
                // may only be touched there; it exits once the activity is finishing or onDestroy
                // has set destroyed. An interrupt is printed and the loop goes on.
                while (!isFinishing() && !destroyed) {
                    try {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isOk();
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        // The second argument is passed through to the presenter; the result comes back in
        // successWorkDetail or fail.
        if (workId != 0) {
            companyPartWorkDetailPresenter.getWorkDetail(workId, true);
        }

        new SystemGet().getPartPayTypes();
        new SystemGet().getPartWorkTypes();
    }

    /**
     * Set before super.onDestroy so the polling loop sees the flag and stops on its next check.
     */
    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Prefills contact name and phone from MyData; successWorkDetail overwrites them later if the
     * loaded job has its own non-empty contact.
     */
    @Override
    public void initView() {
        if (!TextUtils.isEmpty(MyData.CONTACT_NAME)) {
            contactTv.setText(MyData.CONTACT_NAME);
        }
        if (!TextUtils.isEmpty(MyData.CONTACT_NUMBER)) {
            phoneTv.setText(MyData.CONTACT_NUMBER);
        }
    }

    /**
     * Copies each non-empty value of the loaded job into its view and its ID field, so an
     * unchanged form can be published again without reopening any picker.
     */
    @Override
    public void successWorkDetail(PartWorkDetailEntity partWorkDetailEntity) {

        if(!TextUtils.isEmpty(partWorkDetailEntity.getJobInfo().getWorkName())){
            nameTv.setText(partWorkDetailEntity.getJobInfo().getWorkName());
        }

        // Lists of one to three types are comma-joined in order; a list of any other size leaves
        // typeId and partType unchanged but still sets typeTv from partType.
        if (partWorkDetailEntity.getJobInfo().getPartWorkType() != null) {
            if (partWorkDetailEntity.getJobInfo().getPartWorkType().size() == 1) {
                typeId = partWorkDetailEntity.getJobInfo().getPartWorkType().get(0).getPartWorkTypeId() + "";
                partType = partWorkDetailEntity.getJobInfo().getPartWorkType().get(0).getPartWorkTypeStr();
            } else if (partWorkDetailEntity.getJobInfo().getPartWorkType().size() == 2) {
                typeId = partWorkDetailEntity.getJobInfo().getPartWorkType().get(0).getPartWorkTypeId() + "," +
                        partWorkDetailEntity.getJobInfo().getPartWorkType().get(1).getPartWorkTypeId();
                partType = partWorkDetailEntity.getJobInfo().getPartWorkType().get(0).getPartWorkTypeStr() + "," +
                        partWorkDetailEntity.getJobInfo().getPartWorkType().get(1).getPartWorkTypeStr();
            } else if (partWorkDetailEntity.getJobInfo().getPartWorkType().size() == 3) {
                typeId = partWorkDetailEntity.getJobInfo().getPartWorkType().get(0).getPartWorkTypeId() + "," +
                        partWorkDetailEntity.getJobInfo().getPartWorkType().get(1).getPartWorkTypeId() + "," +
                        partWorkDetailEntity.getJobInfo().getPartWorkType().get(2).getPartWorkTypeId();
                partType = partWorkDetailEntity.getJobInfo().getPartWorkType().get(0).getPartWorkTypeStr() + "," +
                        partWorkDetailEntity.getJobInfo().getPartWorkType().get(1).getPartWorkTypeStr() + "," +
                        partWorkDetailEntity.getJobInfo().getPartWorkType().get(2).getPartWorkTypeStr();
            }
            typeTv.setText(partType);
        }
        // A zero price or zero head count leaves the field blank, so the user must enter a value
        // before publishing.
        if (partWorkDetailEntity.getJobInfo().getWorkPrice() != 0) {
            priceTv.setText(partWorkDetailEntity.getJobInfo().getWorkPrice() + "");
        }

        if (partWorkDetailEntity.getJobInfo().getPartWorkUnit() != null) {
            unitTv.setText(partWorkDetailEntity.getJobInfo().getPartWorkUnit().getPartWorkUnitStr());
            unitId = partWorkDetailEntity.getJobInfo().getPartWorkUnit().getPartWorkUnitId();
        }
        if(!TextUtils.isEmpty(partWorkDetailEntity.getJobInfo().getPartWorkTimeStr())){
            timeTv.setText(partWorkDetailEntity.getJobInfo().getPartWorkTimeStr());
        }

        // Clearing first keeps a repeated load from appending a second set. Writing all mornings,
        // then all afternoons, then all nights produces the block layout that publishPartWork
        // reads back by day.
        if (partWorkDetailEntity.getJobInfo().getPartWorkTime() != null && partWorkDetailEntity.getJobInfo().getPartWorkTime().size() > 0) {
            times.clear();

            for (int i = 0; i < partWorkDetailEntity.getJobInfo().getPartWorkTime().size(); i++) {
                times.add(partWorkDetailEntity.getJobInfo().getPartWorkTime().get(i).getMorningIsFree());
            }
            for (int i = 0; i < partWorkDetailEntity.getJobInfo().getPartWorkTime().size(); i++) {
                times.add(partWorkDetailEntity.getJobInfo().getPartWorkTime().get(i).getAfterIsFree());
            }
            for (int i = 0; i < partWorkDetailEntity.getJobInfo().getPartWorkTime().size(); i++) {
                times.add(partWorkDetailEntity.getJobInfo().getPartWorkTime().get(i).getNightIsFree());
            }
        }

        if (!TextUtils.isEmpty(partWorkDetailEntity.getJobInfo().getPartWorkAge())) {
            ageTv.setText(partWorkDetailEntity.getJobInfo().getPartWorkAge());
        }
        // Copied without a zero check, so a job loaded without an age range sets both limits to 0.
        minAge = partWorkDetailEntity.getJobInfo().getMinAge();
        maxAge = partWorkDetailEntity.getJobInfo().getMaxAge();

        // The full string is kept for sending, while the view shows only the text before the first
        // space, normally the date part.
        if (!TextUtils.isEmpty(partWorkDetailEntity.getJobInfo().getPartWorkEndTime())) {
            endTime = partWorkDetailEntity.getJobInfo().getPartWorkEndTime();
            endTimeTv.setText(partWorkDetailEntity.getJobInfo().getPartWorkEndTime().split(" ")[0]);
        }

        if (partWorkDetailEntity.getJobInfo().getPartWorkSettleType() != null) {
            finalId = partWorkDetailEntity.getJobInfo().getPartWorkSettleType().getPartWorkSettleTypeId();
            finalTv.setText(partWorkDetailEntity.getJobInfo().getPartWorkSettleType().getPartWorkSettleTypeStr());
        }

        // Other gender codes change nothing, leaving genderId and genderTv as they were.
        if (partWorkDetailEntity.getJobInfo().getPartWorkGender() == 0) {
            genderId = 0;
            genderTv.setText("不限");
        } else if (partWorkDetailEntity.getJobInfo().getPartWorkGender() == 1) {
            genderId = 1;
            genderTv.setText("男");
        } else if (partWorkDetailEntity.getJobInfo().getPartWorkGender() == 2) {
            genderId = 2;
            genderTv.setText("女");
        }

        if (partWorkDetailEntity.getJobInfo().getPartWorkNeed() != 0) {
            numberTv.setText(partWorkDetailEntity.getJobInfo().getPartWorkNeed() + "");
        }

        if(!TextUtils.isEmpty(partWorkDetailEntity.getJobInfo().getPartWorkContent())){
            require = partWorkDetailEntity.getJobInfo().getPartWorkContent();
            requireTv.setText(require);
        }

        // Only the first address entry is used; its workAddressId string is parsed to an int so it
        // can round-trip through the address editor.
        if (partWorkDetailEntity.getJobInfo().getPartWorkAddress() != null && partWorkDetailEntity.getJobInfo().getPartWorkAddress().size() > 0) {
            province = partWorkDetailEntity.getJobInfo().getPartWorkAddress().get(0).getProvince();
            district = partWorkDetailEntity.getJobInfo().getPartWorkAddress().get(0).getDistrict();
            districtId = Integer.parseInt(partWorkDetailEntity.getJobInfo().getPartWorkAddress().get(0).getWorkAddressId());
        }
        // Shows only the detailed address, while getAddress later shows province, district and
        // address joined together.
        if(!TextUtils.isEmpty(partWorkDetailEntity.getJobInfo().getPartWorkDetailAddress())){
            address = partWorkDetailEntity.getJobInfo().getPartWorkDetailAddress();
            addressTv.setText(address + "");
        }

        if (partWorkDetailEntity.getJobInfo().getWorkDepartment() != null) {
            department = partWorkDetailEntity.getJobInfo().getWorkDepartment().getWorkDepartmentId();
            departmentTv.setText(partWorkDetailEntity.getJobInfo().getWorkDepartment().getWorkDepartmentStr());
        }

        if (!TextUtils.isEmpty(partWorkDetailEntity.getContactName())) {
            contactTv.setText(partWorkDetailEntity.getContactName());
        }
        if (!TextUtils.isEmpty(partWorkDetailEntity.getContactNumber())) {
            phoneTv.setText(partWorkDetailEntity.getContactNumber());
        }
    }

    /**
     * Fails early unless at least 21 time flags exist, then validates the form in order and sends
     * either a new posting or an edit.
     */
    @Click(R.id.publish_btn)
    void publishPartWork() {

        // Cleared so repeated taps do not add more than seven day entries.
        datas.clear();
        if (times.size() < 21) {
            showToast("请选择工作时间");
            return;
        }
        // Day d combines indices d, d+7 and d+14 from the three blocks; for example the third day
        // (d = 2) takes flags 2, 9 and 16.
        datas.add(new PartTimeEntity(times.get(0), times.get(7), times.get(14)));
        datas.add(new PartTimeEntity(times.get(1), times.get(8), times.get(15)));
        datas.add(new PartTimeEntity(times.get(2), times.get(9), times.get(16)));
        datas.add(new PartTimeEntity(times.get(3), times.get(10), times.get(17)));
        datas.add(new PartTimeEntity(times.get(4), times.get(11), times.get(18)));
        datas.add(new PartTimeEntity(times.get(5), times.get(12), times.get(19)));
        datas.add(new PartTimeEntity(times.get(6), times.get(13), times.get(20)));

        // The else-if chain shows a toast only for the first missing or invalid field, in screen
        // order, and sends nothing until all checks pass.
        if (TextUtils.isEmpty(nameTv.getText())) {
            showToast("请输入职位名称");
        } else if (TextUtils.isEmpty(typeTv.getText())) {
            showToast("请选择职位类型");
        } else if (TextUtils.isEmpty(priceTv.getText())) {
            showToast("请输入薪资");
        } else if (TextUtils.isEmpty(unitTv.getText())) {
            showToast("请薪资单位");
        } else if (TextUtils.isEmpty(timeTv.getText())) {
            showToast("请选择工作时间");
        } else if (TextUtils.isEmpty(endTimeTv.getText())) {
            showToast("请选择截止时间");
        } else if (TextUtils.isEmpty(finalTv.getText())) {
            showToast("请选择结算方式");
        } else if (TextUtils.isEmpty(genderTv.getText())) {
            showToast("请选择性别要求");
        } else if (TextUtils.isEmpty(ageTv.getText())) {
            showToast("请选择年龄要求");
        } else if (TextUtils.isEmpty(numberTv.getText())) {
            showToast("请输入招聘人数");
        } else if (Integer.parseInt(numberTv.getText().toString())==0){
            showToast("招聘人数不能为0");
        } else if (TextUtils.isEmpty(departmentTv.getText())) {
            showToast("请选择所属部门");
        } else if (TextUtils.isEmpty(addressTv.getText())) {
            showToast("请设置工作地点");
        } else if (TextUtils.isEmpty(require)) {
            showToast("请填写岗位要求");
        } else if (TextUtils.isEmpty(contactTv.getText())) {
            showToast("请输入联系人");
        } else if (TextUtils.isEmpty(phoneTv.getText())) {
            showToast("请输入联系电话");
        } else {
            // With type 1 the posting goes out with ID 0, so even a form prefilled from workId is
            // created as a new posting. Both branches send the current time formatted as
            // yyyy-MM-dd HH:mm:ss and the price parsed as an int.
            if (type == 1) {
                companyObjectPresenter.publishPartWork(0, nameTv.getText().toString(), typeId,
                        Integer.parseInt(priceTv.getText().toString()), unitId, freeTimeList2Json(datas).toString(),
                        endTime, finalId, TimeUtil.timeStamp2Date(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"),
                        genderId, minAge, maxAge, Integer.parseInt(numberTv.getText().toString()), department, require,
                        districtId, address, contactTv.getText().toString(), phoneTv.getText().toString(), true);
            } else {
                companyObjectPresenter.publishPartWork(workId, nameTv.getText().toString(), typeId,
                        Integer.parseInt(priceTv.getText().toString()), unitId, freeTimeList2Json(datas).toString(),
                        endTime, finalId, TimeUtil.timeStamp2Date(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"),
                        genderId, minAge, maxAge, Integer.parseInt(numberTv.getText().toString()), department, require,
                        districtId, address, contactTv.getText().toString(), phoneTv.getText().toString(), true);
            }
        }
    }

    /**
     * Passes the current comma-joined IDs and names so the type screen can show the current
     * selection; the answer arrives under request code 16.
     */
    @Click(R.id.part_type_edit)
    void setPartType() {
        startActivityForResult(PartTypeSetActivity_.intent(this).extra("typeId", typeId).extra("workType", partType).get(), 16);
    }

    /**
     * Only RESULT_OK replaces the type; the returned "workId" extra holds the type IDs, not the
     * job ID.
     */
    @OnActivityResult(16)
    void getPartType(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            partType = data.getStringExtra("workType");
            typeId = data.getStringExtra("workId");
            typeTv.setText(partType);

        }
    }

    /**
     * Picker over MyData.getUnits(); the list opens at position 0.
     */
    @Click(R.id.part_unit_edit)
    void setPartUnit() {
        OnPickerDialog onPickerDialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("薪资单位");
        builder.setRightText("确定");
        onPickerDialog.updateUI(builder);
        onPickerDialog.setItems(MyData.getUnits());
        onPickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int idx, String selectedItem) {
                // Unit IDs are taken as position plus one, so the first entry gives unitId 1.
                unitId = idx + 1;
                unitTv.setText(selectedItem);
            }
        });
        onPickerDialog.show(0);
    }

    /**
     * Passes the 21 current flags so the time screen can show them; the result arrives under
     * request code 17.
     */
    @Click(R.id.part_time_edit)
    void setPartTime() {
        startActivityForResult(PartTimeSetActivity_.intent(this).extra("times", times).get(), 17);
    }

    /**
     * Replaces the flags and the display text only on RESULT_OK, so cancelling keeps the earlier
     * selection.
     */
    @OnActivityResult(17)
    void getPartTime(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            partTime = data.getStringExtra("time");
            times.clear();
            times.addAll(data.getIntegerArrayListExtra("times"));
            timeTv.setText(partTime);
        }
    }

    /**
     * Turns each entry into an object with morningIsFree, afterIsFree and nightIsFree, keeping
     * list order; an empty list gives an empty array. A JSONException is printed and the object is
     * still appended, possibly with fewer keys.
     */
    public static JSONArray freeTimeList2Json(List<PartTimeEntity> list) {
        JSONArray jsonArray = new JSONArray();

        for (PartTimeEntity timeEntity : list) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("morningIsFree", timeEntity.getMorningIsFree());
                jsonObject.put("afterIsFree", timeEntity.getAfterIsFree());
                jsonObject.put("nightIsFree", timeEntity.getNightIsFree());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }


    /**
     * Chooses a date limit from the account flags, then opens a day picker whose handler accepts
     * only moments after the time the dialog was opened.
     */
    @Click(R.id.part_endtime_edit)
    void setEndTime() {
        final DateTimePicker.Builder builder = new DateTimePicker.Builder(this);
        builder.setShowType(DateTimePicker.ShowType.DAY);
        builder.setTitle("截止日期");
        builder.setOk("确定");

        Calendar calendar = Calendar.getInstance();

        final Long nowTime = System.currentTimeMillis();

        // VIP accounts and unauthenticated non-VIP accounts use COMPANY_END_TIME when set;
        // authenticated non-VIP accounts always get now plus 30 days.
        Date date;
        if (MyData.ISVIP) {
            if (!TextUtils.isEmpty(MyData.COMPANY_END_TIME)) {
                date = TimeUtil.parseServerTime(MyData.COMPANY_END_TIME, "yyyy-MM-dd HH:mm:ss");
            } else {
                // The L suffix makes the product long: 30 days is 2,592,000,000 ms, which is above
                // Integer.MAX_VALUE (2,147,483,647) and would overflow as int arithmetic.
                date = new Date(nowTime + 30L * 24 * 60 * 60 * 1000);
            }
        } else {
            if (MyData.ISAUTH) {
                date = new Date(nowTime + 30L * 24 * 60 * 60 * 1000);
            } else {
                if (!TextUtils.isEmpty(MyData.COMPANY_END_TIME)) {
                    date = TimeUtil.parseServerTime(MyData.COMPANY_END_TIME, "yyyy-MM-dd HH:mm:ss");
                } else {
                    date = new Date(nowTime + 30L * 24 * 60 * 60 * 1000);
                }
            }
        }
        // A limit already in the past takes this branch: the picker gets that date and a point 100
        // ms after it, and opens at now plus 1 ms.
        if (date.getTime() < nowTime) {
            DateTimePicker dateTimePicker = new DateTimePicker(this, new DateTimePicker.ResultHandler() {
                @Override
                public void handle(Calendar date) {
                    // Compared with nowTime as captured when the dialog opened, not with the time
                    // of the pick.
                    if (date.getTimeInMillis() > nowTime) {
                        // Calendar.MONTH counts from 0, hence the +1; parts are not zero-padded,
                        // so the fifth day of March becomes "year-3-5".
                        endTime = date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1) + "-" + date.get(Calendar.DAY_OF_MONTH);

                        endTimeTv.setText(endTime);
                    } else {
                        showToast("不能选择当天及当天之前的时间");
                    }
                }
            }, date, new Date(date.getTime() + 100), builder);
            dateTimePicker.show(new Date(nowTime + 1));
        } else {
            // 1 * 24 * 60 * 60 * 1000 is 86,400,000, which fits in an int, so no long suffix is
            // needed; the picker gets the range from one day ago to the limit date.
            Date date1 = new Date(nowTime - 1 * 24 * 60 * 60 * 1000);
            DateTimePicker dateTimePicker = new DateTimePicker(this, new DateTimePicker.ResultHandler() {
                @Override
                public void handle(Calendar date) {
                    if (date.getTimeInMillis() > nowTime) {
                        endTime = date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1) + "-" + date.get(Calendar.DAY_OF_MONTH);

                        endTimeTv.setText(endTime);
                    } else {
                        showToast("不能选择当天及当天之前的时间");
                    }
                }
            }, date1, date, builder);
            // Opens on the following day, one day after nowTime.
            dateTimePicker.show(new Date(nowTime + 24 * 60 * 60 * 1000));
        }
    }


    /**
     * Labels are built from MyData.partPayTypes in list order, so the picked index points back to
     * the same entry for its ID.
     */
    @Click(R.id.part_final_edit)
    void setFinalType() {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < MyData.partPayTypes.size(); i++) {
            datas.add(MyData.partPayTypes.get(i).getSalarySettleTypeName());
        }

        OnPickerDialog onPickerDialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("结算方式");
        builder.setRightText("确定");
        onPickerDialog.updateUI(builder);
        onPickerDialog.setItems(datas);
        onPickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int idx, String selectedItem) {

                // Index lookup into the same list that built the labels.
                finalId = MyData.partPayTypes.get(idx).getSalarySettleTypeId();
                finalTv.setText(selectedItem);

            }
        });
        onPickerDialog.show(0);
    }

    /**
     * Picker over MyData.getGenders(); the index is stored directly as genderId.
     */
    @Click(R.id.part_gender_edit)
    void setGender() {
        OnPickerDialog onPickerDialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("性别要求");
        builder.setRightText("确定");
        onPickerDialog.updateUI(builder);
        onPickerDialog.setItems(MyData.getGenders());

        onPickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int idx, String selectedItem) {

                // The index is used as the ID, so it matches the 0/1/2 mapping in
                // successWorkDetail only if getGenders lists the labels in that order.
                genderId = idx;
                genderTv.setText(selectedItem);
            }
        });
        onPickerDialog.show(0);
    }

    /**
     * Two-column picker: the first column gives the minimum age, and the second column is the same
     * age list with 不限 prepended at index 0.
     */
    @Click(R.id.part_age_edit)
    void setAge() {

        List<String> ages2 = new ArrayList<>();
        ages2.add("不限");
        ages2.addAll(MyData.getAges());

        AgePickerDialog onPickerDialog = new AgePickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("年龄要求");
        builder.setRightText("确定");
        onPickerDialog.updateUI(builder);
        onPickerDialog.setItems1(MyData.getAges());
        onPickerDialog.setItems2(ages2);

        onPickerDialog.setSelectedResultHandler(new AgePickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int idx1, String selectedItem1, int idx2, String selectedItem2) {
                // Index 0 in the second column means no upper limit: picking "18" with 不限 gives
                // "18岁以上", minAge 18 and maxAge 100. Both labels are parsed with Integer.parseInt,
                // so the age labels must be plain numbers.
                if (idx2 == 0) {
                    age = selectedItem1 + "岁以上";
                    minAge = Integer.parseInt(selectedItem1);
                    maxAge = 100;
                } else {
                    age = selectedItem1 + "岁 - " + selectedItem2 + "岁";
                    minAge = Integer.parseInt(selectedItem1);
                    maxAge = Integer.parseInt(selectedItem2);
                }
                ageTv.setText(age);
            }

            @Override
            public void handleSelectedResult(@NonNull Date dateSelected) {

            }
        });
        onPickerDialog.show(0, 0);
    }

    /**
     * Labels come from MyData.getDepartments() in order, so the picked index selects the matching
     * department ID.
     */
    @Click(R.id.work_department_tv)
    void setWorkDepartment() {
        List<String> departments = new ArrayList<>();
        for(int i=0;i<MyData.getDepartments().size();i++){
            departments.add(MyData.getDepartments().get(i).getDepartmentName());
        }

        OnPickerDialog onPickerDialog = new OnPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("所属部门");
        builder.setRightText("确定");
        onPickerDialog.updateUI(builder);
        onPickerDialog.setItems(departments);
        onPickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int idx, String selectedItem) {

                department = MyData.getDepartments().get(idx).getDepartmentId();
                departmentTv.setText(selectedItem);
            }
        });
        onPickerDialog.show(0);
    }

    /**
     * Passes the current requirement text for editing; the result arrives under request code 18.
     */
    @Click(R.id.part_require_edit)
    void setRequire() {
        startActivityForResult(PartDemandActivity_.intent(this).extra("content", require).get(), 18);
    }

    @OnActivityResult(18)
    void getRequire(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            require = data.getStringExtra("require");
            if (!TextUtils.isEmpty(require)) {
                // Shows the marker 已填写 instead of the text; an empty result leaves the view as it
                // was while require becomes empty, so publishing still asks for it.
                requireTv.setText("已填写");
            }
        }
    }


    /**
     * Passes the current province, district, ID and detailed address so the editor can show the
     * existing location.
     */
    @Click(R.id.part_address_tv)
    void toEditAddress() {
        startActivityForResult(PublishWorkAddressActivity_.intent(this).extra("district", district).extra("districtId", districtId).extra("address", address).extra("province", province).get(), WORK_ADDRESS);
    }

    /**
     * On RESULT_OK, replaces all four address fields; a missing districtId extra gives 0.
     */
    @OnActivityResult(WORK_ADDRESS)
    void getAddress(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            address = data.getStringExtra("address");
            province = data.getStringExtra("province");
            district = data.getStringExtra("district");
            districtId = data.getIntExtra("districtId", 0);
            // Shows province, district and detailed address joined with no separator.
            addressTv.setText(province + district + address);
        }
    }

    /**
     * Called every second from the polling loop.
     */
    public void isOk() {
        // Checks fifteen views. If any is empty, the button is made unclickable and shows the hint
        // on the publish_btn_color background; otherwise it reads 发布 on the ripple background and
        // becomes clickable.
        if (TextUtils.isEmpty(typeTv.getText()) || TextUtils.isEmpty(unitTv.getText()) || TextUtils.isEmpty(timeTv.getText())
                || TextUtils.isEmpty(endTimeTv.getText()) || TextUtils.isEmpty(finalTv.getText()) || TextUtils.isEmpty(genderTv.getText())
                || TextUtils.isEmpty(ageTv.getText()) || TextUtils.isEmpty(requireTv.getText()) || TextUtils.isEmpty(addressTv.getText())
                || TextUtils.isEmpty(nameTv.getText()) || TextUtils.isEmpty(priceTv.getText()) || TextUtils.isEmpty(numberTv.getText())
                || TextUtils.isEmpty(departmentTv.getText()) || TextUtils.isEmpty(contactTv.getText()) || TextUtils.isEmpty(phoneTv.getText())) {
            publishTv.setClickable(false);
            publishTv.setText("填写完毕才能发布哦~");
            publishTv.setBackground(getResources().getDrawable(R.color.publish_btn_color));
        } else {
            publishTv.setText("发布");
            publishTv.setBackground(getResources().getDrawable(R.drawable.ripple_blue_bg));
            publishTv.setClickable(true);
        }
    }

    /**
     * Picks the toast from workId and type: new postings and type-1 posts tell non-VIP users that
     * the posting closes when it expires; other edits show 修改成功.
     */
    @Override
    public void successUpdate(Object object) {
        if (workId == 0) {
            if (MyData.ISVIP) {
                showToast("发布成功");
            } else {
                showToast("发布成功，您的职位将于到期后关闭");
            }
        } else {
            if (type == 1) {
                if (MyData.ISVIP) {
                    showToast("发布成功");
                } else {
                    showToast("发布成功，您的职位将于到期后关闭");
                }
            } else {
                showToast("修改成功");
            }
        }
        // An empty RESULT_OK intent lets the calling screen detect the change before this screen
        // closes.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Errors from either presenter are shown as a toast, and the form stays open.
     */
    @Override
    public void fail(String msg) {
        showToast(msg);
    }
}
