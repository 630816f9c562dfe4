/*
 * Shows one part-time job posting to the company that published it, and lets the company share it,
 * clone or edit it, open its map location, or build an ad from it. initData registers two
 * presenters and asks for the posting's detail. successWorkDetail then fills the views and caches
 * strings that the share popup, map screen and ad screen read later. The clone and edit screens
 * return under request code 99, and a RESULT_OK re-fetches the detail and sets hasChange. Both
 * exit paths then report RESULT_OK to whoever started this screen. A two-step guide overlay
 * appears only on the first visit, tracked in SharedPreferences.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.PartWorkDetailEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyPartWorkDetailPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyPartWorkDetailView;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.popupwindow.SharePopupWindow;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.ui.MapLocationActivity_;
import com.galdatec.view.ObjectView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_look_part_detail)
public class LookPartDetailActivity extends BaseActivity implements CompanyPartWorkDetailView, ObjectView {

    @ViewById(R.id.work_name_tv)
    TextView workNameTv;
    @ViewById(R.id.work_price_tv)
    TextView workPriceTv;
    @ViewById(R.id.work_unit_tv)
    TextView workUnitTv;
    @ViewById(R.id.work_final_tv)
    TextView workFinalTv;
    @ViewById(R.id.work_address_tv)
    TextView workAddressTv;
    @ViewById(R.id.work_person_tv)
    TextView workPersonTv;
    @ViewById(R.id.work_endtime_tv)
    TextView workEndtimeTv;
    @ViewById(R.id.work_update_time_tv)
    TextView workUpdateTimeTv;
    @ViewById(R.id.work_time_tv)
    TextView workTimeTv;
    @ViewById(R.id.work_gender_tv)
    TextView workGenderTv;
    @ViewById(R.id.work_age_tv)
    TextView workAgeTv;
    @ViewById(R.id.work_desc_tv)
    TextView workDescTv;
    @ViewById(R.id.work_type_tv)
    TextView workTypeTv;
    @ViewById(R.id.work_need_tv)
    TextView workNeedTv;
    @ViewById(R.id.work_end_tv)
    TextView workEndTv;
    @ViewById(R.id.work_apply_person_tv)
    TextView workApplyPersonTv;
    @ViewById(R.id.work_look_person_tv)
    TextView workLookPersonv;
    @ViewById(R.id.work_follow_person_tv)
    TextView followPersonTv;
    @ViewById(R.id.work_detail_address_tv)
    TextView workDetailAddressTv;
    @ViewById(R.id.guide_image1)
    ImageView guideImage1;
    @ViewById(R.id.guide_image2)
    ImageView guideImage2;
    /**
     * Loads the posting's detail and answers through successWorkDetail.
     */
    private CompanyPartWorkDetailPresenter companyPartWorkDetailPresenter;
    /**
     * Answers through successPost and fail, which are shared with the posting presenter through
     * the same view methods.
     */
    private ObjectPresenter objectPresenter;
    /**
     * Injected from the starting intent. A value of 0 is treated as "no posting", so no detail is
     * requested.
     */
    @Extra("workId")
    int workId;
    /**
     * Set once an edit or clone screen reports RESULT_OK. Both back paths then return RESULT_OK so
     * the caller can refresh its own list.
     */
    private boolean hasChange;

    //分享内容相关
    String title = "示例人才网-能者有其岗 工者有其位";
    /**
     * Share body before the detail arrives; successWorkDetail first replaces it with the company
     * name and then with a price, settlement and address summary.
     */
    String content = "工作是这里找的，人才是这里招的。椒江黄岩路桥 温岭玉环临海 三门仙居天台优势行业全覆盖";
    /**
     * Replaced by the company head image URL when the detail carries one.
     */
    String imageUrl = "https://m.jobsite.example/app/download/icon_app.png";
    /**
     * Replaced by the posting's share URL when present, so the share popup links to this posting.
     */
    String url = "https://m.jobsite.example";

    /**
     * Both stay 0.0 until the detail arrives, so tapping the map icon earlier sends 0.0, 0.0 to
     * the map screen.
     */
    private double workLat;
    private double workLng;

    @Override
    public void before() {
        super.before();
    }


    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The back icon in the title bar is hidden by default and is made visible here.
        ImageView backImage = (ImageView) findViewById(R.id.titlebar_back_image);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors onBackPressedSupport so leaving by either path reports the same result.
                if (hasChange) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
        setShareIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built on every click from the current field values, so a share after the detail
                // loads carries the posting-specific title, body, image and link.
                SharePopupWindow sharePopupWindow = new SharePopupWindow(LookPartDetailActivity.this, title, content, imageUrl, url);
                sharePopupWindow.showPopupWindow();
            }
        });
        setActivityTitle("职位详情");
        companyPartWorkDetailPresenter = new CompanyPartWorkDetailPresenter(this, new CompanyInfoModel());
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        // Both presenters go to the presenter manager before the detail request is sent.
        addToPresenterManager(objectPresenter);

        addToPresenterManager(companyPartWorkDetailPresenter);


        // The detail request is skipped when no workId extra was passed, leaving the layout
        // defaults on screen.
        if (workId != 0) {
            companyPartWorkDetailPresenter.getWorkDetail(workId, true);

        }
        SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        // The flag is written before the guide is shown, so the overlay appears at most once per
        // install even if the screen closes mid-guide. Only guideImage1 is made visible here.
        if (sharedPreferences.getInt("isFitstPublish", 0) == 0) {
            sharedPreferences.edit().putInt("isFitstPublish", 1).apply();
            guideImage1.setVisibility(View.VISIBLE);

        }
        // Tapping the first guide image swaps to the second one, and tapping the second hides it,
        // which ends the guide.
        guideImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guideImage1.setVisibility(View.GONE);
                guideImage2.setVisibility(View.VISIBLE);
            }
        });
        guideImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guideImage2.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBackPressedSupport() {
        if (hasChange) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Click(R.id.work_detail_address_iv)
    void toMap(){
        // The coordinates come from the company info in the detail, not from the job address.
        startActivity(MapLocationActivity_.intent(LookPartDetailActivity.this)
                .extra("lat",workLat)
                .extra("lng",workLng)
                .get());
    }
    @Click(R.id.clone_work_tv)
    void cloneWork() {
        // publish = 1 opens the publish screen as a copy of this posting, and changeWork sends
        // publish = 0 to edit it. Both use request code 99, so getWorkRefresh handles either
        // result.
        startActivityForResult(PublishPartActivity_.intent(LookPartDetailActivity.this).extra("publish", 1).extra("workId", workId).get(), 99);
    }

    @Click(R.id.change_work_tv)
    void changeWork() {
        startActivityForResult(PublishPartActivity_.intent(LookPartDetailActivity.this).extra("publish", 0).extra("workId", workId).get(), 99);
    }

    @OnActivityResult(99)
    void getWorkRefresh(int result, Intent data) {
        // A cancelled or failed edit leaves hasChange and the shown data untouched.
        if (result == RESULT_OK) {
            hasChange = true;
            companyPartWorkDetailPresenter.getWorkDetail(workId, true);
        }
    }

    /**
     * These start empty so createAd can run before the detail loads. Note that workExper is filled
     * with the settlement-type text and workEdu with the end-date text.
     */
    private String workName = "";
    private String comapnyName = "";
    private String workPrice = "";
    private String workAddress = "";
    private String workExper = "";
    private String workEdu = "";
    private String telPhone = "";

    private String workDetailAddress = "";
    @Click(R.id.create_ad_tv)
    void createAd() {
        // Passes the strings cached by successWorkDetail. Any field the detail lacked goes through
        // as an empty string.
        startActivity(CreateAdActivity_.intent(this).
                extra("workName", workName).
                extra("companyName", comapnyName).
                extra("telphone", telPhone).
                extra("workEdu", workEdu).
                extra("workExper", workExper).
                extra("shareUrl", shareUrl)
                .extra("workPrice", workPrice)
                .extra("workAddress", workAddress)
                .extra("workDetailAddress",workDetailAddress).get());
    }


    private String shareUrl = "";

    @Override
    public void successWorkDetail(PartWorkDetailEntity data) {
        // This title is overwritten at the end of the method, but workName keeps the bare posting
        // name for the ad screen.
        if (!TextUtils.isEmpty(data.getJobInfo().getWorkName())) {
            workNameTv.setText(data.getJobInfo().getWorkName());
            title = "正在招聘" + " " + data.getJobInfo().getWorkName() + "，求推荐";
            workName = data.getJobInfo().getWorkName();
        }
        // A price of 0 counts as absent. The view shows only the number, while workPrice appends
        // the unit text, giving "120" plus the unit string for a price of 120.
        if (data.getJobInfo().getWorkPrice() != 0) {
            workPriceTv.setText("" + data.getJobInfo().getWorkPrice());
            if (data.getJobInfo().getPartWorkUnit() != null) {
                workPrice = data.getJobInfo().getWorkPrice() + data.getJobInfo().getPartWorkUnit().getPartWorkUnitStr();
            } else {
                workPrice = "" + data.getJobInfo().getWorkPrice();
            }

        }
        if (!TextUtils.isEmpty(data.getCompanyInfo().getCompanyName())) {
            comapnyName = data.getCompanyInfo().getCompanyName();
            // A provisional body that the last line of this method replaces.
            content = comapnyName;
        }
        if (!TextUtils.isEmpty(data.getContactNumber())) {
            telPhone = data.getContactNumber();
        }

        if (data.getJobInfo().getPartWorkUnit() != null) {
            workUnitTv.setText(data.getJobInfo().getPartWorkUnit().getPartWorkUnitStr());
        }
        if (data.getJobInfo().getPartWorkSettleType() != null) {
            workFinalTv.setText(data.getJobInfo().getPartWorkSettleType().getPartWorkSettleTypeStr());
            workExper = data.getJobInfo().getPartWorkSettleType().getPartWorkSettleTypeStr();
        }
        // Only 1 to 3 addresses are rendered. The view joins all their districts with commas, but
        // workAddress keeps only the first. An empty list or more than three leaves the view as it
        // was.
        if (data.getJobInfo().getPartWorkAddress() != null) {
            if (data.getJobInfo().getPartWorkAddress().size() == 1) {
                workAddressTv.setText(data.getJobInfo().getPartWorkAddress().get(0).getDistrict());
                workAddress = data.getJobInfo().getPartWorkAddress().get(0).getDistrict();
            } else if (data.getJobInfo().getPartWorkAddress().size() == 2) {
                workAddressTv.setText(data.getJobInfo().getPartWorkAddress().get(0).getDistrict() + "," + data.getJobInfo().getPartWorkAddress().get(1).getDistrict());
                workAddress = data.getJobInfo().getPartWorkAddress().get(0).getDistrict();
            } else if (data.getJobInfo().getPartWorkAddress().size() == 3) {
                workAddressTv.setText(data.getJobInfo().getPartWorkAddress().get(0).getDistrict() + "," + data.getJobInfo().getPartWorkAddress().get(1).getDistrict() + "," + data.getJobInfo().getPartWorkAddress().get(2).getDistrict());
                workAddress = data.getJobInfo().getPartWorkAddress().get(0).getDistrict();
            }
        }
        if (data.getJobInfo().getPartWorkNeed() != 0) {
            workPersonTv.setText("招" + data.getJobInfo().getPartWorkNeed() + "人");
            workNeedTv.setText("招聘人数：" + data.getJobInfo().getPartWorkNeed() + "人");
        }
        // split(" ")[0] keeps the text before the first space, so "D T" becomes "D". The result
        // feeds the end-time view, workEdu and the end-date line.
        if (!TextUtils.isEmpty(data.getJobInfo().getPartWorkEndTime())) {
            workEndtimeTv.setText(data.getJobInfo().getPartWorkEndTime().split(" ")[0] + "截止");
            workEdu = data.getJobInfo().getPartWorkEndTime().split(" ")[0] + "截止";
            workEndTv.setText("截止日期：" + data.getJobInfo().getPartWorkEndTime().split(" ")[0]);

        }

        if (!TextUtils.isEmpty(data.getJobInfo().getPartWorkUpdateTime())) {
            workUpdateTimeTv.setText("更新时间： " + data.getJobInfo().getPartWorkUpdateTime().split(" ")[0]);
        }

        // These counts are written every time, with no emptiness check, so a refresh always
        // overwrites them.
        workApplyPersonTv.setText("" + data.getJobInfo().getApplyPerson());
        workLookPersonv.setText("" + data.getJobInfo().getLookPerson());
        followPersonTv.setText("" + data.getFollowPerson());

        // The share URL goes both to the share popup and to the ad screen.
        if (!TextUtils.isEmpty(data.getJobInfo().getPartWorkShareUrl())) {
            url = data.getJobInfo().getPartWorkShareUrl();
            shareUrl = data.getJobInfo().getPartWorkShareUrl();
        }
        if (!TextUtils.isEmpty(data.getJobInfo().getPartWorkTimeStr())) {
            workTimeTv.setText(data.getJobInfo().getPartWorkTimeStr());
        }

        // Codes 0, 1 and 2 map to any, male and female. Any other value leaves the view's previous
        // text.
        if (data.getJobInfo().getPartWorkGender() == 0) {
            workGenderTv.setText("性别要求：不限");
        } else if (data.getJobInfo().getPartWorkGender() == 1) {
            workGenderTv.setText("性别要求：男性");
        } else if (data.getJobInfo().getPartWorkGender() == 2) {
            workGenderTv.setText("性别要求：女性");
        }

        if (!TextUtils.isEmpty(data.getJobInfo().getPartWorkAge())) {
            workAgeTv.setText("年龄要求：" + data.getJobInfo().getPartWorkAge());
        }

        // Handled like the addresses: 1 to 3 types joined with commas, and other sizes leave the
        // view unchanged.
        if (data.getJobInfo().getPartWorkType() != null) {
            if (data.getJobInfo().getPartWorkType().size() == 1) {
                workTypeTv.setText("职位类型：" + data.getJobInfo().getPartWorkType().get(0).getPartWorkTypeStr());
            } else if (data.getJobInfo().getPartWorkType().size() == 2) {
                workTypeTv.setText("职位类型：" + data.getJobInfo().getPartWorkType().get(0).getPartWorkTypeStr() + "," + data.getJobInfo().getPartWorkType().get(1).getPartWorkTypeStr());
            } else if (data.getJobInfo().getPartWorkType().size() == 3) {
                workTypeTv.setText("职位类型：" + data.getJobInfo().getPartWorkType().get(0).getPartWorkTypeStr() + "," + data.getJobInfo().getPartWorkType().get(1).getPartWorkTypeStr() +","+ data.getJobInfo().getPartWorkType().get(2).getPartWorkTypeStr());
            }
        }

        if (!TextUtils.isEmpty(data.getJobInfo().getPartWorkContent())) {
            workDescTv.setText(data.getJobInfo().getPartWorkContent());
        }
        if (!TextUtils.isEmpty(data.getJobInfo().getPartWorkDetailAddress())){
            workDetailAddressTv.setText(data.getJobInfo().getPartWorkDetailAddress());
            workDetailAddress = data.getJobInfo().getPartWorkDetailAddress();
        }

        // Read on every successful load, so a refresh after an edit updates the map target.
        workLat = data.getCompanyInfo().getCompanyLat();
        workLng = data.getCompanyInfo().getCompanyLng();
        if (!TextUtils.isEmpty(data.getCompanyInfo().getHeadUrl())) {
            imageUrl = data.getCompanyInfo().getHeadUrl();
        }

        // Built from the views' current text rather than from data. A field skipped above, such as
        // a zero price, contributes whatever that view already showed.
        title = "急招：" + workNameTv.getText().toString() + "----" + comapnyName;
        content = "薪资：" + workPriceTv.getText().toString() + "\n要求：" + workFinalTv.getText().toString() + "  \n地点：" + workDetailAddressTv.getText().toString();

    }

    @Override
    public void successPost(Object data) {
        // The cast assumes the object presenter always delivers a String message.
        showToast((String) data);
    }

    @Override
    public void fail(String msg) {

    }
}
