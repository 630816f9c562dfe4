/*
 * Shows the detail page of one part-time job, identified by the workId extra. initData sets up the
 * toolbar icons, fixes the map in place, creates both presenters and requests the detail.
 * successWorkDetail then fills the views and stores the company id, phone, chat target,
 * coordinates and share text in fields. The click handlers read those fields, so until the detail
 * arrives they see the empty or zero defaults. Actions that need an account check MyData.loginOk
 * first and otherwise open the login chooser, and fail() also receives result codes for resume
 * delivery.
 */
package com.galdatec.ui.partwork;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvatia.mylibrary.permission.PermissionChecker;
import com.renvatia.mylibrary.utils.DimensUtils;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.PartJobInfoBean;
import com.galdatec.company.tzzpcompany.entity.PartWorkDetailEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyPartWorkDetailPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyPartWorkDetailView;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.popupwindow.BaseSurePopupWindow;
import com.galdatec.popupwindow.PhonePopupWindow;
import com.galdatec.popupwindow.SharePopupWindow;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.CompanyDetailActivity_;
import com.galdatec.ui.MapLocationActivity_;
import com.galdatec.ui.ReportActivity_;
import com.galdatec.ui.account.ChooseLoginActivity_;
import com.galdatec.view.ObjectView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 兼职职位详情
 */
@EActivity(R.layout.activity_part_detail)
public class PartDetailActivity extends BaseActivity implements CompanyPartWorkDetailView, ObjectView, BaseSurePopupWindow.BaseSureFinishListener {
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

    @ViewById(R.id.work_need_tv)
    TextView workNeedTv;

    @ViewById(R.id.work_end_tv)
    TextView workEndTv;

    @ViewById(R.id.work_update_time_tv)
    TextView workUpdateTimeTv;

    @ViewById(R.id.work_look_person_tv)
    TextView workLookPersonTv;

    @ViewById(R.id.work_apply_person_tv)
    TextView workApplyPersonTv;

    @ViewById(R.id.work_time_tv)
    TextView workTimeTv;

    @ViewById(R.id.work_gender_tv)
    TextView workGenderTv;

    @ViewById(R.id.work_age_tv)
    TextView workAgeTv;

    @ViewById(R.id.work_type_tv)
    TextView workTypeTv;

    @ViewById(R.id.work_desc_tv)
    TextView workDescTv;

    @ViewById(R.id.work_detail_address_tv)
    TextView workDetailAddressTv;

    @ViewById(R.id.part_detail_mapview)
    MapView mapView;

    /**
     * Taken from mapView in initData; successWorkDetail re-centres it, so it must not be used
     * before initData runs.
     */
    BaiduMap mBaiduMap;

    @ViewById(R.id.work_company_image)
    SimpleDraweeView companyImage;

    @ViewById(R.id.company_name_tv)
    TextView companyNameTv;

    @ViewById(R.id.company_trade_tv)
    TextView companyTradeTv;

    @ViewById(R.id.company_type_tv)
    TextView companyTypeTv;

    @ViewById(R.id.company_person_tv)
    TextView companyPersonTv;

    @ViewById(R.id.bottom_ll)
    LinearLayout bottomLl;

    @ViewById(R.id.detail_scrollview)
    NestedScrollView scrollView;

    @ViewById(R.id.send_btn)
    TextView sendBtn;

    @ViewById(R.id.follow_tv)
    TextView followTv;

    /**
     * 1：已收藏 0：未收藏
     */
    int followStatus;

    @ViewById(R.id.follow_image)
    ImageView followImage;

    /**
     * Zero means the extra was absent; initData then skips the request and the page keeps its
     * layout defaults.
     */
    @Extra("workId")
    int workId;

    private CompanyPartWorkDetailPresenter companyPartWorkDetailPresenter;
    private ObjectPresenter objectPresenter;

