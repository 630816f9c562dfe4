/*
 * Shows one posted job to the company side and lets it be shared, cloned, edited or turned into an
 * ad. initData starts a presenter load for workId. The presenter answers through
 * successWorkDetail, which fills the views and keeps plain strings that the share popup, createAd
 * and toMap read later, or through fail, which shows a toast. Edit and clone open the publish
 * screen with request code 99; a RESULT_OK reply reloads the details and sets hasChange, which
 * makes leaving this screen report RESULT_OK to its caller. A flag in the "data" preferences shows
 * two guide images while it is still 0.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.renvatia.mylibrary.utils.TimeUtil;
import com.galdatec.R;
import com.galdatec.adapter.WorkBenifitAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.CompanyWorkDetailEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyWorkDetailPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyWorkDetailView;
import com.galdatec.entity.system.WorkBenifitEntity;
import com.galdatec.popupwindow.SharePopupWindow;
import com.galdatec.ui.MapLocationActivity_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_look_work_detail)
public class LookWorkDetailActivity extends BaseActivity implements CompanyWorkDetailView {
    /**
     * Stays 0 when the launching intent has no "workId" extra, and that 0 is then passed to the
     * presenter.
     */
    @Extra("workId")
    int workId;
    @ViewById(R.id.work_name_tv)
    TextView workNameTv;
    @ViewById(R.id.work_price_tv)
    TextView workPriceTv;
    @ViewById(R.id.work_price_desc_tv)
    TextView priceDescTv;
    @ViewById(R.id.work_address_tv)
    TextView workAddressTv;
    @ViewById(R.id.work_exper_tv)
    TextView workExperTv;
    @ViewById(R.id.work_edu_tv)
    TextView workEduTv;
    @ViewById(R.id.work_number_tv)
    TextView workNumberTv;
    @ViewById(R.id.work_department_tv)
    TextView workDepartmentTv;
    @ViewById(R.id.work_year_tv)
    TextView workYearTv;
    @ViewById(R.id.work_update_time_tv)
    TextView workUpdateTimeTv;
    @ViewById(R.id.work_look_person_tv)
    TextView workLookPersonv;
    @ViewById(R.id.work_apply_person_tv)
    TextView workApplyPersonTv;
    @ViewById(R.id.work_follow_person_tv)
    TextView followPersonTv;
    @ViewById(R.id.detail_benifit_recycler)
    RecyclerView benifitRecycler;
    private WorkBenifitAdapter benifitAdapter;
    /**
     * Backing list handed to benifitAdapter; successWorkDetail refills this same list in place and
     * then notifies the adapter.
     */
    private List<WorkBenifitEntity> benifitEntities = new ArrayList<>();
    @ViewById(R.id.work_detail_address_ll)
    LinearLayout workDetailAddressLl;
    @ViewById(R.id.work_detail_address_tv)
    TextView workDetailAddressTv;
    @ViewById(R.id.work_desc_tv)
    TextView workDescTv;
    @ViewById(R.id.work_gender_tv)
    TextView workGenderTv;
    @ViewById(R.id.work_age_tv)
    TextView workAgeTv;
    @ViewById(R.id.guide_image1)
    ImageView guideImage1;
    @ViewById(R.id.guide_image2)
    ImageView guideImage2;
    /**
     * Created in initData and reused by getWorkRefresh to reload after an edit or clone.
     */
    private CompanyWorkDetailPresenter workDetailPresenter;
    /**
     * Company coordinates from the last successful load; they are 0.0 before that, and toMap
     * passes them on unchanged.
     */
    private double workLat, workLng;
    /**
     * These strings start empty until successWorkDetail fills them; createAd and the share text
     * read whatever they hold when they run.
     */
    private String province = "";
    private String district = "";
    private String shareUrl = "";
    private String comapnyName = "";
    private String workName = "";
    private String workPrice = "";
    private String workAddress = "";
    private String workExper = "";
    private String workEdu = "";
    /**
     * Default share texts used if the popup opens before a load finishes; successWorkDetail
     * replaces title and content.
     */
    String title = "示例职场-能者有其岗 工者有其位";
    String content = "工作是这里找的，人才是这里招的。椒江黄岩路桥 温岭玉环临海 三门仙居天台优势行业全覆盖";
    String imageUrl = "https://m.jobs.example/app/download/icon.png";
    String url = "https://m.jobs.example";
    private String telPhone = "";
    private String workDetailAddress = "";
    private String price = "";
    /**
     * Set when an edit or clone returns RESULT_OK and never cleared, so one change is enough for
     * leaving to report RESULT_OK.
     */
    private boolean hasChange;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        ImageView backImage = (ImageView) findViewById(R.id.titlebar_back_image);
        backImage.setVisibility(View.VISIBLE);
        // The title bar back button follows the same path as onBackPressedSupport.
        backImage.setOnClickListener(view -> {
            if (hasChange) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
            }
            finish();
        });
        // The popup reads title, content, imageUrl and url at click time, so it shares the values
        // from the latest load.
        setShareIcon().setOnClickListener(view -> {
            new SharePopupWindow(LookWorkDetailActivity.this,
                    title, content, imageUrl, url).showPopupWindow();
        });
        setActivityTitle("职位详情");
        workDetailPresenter = new CompanyWorkDetailPresenter(this, new CompanyInfoModel());
        addToPresenterManager(workDetailPresenter);
        // Starts the load; the outcome arrives through successWorkDetail or fail.
        workDetailPresenter.getWorkDetail(workId, false);
        // The flag is set to 1 as soon as it is read as 0, so the guide shows only once, even if
        // the user leaves before tapping through it.
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        int isFitstPublish = preferences.getInt("isFitstPublish", 0);
        if (isFitstPublish == 0) {
            //显示帮助页面
            preferences.edit().putInt("isFitstPublish", 1).apply();
            guideImage1.setVisibility(View.VISIBLE);
        }
        // Tapping the first guide hides it and shows the second; tapping the second hides it and
        // ends the guide.
        guideImage1.setOnClickListener(view -> {
            guideImage1.setVisibility(View.GONE);
            guideImage2.setVisibility(View.VISIBLE);
        });
        guideImage2.setOnClickListener(view -> guideImage2.setVisibility(View.GONE));

    }

    /**
     * A result is set only after a change; otherwise the caller gets whatever was set before, by
     * default RESULT_CANCELED.
     */
    @Override
    public void onBackPressedSupport() {
        if (hasChange) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void initView() {
        benifitAdapter = new WorkBenifitAdapter(benifitEntities);
        // Rows that wrap place benefit tags side by side and move overflow to new lines; stretch
        // makes the items in a row share its height.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        benifitRecycler.setLayoutManager(layoutManager);
        benifitRecycler.setAdapter(benifitAdapter);
    }

    /**
     * Passes the stored coordinates as "lat" and "lng" extras, which are 0.0 if no load has
     * succeeded yet.
     */
    @Click(R.id.work_address_rl)
    void toMap() {
        startActivity(MapLocationActivity_.intent(this)
                .extra("lat", workLat)
                .extra("lng", workLng)
                .get());
    }

    /**
     * Sends "publish" 1 with the same workId; this and changeWork share request code 99, so either
     * reply reaches getWorkRefresh.
     */
    @Click(R.id.clone_ll)
    void cloneWork() {
        //复制该职位信息并跳转页面发布
        startActivityForResult(PublishWorkActivity_.intent(this).extra("publish", 1)
                .extra("workId", workId)
                .get(), 99);
    }

    /**
     * Same launch as cloneWork but with "publish" 0.
     */
    @Click(R.id.change_work_tv)
    void changeWork() {
        startActivityForResult(PublishWorkActivity_.intent(this).
                extra("publish", 0)
                .extra("workId", workId).get(), 99);
    }

    /**
     * Only RESULT_OK counts; a cancelled publish screen leaves hasChange and the shown data
     * untouched.
     */
    @OnActivityResult(99)
    void getWorkRefresh(int result, Intent data) {
        if (RESULT_OK == result) {
            hasChange = true;
            workDetailPresenter.getWorkDetail(workId, false);
        }
    }

    /**
     * Sends the full salary string in price, including any parenthesised part, under "workPrice",
     * not the trimmed workPrice field.
     */
    @Click(R.id.create_ad_tv)
    void createAd() {
        startActivity(CreateAdActivity_.intent(LookWorkDetailActivity.this)
                .extra("workName", workName)
                .extra("companyName", comapnyName)
                .extra("telphone", telPhone)
                .extra("workEdu", workEdu)
                .extra("workExper", workExper)
                .extra("shareUrl", shareUrl)
                .extra("workPrice", price)
                .extra("workAddress", workAddress)
                .extra("workDetailAddress", workDetailAddress)
                .get());
    }

    /**
     * Most blocks run only when their source value is present, so a value missing from a reload
     * leaves the text from the previous load on screen.
     */
    @Override
    public void successWorkDetail(CompanyWorkDetailEntity entity) {
        if (entity.getJobInfo().getWorkName() != null) {
            workNameTv.setText(entity.getJobInfo().getWorkName());
            title = "正在招聘 " + entity.getJobInfo().getWorkName() + "，求推荐";
            workName = entity.getJobInfo().getWorkName();
        }
        // Example: "5000-8000(包住)" gives price "5000-8000(包住)", workPrice and workPriceTv
        // "5000-8000", and priceDescTv "(包住)"; without "(" the whole string is used and the
        // description is cleared.
        if (!TextUtils.isEmpty(entity.getJobInfo().getWorkPrice())) {
            price = entity.getJobInfo().getWorkPrice();
            if (entity.getJobInfo().getWorkPrice().contains("(")) {
                workPriceTv.setText(entity.getJobInfo().getWorkPrice().split("\\(")[0]);
                workPrice = (entity.getJobInfo().getWorkPrice().split("\\(")[0]);
                priceDescTv.setText("(" + entity.getJobInfo().getWorkPrice().split("\\(")[1]);
            } else {
                workPriceTv.setText(entity.getJobInfo().getWorkPrice());
                workPrice = entity.getJobInfo().getWorkPrice();
                priceDescTv.setText("");
            }
        }
       // Only the first address entry is used; its district becomes both the label text and the
       // workAddress value that createAd sends.
       if (entity.getJobInfo().getWorkAddress() != null && entity.getJobInfo().getWorkAddress().size() > 0) {
            province = entity.getJobInfo().getWorkAddress().get(0).getProvince();
            district = entity.getJobInfo().getWorkAddress().get(0).getDistrict();
            workAddressTv.setText(entity.getJobInfo().getWorkAddress().get(0).getDistrict());
            workAddress = district;
        }
        // An empty experience string shows the "any" texts and stores "经验不限" for sharing and ads;
        // the education block below follows the same pattern.
        if (entity.getJobInfo().getWorkExper() != null) {
            if (TextUtils.isEmpty(entity.getJobInfo().getWorkExper().getWorkExperStr())) {
                workExper = "经验不限";
                workExperTv.setText("经验不限");
                workYearTv.setText("工作年限：不限");
            } else {
                workExperTv.setText("" + entity.getJobInfo().getWorkExper().getWorkExperStr());
                workYearTv.setText("工作年限：" + entity.getJobInfo().getWorkExper().getWorkExperStr());
                workExper = entity.getJobInfo().getWorkExper().getWorkExperStr();
            }
        }
        if (entity.getJobInfo().getWorkEducation() != null) {
            if (TextUtils.isEmpty(entity.getJobInfo().getWorkEducation().getWorkEducationStr())) {
                workEduTv.setText("学历不限");
                workEdu = "学历不限";
            } else {
                workEduTv.setText("" + entity.getJobInfo().getWorkEducation().getWorkEducationStr());
                workEdu = entity.getJobInfo().getWorkEducation().getWorkEducationStr();
            }
        }
        if (entity.getJobInfo().getWorkUpdateTime()!=null)
        {
            workUpdateTimeTv.setText("更新时间："+TimeUtil.QQFormatTime(entity.getJobInfo().getWorkUpdateTime()));
        }
        // Prefixing "" turns each count into text before it reaches setText.
        workApplyPersonTv.setText("" + entity.getJobInfo().getApplyPerson());
        workLookPersonv.setText("" + entity.getJobInfo().getLookPerson());
        followPersonTv.setText("" + entity.getFollowPerson());
        // Example: "五险,包吃" gives two WorkBenifitEntity(0, name) entries; the list is cleared only
        // when new benefits exist, so an empty value keeps the old tags.
        if (!TextUtils.isEmpty(entity.getJobInfo().getWorkBenefits())) {
            benifitEntities.clear();
            String[] strings = entity.getJobInfo().getWorkBenefits().split(",");
            for (int i = 0; i < strings.length; i++) {
                benifitEntities.add(new WorkBenifitEntity(0, strings[i]));
            }
            benifitAdapter.notifyDataSetChanged();
        }
        if (entity.getJobInfo().getWorkDetailAddress() != null) {
            workDetailAddressTv.setText(entity.getJobInfo().getWorkDetailAddress());
            workDetailAddress = entity.getJobInfo().getWorkDetailAddress();
        }
        if (entity.getJobInfo().getWorkContent() != null) {
            workDescTv.setText(entity.getJobInfo().getWorkContent());
        }
        // Gender ids 0, 1 and 2 map to any, male and female; any other id leaves the previous
        // text.
        if (entity.getJobInfo().getWorkGender().getWorkGenderId() == 0) {
            workGenderTv.setText("性别要求：不限");
        } else if (entity.getJobInfo().getWorkGender().getWorkGenderId() == 1) {
            workGenderTv.setText("性别要求：男性");
        } else if (entity.getJobInfo().getWorkGender().getWorkGenderId() == 2) {
            workGenderTv.setText("性别要求：女性");
        }
        // A null age leaves the text unchanged, while an empty one shows the "any" text.
        if (entity.getJobInfo().getWorkAge() != null) {
            if (!TextUtils.isEmpty(entity.getJobInfo().getWorkAge())) {
                workAgeTv.setText("年龄要求：" + entity.getJobInfo().getWorkAge());
            } else {
                workAgeTv.setText("年龄要求：不限");
            }
        }
        // Example: 0 shows "招聘人数：不限", and 3 shows "招聘人数：3人".
        if (entity.getJobInfo().getWorkNeed() == 0) {
            workNumberTv.setText("招聘人数：不限");
        } else {
            workNumberTv.setText("招聘人数：" + entity.getJobInfo().getWorkNeed() + "人");
        }

        if (entity.getJobInfo().getWorkDepartment() != null) {
            if (TextUtils.isEmpty(entity.getJobInfo().getWorkDepartment().getWorkDepartmentStr())) {
                workDepartmentTv.setText("招聘部门：不限");
            } else {
                workDepartmentTv.setText("招聘部门：" + entity.getJobInfo().getWorkDepartment().getWorkDepartmentStr());
            }
        }
        // The share link replaces the default url used by the popup and is also sent to createAd
        // as shareUrl.
        if (!TextUtils.isEmpty(entity.getJobInfo().getWorkShareUrl())) {
            url = (entity.getJobInfo().getWorkShareUrl());
            shareUrl = entity.getJobInfo().getWorkShareUrl();
        }
        if (!TextUtils.isEmpty(entity.getContactNumber())) {
            telPhone = (entity.getContactNumber());
        }
        // The content assigned here is overwritten at the end of this method; only comapnyName
        // keeps this value.
        if (!TextUtils.isEmpty(entity.getCompanyInfo().getCompanyName())) {
            comapnyName = entity.getCompanyInfo().getCompanyName();
            content = (entity.getCompanyInfo().getCompanyName());
        }
        // Copied on every load, with no presence check, for toMap to use.
        workLat = entity.getCompanyLat();
        workLng = entity.getCompanyLng();

        if (!TextUtils.isEmpty(entity.getCompanyInfo().getHeadUrl())) {
            imageUrl = (entity.getCompanyInfo().getHeadUrl());
        }
        // Built last from the stored strings, so it also replaces the title set near the top.
        // Example: workName "Cook" and company "X" give "急招：Cook----X". content uses the trimmed
        // workPrice.
        title = "急招：" + workName + "----" + comapnyName;
        content = "薪资：" + workPrice + "\n" + "要求：" + workEdu + "  " + workExper + "\n地点：" + workDetailAddress;
    }

    /**
     * A message of exactly "1" shows the fixed "投递成功" toast; any other text is shown as it is.
     */
    @Override
    public void fail(String e) {
        if (e.equals("1")) {
            showToast("投递成功");
        } else {
            showToast(e);
        }
    }
}
