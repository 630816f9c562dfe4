/*
 * Form screen for publishing a headhunting job post, or for editing one when a nonzero workId
 * arrives as an extra. The name, contact and phone fields are typed directly. The demand and the
 * address come back from two child screens through startActivityForResult, and the salary comes
 * from a two-column picker dialog; each of these keeps a raw value in a field next to its
 * displayed text. On save, publishWork checks the inputs in order and hands the stored values to
 * CompanyObjectPresenter, which answers through successUpdate or fail. In edit mode,
 * CompanyTalentDetailPresenter loads the existing post, and successTalentDetail fills the same
 * fields and views.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.renvatia.mylibrary.datetimepicker.Builder;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.HeadWorkDetailEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyTalentDetailPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;
import com.galdatec.company.tzzpcompany.view.TalentDetailView;
import com.galdatec.widget.YearPricePickerDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_talent_publish)
public class TalentPublishActivity extends BaseActivity implements CompanyObjectView, TalentDetailView {

    /**
     * 0 means a new post; any other value is sent with the publish call and also makes initView
     * load the existing post.
     */
    @Extra("workId")
    int workId;

    /**
     * Once set, always stored as "low-high", e.g. "20k-20k" for a single value, while priceTv may
     * show the shorter form, so the two can differ.
     */
    private String workPrice = "";
    private String workDemand = "";
    private String address = "";
    private String province = "";
    private String district = "";
    /**
     * Stays 0 until the address screen returns or the loaded post supplies an address id.
     */
    private int districtId;
    private CompanyObjectPresenter companyObjectPresenter;
    private CompanyTalentDetailPresenter talentDetailPresenter;

    /**
     * Request codes for the two child screens; the result dispatch switches on these same
     * constants, so they must stay distinct.
     */
    public static final int WORK_ADDRESS = 62;
    public static final int WORK_DEMAND = 64;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("寻猎发布");
        // The right title item opens the list of posts already published (see toTalentList).
        setRightTitle("已发布职位").setTextColor(getResources().getColor(R.color.main_color));
        setRightTitle("已发布职位").setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @ViewById(R.id.work_name_edit)
    EditText workNameEdit;

    @ViewById(R.id.work_contact_edit)
    EditText contactEdit;

    @ViewById(R.id.work_phone_edit)
    EditText phoneEdit;

    @ViewById(R.id.work_demand_tv)
    TextView workDemandTv;

    @ViewById(R.id.work_address_tv)
    TextView addressTv;

    @ViewById(R.id.work_price_tv)
    TextView priceTv;

    @Override
    public void initView() {
        // Both presenters report to this activity through its two view interfaces; only
        // companyObjectPresenter is registered with the presenter manager.
        companyObjectPresenter = new CompanyObjectPresenter(this, new CompanyInfoModel());
        talentDetailPresenter = new CompanyTalentDetailPresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyObjectPresenter);
        // Edit mode: the detail arrives later in successTalentDetail and can overwrite the contact
        // fields prefilled below.
        if (workId != 0) {
            talentDetailPresenter.getTalentDetail(workId, false);
        }
        // The contact fields are prefilled from the account's stored values when those are
        // non-empty.
        if (!TextUtils.isEmpty(MyData.CONTACT_NAME)) {
            contactEdit.setText(MyData.CONTACT_NAME);
        }
        if (!TextUtils.isEmpty(MyData.CONTACT_NUMBER)) {
            phoneEdit.setText(MyData.CONTACT_NUMBER);
        }
    }

    @Click(R.id.titlebar_right_tv)
    void toTalentList() {
        startActivity(MyTalentActivity_.intent(this).get());
    }

    @Click(R.id.save_btn)
    void publishWork() {
        // Checks run top to bottom and stop at the first empty input, showing only that prompt.
        // Price and address are checked through their TextViews, but the demand is checked through
        // the workDemand field, which is always written together with its view.
        if (TextUtils.isEmpty(workNameEdit.getText())) {
            showToast("请填写职位名称");
        } else if (TextUtils.isEmpty(addressTv.getText())) {
            showToast("请填写工作地址");
        } else if (TextUtils.isEmpty(priceTv.getText())) {
            showToast("请填写工作薪资");
        } else if (TextUtils.isEmpty(contactEdit.getText())) {
            showToast("请填写联系人");
        } else if (TextUtils.isEmpty(phoneEdit.getText())) {
            showToast("请填写联系号码");
        } else if (TextUtils.isEmpty(workDemand)) {
            showToast("请填写岗位要求");
        } else {
            // The salary, demand, district id and address come from the stored fields rather than
            // the displayed text.
            companyObjectPresenter.publishHeadWork(
                    workId,
                    workNameEdit.getText().toString(),
                    workPrice,
                    workDemand,
                    districtId,
                    address,
                    contactEdit.getText().toString(),
                    phoneEdit.getText().toString(),
                    true);
        }
    }

    @Click(R.id.work_demand_ll)
    void toEditWorkDesc() {
        // Passes the current demand so the child screen starts from it; the reply arrives in
        // getWorkDemand.
        startActivityForResult(PublishWorkDemandActivity_.intent(this).extra("workDemand", workDemand).get(), WORK_DEMAND);
    }

    @OnActivityResult(WORK_DEMAND)
    void getWorkDemand(int resultCode, Intent data) {
        // A cancelled child screen leaves the previous demand and its view unchanged.
        if (resultCode == RESULT_OK) {
            workDemand = data.getStringExtra("workDemand");
            workDemandTv.setText(workDemand);
        }
    }

    @Click(R.id.work_address_ll)
    void toEditAddress() {
        // Sends all four address parts so the child screen can reopen with the current choice.
        startActivityForResult(PublishWorkAddressActivity_.intent(this)
                .extra("district", district)
                .extra("districtId", districtId)
                .extra("address", address)
                .extra("province", province).get(), WORK_ADDRESS);
    }

    @OnActivityResult(WORK_ADDRESS)
    void getAddress(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // All four parts are replaced together; a missing districtId extra resets it to 0. The
            // label is the plain concatenation province + district + address.
            address = data.getStringExtra("address");
            province = data.getStringExtra("province");
            district = data.getStringExtra("district");
            districtId = data.getIntExtra("districtId", 0);
            addressTv.setText(province + district + address);
        }
    }

    @Click(R.id.work_price_ll)
    public void setPrice() {
        List<String> items1;
        List<String> items2;
        items1 = new ArrayList<>();
        // Builds 41 entries, "10k" through "50k".
        for (int i = 10; i <= 50; i++) {
            items1.add(i + "k");
        }
        // Both columns share the same list instance.
        items2 = items1;
        YearPricePickerDialog dialog = new YearPricePickerDialog(TalentPublishActivity.this);
        Builder builder = new Builder();
        builder.setTitle("薪资");
        builder.setRightText("确定");
        dialog.updateUI(builder);
        dialog.setItems1(items1);
        dialog.setItems2(items2);

        dialog.setSelectedResultHandler(new YearPricePickerDialog.OnSelectedResultHandler() {

            @Override
            public void handleSelectedResult(int index1, String item1, int index2, String item2) {
                // Index 0 in the second column gives a single salary: picking "20k" and the first
                // entry stores "20k-20k" but shows "20k". Any other pick, e.g. "20k" and "30k",
                // stores and shows "20k-30k".
                if (index2 == 0) {
                    priceTv.setText(item1);
                    workPrice = item1 + "-" + item1;
                } else {
                    priceTv.setText(item1 + "-" + item2);
                    workPrice = item1 + "-" + item2;
                }
            }

            @Override
            public void handleSelectedResult(@NonNull Date selectedDate) {
            }

        });
        dialog.show(0, 0);
    }

    @Override
    public void successUpdate(Object response) {
        // workId 0 means a new post, and non-VIP accounts get an extra note that the post closes
        // when it expires. Either way the success screen opens and this one finishes, so Back does
        // not return to the form.
        if (workId == 0) {
            if (MyData.ISVIP) {
                showToast("发布成功");
            } else {
                showToast("发布成功，您的职位将于到期后关闭");
            }
        } else {
            showToast("修改成功");
        }
        startActivity(PublishSuccessActivity_.intent(this).get());
        finish();
    }


    @Override
    public void fail(String msg) {
        showToast(msg);
    }

    @Override
    public void successTalentDetail(HeadWorkDetailEntity entity) {
        // Each field is written only when the loaded value is non-empty, so an empty value keeps
        // what is already on screen, such as the prefilled contact.
        if (!TextUtils.isEmpty(entity.getWorkName())) {
            workNameEdit.setText(entity.getWorkName());
        }
        if (!TextUtils.isEmpty(entity.getContactName())) {
            contactEdit.setText(entity.getContactName());
        }
        if (!TextUtils.isEmpty(entity.getContactTel())) {
            phoneEdit.setText(entity.getContactTel());
        }
        if (!TextUtils.isEmpty(entity.getWorkDemand())) {
            workDemandTv.setText(entity.getWorkDemand());
            workDemand = entity.getWorkDemand();
        }
        if (!TextUtils.isEmpty(entity.getWoworkDetailAddress())) {
            // The label joins the work address string with the detail address, but only the detail
            // part is kept in address; province and district stay as they were.
            addressTv.setText(entity.getWorkAddress().getAddressStr() + entity.getWoworkDetailAddress());
            address = entity.getWoworkDetailAddress();
        }
        if (!TextUtils.isEmpty(entity.getWorkAddress().getAddressId())) {
            // The id is parsed as an int; a non-numeric value throws NumberFormatException here.
            districtId = Integer.parseInt(entity.getWorkAddress().getAddressId());
        }
        if (!TextUtils.isEmpty(entity.getWorkPrice())) {
            // Reverses the picker's encoding: "20k-30k" is kept and shown whole, "20k-20k" is kept
            // but shown as "20k", and a bare "20k" is stored as "20k-20k" and shown as is.
            if (entity.getWorkPrice().split("-").length > 1) {
                workPrice = entity.getWorkPrice();
                if (entity.getWorkPrice().split("-")[0].equals(entity.getWorkPrice().split("-")[1])) {
                    priceTv.setText(entity.getWorkPrice().split("-")[0]);
                } else {
                    priceTv.setText(entity.getWorkPrice());
                }
            } else {
                workPrice = entity.getWorkPrice() + "-" + entity.getWorkPrice();
                priceTv.setText(entity.getWorkPrice());
            }
        }
    }

    @Override
    public void failTalentDetail(String errorMsg) {
        showToast(errorMsg);
    }
}
