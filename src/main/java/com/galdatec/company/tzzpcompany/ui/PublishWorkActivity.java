/*
 * Drives a form that either creates a job posting or edits an existing one, keeping the values to
 * send in private fields and showing readable text in the labels. initView builds two presenters
 * and, when a workId arrives, asks for the posting's detail; successWorkDetail then fills both the
 * fields and the labels. Tapping a row opens a sub-screen through startActivityForResult or a
 * picker dialog, and each result writes back into the matching field and label. publishWork checks
 * the labels in a fixed order, builds the salary strings and calls the presenter. successUpdate or
 * fail then reports the outcome.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.renvatia.mylibrary.datetimepicker.Builder;
import com.renvatia.mylibrary.datetimepicker.OnPickerDialog;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.CompanyWorkDetailEntity;
import com.galdatec.company.tzzpcompany.entity.DepartmentEntity;
import com.galdatec.company.tzzpcompany.entity.JobInfoBean;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyWorkDetailPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;
import com.galdatec.company.tzzpcompany.view.CompanyWorkDetailView;
import com.galdatec.entity.system.EducationEntity;
import com.galdatec.entity.system.ExperEntity;
import com.galdatec.service.SystemGet;
import com.galdatec.util.MyStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * Implements both presenter callbacks: the detail presenter calls successWorkDetail, and the
 * object presenter calls successUpdate or fail. Validation reads the labels, but the request is
 * built from the private fields, so every write path must update both.
 */
@EActivity(R.layout.activity_publish_work)
public class PublishWorkActivity extends BaseActivity implements CompanyObjectView, CompanyWorkDetailView {
    /**
     * Value of the "workId" extra; 0 means no detail is loaded, and successUpdate treats 0 as a
     * new posting.
     */
    @Extra("workId")
    int workId;
    /**
     * Value of the "publish" extra: when it is 1, publishWork sends id 0, so a form prefilled from
     * a workId is still submitted as a new posting.
     */
    @Extra("publish")
    int type;//1发布，其他为修改

    @ViewById(R.id.work_name_edit)
    EditText workNameEdit;
    @ViewById(R.id.work_type_tv)
    TextView workTypeTv;
    @ViewById(R.id.work_address_tv)
    TextView addressTv;
    @ViewById(R.id.work_demand_tv)
    TextView workDemandTv;
    @ViewById(R.id.work_price_tv)
    TextView priceTv;
    @ViewById(R.id.work_person_edit)
    EditText personEdit;
    @ViewById(R.id.work_gender_tv)
    TextView genderTv;
    @ViewById(R.id.work_edu_tv)
    TextView eduTv;
    @ViewById(R.id.work_exper_tv)
    TextView experTv;
    @ViewById(R.id.work_department_tv)
    TextView departmentTv;
    @ViewById(R.id.work_benifit_tv)
    TextView benifitTv;
    @ViewById(R.id.work_contact_edit)
    EditText contactEdit;
    @ViewById(R.id.work_phone_edit)
    EditText phoneEdit;

    private CompanyObjectPresenter companyObjectPresenter;
    private CompanyWorkDetailPresenter companyWorkDetailPresenter;

    /**
     * workType is the comma-joined display text and typeId the comma-joined ids sent to the
     * server; both go to the type chooser and are replaced by its result.
     */
    private String workType = "", typeId = "";
    /**
     * Checked directly by publishWork instead of through its label.
     */
    private String workDemand = "";

    private String address = "";

    /**
     * province and district only feed the label text; districtId is the value sent when
     * publishing.
     */
    private String province = "", district = "";
    private int districtId;

    /**
     * A base salary of "0" is turned into "" both when loading a detail and before submitting.
     */
    private String basePrice = "";//基本工资
    private String commissionPrice = "";

    /**
     * Ids sent on publish; 0 is what the education and experience pickers store for their "no
     * limit" entry, and gender holds the picker index itself.
     */
    private int gender = 0;
    private int education = 0;
    private int exper = 0;
    private int department = 0;

    @Override
    public void before() {
        super.before();
        setFullScreen();
    }

    @Override
    public void initData() {
        setActivityBack();
        // Requests the full work-type list; nothing in this class reads the result.
        new SystemGet().getAllWorkTypes();
    }