    /**
     * Created only at the end of successWorkDetail with the final tel. callCompany reaches it only
     * when tel is non-empty, and tel only changes just before this window is created, so it is
     * never null there.
     */
    private PhonePopupWindow phonePopupWindow;
    private BaseSurePopupWindow baseSurePopupWindow;
    /**
     * Stays 0 until the detail arrives, so tapping the company image earlier passes 0 to the
     * company page.
     */
    private int companyId;
    /**
     * Share defaults, used by the share icon if it is tapped before the detail loads;
     * successWorkDetail replaces title, content, imageUrl and url.
     */
    String title = "示例求职平台-能者有其岗 工者有其位";
    String content = "工作是这里找的，人才是这里招的。椒江黄岩路桥 温岭玉环临海 三门仙居天台优势行业全覆盖";
    String imageUrl = "https://m.jobsite.example/app/download/icon_app.png";
    String url = "https://m.jobsite.example";
    private String companyName = "";
    private String tel = "";
    private String workName = "";
    /**
     * Chat target and title; toChat refuses to open a conversation while chatId is still empty.
     */
    private String chatId = "";
    private String chatName = "";

    /**
     * Company coordinates from the detail, used both to re-centre the preview map and as extras
     * for the full map page.
     */
    private double workLat, workLng;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void onBackPressedSupport() {
        // Always reports RESULT_OK on back, so the caller can refresh whatever it listed, for
        // example after a follow toggle.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void initData() {
        setBackRefresh();
        setReportIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report page needs a logged-in user; workName and companyName are empty
                // strings if the detail has not loaded yet.
                if (MyData.loginOk) {
                    startActivity(ReportActivity_.intent(PartDetailActivity.this)
                            .extra("workName", workName)
                            .extra("workId", workId)
                            .extra("companyName", companyName)
                            .get());
                } else {
                    startActivity(ChooseLoginActivity_.intent(PartDetailActivity.this).get());
                }
            }
        });
        setShareIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the share fields at click time, so it picks up the values
                // successWorkDetail wrote instead of the defaults.
                new SharePopupWindow(PartDetailActivity.this, title, content, imageUrl, url).showPopupWindow();
            }
        });
        setActivityTitle("职位详情");
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The map starts on this fixed center at zoom 16 until the detail moves it to the company.
        LatLng p3 = new LatLng(28.643742, 121.422447);
        // Zoom 16 matches the zoom used in successWorkDetail, so only the centre changes when the
        // real coordinates arrive.
        MapStatus mMapStatus = new MapStatus.Builder().target(p3).zoom(16F).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);

        mapView.showScaleControl(false); // 是否显示比例尺
        // Removes the map view's child at index 1; this depends on the map view's child order and
        // throws if that index does not exist.
        mapView.removeViewAt(1);

        mapView.showZoomControls(false); // 是否显示缩放按钮
        // With gestures and zoom buttons off, the map is a static preview; the work_map_ll click
        // opens the interactive map instead.
        mapView.getMap().getUiSettings().setAllGesturesEnabled(false);// 设置全部手势

        companyPartWorkDetailPresenter = new CompanyPartWorkDetailPresenter(this, new CompanyInfoModel());
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        // Both presenters are registered with the base activity's presenter manager before the
        // first request is made.
        addToPresenterManager(objectPresenter);
        addToPresenterManager(companyPartWorkDetailPresenter);

        if (workId != 0) {
            // The true flag is passed through to the presenter unchanged; its meaning lives in
            // CompanyPartWorkDetailPresenter.
            companyPartWorkDetailPresenter.getWorkDetail(workId, true);
        }
    }

    @Override
    public void initView() {
        // Shown from fail() on code "-140"; its confirm button calls back into baseSureFinish.
        baseSurePopupWindow = new BaseSurePopupWindow(this, "您还没有兼职简历哦，快去创建吧", this);
    }

    @Override
    public void initListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 130 dp of scroll the job name has moved out of view, so the toolbar shows
                // it instead; scrolling back restores the generic title.
                if (scrollY > DimensUtils.dipToPx(PartDetailActivity.this, 130)) {
                    setActivityTitle(workName);
                } else {
                    setActivityTitle("职位详情");
                }
            }
        });
    }

    @Click(R.id.work_company_image)
    void toCompany() {
        startActivity(CompanyDetailActivity_.intent(PartDetailActivity.this).extra("companyId", companyId).get());
    }

    @Click(R.id.follow_ll)
    void followPartWork() {
        if (MyData.loginOk) {
            // The view is switched before the request (1 = follow, 2 = unfollow), and followStatus
            // is flipped with it, so a second tap sends the opposite action even if the first
            // request has not answered.
            if (followStatus == 0) {
                followStatus = 1;
                followImage.setImageResource(R.mipmap.company_follow_select);
                followTv.setText("已收藏");
                followTv.setTextColor(getResources().getColor(R.color.main_color));
                objectPresenter.followWork(1, workId, true);
            } else {
                followStatus = 0;
                followImage.setImageResource(R.mipmap.follow_normal_icon);
                followTv.setText("收藏");
                followTv.setTextColor(getResources().getColor(R.color.default_text_color));
                objectPresenter.followWork(2, workId, true);
            }
        } else {
            startActivity(ChooseLoginActivity_.intent(this).get());
        }
    }

    @Click(R.id.call_ll)
    void callCompany() {
        if (MyData.loginOk) {
            // An empty tel means the detail has not loaded or had no contact; "企业未公开" is a marker
            // value meaning the company hides its number.
            if (TextUtils.isEmpty(tel)) {
                showToast("该企业暂无联系电话");
            } else if (tel.equals("企业未公开")) {
                showToast("企业未公开");
            } else {
                // The incoming-call record is sent before the permission check, so it is recorded
                // even if the user then denies the permission.
                objectPresenter.addIncomingCallsRecord(workId);
                permissionChecker.checkPermissions(this, new PermissionChecker.OnPermissionCheckListener() {
                    @Override
                    public void onResult(int requestCode, boolean allGranted, @NonNull List<String> allList, @Nullable List<String> deniedList, @Nullable List<String> noAskList) {
                        if (allGranted) {
                            phonePopupWindow.showPopupWindow();
                        } else {
                            // noAskList holds the permissions the user blocked from being asked
                            // again, so the dialog offers to open the settings screen.
                            String permissionDes = "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), noAskList);
                            showPermissionRationaleDialog("温馨提示", permissionDes, "去设置", "暂不");
                        }
                    }
                }, Manifest.permission.READ_PHONE_STATE);
            }
        } else {
            startActivity(ChooseLoginActivity_.intent(this).get());
        }
    }

    @Click(R.id.work_map_ll)
    void toMap() {
        startActivity(MapLocationActivity_.intent(this).extra("lat", workLat).extra("lng", workLng).get());
    }

    @Click(R.id.chat_ll)
    void toChat() {
        if (MyData.loginOk) {
            if (!TextUtils.isEmpty(chatId)) {
                // The RongIM user info for chatId is fetched first, presumably so the conversation
                // can show the company's name and avatar.
                new SystemGet().getRongUser(chatId, null);
                objectPresenter.sendJobMessage(chatId, workId);

                Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                        .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US))
                        .appendQueryParameter("targetId", chatId)
                        .appendQueryParameter("title", chatName)
                        .build();

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // workId rides along on the intent so the conversation screen can tell which job
                // the chat is about.
                intent.putExtra("workId", workId);
                startActivity(intent);
                // The greeting is sent twice by two routes: through the presenter's sendMessage,
                // and directly through RongIM below with empty callbacks, so send errors there go
                // unreported.
                objectPresenter.sendMessage(RongIM.getInstance().getCurrentUserId(), chatId, "您好，我对【" + workNameTv.getText().toString() + "】这个职位很感兴趣，想咨询一下，您有空吗");
                TextMessage myTextMessage = TextMessage.obtain("您好，我对【" + workNameTv.getText().toString() + "】这个职位很感兴趣，想咨询一下，您有空吗");
                Message message = Message.obtain(chatId, Conversation.ConversationType.PRIVATE, myTextMessage);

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
                // An empty chatId also covers a detail request that has not yet succeeded, hence
                // the advice to refresh.
                showToast("网络问题，请刷新重试");
            }
        } else {
            showToast("请先登录");
            startActivity(ChooseLoginActivity_.intent(this).get());
        }
    }

    @Click(R.id.send_btn)
    void sendResume() {
        if (MyData.loginOk) {
            // The button text acts as the state: after delivery it reads "已投递简历" and for a stopped
            // job "职位已停招", so later taps send nothing.
            if (sendBtn.getText().equals("投递简历")) {
                objectPresenter.handInResume(workId, false);
            }
        } else {
            startActivity(ChooseLoginActivity_.intent(this).get());
        }
    }

    @Override
    public void successWorkDetail(PartWorkDetailEntity result) {
        bottomLl.setVisibility(View.VISIBLE);
        // Status 2 or 3 is shown as stopped hiring; setClickable(false) also blocks the send_btn
        // click handler.
        if (result.getPartJobStatus() == 3 || result.getPartJobStatus() == 2) {
            sendBtn.setText("职位已停招");
            sendBtn.setTextColor(getResources().getColor(R.color.text_small_color));
            sendBtn.setBackground(getResources().getDrawable(R.drawable.ripple_gray_bg));
            sendBtn.setClickable(false);
        }

        if (!TextUtils.isEmpty(result.getJobInfo().getWorkName())) {
            workNameTv.setText(result.getJobInfo().getWorkName());
            workName = result.getJobInfo().getWorkName();
            // This title is overwritten at the end of the method, so the final share title follows
            // the later format.
            title = "【示例求职平台】正在急招 " + result.getJobInfo().getWorkName() + "，求推荐";
        }
        // A price of 0 leaves the layout's default text in place instead of showing "0".
        if (result.getJobInfo().getWorkPrice() != 0) {
            workPriceTv.setText(result.getJobInfo().getWorkPrice() + "");
        }
        if (result.getJobInfo().getPartWorkUnit() != null) {
            workUnitTv.setText(result.getJobInfo().getPartWorkUnit().getPartWorkUnitStr());
        }
        if (result.getJobInfo().getPartWorkSettleType() != null) {
            workFinalTv.setText(result.getJobInfo().getPartWorkSettleType().getPartWorkSettleTypeStr());
        }
        if (result.getJobInfo().getPartWorkAddress() != null) {
            // Only lists of one to three districts are shown, joined by commas; an empty list or
            // one with more than three leaves the view untouched.
            if (result.getJobInfo().getPartWorkAddress().size() == 1) {
                workAddressTv.setText(result.getJobInfo().getPartWorkAddress().get(0).getDistrict());
            } else if (result.getJobInfo().getPartWorkAddress().size() == 2) {
                workAddressTv.setText(result.getJobInfo().getPartWorkAddress().get(0).getDistrict() + "," + result.getJobInfo().getPartWorkAddress().get(1).getDistrict());
            } else if (result.getJobInfo().getPartWorkAddress().size() == 3) {
                workAddressTv.setText(result.getJobInfo().getPartWorkAddress().get(0).getDistrict() + "," + result.getJobInfo().getPartWorkAddress().get(1).getDistrict()
                        + "," + result.getJobInfo().getPartWorkAddress().get(2).getDistrict());
            }
        }
        if (result.getJobInfo().getPartWorkNeed() != 0) {
            workPersonTv.setText("招" + result.getJobInfo().getPartWorkNeed() + "人");
            workNeedTv.setText("招聘人数：" + result.getJobInfo().getPartWorkNeed() + "人");
        }
        if (!TextUtils.isEmpty(result.getJobInfo().getPartWorkEndTime())) {
            // Splitting on a space keeps only the part before the first space, so a value "day
            // time" shows as "day截止".
            workEndtimeTv.setText(result.getJobInfo().getPartWorkEndTime().split(" ")[0] + "截止");
            workEndTv.setText("截止日期：" + result.getJobInfo().getPartWorkEndTime().split(" ")[0]);
        }
        if (!TextUtils.isEmpty(result.getJobInfo().getPartWorkUpdateTime())) {
            workUpdateTimeTv.setText("更新时间： " + result.getJobInfo().getPartWorkUpdateTime().split(" ")[0]);
        }
        // Look and apply counts are set unconditionally, so a zero count shows as 0 instead of
        // keeping the default.
        workLookPersonTv.setText("浏览： " + result.getJobInfo().getLookPerson());

        if (!TextUtils.isEmpty(result.getJobInfo().getPartWorkShareUrl())) {
            url = result.getJobInfo().getPartWorkShareUrl();
        }
        workApplyPersonTv.setText("申请： " + result.getJobInfo().getApplyPerson());
        if (!TextUtils.isEmpty(result.getJobInfo().getPartWorkTimeStr())) {
            workTimeTv.setText(result.getJobInfo().getPartWorkTimeStr());
        }
        // Gender 0 means any, 1 male, 2 female; any other code leaves the layout's text.
        if (result.getJobInfo().getPartWorkGender() == 0) {
            workGenderTv.setText("性别要求：不限");
        } else if (result.getJobInfo().getPartWorkGender() == 1) {
            workGenderTv.setText("性别要求：男性");
        } else if (result.getJobInfo().getPartWorkGender() == 2) {
            workGenderTv.setText("性别要求：女性");
        }
        if (!TextUtils.isEmpty(result.getJobInfo().getPartWorkAge())) {
            workAgeTv.setText("年龄要求：" + result.getJobInfo().getPartWorkAge());
        }
        if (result.getJobInfo().getPartWorkType() != null) {
            // Same one-to-three rule as the address list; other sizes leave the type text
            // unchanged.
            if (result.getJobInfo().getPartWorkType().size() == 1) {
                workTypeTv.setText("职位类型：" + result.getJobInfo().getPartWorkType().get(0).getPartWorkTypeStr());
            } else if (result.getJobInfo().getPartWorkType().size() == 2) {
                workTypeTv.setText("职位类型：" + result.getJobInfo().getPartWorkType().get(0).getPartWorkTypeStr()
                        + "," + result.getJobInfo().getPartWorkType().get(1).getPartWorkTypeStr());
            } else if (result.getJobInfo().getPartWorkType().size() == 3) {
                workTypeTv.setText("职位类型：" + result.getJobInfo().getPartWorkType().get(0).getPartWorkTypeStr()
                        + "," + result.getJobInfo().getPartWorkType().get(1).getPartWorkTypeStr()
                        +","+result.getJobInfo().getPartWorkType().get(2).getPartWorkTypeStr());
            }
        }
        if (!TextUtils.isEmpty(result.getJobInfo().getPartWorkContent())) {
            workDescTv.setText(result.getJobInfo().getPartWorkContent());
        }
        if (!TextUtils.isEmpty(result.getJobInfo().getPartWorkDetailAddress())) {
            workDetailAddressTv.setText(result.getJobInfo().getPartWorkDetailAddress());
        }
        workLat = result.getCompanyInfo().getCompanyLat();
        workLng = result.getCompanyInfo().getCompanyLng();
        // Re-centres on the company coordinates at the same zoom; the detail's company location,
        // not a job address, is what the preview shows.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(workLat, workLng)).zoom(16F).build()));

        if (!TextUtils.isEmpty(result.getCompanyInfo().getCompanyName())) {
            companyNameTv.setText(result.getCompanyInfo().getCompanyName());
            companyName = result.getCompanyInfo().getCompanyName();
            // The company name doubles as the chat title and, for now, the share content, which is
            // rebuilt at the end of the method.
            chatName = companyName;
            content = companyName;
        }
        if (!TextUtils.isEmpty(result.getChatId())) {
            chatId = result.getChatId();
        }
        if (!TextUtils.isEmpty(result.getCompanyInfo().getHeadUrl())) {
            companyImage.setImageURI(result.getCompanyInfo().getHeadUrl());
        }
        if (result.getCompanyInfo().getCompanyTrade() != null) {
            companyTradeTv.setText(result.getCompanyInfo().getCompanyTrade().getCompanyTradeStr());
        }
        if (result.getCompanyInfo().getCompanyType() != null) {
            companyTypeTv.setText(result.getCompanyInfo().getCompanyType().getCompanyTypeStr());
        }
        if (result.getCompanyInfo().getCompanyNumberOfpeople() != null) {
            companyPersonTv.setText(result.getCompanyInfo().getCompanyNumberOfpeople().getCompanyNumberOfpeopleStr());
        }
        companyId = result.getCompanyInfo().getCompanyId();
        // A phone number is taken only when a contact name is present and the number is non-null;
        // otherwise tel stays empty and callCompany shows the no-phone toast.
        if (!TextUtils.isEmpty(result.getContactName())) {
            if (result.getContactNumber() != null) {
                tel = result.getContactNumber();
            }
            if (!TextUtils.isEmpty(result.getContactEmail())) {
            }
        }
        // Syncs the follow view and followStatus with the server, undoing any earlier optimistic
        // toggle that disagrees.
        if (result.isFollowStatus()) {
            followStatus = 1;
            followImage.setImageResource(R.mipmap.company_follow_select);
            followTv.setText("已收藏");
            followTv.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            followStatus = 0;
            followImage.setImageResource(R.mipmap.follow_normal_icon);
            followTv.setText("收藏");
            followTv.setTextColor(getResources().getColor(R.color.default_text_color));
        }

        // Created after tel has its final value, because the window receives the number once at
        // construction.
        phonePopupWindow = new PhonePopupWindow(this, tel, "");
        if (!TextUtils.isEmpty(result.getCompanyInfo().getHeadUrl())) {
            imageUrl = result.getCompanyInfo().getHeadUrl();
        }

        // Final share text. It reads the views, not the result, so a field the detail left empty
        // falls back to whatever text the layout already showed.
        title = "急招：" + workNameTv.getText().toString() + "----" + companyName;
        content = "薪资：" + workPriceTv.getText().toString() + "\n要求：" + workFinalTv.getText().toString() + "  \n地点：" + workDetailAddressTv.getText().toString();
    }

    @Override
    public void successPost(Object t) {
        // Expects a String result; any other type makes this cast throw.
        showToast((String) t);
    }

    @Override
    public void fail(String e) {
        // Code "1" comes back through fail() when a resume was handed in. The button check makes
        // sure the state change and the "投递简历" chat message happen only once, and a private chat
        // with the company is then opened.
        if (e.equals("1")) {
            if (sendBtn.getText().equals("投递简历")) {
                showToast("投递成功");
                sendBtn.setText("已投递简历");
                sendBtn.setTextColor(getResources().getColor(R.color.notice_refuse_state));
                sendBtn.setBackground(getResources().getDrawable(R.drawable.ripple_send_bg));

                new SystemGet().getRongUser(chatId, null);
                objectPresenter.sendMessage(RongIM.getInstance().getCurrentUserId(), chatId, "投递简历");
                RongIM.getInstance().startPrivateChat(this, chatId, chatName);
            }
        } else if (e.equals("-140")) {
            // "-140" means the user has no part-time resume yet, so the prompt that leads to
            // resume creation is shown.
            baseSurePopupWindow.showPopupWindow();
        } else {
            showToast(e);
        }
    }

    @Override
    public void baseSureFinish() {
        // Opens the part-time resume creation page from the "-140" prompt; the user returns here
        // afterwards to apply.
        startActivity(CreatePartActivity_.intent(this).get());
    }
}
