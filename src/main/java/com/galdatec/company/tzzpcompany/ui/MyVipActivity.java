/*
 * Membership screen: shows the company's membership status, validity end, membership years, and
 * the remaining job-post and resume-download quotas above a pager of three tier tabs. initData
 * tints the status bar, builds the three tabs and links the tab layout to the pager; initView
 * creates CompanyVipPresenter and requests the detail, which arrives in successVipDetail or
 * failVipDetail. The back image in the title bar closes the screen.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.renvatia.mylibrary.adapter.HomeTitleAdapter;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.VipDetailEntity;
import com.galdatec.company.tzzpcompany.fragment.VipFragment_;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyVipPresenter;
import com.galdatec.company.tzzpcompany.view.VipDetailView;
import com.galdatec.util.MyStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 会员页面
 */
@EActivity(R.layout.activity_my_vip)
public class MyVipActivity extends BaseActivity implements VipDetailView {

    @ViewById(R.id.vip_logo_image)
    ImageView logoImage;
    @ViewById(R.id.vip_name_tv)
    TextView vipNameTv;
    @ViewById(R.id.vip_endtime_tv)
    TextView vipEndTimeTv;
    @ViewById(R.id.vip_tablayout)
    XTabLayout tabLayout;
    @ViewById(R.id.vip_viewpager)
    ViewPager viewPager;
    @ViewById(R.id.work_number_tv)
    TextView workNumberTv;
    @ViewById(R.id.work_total_tv)
    TextView workTotalTv;
    @ViewById(R.id.work_user_tv)
    TextView workUserTv;
    @ViewById(R.id.vip_resume_number_tv)
    TextView resumeNumberTv;
    @ViewById(R.id.resume_total_tv)
    TextView resumeTotalTv;
    @ViewById(R.id.resume_user_tv)
    TextView resumeUseTv;
    @ViewById(R.id.open_card)
    CardView openCard;
    @ViewById(R.id.vip_year_tv)
    TextView vipYearTv;

    /**
     * titles and fragments are filled in the same order, so index n of each belongs to the same
     * tab.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private CompanyVipPresenter companyVipPresenter;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        MyStatusBarUtil.setColorForSwipeBack(this,getResources().getColor(R.color.vip_bg_color),1);
        MyStatusBarUtil.setDarkMode(this);
        titles.add("招聘通");
        titles.add("中级会员");
        titles.add("高级会员");

        // Each tab gets a VipFragment_ whose type argument equals its tab index: 0, 1, 2.
        fragments.add(VipFragment_.builder().arg("type",0).build());
        fragments.add(VipFragment_.builder().arg("type",1).build());
        fragments.add(VipFragment_.builder().arg("type",2).build());

        HomeTitleAdapter titleAdapter = new HomeTitleAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(titleAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode lays the three tabs across the bar instead of letting them scroll.
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
    }

    @Override
    public void initView() {
        companyVipPresenter = new CompanyVipPresenter(this,new CompanyInfoModel());
        addToPresenterManager(companyVipPresenter);
        companyVipPresenter.getVipDetail(true);
    }

    @Click(R.id.titlebar_back_image)
    void backClick(){
        finish();
    }

    @Override
    public void successVipDetail(VipDetailEntity vipDetailEntity) {
        // A null or empty status leaves the name, logo and end-date views as they were; the
        // counters below are filled either way.
        if (!TextUtils.isEmpty(vipDetailEntity.getStatus())){
            if (vipDetailEntity.getStatus().equals("正式会员")){
                vipNameTv.setText(vipDetailEntity.getStatus());
                logoImage.setImageResource(R.mipmap.company_vip_icon);
                if (!TextUtils.isEmpty(vipDetailEntity.getEndValidDate())){
                    // Keeps the text before the first space, so a date followed by a time shows
                    // only the date; an empty end date leaves this line untouched.
                    vipEndTimeTv.setText("服务期限至："+vipDetailEntity.getEndValidDate().split(" ")[0]);
                }
            }else {
                vipNameTv.setText(vipDetailEntity.getStatus());
                logoImage.setImageResource(R.mipmap.no_vip_icon);
                // Non-member statuses clear any end date shown earlier.
                vipEndTimeTv.setText("");
            }
        }
        vipYearTv.setText(vipDetailEntity.getCompanyYear()+"年");
        vipYearTv.setVisibility(View.VISIBLE);
        // Prefixing an empty string turns the count into text, so setText receives a string
        // whatever the getter's type.
        workNumberTv.setText(""+vipDetailEntity.getRestPublishCount());
        workTotalTv.setText("套餐数 : "+vipDetailEntity.getTotalPublishCount()+"个");
        workUserTv.setText("已发布 : "+vipDetailEntity.getPublishedCount()+"个");

        // Same three-part layout as the job quota: remaining, package total, used.
        resumeNumberTv.setText(""+vipDetailEntity.getRestResumeDownloadCount());
        resumeTotalTv.setText("套餐数 : "+vipDetailEntity.getTotalResumeDownloadCount()+"个");
        resumeUseTv.setText("已下载 : "+vipDetailEntity.getDownloadedResumeCount()+"个");
    }

    @Override
    public void failVipDetail(String failMessage) {
        showToast(failMessage);
    }
}
