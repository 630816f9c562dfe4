/*
 * Shows one company's detail page. initData builds the job list adapter and, when a companyId is
 * given, asks the presenters for the company profile and its jobs. The replies arrive in
 * successCompanyDetail and successLiveWork, which fill the header, description, address, photo
 * banner and job list. Shared fields link these callbacks to the click handlers: datas and
 * addressTv supply the share text, lat and lng go to the map screen, and followFlag with height
 * picks the follow icon. initView attaches a listener to companyWorkAdapter, so it depends on
 * initData having created it first.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.CompanyWorkAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.CompanyDetailEntity;
import com.galdatec.entity.CompanyLiveWorkEntity;
import com.galdatec.entity.CompanyLiveWorkListEntity;
import com.galdatec.model.impl.CompanyDetailModel;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.WorkModel;
import com.galdatec.popupwindow.SharePopupWindow;
import com.galdatec.presenter.CompanyDetailPresenter;
import com.galdatec.presenter.CompanyLiveWorkPresenter;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.ui.account.ChooseLoginActivity_;
import com.galdatec.ui.partwork.PartDetailActivity_;
import com.galdatec.util.MyStatusBarUtil;
import com.galdatec.view.CompanyDetailView;
import com.galdatec.view.CompanyLiveWorkView;
import com.galdatec.view.ObjectView;
import com.galdatec.widget.LocalImageHolderView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_company_detail)
public class CompanyDetailActivity extends BaseActivity implements CompanyDetailView, ObjectView, CompanyLiveWorkView {
    @ViewById(R.id.company_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title_tv)
    CollapsingToolbarLayout toolbarLayout;
    @ViewById(R.id.company_head_image)
    SimpleDraweeView headImage;
    @ViewById(R.id.company_auth_image)
    ImageView authImage;
    @ViewById(R.id.company_year_tv)
    TextView yearTv;
    @ViewById(R.id.company_trade_tv)
    TextView tradeTv;
    @ViewById(R.id.company_person_tv)
    TextView personTv;
    @ViewById(R.id.company_type_tv)
    TextView companyTypeTv;
    @ViewById(R.id.company_money_tv)
    TextView moneyTv;
    @ViewById(R.id.company_banner)
    ConvenientBanner companyBanner;
    @ViewById(R.id.company_desc_icon)
    ImageView descIcon;
    @ViewById(R.id.company_coordinator)
    CoordinatorLayout coordinatorLayout;
    @ViewById(R.id.company_desc_tv)
    TextView descTv;
    @ViewById(R.id.company_address_desc_ll)
    LinearLayout addressDescLl;
    @ViewById(R.id.company_address_tv)
    TextView addressTv;
    @ViewById(R.id.company_address_ll)
    LinearLayout addressLl;
    @ViewById(R.id.company_work_recyclerview)
    RecyclerView recyclerView;
    @ViewById(R.id.toolbar_follow_image)
    ImageView followImage;
    @ViewById(R.id.toolbar_follow_image)
    ImageView followImage1;
    @ViewById(R.id.appbarlayout)
    AppBarLayout appBarLayout;
    @ViewById(R.id.work_live_tv)
    TextView liveTv;
    @ViewById(R.id.company_pic_ll)
    LinearLayout picLl;
    @ViewById(R.id.work_number_tv)
    TextView workNumberTv;
    @ViewById(R.id.toolbar_back_image)
    ImageView backImage;
    @ViewById(R.id.toolbar_share_image)
    ImageView shareImage;

    /**
     * The same list instance is handed to CompanyWorkAdapter, so successLiveWork clears and
     * refills it in place and then notifies the adapter. The item click and share handlers also
     * index into it.
     */
    private List<CompanyLiveWorkEntity> datas = new ArrayList<>();
    /**
     * Holds Uri forms of the photo URLs in the same order as adDatas, so a banner position maps
     * straight to the matching image for the viewer.
     */
    private List<Uri> dataList = new ArrayList<>();

    private CompanyWorkAdapter companyWorkAdapter;
    private CompanyDetailPresenter companysPresenter;
    private ObjectPresenter objectPresenter;
    private CompanyLiveWorkPresenter companyLiveWorkPresenter;

    @Extra("companyId")
    int companyId;

    /**
     * True while the description shows all its lines, and false while it is cut to four.
     */
    private boolean showFlag;
    private double lat;
    private double lng;

    /**
     * Set to 1 when the company is followed and 0 when it is not. The value comes from the server
     * in successCompanyDetail and is flipped locally by followCompany.
     */
    int followFlag=0;

    /**
     * These are the default share values. showCompany rewrites title on every share and rewrites
     * content whenever there is at least one job, while imageUrl and url can be replaced by
     * successCompanyDetail.
     */
    String title="示例招聘网-能者有其岗 工者有其位";
    String content="工作是这里找的，人才是这里招的。椒江黄岩路桥 温岭玉环临海 三门仙居天台优势行业全覆盖";
    String imageUrl="https://m.recruit.example/app/download/icon_app.png";
    String url="https://m.recruit.example";

    /**
     * True once the app bar has left its fully expanded position, meaning the vertical offset is
     * nonzero. It decides whether the unfollowed icon uses the collapsed or the expanded image.
     */
    private boolean height;
    /**
     * Stays empty until the detail arrives, so sharing before that produces a title made of the
     * spacing alone.
     */
    private String companyName="";

    public static int expendedtag = 2;

    private List<String> adDatas = new ArrayList<>();

    @Override
    public void before() {
        super.before();
        setFullScreen();
    }

    @Override
    public void initData() {
        // This placeholder head image stays until successCompanyDetail supplies a non-null head
        // URL.
        headImage.setImageURI(Uri.parse("https://m.recruit.example/app/download/icon_app.png"));

        toolbarLayout.setCollapsedTitleTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        toolbarLayout.setExpandedTitleTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        companyWorkAdapter=new CompanyWorkAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(companyWorkAdapter);

        companysPresenter = new CompanyDetailPresenter(this, new CompanyDetailModel());
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        companyLiveWorkPresenter=new CompanyLiveWorkPresenter(this, new WorkModel());

        addToPresenterManager(companysPresenter);
        addToPresenterManager(objectPresenter);
        addToPresenterManager(companyLiveWorkPresenter);

        // A companyId of 0 means no id was passed. Nothing is then requested, and the page keeps
        // its placeholders and the adapter's empty view.
        if (companyId!=0) {
            companysPresenter.getCompanyDetial(companyId, false);
            companyLiveWorkPresenter.getCompanyWorks(companyId,1,100,true);
        }

        // The adapter shows this view while datas is empty, which covers the time before
        // successLiveWork and a reply with no jobs.
        companyWorkAdapter.setEmptyView(setEmptyView(R.mipmap.no_company_work_empty,"目前企业没有职位在招",""));
    }

    @Override
    public void initView() {
        // An offset of exactly 0 means fully expanded, which gives white back and share icons with
        // a dark status bar mode. Any other offset switches to the dark icons and light mode. The
        // follow icon is only swapped while unfollowed, because the followed icon is the same in
        // both states.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if(verticalOffset==0){
                    height=false;
                    if (followFlag==0){
                        followImage1.setImageResource(R.mipmap.company_follow_icon);
                    }
                    shareImage.setImageResource(R.mipmap.share_normal_icon);

                    backImage.setImageResource(R.mipmap.white_back_icon);

                    MyStatusBarUtil.setDarkMode(CompanyDetailActivity.this);
                }else{
                    if (followFlag==0){
                        followImage1.setImageResource(R.mipmap.follow_select_icon);
                    }
                    height=true;
                    shareImage.setImageResource(R.mipmap.share_icon);
                    backImage.setImageResource(R.mipmap.back_icon);

                    MyStatusBarUtil.setLightMode(CompanyDetailActivity.this);
                }
            }
        });

        companyWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items of type 2 open PartDetailActivity_ and every other type opens
                // AllWorkDetailActivity_. Both pass the tapped job's workId.
                if (datas.get(position).getItemType()==2 ){
                    startActivity(PartDetailActivity_.intent(CompanyDetailActivity.this).extra("workId",datas.get(position).getWorkId()).get());
                }else {
                    startActivity(AllWorkDetailActivity_.intent(CompanyDetailActivity.this).extra("workId",datas.get(position).getWorkId()).get());
                }
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    @Click({R.id.toolbar_back_image,R.id.back_image})
    void backFinish(){
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Click(R.id.company_desc_icon)
    public void showDesc() {
        // Toggles between a four-line cap and no cap, flipping the arrow icon to match. The icon
        // is only visible when successCompanyDetail found more than four lines.
        if (showFlag) {
            showFlag = false;
            descTv.setMaxLines(4);
            descIcon.setImageResource(R.mipmap.gray_down_icon);
        } else {
            showFlag = true;
            descTv.setMaxLines(Integer.MAX_VALUE);
            descIcon.setImageResource(R.mipmap.gray_up_icon2);
        }
    }

    @Click({R.id.follow_image,R.id.toolbar_follow_image})
    void followCompany() {
        // A user who is not logged in is sent to the login screen, and the follow state does not
        // change.
        if (MyData.loginOk) {
            // The flag and icon change before the presenter call returns. The reply only shows a
            // toast through successPost or fail, and neither touches followFlag.
            if (followFlag==0) {
                followFlag=1;
                followImage1.setImageResource(R.mipmap.company_follow_select);
                objectPresenter.followCompany(1, companyId, false);
            } else {
                // When unfollowing, the icon goes back to whichever unfollowed image suits the
                // current app bar state.
                if (height) {
                    followImage1.setImageResource(R.mipmap.follow_select_icon);
                } else {
                    followImage1.setImageResource(R.mipmap.company_follow_icon);
                }
                followFlag=0;
                objectPresenter.followCompany(2, companyId, true);
            }
        } else {
            startActivity(ChooseLoginActivity_.intent(this).get());
        }
    }

    @Click({R.id.share_image,R.id.toolbar_share_image})
    void showCompany() {
        // Builds the share text from the first six jobs. Up to three names go into the title and
        // the next up to three into content, followed by the address on its own line. For example,
        // five jobs A to E give the title companyName plus "  正在热招：A、B、C" and the content "D、E"
        // plus a newline and the address. With no jobs only the title changes, and content keeps
        // its earlier value.
        if (datas.size()==0){
            title=companyName+"  ";

        }else if (datas.size()==1){
            title=companyName+"  正在热招："+datas.get(0).getWorkName();
            content= addressTv.getText().toString();

        }else if (datas.size()==2){
            title=companyName+"  正在热招："+datas.get(0).getWorkName()+"、"+datas.get(1).getWorkName();
            content= addressTv.getText().toString();

        }else if (datas.size()==3){
            title=companyName+"  正在热招："+datas.get(0).getWorkName()+"、"+datas.get(1).getWorkName()+"、"+datas.get(2).getWorkName();
            content= addressTv.getText().toString();
        }else if (datas.size()>3){
            title=companyName+"  正在热招："+datas.get(0).getWorkName()+"、"+datas.get(1).getWorkName()+"、"+datas.get(2).getWorkName();

            if (datas.size()==4){
                content=datas.get(3).getWorkName()+"\n"+addressTv.getText().toString();
            }else if (datas.size()==5){
                content=datas.get(3).getWorkName()+"、"+datas.get(4).getWorkName()+"\n"+addressTv.getText().toString();
            }else if (datas.size()>5){
                content=datas.get(3).getWorkName()+"、"+datas.get(4).getWorkName()+"、"+datas.get(5).getWorkName()+"\n"+addressTv.getText().toString();
            }
        }
        // imageUrl and url hold the company's head image and share link if successCompanyDetail
        // supplied them, and the defaults otherwise.
        new SharePopupWindow(this,title,content,imageUrl,url).showPopupWindow();
    }

    @Click(R.id.company_address_ll)
    void toMap() {
        // lat and lng stay 0 until successCompanyDetail sets them. The address row that triggers
        // this is hidden when the address is empty.
        startActivity(MapLocationActivity_.intent(this).extra("lat", lat).extra("lng", lng).get());
    }

    @Override
    protected void setStatusBar() {
        MyStatusBarUtil.setDarkMode(this);
    }

    @Override
    public void successCompanyDetail(CompanyDetailEntity entity) {
        // Each optional field is checked before use. A null type, trade, headcount or money hides
        // its view instead of leaving the layout text in place.
        if (entity.getCompanyInfo().getHeadUrl()!=null) {
            headImage.setImageURI(Uri.parse(entity.getCompanyInfo().getHeadUrl()));
            imageUrl=entity.getCompanyInfo().getHeadUrl();
        }
        if (entity.getCompanyInfo().getCompanyName()!=null) {
            companyName=entity.getCompanyInfo().getCompanyName();
            toolbarLayout.setTitle(entity.getCompanyInfo().getCompanyName());
        }

        if (entity.getCompanyInfo().isCompanyAuth()){
            authImage.setVisibility(View.VISIBLE);
        }else {
            authImage.setVisibility(View.GONE);
        }

        // A company year of 0 is shown as "1年", so the displayed age is never below one.
        if (entity.getCompanyInfo().getCompanyYear()== 0){
            yearTv.setText("1年");
        }else {
            yearTv.setText(entity.getCompanyInfo().getCompanyYear()+"年");
        }

        if (entity.getCompanyInfo().getCompanyType()!=null) {
            companyTypeTv.setText(entity.getCompanyInfo().getCompanyType().getCompanyTypeStr());
        }else {
            companyTypeTv.setVisibility(View.GONE);
        }

        if (entity.getCompanyInfo().getCompanyTrade()!=null) {
            tradeTv.setText(entity.getCompanyInfo().getCompanyTrade().getCompanyTradeStr());
        }else{
            tradeTv.setVisibility(View.GONE);
        }

        if (entity.getCompanyInfo().getCompanyNumberOfpeople()!=null) {
            personTv.setText(entity.getCompanyInfo().getCompanyNumberOfpeople().getCompanyNumberOfpeopleStr());
        }else {
            personTv.setVisibility(View.GONE);
        }

        if (entity.getCompanyMoney()!=null) {
            moneyTv.setText(entity.getCompanyMoney());
        }else {
            moneyTv.setVisibility(View.GONE);
        }

        // With a null description the text and the arrow icon keep their layout state.
        if (entity.getCompanyDetail()!=null) {
            descTv.setText(entity.getCompanyDetail());

            // Line count is only known after layout, so check it in a posted runnable
            descTv.post(new Runnable() {
                @Override
                public void run() {
                    if (descTv.getLineCount() > 4) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showFlag = false;
                                descTv.setMaxLines(4);
                                descIcon.setVisibility(View.VISIBLE);
                                descIcon.setImageResource(R.mipmap.gray_down_icon);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                descIcon.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            });
        }

        // An empty or null address hides both the address description row and the clickable
        // address row that opens the map.
        if (!TextUtils.isEmpty(entity.getCompanyAddress())) {
            addressDescLl.setVisibility(View.VISIBLE);
            addressLl.setVisibility(View.VISIBLE);
            addressTv.setText(entity.getCompanyAddress());
        } else {
            addressDescLl.setVisibility(View.GONE);
            addressLl.setVisibility(View.GONE);
        }

        // Coordinates are first taken from companyInfo and then replaced by the top-level values,
        // but only where those are nonzero. For example, info values of 28.6 and 121.4 with a
        // top-level lat of 0 and lng of 121.5 give a lat of 28.6 and a lng of 121.5.
        lat = entity.getCompanyInfo().getCompanyLat();
        lng = entity.getCompanyInfo().getCompanyLng();

        // Restores the server's follow state. When the company is not followed, the icon also has
        // to match the current app bar state held in height.
        if (entity.isFollow()) {
            followFlag=1;
            followImage1.setImageResource(R.mipmap.company_follow_select);
        } else {
            followFlag=0;
            if (height) {
                followImage1.setImageResource(R.mipmap.follow_select_icon);
            }else {
                followImage1.setImageResource(R.mipmap.company_follow_icon);
            }
        }

        // The default share link is replaced only when the server sends a non-empty one.
        if (!TextUtils.isEmpty(entity.getCompanyShareUrl())){
            url=entity.getCompanyShareUrl();
        }

        if (entity.getCompanyLat()!=0) {
            lat = entity.getCompanyLat();
        }

        if (entity.getCompanyLng()!=0) {
            lng = entity.getCompanyLng();
        }

        // Both photo lists are cleared and refilled in the same order, so banner positions line up
        // with dataList. The banner turns pages every 5000 ms, and a tap passes dataList and the
        // tapped position to iwHelper.show. A null or empty photo list hides the whole photo
        // section.
        if (entity.getCompanyPhotoData()!=null){
            if (entity.getCompanyPhotoData().size()>0){
                adDatas.clear();
                dataList.clear();

                for (int i=0;i<entity.getCompanyPhotoData().size();i++){
                    adDatas.add(entity.getCompanyPhotoData().get(i).getPhotoUrl());
                    dataList.add(Uri.parse(entity.getCompanyPhotoData().get(i).getPhotoUrl()));
                }

                companyBanner.setPages(new CBViewHolderCreator(){
                    @Override
                    public LocalImageHolderView createHolder(View itemView) {
                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.home_head_banner;
                    }
                }, adDatas).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})   //设置两个点图片作为翻页指示器
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                iwHelper.show(dataList, position);
                            }
                        }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .startTurning(5000);

                picLl.setVisibility(View.VISIBLE);
            }else {
                picLl.setVisibility(View.GONE);
            }
        }else {
            picLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void failCompanyDetail(String msg) {
        showToast(msg);
    }

    @Override
    public void successPost(Object t) {
        // Handles the reply to followCompany by casting the result to String and showing it as a
        // toast.
        showToast((String) t);
    }

    @Override
    public void fail(String msg) {
        // A failed follow request only shows the message, and the locally flipped followFlag and
        // icon remain as they are.
        showToast(msg);
    }


    @Override
    public void successLiveWork(CompanyLiveWorkListEntity entity) {
        // A null work list leaves the current datas untouched, but the count label is still
        // refreshed from whatever datas holds. For example, three jobs give "(3个)" and an empty
        // list gives "(暂无)".
        if (entity.getWorkList() != null) {
            datas.clear();
            datas.addAll(entity.getWorkList());
            companyWorkAdapter.notifyDataSetChanged();
        }
        if (datas.size()>0){
            workNumberTv.setText("("+datas.size()+"个)");
        }else {
            workNumberTv.setText("(暂无)");
        }
    }

    @Override
    public void failWorks(String msg) {
        // Only a toast is shown, so the job list and the count label keep their previous contents.
        showToast(msg);
    }
}
