/*
 * Shows the full detail page for one job posting, identified by the workId extra, and handles the
 * viewer's actions on it: follow, call, chat, share, report and resume delivery. initData starts
 * the detail request and initView starts the similar-jobs request. The presenters answer through
 * the view callbacks: successGetDetail fills the page and the shared fields, successWorkData fills
 * the similar list, and successPost and fail report follow and delivery outcomes. The click
 * handlers read state that successGetDetail stores (chatId, tel, companyAuth, isFromCollect,
 * followType, companyId), so before the detail arrives they fall back to their empty-value
 * branches.
 */
package com.galdatec.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lijiankun24.shadowlayout.ShadowLayout;
import com.renvatia.mylibrary.permission.PermissionChecker;
import com.renvatia.mylibrary.tabscroll.ObservableScrollView;
import com.renvatia.mylibrary.tabscroll.ScrollViewTheAnchor;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.SimilarWorkAdapter;
import com.galdatec.adapter.WorkBenifitAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.AllWorkDetailEntity;
import com.galdatec.entity.JobInfoBean;
import com.galdatec.entity.MainCommentWorkEntity;
import com.galdatec.entity.system.WorkBenifitEntity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.WorkDetailModel;
import com.galdatec.model.impl.WorkModel;
import com.galdatec.popupwindow.AutoRefreshPopupwindow;
import com.galdatec.popupwindow.BaseSurePopupWindow;
import com.galdatec.popupwindow.PhonePopupWindow;
import com.galdatec.popupwindow.SharePopupWindow;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.presenter.WorkDetailPresenter;
import com.galdatec.presenter.WorkRecommendPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.account.ChooseLoginActivity_;
import com.galdatec.view.ObjectView;
import com.galdatec.view.WorkDetailView;
import com.galdatec.view.WorkRecommendView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_all_work_detail)
public class AllWorkDetailActivity extends BaseActivity implements
        WorkDetailView, WorkRecommendView, ObjectView
        , BaseSurePopupWindow.BaseSureFinishListener, AutoRefreshPopupwindow.SureFinishListener {
    @ViewById(R.id.detail_scrollview)
    ObservableScrollView scrollView;
    /**
     * The four section containers that the anchor helper scrolls between, filled in initView in
     * the same order as the four tabs, so list index matches tab index.
     */
    private ArrayList<LinearLayout> mAimingPointList = new ArrayList<>();
    @ViewById(R.id.new_tablayout1)
    XTabLayout tabLayout1;
    @ViewById(R.id.new_tablayout2)
    XTabLayout tabLayout2;
    @ViewById(R.id.benifit_line)
    LinearLayout tabLl1;
    @ViewById(R.id.detail_ll)
    LinearLayout tabLl2;
    @ViewById(R.id.work_company_ll)
    LinearLayout tabLl3;
    @ViewById(R.id.similar_work_ll)
    LinearLayout tabLl4;
    @ViewById(R.id.tablayout_shadowlayout)
    ShadowLayout shadowLayout;
    @ViewById(R.id.detail_benifit_recycler)
    RecyclerView benifitRecycler;
    @ViewById(R.id.detail_simple_recycler)
    RecyclerView similarRecycler;
    @ViewById(R.id.benfit_bottom_ll)
    View benifitBottomView;
    @ViewById(R.id.benifit_ll)
    LinearLayout benfitLl;
    @ViewById(R.id.work_name_tv)
    TextView workNameTv;
    @ViewById(R.id.work_price_tv)
    TextView workPriceTv;
    @ViewById(R.id.work_price_desc_tv)
    TextView priceDescTv;
    @ViewById(R.id.work_exper_tv)
    TextView workExperTv;
    @ViewById(R.id.work_address_tv)
    TextView workAddressTv;
    @ViewById(R.id.work_edu_tv)
    TextView workEduTv;
    @ViewById(R.id.work_update_time_tv)
    TextView workUpdateTimeTv;
    @ViewById(R.id.work_apply_person_tv)
    TextView workApplyPersonTv;
    @ViewById(R.id.work_look_person_tv)
    TextView workLookPersonv;
    @ViewById(R.id.work_detail_address_tv)
    TextView workDetailAddressTv;
    @ViewById(R.id.work_desc_tv)
    TextView workDescTv;
    @ViewById(R.id.work_gender_tv)
    TextView workGenderTv;
    @ViewById(R.id.work_age_tv)
    TextView workAgeTv;
    @ViewById(R.id.work_number_tv)
    TextView workNumberTv;
    @ViewById(R.id.work_company_name_tv)
    TextView workCompanyNameTv;
    @ViewById(R.id.work_company_type_tv)
    TextView workCompanyTypeTv;
    @ViewById(R.id.work_company_trade_tv)
    TextView workCompanyTradeTv;
    @ViewById(R.id.work_company_number_tv)
    TextView workCompanyNumberTv;
    @ViewById(R.id.company_auth_image)
    ImageView companyAuthImage;
    @ViewById(R.id.work_company_image)
    SimpleDraweeView companyImage;
    @ViewById(R.id.work_department_tv)
    TextView workDepartmentTv;
    @ViewById(R.id.work_detail_address_ll)
    LinearLayout workDetailAddressLl;
    @ViewById(R.id.bottom_ll)
    LinearLayout bottomLl;
    @ViewById(R.id.notice_ll)
    LinearLayout noticeLl;
    @ViewById(R.id.work_distance_tv)
    TextView workDistanceTv;
    @ViewById(R.id.work_contact_ll)
    LinearLayout workContactLl;
    @ViewById(R.id.work_contact_name_tv)
    TextView workContactNameTv;
    @ViewById(R.id.work_contact_phone_tv)
    TextView workContactPhoneTv;
    @ViewById(R.id.work_contact_email_tv)
    TextView workContactEmailTv;
    @ViewById(R.id.work_reduce_percet_tv)
    TextView reducePercetTv;
    @ViewById(R.id.work_reduce_last_tv)
    TextView reduceLastTv;
    @ViewById(R.id.work_reduce_time_tv)
    TextView reduceTimeTv;
    @ViewById(R.id.work_year_tv)
    TextView workYearTv;
    @ViewById(R.id.send_btn)
    TextView sendBtn;
    /**
     * Job id injected from the launching intent's "workId" extra; it is the key for every detail,
     * follow, call, chat and delivery request on this page.
     */
    @Extra("workId")
    int workId;
    private WorkDetailPresenter workDetailPresenter;
    private WorkRecommendPresenter workPresenter;
    private ObjectPresenter objectPresenter;
    private WorkBenifitAdapter benifitAdapter;
    private SimilarWorkAdapter recommendAdapter;
    @ViewById(R.id.follow_image)
    ImageView followImage;
    @ViewById(R.id.follow_tv)
    TextView followTv;
    /**
     * Popup for a delivery the server rejects with code "-140"; confirming it calls sureClick,
     * which opens the resume screen.
     */
    private AutoRefreshPopupwindow sendFailPopupWindow;
    int followStatus;
    /**
     * Confirmation popup shown before a resume is delivered; confirming it calls baseSureFinish.
     */
    private BaseSurePopupWindow baseSurePopupWindow;
    /**
     * Created only in successGetDetail, once tel is known; callCompany reaches it only after a
     * non-empty tel has been stored, so it exists by then.
     */
    private PhonePopupWindow phonePopupWindow;

    /**
     * Share text used if the share icon is tapped before the detail loads; successGetDetail
     * replaces title and content with the job name, company, salary, requirements and address.
     */
    String title = "示例人才平台-能者有其岗 工者有其位";
    String content = "工作是这里找的，人才是这里招的。椒江黄岩路桥 温岭玉环临海 三门仙居天台优势行业全覆盖";
    String imageUrl = "https://m.jobsite.example/app/download/icon_app.png";
    /**
     * Share image and link defaults; successGetDetail replaces them with the company head image
     * and the job's share URL when those are non-empty.
     */
    String url = "https://m.jobsite.example";
    /**
     * True when the detail says the job came from collected data; it hides the contact block and
     * lets chat proceed even for an unauthenticated company.
     */
    private boolean isFromCollect;
    private double workLat;
    private double workLng;
    /**
     * Stays 0 until the detail supplies a company, and toCompanyDetail ignores clicks while it is
     * 0.
     */
    private int companyId = 0;
    private List<WorkBenifitEntity> benifitEntities = new ArrayList<>();
    private List<MainCommentWorkEntity> workDatas = new ArrayList<>();
    /**
     * Page index for the similar-jobs request; nothing in this class changes it, so only that one
     * page is loaded.
     */
    private int page = 1;
    /**
     * Copied from the company's auth flag in successGetDetail; calling requires it, while chat
     * accepts it or isFromCollect.
     */
    private boolean companyAuth;

    /**
     * Empty until the detail provides both a contact name and a contact number; callCompany treats
     * empty as "no phone".
     */
    private String tel = "";
    private String companyName = "";
    /**
     * Chat target and its display title; chatId stays empty when the detail has none, and the chat
     * and delivery paths check for that.
     */
    private String chatId = "";
    private String chatName = "";
    /**
     * 0 means not followed and 1 means followed; it picks the follow request type and tells
     * successPost which way the toggle went.
     */
    private int followType;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void onBackPressedSupport() {
        // Always returns RESULT_OK with an empty intent, so the caller sees OK on every back press
        // and can refresh its own list.
        Intent result = new Intent();
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void initData() {
        setBackRefresh();
        // Reporting needs a login; the work name is read from the on-screen TextView, so it is
        // empty if the detail has not loaded yet.
        setReportIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyData.loginOk) {
                    startActivity(ReportActivity_.intent(AllWorkDetailActivity.this)
                            .extra("workName", workNameTv.getText().toString()).extra("workId", workId)
                            .extra("companyName", companyName).get());
                } else {
                    startActivity(ChooseLoginActivity_.intent(AllWorkDetailActivity.this).get());
                }

            }
        });
        // Reads the title, content, imageUrl and url fields when tapped, not when set up, so a
        // share after loading uses the job-specific values.
        setShareIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SharePopupWindow(AllWorkDetailActivity.this, title,
                        content, imageUrl, url).showPopupWindow();
            }
        });
        setActivityTitle("职位详情");
        workDetailPresenter = new WorkDetailPresenter(this, new WorkDetailModel());
        addToPresenterManager(workDetailPresenter);
        // Fetches the detail using the viewer's stored coordinates, which the server can use to
        // return the distance shown in workDistanceTv.
        workDetailPresenter.getWorkDetail(workId, MyData.LAT, MyData.LNG, false);
        // objectPresenter is created here but registered in initView, so this must run first or
        // initView would register null.
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
    }

    @Override
    public void initView() {
        //设置tablayout的标签
        tabLayout1.addTab(tabLayout1.newTab().setText("概述"));
        tabLayout1.addTab(tabLayout1.newTab().setText("详情"));
        tabLayout1.addTab(tabLayout1.newTab().setText("公司"));
        tabLayout1.addTab(tabLayout1.newTab().setText("相似职位"));

        //设置tablayout的标签
        tabLayout2.addTab(tabLayout2.newTab().setText("概述"));
        tabLayout2.addTab(tabLayout2.newTab().setText("详情"));
        tabLayout2.addTab(tabLayout2.newTab().setText("公司"));
        tabLayout2.addTab(tabLayout2.newTab().setText("相似职位"));

        // Order must match the tab order above (overview, detail, company, similar), since the
        // anchor helper gets the tabs and this list side by side.
        mAimingPointList.add(tabLl1);
        mAimingPointList.add(tabLl2);
        mAimingPointList.add(tabLl3);
        mAimingPointList.add(tabLl4);

        // Given both tab layouts, the shadow wrapper, the scroll view and the anchors to keep
        // scroll position and selected tab in step; 45.0F is passed through as given.
        new ScrollViewTheAnchor(shadowLayout,
                tabLayout2, tabLayout1, scrollView, mAimingPointList, this, 45.0F);

        benifitAdapter = new WorkBenifitAdapter(benifitEntities);
        // Flexbox row layout with wrapping lets the benefit tags flow onto as many lines as they
        // need instead of a fixed grid.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        benifitRecycler.setLayoutManager(manager);
        benifitRecycler.setAdapter(benifitAdapter);

        recommendAdapter = new SimilarWorkAdapter(workDatas);
        similarRecycler.setLayoutManager(new LinearLayoutManager(this));
        similarRecycler.setAdapter(recommendAdapter);

        workPresenter = new WorkRecommendPresenter(this, new WorkModel());
        addToPresenterManager(workPresenter);
        addToPresenterManager(objectPresenter);
        // Requests the similar jobs for this workId; the reply arrives in successWorkData or
        // failWorkData.
        workPresenter.getRecommendAllWork(2, workId, 331000, page, 10, false);

        baseSurePopupWindow = new BaseSurePopupWindow(this, "是否确定投递简历", this);
        sendFailPopupWindow = new AutoRefreshPopupwindow(this, "请先完善简历", this);

        // The notice bar stays hidden for the rest of the process once any detail page has been
        // closed with close_iv, because hideNotice sets this shared flag.
        if (MyData.WORK_DETAIL_NOTICE) {
            noticeLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // A child click on a similar-job row opens a new instance of this page for that row's
        // workId, stacked on top of the current one.
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(AllWorkDetailActivity_.intent(AllWorkDetailActivity.this)
                        .extra("workId", workDatas.get(position).getWorkId()).get());
            }
        });
    }

    @Click(R.id.company_ll)
    void toCompanyDetail() {
        // Guards against opening the company page before the detail has supplied a company id.
        if (companyId != 0) {
            startActivity(CompanyDetailActivity_.intent(this).extra("companyId", companyId).get());
        }
    }

    @Click(R.id.follow_ll)
    void followWork() {
        if (MyData.loginOk) {
            // Follow request type 1 follows and 2 unfollows, chosen from the current followType;
            // successPost flips the UI afterwards.
            if (followType == 0) {
                objectPresenter.followWork(1, workId, false);
            } else {
                objectPresenter.followWork(2, workId, false);
            }
        } else {
            startActivity(ChooseLoginActivity_.intent(this).get());
        }
    }

    /**
     * The call flow needs, in this order, a login, an authenticated company, then a usable tel;
     * only then is the incoming-call record sent and the phone-state permission requested.
     */
    @Click(R.id.call_ll)
    void callCompany() {
        if (MyData.loginOk) {
            if (companyAuth) {
                if (TextUtils.isEmpty(tel)) {
                    showToast("该企业暂无联系电话");
                } else if (tel.equals("企业未公开")) {
                    showToast("企业未公开");
                } else {
                    // The call record is sent before the permission check, so it is logged even if
                    // the viewer then denies the permission.
                    objectPresenter.addIncomingCallsRecord(workId);
                    permissionChecker.checkPermissions(this,
                            new PermissionChecker.OnPermissionCheckListener() {
                                @Override
                                public void onResult(int requestCode, boolean allGranted, @NonNull List<String> grantedPermissions, @Nullable List<String> deniedPermissions, @Nullable List<String> rationalePermissions) {
                                    if (allGranted) {
                                        phonePopupWindow.showPopupWindow();
                                    } else {
                                        // Lists the denied permissions with their descriptions and
                                        // offers a dialog that leads to settings.
                                        String message = "当前应用需要以下权限:\n\n"
                                                + PermissionChecker.getAllPermissionDes(getBaseContext(), deniedPermissions);
                                        showPermissionRationaleDialog("温馨提示", message, "去设置", "暂不");
                                    }
                                }
                            },
                            Manifest.permission.READ_PHONE_STATE);
                }
            } else {
                showToast("该企业只接受在线简历投递~");
            }
        } else {
            startActivity(ChooseLoginActivity_.intent(this).get());
        }
    }

    @Click(R.id.chat_ll)
    void toChat() {
        if (MyData.loginOk) {
            // Chat is allowed for authenticated companies and also for collected jobs, which have
            // no contact block to fall back on.
            if (companyAuth || isFromCollect) {
                // chatId is empty when the detail has not loaded or had no chat id, so the viewer
                // is asked to refresh instead of opening an empty chat.
                if (!TextUtils.isEmpty(chatId)) {
                    new SystemGet().getRongUser(chatId, null);
                    objectPresenter.sendJobMessage(chatId, workId);
                    Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                            .appendPath("conversation").appendPath(Conversation
                                    .ConversationType.PRIVATE.getName().toLowerCase(Locale.US))
                            .appendQueryParameter("targetId", chatId)
                            .appendQueryParameter("title", chatName).build();
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.putExtra("workId", workId);
                    startActivity(intent);
                    // The greeting quotes the job name and is sent twice over: once through the
                    // presenter and once straight through RongIM as a private text message.
                    objectPresenter.sendMessage(RongIM.getInstance().getCurrentUserId(), chatId,
                            "您好，我对【" + workNameTv.getText().toString() + "】这个职位很感兴趣，想咨询一下，您有空吗");
                    TextMessage myTextMessage = TextMessage.obtain("您好，我对【" + workNameTv.getText().toString() + "】这个职位很感兴趣，想咨询一下，您有空吗");
                    Message message = Message.obtain(chatId, Conversation.ConversationType.PRIVATE, myTextMessage);
                    // The send callbacks are empty, so a failed send gives the viewer no feedback.
                    RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                        }
                    });
                } else {
                    showToast("网络问题，请刷新重试");
                }
            } else {
                showToast("该企业暂未开启在线聊天功能~");
            }
        } else {
            showToast("请先登录");
            startActivity(ChooseLoginActivity_.intent(this).get());
        }
    }

    @Click(R.id.close_iv)
    void hideNotice() {
        // Sets the shared flag so initView hides the notice on later detail pages too.
        MyData.WORK_DETAIL_NOTICE = true;
        noticeLl.setVisibility(View.GONE);
    }

    @Click(R.id.work_detail_address_ll)
    void toMap() {
        // Uses the company coordinates stored by successGetDetail; before loading they are the
        // double default 0.0.
        startActivity(MapLocationActivity_.intent(this).extra("lat", workLat).extra("lng", workLng).get());
    }

    @Click(R.id.send_btn)
    void sendResume() {
        if (MyData.loginOk) {
            // Only shows the confirmation; the actual delivery happens in baseSureFinish once the
            // viewer confirms.
            baseSurePopupWindow.showPopupWindow();
        } else {
            startActivity(ChooseLoginActivity_.intent(this).get());
        }
    }

    @Override
    public void successGetDetail(AllWorkDetailEntity detailEntity) {
        bottomLl.setVisibility(View.VISIBLE);
        // Job status 2 or 3 marks the job as no longer recruiting: the send button is greyed out
        // and made non-clickable, while the rest of the page still fills.
        if (detailEntity.getJobStatus() == 3 || detailEntity.getJobStatus() == 2) {
            sendBtn.setText("职位已停招");
            sendBtn.setTextColor(getResources().getColor(R.color.text_small_color));
            sendBtn.setBackground(getResources().getDrawable(R.drawable.ripple_gray_bg));
            sendBtn.setClickable(false);
        }

        if (!TextUtils.isEmpty(detailEntity.getJobInfo().getWorkName())) {
            workNameTv.setText(detailEntity.getJobInfo().getWorkName());
            title = detailEntity.getJobInfo().getWorkName();
        }
        if (!TextUtils.isEmpty(detailEntity.getJobInfo().getWorkPrice())) {
            // Splits the price at the first "(" so the bracketed note is shown separately; for
            // example "5000-8000(月薪)" gives "5000-8000" in the price view and "(月薪)" in the
            // description view.
            if (detailEntity.getJobInfo().getWorkPrice().contains("(")) {
                workPriceTv.setText(detailEntity.getJobInfo().getWorkPrice().split("\\(")[0]);
                priceDescTv.setText("(" + detailEntity.getJobInfo().getWorkPrice().split("\\(")[1]);
            } else {
                workPriceTv.setText(detailEntity.getJobInfo().getWorkPrice());
            }
        }
        if (detailEntity.getJobInfo().getWorkAddress() != null) {
            // Only one to three work addresses are shown, as districts joined by commas; an empty
            // list or more than three leaves the view's text unchanged.
            if (detailEntity.getJobInfo().getWorkAddress().size() == 1) {
                workAddressTv.setText(detailEntity.getJobInfo().getWorkAddress().get(0).getDistrict());
            } else if (detailEntity.getJobInfo().getWorkAddress().size() == 2) {
                workAddressTv.setText(detailEntity.getJobInfo().getWorkAddress().get(0).getDistrict() + "," +
                        detailEntity.getJobInfo().getWorkAddress().get(1).getDistrict());
            } else if (detailEntity.getJobInfo().getWorkAddress().size() == 3) {
                workAddressTv.setText(detailEntity.getJobInfo().getWorkAddress().get(0).getDistrict() + "," +
                        detailEntity.getJobInfo().getWorkAddress().get(1).getDistrict() + "," +
                        detailEntity.getJobInfo().getWorkAddress().get(2).getDistrict());
            }
        }

        // An empty experience string falls back to "no limit" labels in both the summary and the
        // year views.
        if (detailEntity.getJobInfo().getWorkExper() != null) {
            if (!TextUtils.isEmpty(detailEntity.getJobInfo().getWorkExper().getWorkExperStr())) {
                workExperTv.setText(detailEntity.getJobInfo().getWorkExper().getWorkExperStr() + "");
                workYearTv.setText("工作年限：" + detailEntity.getJobInfo().getWorkExper().getWorkExperStr());
            } else {
                workExperTv.setText("经验不限");
                workYearTv.setText("工作年限：不限");
            }
        }

        if (detailEntity.getJobInfo().getWorkEducation() != null) {
            if (!TextUtils.isEmpty(detailEntity.getJobInfo().getWorkEducation().getWorkEducationStr())) {
                workEduTv.setText(detailEntity.getJobInfo().getWorkEducation().getWorkEducationStr() + "");
            } else {
                workEduTv.setText("学历不限");
            }
        }

        if (detailEntity.getJobInfo().getWorkUpdateTime() != null) {
            // Keeps only the text before the first space, so a "date time" string shows just the
            // date part.
            workUpdateTimeTv.setText("更新时间：" + detailEntity.getJobInfo().getWorkUpdateTime().split(" ")[0]);
        }

        workApplyPersonTv.setText("申请：" + detailEntity.getJobInfo().getApplyPerson());
        workLookPersonv.setText("浏览：" + detailEntity.getJobInfo().getLookPerson());

        if (!TextUtils.isEmpty(detailEntity.getJobInfo().getWorkBenefits())) {
            benifitEntities.clear();
            // A comma list such as "a,b,c" becomes three benefit entries, each with id 0; the list
            // is cleared first so a repeated callback does not duplicate tags.
            String[] benifitList = detailEntity.getJobInfo().getWorkBenefits().split(",");
            for (int i = 0; i < benifitList.length; i++) {
                benifitEntities.add(new WorkBenifitEntity(0,benifitList[i]));
            }
            benifitAdapter.notifyDataSetChanged();
            benfitLl.setVisibility(View.VISIBLE);
            benifitRecycler.setVisibility(View.VISIBLE);
            benifitBottomView.setVisibility(View.VISIBLE);
        } else {
            benfitLl.setVisibility(View.GONE);
            benifitRecycler.setVisibility(View.GONE);
            benifitBottomView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(detailEntity.getWorkDistance())) {
            workDistanceTv.setVisibility(View.VISIBLE);
            workDistanceTv.setText("距离我" + detailEntity.getWorkDistance());
        } else {
            workDistanceTv.setVisibility(View.GONE);
        }

        if (detailEntity.getJobInfo().getWorkDetailAddress() != null) {
            workDetailAddressTv.setText(detailEntity.getJobInfo().getWorkDetailAddress());
        }

        if (detailEntity.getJobInfo().getWorkContent() != null) {
            // The job content is rendered from HTML markup rather than shown as raw text.
            workDescTv.setText(Html.fromHtml(detailEntity.getJobInfo().getWorkContent()));
        }
        if (!TextUtils.isEmpty(detailEntity.getChatId())) {
            chatId = detailEntity.getChatId();
        }

        // Gender id 0, 1 or 2 maps to any, male or female; any other id leaves the view's text
        // unchanged.
        if (detailEntity.getJobInfo().getWorkGender().getWorkGenderId() == 0) {
            workGenderTv.setText("性别要求：不限");
        } else if (detailEntity.getJobInfo().getWorkGender().getWorkGenderId() == 1) {
            workGenderTv.setText("性别要求：男性");
        } else if (detailEntity.getJobInfo().getWorkGender().getWorkGenderId() == 2) {
            workGenderTv.setText("性别要求：女性");
        }

        if (!TextUtils.isEmpty(detailEntity.getJobInfo().getWorkAge())) {
            if (!TextUtils.isEmpty(detailEntity.getJobInfo().getWorkAge())) {
                workAgeTv.setText("年龄要求：" + detailEntity.getJobInfo().getWorkAge());
            } else {
                workAgeTv.setText("年龄要求：不限");
            }
        }

        // A needed count of 0 is shown as "no limit" instead of "0 people".
        if (detailEntity.getJobInfo().getWorkNeed() != 0) {
            workNumberTv.setText("招聘人数：" + detailEntity.getJobInfo().getWorkNeed() + "人");
        } else {
            workNumberTv.setText("招聘人数：不限");
        }

        if (detailEntity.getJobInfo().getWorkDepartment() != null) {
            if (!TextUtils.isEmpty(detailEntity.getJobInfo().getWorkDepartment().getWorkDepartmentStr())) {
                workDepartmentTv.setText("招聘部门：" + detailEntity.getJobInfo().getWorkDepartment().getWorkDepartmentStr());
            } else {
                workDepartmentTv.setText("招聘部门：不限");
            }
        }

        // Company id, name and chat title are all set only when the company name is non-null;
        // otherwise companyId stays 0 and company navigation stays off.
        if (detailEntity.getCompanyInfo().getCompanyName() != null) {
            companyId = detailEntity.getCompanyInfo().getCompanyId();
            workCompanyNameTv.setText(detailEntity.getCompanyInfo().getCompanyName());
            companyName = detailEntity.getCompanyInfo().getCompanyName();
            content = companyName;
            chatName = detailEntity.getCompanyInfo().getCompanyName();
        }

        if (detailEntity.getCompanyInfo().getCompanyTrade() != null) {
            workCompanyTradeTv.setText(detailEntity.getCompanyInfo().getCompanyTrade().getCompanyTradeStr());
        }

        if (detailEntity.getCompanyInfo().getCompanyType() != null) {
            workCompanyTypeTv.setText(detailEntity.getCompanyInfo().getCompanyType().getCompanyTypeStr());
        }
        if (detailEntity.getCompanyInfo().getCompanyNumberOfpeople() != null) {
            workCompanyNumberTv.setText(detailEntity.getCompanyInfo().getCompanyNumberOfpeople().getCompanyNumberOfpeopleStr());
        }
        // Stored for toMap; these come from the company record, not from the job's own address
        // list.
        workLat = detailEntity.getCompanyInfo().getCompanyLat();
        workLng = detailEntity.getCompanyInfo().getCompanyLng();

        if (detailEntity.getCompanyInfo().isCompanyAuth()) {
            companyAuth = true;
            companyAuthImage.setVisibility(View.VISIBLE);
        } else {
            companyAuth = false;
            companyAuthImage.setVisibility(View.GONE);
        }

        if (detailEntity.getCompanyInfo().getHeadUrl() != null) {
            companyImage.setImageURI(Uri.parse(detailEntity.getCompanyInfo().getHeadUrl()));
        }

        // Collected jobs always hide the contact block; for other jobs it is shown here and can
        // still be hidden below when there is no contact name.
        if (detailEntity.isFromCollect()) {
            isFromCollect = true;
            workContactLl.setVisibility(View.GONE);
        } else {
            isFromCollect = false;
            workContactLl.setVisibility(View.VISIBLE);
        }

        // tel is stored only when both a contact name and a number exist, so a number without a
        // name leaves calling disabled by the empty-tel check.
        if (!TextUtils.isEmpty(detailEntity.getContactName())) {
            workContactNameTv.setText(detailEntity.getContactName());
            if (!TextUtils.isEmpty(detailEntity.getContactNumber())) {
                workContactPhoneTv.setText(detailEntity.getContactNumber());
                tel = detailEntity.getContactNumber();
            }
            if (!TextUtils.isEmpty(detailEntity.getContactEmail())) {
                workContactEmailTv.setText(detailEntity.getContactEmail());
            }
        } else {
            workContactLl.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(detailEntity.getJobInfo().getReduceRate())) {
            reducePercetTv.setText("简历处理率: " + detailEntity.getJobInfo().getReduceRate());
        }
        if (!TextUtils.isEmpty(detailEntity.getJobInfo().getReduceTime())) {
            reduceTimeTv.setText("回复时长: " + detailEntity.getJobInfo().getReduceTime());
        }
        if (!TextUtils.isEmpty(detailEntity.getLastLoginTime())) {
            reduceLastTv.setText("上次登录: " + detailEntity.getLastLoginTime().split(" ")[0]);
        }

        // Server follow status seeds followType, so the first follow tap sends the matching
        // request type.
        if (detailEntity.isFollowStatus()) {
            followType = 1;
            followImage.setImageResource(R.mipmap.company_follow_select);
            followTv.setText("已收藏");
            followTv.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            followType = 0;
            followImage.setImageResource(R.mipmap.follow_normal_icon);
            followTv.setText("收藏");
            followTv.setTextColor(getResources().getColor(R.color.default_text_color));
        }

        if (!TextUtils.isEmpty(detailEntity.getJobInfo().getWorkShareUrl())) {
            url = detailEntity.getJobInfo().getWorkShareUrl();
        }
        // Built after tel is settled, so it holds the number from this response or an empty
        // string.
        phonePopupWindow = new PhonePopupWindow(this, tel, "");

        if (!TextUtils.isEmpty(detailEntity.getCompanyInfo().getHeadUrl())) {
            imageUrl = detailEntity.getCompanyInfo().getHeadUrl();
        }

        // Rebuilt from the views' current text, so any field the detail left empty falls back to
        // whatever the view held before.
        title = "急招：" + workNameTv.getText().toString() + "----" + companyName;
        content = "薪资：" + workPriceTv.getText().toString() + " \r\n要求：" +
                workEduTv.getText().toString() + "  " + workExperTv.getText().toString() +
                " \r\n地点：" + workDetailAddressTv.getText().toString();
    }

    @Override
    public void successPost(Object result) {
        // Assumes the last post was a follow toggle and flips followType; it reads the old value
        // to choose the toast and the new icon and text.
        if (followType == 0) {
            showToast("收藏成功");
            followType = 1;
            followImage.setImageResource(R.mipmap.company_follow_select);
            followTv.setText("已收藏");
            followTv.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            showToast("已取消收藏");
            followType = 0;
            followImage.setImageResource(R.mipmap.follow_normal_icon);
            followTv.setText("收藏");
            followTv.setTextColor(getResources().getColor(R.color.default_text_color));
        }
    }

    @Override
    public void fail(String result) {
        // Resume delivery results arrive here: "1" is success and opens a private chat and the
        // delivery success screen, "-140" asks the viewer to complete the resume, and any other
        // text is shown as a toast.
        if(result.equals("1")){
            showToast("投递成功");
            // Runs even when chatId is empty, so the message and chat open with an empty target in
            // that case.
            objectPresenter.sendMessage(RongIM.getInstance().getCurrentUserId(), chatId, "投递简历");
            new SystemGet().getRongUser(chatId, null);
            RongIM.getInstance().startPrivateChat(this, chatId, chatName);
            DeliverSuccessActivity_.intent(this).workId(workId).workName(workNameTv.getText().toString()).start();
        }else if(result.equals("-140")){
            sendFailPopupWindow.showPopupWindow();
        } else{
            showToast(result);
        }
    }

    @Override
    public void successWorkData(List<MainCommentWorkEntity> list) {
        // A null list keeps the previous similar jobs; a non-null list, even an empty one,
        // replaces them.
        if (list != null) {
            workDatas.clear();
            workDatas.addAll(list);
            recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failWorkData(String result) {
        showToast(result);
    }

    @Override
    public void baseSureFinish() {
        // The job message is sent only when a chat target is known, but the resume is handed in
        // either way.
        if (!TextUtils.isEmpty(chatId)) {
            new SystemGet().getRongUser(chatId, null);
            objectPresenter.sendJobMessage(chatId, workId);
        }
        objectPresenter.handInResume(workId, false);
    }

    @Override
    public void sureClick() {
        // Called from the incomplete-resume popup, so the viewer can fill in the resume before
        // trying again.
        startActivity(AllResumeActivity_.intent(this).get());
    }
}