    @Override
    public void initView() {
        companyObjectPresenter = new CompanyObjectPresenter(this, new CompanyInfoModel());
        companyWorkDetailPresenter = new CompanyWorkDetailPresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyObjectPresenter);
        addToPresenterManager(companyWorkDetailPresenter);

        // Only an existing posting is loaded; if successWorkDetail runs after the prefills below,
        // its non-empty contact name and number replace them.
        if (workId != 0) {
            companyWorkDetailPresenter.getWorkDetail(workId, false);
        }
        // Prefills the contact fields from values held in MyData, so a new posting starts with
        // them filled in.
        if (!TextUtils.isEmpty(MyData.CONTACT_NAME)) {
            contactEdit.setText(MyData.CONTACT_NAME);
        }
        if (!TextUtils.isEmpty(MyData.CONTACT_NUMBER)) {
            phoneEdit.setText(MyData.CONTACT_NUMBER);
        }
    }

    /**
     * Copies each non-empty value from the detail into the state fields and labels; an empty or
     * null value leaves the default, so the matching validation check in publishWork still fires.
     */
    @Override
    public void successWorkDetail(CompanyWorkDetailEntity entity) {
        if (!TextUtils.isEmpty(entity.getJobInfo().getWorkName())) {
            workNameEdit.setText(entity.getJobInfo().getWorkName());
        }
        if (entity.getJobInfo().getWorkType() != null) {
            // Handles 1 to 3 work types by joining them with commas, e.g. ids 3 and 7 give typeId
            // "3,7". Any other size keeps the previous values, yet the label is still set to the
            // current workType.
            if (entity.getJobInfo().getWorkType().size() == 1) {
                typeId = entity.getJobInfo().getWorkType().get(0).getWorkTypeId() + "";
                workType = entity.getJobInfo().getWorkType().get(0).getWorkTypeStr();
            } else if (entity.getJobInfo().getWorkType().size() == 2) {
                typeId = entity.getJobInfo().getWorkType().get(0).getWorkTypeId() + "," + entity.getJobInfo().getWorkType().get(1).getWorkTypeId();
                workType = entity.getJobInfo().getWorkType().get(0).getWorkTypeStr() + "," + entity.getJobInfo().getWorkType().get(1).getWorkTypeStr();
            } else if (entity.getJobInfo().getWorkType().size() == 3) {
                typeId = entity.getJobInfo().getWorkType().get(0).getWorkTypeId() + "," + entity.getJobInfo().getWorkType().get(1).getWorkTypeId() + "," + entity.getJobInfo().getWorkType().get(2).getWorkTypeId();
                workType = entity.getJobInfo().getWorkType().get(0).getWorkTypeStr() + "," + entity.getJobInfo().getWorkType().get(1).getWorkTypeStr() + "," + entity.getJobInfo().getWorkType().get(2).getWorkTypeStr();
            }
            workTypeTv.setText(workType);
        }
        // Only the first address entry is used.
        if (entity.getJobInfo().getWorkAddress() != null && entity.getJobInfo().getWorkAddress().size() > 0) {
            province = entity.getJobInfo().getWorkAddress().get(0).getProvince();
            district = entity.getJobInfo().getWorkAddress().get(0).getDistrict();
            districtId = entity.getJobInfo().getWorkAddress().get(0).getWorkAddressId();
        }
        // The label is set only when a detail address exists, so province and district may be
        // stored while the label stays empty.
        if (!TextUtils.isEmpty(entity.getJobInfo().getWorkDetailAddress())) {
            address = "" + entity.getJobInfo().getWorkDetailAddress();
            addressTv.setText(province + district + address);
        }

        // The label shows workPrice, while basePrice and commissionPrice come from the entity's
        // own salary fields. All three are read only when workPrice is non-empty.
        if (!TextUtils.isEmpty(entity.getJobInfo().getWorkPrice())) {
            priceTv.setText(entity.getJobInfo().getWorkPrice());
            if (entity.getBaseSalary().equals("0")) {//如果为0
                basePrice = "";
            } else {
                basePrice = entity.getBaseSalary();
            }
            commissionPrice = entity.getTotalSalary();
        }
        // A need of 0 is not written, so the field stays empty and validation asks for it.
        if (entity.getJobInfo().getWorkNeed() != 0) {
            personEdit.setText(entity.getJobInfo().getWorkNeed() + "");
        }

        if (entity.getJobInfo().getWorkGender() != null) {
            gender = entity.getJobInfo().getWorkGender().getWorkGenderId();
            genderTv.setText(entity.getJobInfo().getWorkGender().getWorkGenderStr());
        }
        if (entity.getJobInfo().getWorkEducation() != null) {
            education = entity.getJobInfo().getWorkEducation().getWorkEducationId();
            eduTv.setText(entity.getJobInfo().getWorkEducation().getWorkEducationStr());
        }
        if (entity.getJobInfo().getWorkExper() != null) {
            exper = entity.getJobInfo().getWorkExper().getWorkExperId();
            experTv.setText(entity.getJobInfo().getWorkExper().getWorkExperStr());
        }
        if (entity.getJobInfo().getWorkDepartment() != null) {
            department = entity.getJobInfo().getWorkDepartment().getWorkDepartmentId();
            departmentTv.setText(entity.getJobInfo().getWorkDepartment().getWorkDepartmentStr());
        }
        if (!TextUtils.isEmpty(entity.getJobInfo().getWorkBenefits())) {
            benifits = entity.getJobInfo().getWorkBenefits();
            benifitTv.setText(benifits + "");
        }
        if (!TextUtils.isEmpty(entity.getJobInfo().getWorkContent())) {
            workDemand = entity.getJobInfo().getWorkContent();
            workDemandTv.setText(workDemand + "");
        }
        if (!TextUtils.isEmpty(entity.getContactName())) {
            contactEdit.setText(entity.getContactName());
        }
        if (!TextUtils.isEmpty(entity.getContactNumber())) {
            phoneEdit.setText(entity.getContactNumber());
        }
    }

    /**
     * Checks run in order and only the first failure is shown as a toast; nothing is sent until
     * every check passes.
     */
    @Click(R.id.publish_work_btn)
    void publishWork() {
        if (TextUtils.isEmpty(workNameEdit.getText())) {
            showToast("请填写职位名称");
        } else if (TextUtils.isEmpty(workTypeTv.getText())) {
            showToast("请选择职位类型");
        } else if (TextUtils.isEmpty(addressTv.getText())) {
            showToast("请填写工作地址");
        } else if (TextUtils.isEmpty(priceTv.getText())) {
            showToast("请填写工作薪资");
        } else if (TextUtils.isEmpty(personEdit.getText())) {
            showToast("请填写招聘人数");
        } else if (Integer.parseInt(personEdit.getText().toString()) == 0) {
            showToast("招聘人数不能为0");
        } else if (TextUtils.isEmpty(genderTv.getText())) {
            showToast("请选择性别要求");
        } else if (TextUtils.isEmpty(eduTv.getText())) {
            showToast("请填写学历要求");
        } else if (TextUtils.isEmpty(experTv.getText())) {
            showToast("请填写工作经验要求");
        } else if (TextUtils.isEmpty(departmentTv.getText())) {
            showToast("请填写所属部门");
        } else if (TextUtils.isEmpty(benifitTv.getText())) {
            showToast("请设置福利待遇");
        } else if (TextUtils.isEmpty(contactEdit.getText())) {
            showToast("请填写联系人");
        } else if (TextUtils.isEmpty(phoneEdit.getText())) {
            showToast("请填写联系号码");
        } else if (TextUtils.isEmpty(workDemand)) {
            showToast("请填写岗位要求");
        } else {
            // Same "0"-to-empty rule as on load, because the price screen can return "0".
            if (basePrice.equals("0")) {
                basePrice = "";
            }

            // low stays "" when base and commission are equal. A base shorter than 4 characters
            // ending in "k" is doubled into a range; anything else is sent as-is. With base "8k",
            // low becomes "8k-8k".
            String low = "";
            if (!basePrice.equals(commissionPrice)) {
                if (basePrice.length() < 4 && basePrice.endsWith("k")) {
                    low = basePrice + "-" + basePrice;
                } else {
                    low = basePrice;
                }
            }
            String hight = "";
            // The same doubling is applied to the commission: "12k" has length 3 and ends with
            // "k", so hight becomes "12k-12k", while "12000" is sent unchanged.
            if (commissionPrice.length() < 4 && commissionPrice.endsWith("k")) {
                hight = commissionPrice + "-" + commissionPrice;
            } else {
                hight = commissionPrice;
            }
            // Only the id differs between the two calls: 0 for type 1, otherwise workId, so the
            // posting is updated.
            if (type == 1) {
                companyObjectPresenter.publishWork(0,
                        workNameEdit.getText().toString(), typeId, districtId, address,
                        low, hight, Integer.parseInt(personEdit.getText().toString()),
                        gender, education, exper, department, benifits, workDemand,
                        contactEdit.getText().toString(), phoneEdit.getText().toString(), true);
            } else {
                companyObjectPresenter.publishWork(workId,
                        workNameEdit.getText().toString(), typeId, districtId, address,
                        low, hight, Integer.parseInt(personEdit.getText().toString()),
                        gender, education, exper, department, benifits, workDemand,
                        contactEdit.getText().toString(), phoneEdit.getText().toString(), true);
            }
        }
    }

    public static final int WORK_TYPE = 61, WORK_ADDRESS = 62, WORK_BENIFIT = 63, WORK_DEMAND = 64, WORK_PRICE = 65;

    @Click(R.id.work_type_rel)
    void toChooseWorkType() {
        // Passes the current type text and ids so the chooser can show the present selection.
        startActivityForResult(PublishWorkTypeActivity_
                .intent(this).extra("workType", workType).extra("typeId", typeId).extra("state", 1).get(), WORK_TYPE);
    }

    /**
     * Only RESULT_OK replaces the values, so cancelling the chooser keeps the previous ones.
     */
    @OnActivityResult(WORK_TYPE)
    void getWorkType(int result, Intent intent) {
        if (result == RESULT_OK) {
            workType = intent.getStringExtra("workType");
            typeId = intent.getStringExtra("typeId");
            workTypeTv.setText(workType);
        }
    }

    @Click(R.id.work_demand_rel)
    void toEditWorkDesc() {
        startActivityForResult(PublishWorkDemandActivity_
                .intent(this).extra("workDemand", workDemand).get(), WORK_DEMAND);
    }

    @OnActivityResult(WORK_DEMAND)
    void getWorkDemand(int result, Intent intent) {
        if (result == RESULT_OK) {
            workDemand = intent.getStringExtra("workDemand");
            workDemandTv.setText(workDemand);
        }
    }

    @Click(R.id.work_address_rel)
    void toEditAddress() {
        // Sends all four address parts so the address screen opens with the current values.
        startActivityForResult(PublishWorkAddressActivity_
                .intent(this).extra("district", district)
                .extra("districtId", districtId)
                .extra("address", address)
                .extra("province", province).get(), WORK_ADDRESS);
    }

    @OnActivityResult(WORK_ADDRESS)
    void getAddress(int result, Intent intent) {
        if (result == RESULT_OK) {
            address = intent.getStringExtra("address");
            province = intent.getStringExtra("province");
            district = intent.getStringExtra("district");
            // districtId falls back to 0 when the result carries no such extra.
            districtId = intent.getIntExtra("districtId", 0);
            addressTv.setText(province + district + address);
        }
    }

    @Click(R.id.work_price_rel)
    void toEditPrice() {
        startActivityForResult(PublishPriceActivity_
                .intent(this).extra("basePrice", basePrice).extra("commissionPrice", commissionPrice).get(), WORK_PRICE);
    }

    /**
     * Only commissionPrice is shown in the label; basePrice is kept for building the salary range
     * on submit.
     */
    @OnActivityResult(WORK_PRICE)
    void getPrice(int result, Intent intent) {
        if (result == RESULT_OK) {
            basePrice = intent.getStringExtra("basePrice");
            commissionPrice = intent.getStringExtra("commissionPrice");
            priceTv.setText(commissionPrice);
        }
    }

    /**
     * The handler stores the index itself, so 0, 1 and 2 follow the order of the three items added
     * here.
     */
    @Click(R.id.work_gender_rel)
    void setGender() {
        List<String> items = new ArrayList<>();
        items.add("不限");
        items.add("男");
        items.add("女");
        OnPickerDialog pickerDialog = new OnPickerDialog(this);
        Builder uiBuilder = new Builder();
        uiBuilder.setTitle("性别");
        uiBuilder.setRightText("确定");
        pickerDialog.updateUI(uiBuilder);
        pickerDialog.setItems(items);
        pickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int selectedIndex, String selectedItem) {
                gender = selectedIndex;
                genderTv.setText(selectedItem);
            }
        });
        pickerDialog.show(0);
    }

    /**
     * Index 0 is the added "学历不限" entry, stored as 0; other indexes are shifted by one into
     * MyData.getEdus(), e.g. index 2 reads getEdus().get(1).
     */
    @Click(R.id.work_edu_rel)
    void setWorkEdu() {
        List<String> items = new ArrayList<>();
        items.add("学历不限");
        for (int i = 0; i < MyData.getEdus().size(); i++) {
            items.add(MyData.getEdus().get(i).getEducationName());
        }
        OnPickerDialog pickerDialog = new OnPickerDialog(this);
        Builder uiBuilder = new Builder();
        uiBuilder.setTitle("学历要求");
        uiBuilder.setRightText("确定");
        pickerDialog.updateUI(uiBuilder);
        pickerDialog.setItems(items);
        pickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int selectedIndex, String selectedItem) {
                if (selectedIndex == 0) {
                    education = 0;
                } else {
                    education = MyData.getEdus().get(selectedIndex - 1).getEducationId();
                }
                eduTv.setText(selectedItem);
            }
        });
        pickerDialog.show(0);
    }

    @Override
    public void onBackPressedSupport() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Same layout as the education picker: index 0 means no limit, and the other indexes are
     * shifted by one into MyData.getExpers().
     */
    @Click(R.id.work_exper_rel)
    void setWorkExper() {
        List<String> items = new ArrayList<>();
        items.add("经验不限");
        for (int i = 0; i < MyData.getExpers().size(); i++) {
            items.add(MyData.getExpers().get(i).getExperienceName());
        }
        OnPickerDialog pickerDialog = new OnPickerDialog(this);
        Builder uiBuilder = new Builder();
        uiBuilder.setTitle("工作经验");
        uiBuilder.setRightText("确定");
        pickerDialog.updateUI(uiBuilder);
        pickerDialog.setItems(items);
        pickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int selectedIndex, String selectedItem) {
                if (selectedIndex == 0) {
                    exper = 0;
                } else {
                    exper = MyData.getExpers().get(selectedIndex - 1).getExperienceId();
                }
                experTv.setText(selectedItem);
            }
        });
        pickerDialog.show(0);
    }

    /**
     * There is no "no limit" entry here, so the selected index maps straight into
     * MyData.getDepartments().
     */
    @Click(R.id.work_department_rel)
    void setWorkDepartment() {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < MyData.getDepartments().size(); i++) {
            items.add(MyData.getDepartments().get(i).getDepartmentName());
        }
        OnPickerDialog pickerDialog = new OnPickerDialog(this);
        Builder uiBuilder = new Builder();
        uiBuilder.setTitle("所属部门");
        uiBuilder.setRightText("确定");
        pickerDialog.updateUI(uiBuilder);
        pickerDialog.setItems(items);
        pickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int selectedIndex, String selectedItem) {
                department = MyData.getDepartments().get(selectedIndex).getDepartmentId();
                departmentTv.setText(selectedItem);
            }
        });
        pickerDialog.show(0);
    }

    /**
     * The benefits text is filled by the detail load and by the benefits screen, and sent as-is on
     * publish.
     */
    String benifits = "";

    @Click(R.id.work_benifit_rel)
    void toCompanyBenifit() {
        // Passes the current text under the "benifit" key, and the result is read back under the
        // same key.
        startActivityForResult(CompanyBenifitActivity_
                .intent(this).extra("benifit", benifits).get(), WORK_BENIFIT);
    }

    @OnActivityResult(WORK_BENIFIT)
    void getBenifit(int result, Intent intent) {
        if (result == RESULT_OK) {
            benifits = intent.getStringExtra("benifit");
            benifitTv.setText(benifits);
        }
    }

    @Override
    protected void setStatusBar() {
        MyStatusBarUtil.setDarkMode(this);
    }

    /**
     * Shows the publish message when workId is 0 or type is 1, with a VIP-dependent wording;
     * otherwise it shows the edit message. It then closes the form with RESULT_OK.
     */
    @Override
    public void successUpdate(Object o) {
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

        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Shows the error text from the presenter and leaves the form open with all values kept, so
     * the user can retry.
     */
    @Override
    public void fail(String s) {
        showToast(s);
    }
}
