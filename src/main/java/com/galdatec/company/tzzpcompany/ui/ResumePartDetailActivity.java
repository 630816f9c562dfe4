/*
 * Shows one part-time job seeker's résumé to a company user and drives the follow, download, call,
 * chat, invite, share and report actions from it. initData creates three presenters, registers
 * them and requests the résumé detail. successPartDetail fills the views and stores state that the
 * click handlers read later: the follow flag, the download flag, the chat id, the chat name and
 * the share texts. Downloading goes through a confirm popup, then baseSureFinish, then
 * successDownload, which reveals the phone number and fetches the detail again. Results from child
 * screens, a "chatRefresh" event and a download all end in the same getResumePartDetail call.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvatia.mylibrary.permission.PermissionChecker;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.adapter.TimeAdapter;
import com.galdatec.company.tzzpcompany.entity.DownloadResumeEntity;
import com.galdatec.company.tzzpcompany.entity.ResumePartDetailEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.popupwindow.NoticePopupwindow;
import com.galdatec.company.tzzpcompany.popupwindow.PhonePopupWindow;
import com.galdatec.company.tzzpcompany.presenter.CompanyDownloadResumePresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyResumePartDetailPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;
import com.galdatec.company.tzzpcompany.view.DownloadResumeView;
import com.galdatec.company.tzzpcompany.view.ResumePartDetailView;
import com.galdatec.entity.system.PartTimeEntity;
import com.galdatec.popupwindow.BaseSurePopupWindow;
import com.galdatec.popupwindow.CompanyNoticePopupwindow;
import com.galdatec.popupwindow.SharePopupWindow;
import com.galdatec.service.SystemGet;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.Subscriber;

/**
 * 兼职详情
 */

@EActivity(R.layout.activity_part_resume_detail)
public class ResumePartDetailActivity extends BaseActivity implements ResumePartDetailView, CompanyObjectView, BaseSurePopupWindow.BaseSureFinishListener, DownloadResumeView, NoticePopupwindow.NoticeFinishListener, CompanyNoticePopupwindow.NoticeFinishListener {
    @ViewById(R.id.part_time_recyclerview)
    RecyclerView timeRecyclerView;
    @ViewById(R.id.scroll_view)
    NestedScrollView scrollView;
    @ViewById(R.id.empty_rl)
    RelativeLayout emptyRl;
    /**
     * Résumé id passed in by the caller; every presenter call on this screen sends it.
     */
    @Extra("resumeId")
    int resumeId;
    @ViewById(R.id.resume_head_image)
    SimpleDraweeView headImage;
    @ViewById(R.id.resume_name_tv)
    TextView nameTv;
    @ViewById(R.id.resume_gender_tv)
    TextView genderTv;
    @ViewById(R.id.resume_age_tv)
    TextView ageTv;
    @ViewById(R.id.address_tv)
    TextView addressTv;
    @ViewById(R.id.resume_auth_cardview)
    CardView authCardView;
    @ViewById(R.id.resume_update_tv)
    TextView updateTv;
    /**
     * Availability cells for the time grid, kept in order morning, afternoon, night. initData
     * fills it with 21 zeros so the grid has cells before data arrives. successPartDetail clears
     * and refills this same list, because the adapter is built on it.
     */
    private List<Integer> times = new ArrayList<>();
    private TimeAdapter timeAdapter;
    @ViewById(R.id.base_name_tv)
    TextView baseNameTv;
    @ViewById(R.id.base_gender_tv)
    TextView baseGenderTv;
    @ViewById(R.id.base_birth_tv)
    TextView baseBirthTv;
    @ViewById(R.id.base_address_tv)
    TextView baseAddressTv;
    @ViewById(R.id.work_address_tv)
    TextView workAddressTv;
    @ViewById(R.id.work_type_tv)
    TextView workTypeTv;
    @ViewById(R.id.tel_tv)
    TextView telTv;
    @ViewById(R.id.email_tv)
    TextView emailTv;
    /**
     * Loads the résumé detail and reports back through successPartDetail or failDetail.
     */
    private CompanyResumePartDetailPresenter companyResumePartDetailPresenter;
    /**
     * Handles follow/unfollow and the chat message; its results come back through fail().
     */
    private CompanyObjectPresenter companyObjectPresenter;
    @ViewById(R.id.titlebar_more_image)
    ImageView followImage;
    private BaseSurePopupWindow baseSurePopupWindow;
    /**
     * Downloads the résumé; results come back through successDownload or failDownload.
     */
    private CompanyDownloadResumePresenter downloadResumePresenter;
    private PhonePopupWindow phonePopupWindow;
    /**
     * Set from the detail's download state and set to true after a successful download;
     * inviteWorker only opens the invite screen when it is true.
     */
    private boolean isDownLoad;
    //邀请面试 聊天
    private CompanyNoticePopupwindow noticePopupwindow;

    @ViewById(R.id.invite_tv)
    TextView inviteTv;
    @ViewById(R.id.bottom_ll)
    LinearLayout bottomLl;
    @ViewById(R.id.secret_bottom_ll)
    LinearLayout secretBottomLl;
    @ViewById(R.id.secret_ll)
    LinearLayout secretLl;
    @ViewById(R.id.tel_auth_cardview)
    CardView telAuthCardview;
    /**
     * A value of 1 means this screen was opened from ResumeAllDetailActivity. The switch button
     * then closes this screen instead of opening another detail screen on top.
     */
    @Extra("flag")
    int flag;

    /**
     * 简历聊天page
     */
    private String chatId = "";

    /**
     * 分享
     */
    String title = "示例人才网-能者有其岗 工者有其位";
    /**
     * Share texts start with these defaults; successPartDetail overwrites title, content and url
     * once the résumé loads.
     */
    String content = "工作是这里找的，人才是这里招的。椒江黄岩路桥 温岭玉环临海 三门仙居天台优势行业全覆盖";
    /**
     * Used both as the share image and as the only picture in the head-image viewer. It stays the
     * default icon when the résumé has no head URL.
     */
    String imageUrl = "https://m.recruit.example/app/download/icon_app.png";
    String url = "https://m.recruit.example";


    /**
     * 0 means not followed, 1 means followed. Set from the detail and flipped in fail() when the
     * "收藏" message arrives.
     */
    int followFlag = 0;
    /**
     * The résumé's nickname. Used as the chat title, as the report name and at the start of the
     * share title.
     */
    private String chatName = "";


    @Override
    public void before() {
        super.before();
    }


    /**
     * Always returns RESULT_OK with an empty intent. A caller waiting with request code 99
     * therefore reloads the detail.
     */
    @Override
    public void onBackPressedSupport() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Sets up the title bar, fills the placeholder grid, builds the presenters and starts the
     * first detail request. Presenters go to the presenter manager before the request is made.
     */
    @Override
    public void initData() {
        setBackRefresh();
        setActivityTitle("简历详情");
        setShareIcon();
        setReportIcon();
        setMoreIcon();

        //init
        for (int i = 0; i < 21; i++) {
            // 21 zeros give 7 columns times 3 rows (morning, afternoon, night), matching the
            // 7-column grid built in initView.
            times.add(0);
        }
        companyObjectPresenter = new CompanyObjectPresenter(this,
                new CompanyInfoModel());
        companyResumePartDetailPresenter = new CompanyResumePartDetailPresenter(this, new CompanyInfoModel());
        companyObjectPresenter = new CompanyObjectPresenter(this,
                new CompanyInfoModel());
        downloadResumePresenter = new CompanyDownloadResumePresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyObjectPresenter);

        addToPresenterManager(downloadResumePresenter);
        addToPresenterManager(companyResumePartDetailPresenter);
        // The first of several identical reloads; the others come from getRefresh, toRefresh and
        // successDownload.
        companyResumePartDetailPresenter.getResumePartDetail(resumeId, false);

    }

    @Override
    public void initView() {


        timeAdapter = new TimeAdapter(times);
        // With 7 columns and data in morning/afternoon/night order, indices 0–6 form the morning
        // row, 7–13 the afternoon row and 14–20 the night row, one column per day.
        timeRecyclerView.setLayoutManager(new GridLayoutManager(ResumePartDetailActivity.this, 7));
        timeRecyclerView.setAdapter(timeAdapter);
        // One confirm popup serves every "download first" case: a masked phone, an invite before
        // download, and the -151 follow result. Confirming calls baseSureFinish.
        baseSurePopupWindow = new BaseSurePopupWindow(this, "是否下载该简历", this);
        // Shown whenever MyData.ISVIP is false; its confirm button leads to noticeFinish.
        noticePopupwindow = new CompanyNoticePopupwindow(this, "温馨提示", "您暂未开通招聘网会员权限，请拨打55501234开通权限哦~", this);

        //头像查看
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows imageUrl, which holds the head URL once the résumé has loaded.
                List<Uri> mDatas = new ArrayList<>();
                mDatas.add(Uri.parse(imageUrl));
                iwHelper.show(mDatas, 0);
            }
        });
        //编辑切换
        updateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened from the full résumé screen with flag 1, so it just returns. Otherwise it
                // opens the full résumé with flag 1 and waits on request code 99.
                if (flag == 1) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    startActivityForResult(ResumeAllDetailActivity_.intent(ResumePartDetailActivity.this)
                            .extra("resumeId", resumeId).extra("flag", 1).get(), 99);
                }
            }
        });
    }

    /**
     * Reloads the detail when the full résumé screen returns RESULT_OK, so switched or edited data
     * shows here.
     */
    @OnActivityResult(99)
    void getRefresh(int result, Intent data) {
        if (result == RESULT_OK) {
            companyResumePartDetailPresenter.getResumePartDetail(resumeId, false);
        }

    }

    /**
     * 分享
     */
    @Click(R.id.titlebar_share_image)
    void showCompany() {

        // A new share popup is built on each click, so it always uses the latest title, content,
        // image and url.
        SharePopupWindow sharePopupWindow = new SharePopupWindow(this, title, content, imageUrl, url);
        sharePopupWindow.showPopupWindow();
    }

    /**
     * 收藏
     */
    @Click(R.id.titlebar_more_image)
    void followResume() {
        // The presenter gets 1 to follow when followFlag is 0, and 2 to unfollow otherwise. The
        // flag only changes once the result reaches fail().
        if (followFlag == 0) {
            companyObjectPresenter.followResume(resumeId, true, 1, true);
        } else {
            companyObjectPresenter.followResume(resumeId, true, 2, true);
        }

    }

    /**
     * 拨打电话
     */
    @Click(R.id.call_ll)
    void callUser() {
        // Nothing happens while the phone field is still empty, for example before the detail has
        // loaded.
        if (!TextUtils.isEmpty(telTv.getText())) {

            // A number containing '*' is treated as masked, so the user is offered the download
            // instead, which reveals the full number in successDownload.
            if (telTv.getText().toString().contains("*")) {

                baseSurePopupWindow.showPopupWindow();
            } else {
                phonePopupWindow = new PhonePopupWindow(this, telTv.getText().toString(), "");

                // The phone popup only appears once READ_PHONE_STATE is granted. Otherwise a
                // rationale dialog lists the missing permissions with a settings option.
                permissionChecker.checkPermissions(ResumePartDetailActivity.this, new PermissionChecker.OnPermissionCheckListener() {
                    @Override
                    public void onResult(int requestCode, boolean isAllGranted, @NonNull List<String> grantedPermissions, @Nullable List<String> unGrantedPermissions, @Nullable List<String> foreverDeniedPermissions) {
                        if (isAllGranted) {
                            phonePopupWindow.showPopupWindow();
                        } else {
                            String permissionDes = PermissionChecker.getAllPermissionDes(getBaseContext(), unGrantedPermissions);
                            String message = "当前应用需要以下权限:\n\n" + permissionDes;
                            showPermissionRationaleDialog("温馨提示", message, "去设置", "暂不");
                        }
                    }
                }, Manifest.permission.READ_PHONE_STATE);


            }
        }

    }

    /**
     * 发送聊天
     */
    @Click(R.id.chart_ll)
    void toChat() {
        // chatId is empty until successPartDetail stores it, so a failed or pending load ends at
        // the toast.
        if (!TextUtils.isEmpty(chatId)) {
            if (MyData.ISVIP) {
                SystemGet systemGet = new SystemGet();
                // Looks up the Rong user for chatId before the chat opens; no callback is passed.
                systemGet.getRongUser(chatId, null);

                // Sends the résumé message first, then opens the RongIM private chat titled with
                // the nickname.
                companyObjectPresenter.sendResumeMessage(chatId, true);
                RongIM.getInstance().startPrivateChat(ResumePartDetailActivity.this,
                        chatId, chatName);

            } else {
                noticePopupwindow.showPopupWindow();
            }

        } else {
            showToast("网络问题，请刷新重试");
        }

    }

    /**
     * 邀请面试
     */
    @Click(R.id.invite_ll)
    void inviteWorker() {
        // Non-VIP users get the membership notice. VIP users without a download get the download
        // confirm. Only VIP users with a downloaded résumé reach the invite screen, on request
        // code 44.
        if (MyData.ISVIP) {
            if (isDownLoad) {
                startActivityForResult(InviteWorkerActivity_
                        .intent(ResumePartDetailActivity.this)
                        .extra("resumeId", resumeId)
                        .extra("resumeType", true)
                        .get(), 44);
            } else {
                baseSurePopupWindow.showPopupWindow();
            }
        } else {
            noticePopupwindow.showPopupWindow();
        }

    }

    /**
     * RESULT_OK from the invite screen only changes the button label; the detail is not reloaded.
     */
    @OnActivityResult(44)
    void getInvite(int result, Intent data) {
        if (result == RESULT_OK) {
            inviteTv.setText("已邀请面试");
        }

    }

    /**
     * 举报
     */
    @Click(R.id.titlebar_report_image)
    void reportResume() {

        // The nickname goes along as resumeName; it is empty if the detail never loaded.
        startActivity(ReportPartActivity_
                .intent(ResumePartDetailActivity.this)
                .extra("resumeId", resumeId)
                .extra("resumeName", chatName)
                .extra("resumeType", true)
                .get());
    }


    /**
     * Any "chatRefresh" event reloads the detail; the int it carries is not read.
     */
    @Subscriber(tag = "chatRefresh")
    public void toRefresh(int welfareListEntity) {
        companyResumePartDetailPresenter.getResumePartDetail(resumeId, false);
    }


    @Override
    public void successPartDetail(ResumePartDetailEntity resumePartDetailEntity) {
        // Shows the switch button only when the résumé allows switching to the full view.
        if (resumePartDetailEntity.isIfCouldSwitch()) {
            updateTv.setVisibility(View.VISIBLE);
        } else {
            updateTv.setVisibility(View.GONE);
        }

        // Undoes what failDetail hides for the secret case. It calls the same title-bar icon
        // setters failDetail uses to reach and hide the icons.
        bottomLl.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        emptyRl.setVisibility(View.GONE);
        setShareIcon();
        setReportIcon();
        setMoreIcon();


        // The head image, imageUrl, nickname, birthday, age, address and phone fields are each
        // only written when present. A reload with a missing value keeps the earlier text.
        if (!TextUtils.isEmpty(resumePartDetailEntity.getPersonInfo().getHeadUrl())) {
            headImage.setImageURI(Uri.parse(resumePartDetailEntity.getPersonInfo().getHeadUrl()));
            imageUrl = resumePartDetailEntity.getPersonInfo().getHeadUrl();
        }
        if (!TextUtils.isEmpty(resumePartDetailEntity.getPersonInfo().getNickname())) {
            nameTv.setText(resumePartDetailEntity.getPersonInfo().getNickname());
            baseNameTv.setText(resumePartDetailEntity.getPersonInfo().getNickname());
            content = resumePartDetailEntity.getPersonInfo().getNickname();
            chatName = resumePartDetailEntity.getPersonInfo().getNickname();
        }
        if (resumePartDetailEntity.getPersonInfo().isCertification()) {
            authCardView.setVisibility(View.VISIBLE);
        } else {
            authCardView.setVisibility(View.GONE);
        }

        // Gender 2 shows as female, 1 as male, and any other value as unknown, in both the header
        // and the basic-info section.
        if (resumePartDetailEntity.getPersonInfo().getGender() == 2) {
            genderTv.setText("女");
            baseGenderTv.setText("女");
        } else if (resumePartDetailEntity.getPersonInfo().getGender() == 1) {
            genderTv.setText("男");
            baseGenderTv.setText("男");
        } else {
            genderTv.setText("未知");
            baseGenderTv.setText("未知");
        }
        if (!TextUtils.isEmpty(resumePartDetailEntity.getPersonInfo().getBirthday())) {
            // Keeps only the text before the first space; for example, "1995-03-02 00:00:00" shows
            // as "1995-03-02".
            baseBirthTv.setText(resumePartDetailEntity.getPersonInfo().getBirthday().split(" ")[0]);
        }


        // An age of 0 is treated as missing and leaves the age view as it was.
        if (resumePartDetailEntity.getPersonInfo().getAge() != 0) {
            ageTv.setText(resumePartDetailEntity.getPersonInfo().getAge() + "岁");
        }
        // The header shows city plus district and the info section adds the province. Both only
        // update when the district is not empty.
        if (!TextUtils.isEmpty(resumePartDetailEntity.getPersonInfo().getNowDistrict())) {
            addressTv.setText(resumePartDetailEntity.getPersonInfo().getNowCity() + resumePartDetailEntity.getPersonInfo().getNowDistrict());
            baseAddressTv.setText(resumePartDetailEntity.getPersonInfo().getNowProvince() + resumePartDetailEntity.getPersonInfo().getNowCity() + resumePartDetailEntity.getPersonInfo().getNowDistrict());
        }
        if (!TextUtils.isEmpty(resumePartDetailEntity.getPersonInfo().getTelephone())) {
            telTv.setText(resumePartDetailEntity.getPersonInfo().getTelephone());
        }
        if (resumePartDetailEntity.getPersonInfo().isTelAuth()) {
            telAuthCardview.setVisibility(View.VISIBLE);
        } else {
            telAuthCardview.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(resumePartDetailEntity.getPersonInfo().getEmail())) {
            emailTv.setText(resumePartDetailEntity.getPersonInfo().getEmail());
        } else {
            emailTv.setText("暂无邮箱");
        }
        // Joins one to three city names with a full-width comma. Lists of any other size leave the
        // text as it was.
        if (resumePartDetailEntity.getPersonInfo().getWorkAddress() != null) {
            if (resumePartDetailEntity.getPersonInfo().getWorkAddress().size() == 1) {
                workAddressTv.setText(resumePartDetailEntity.getPersonInfo().getWorkAddress().get(0).getCityName());
            } else if (resumePartDetailEntity.getPersonInfo().getWorkAddress().size() == 2) {
                workAddressTv.setText(resumePartDetailEntity.getPersonInfo().getWorkAddress().get(0).getCityName() + "，" + resumePartDetailEntity.getPersonInfo().getWorkAddress().get(1).getCityName());
            } else if (resumePartDetailEntity.getPersonInfo().getWorkAddress().size() == 3) {
                workAddressTv.setText(resumePartDetailEntity.getPersonInfo().getWorkAddress().get(0).getCityName() + "，" + resumePartDetailEntity.getPersonInfo().getWorkAddress().get(1).getCityName() + "，" + resumePartDetailEntity.getPersonInfo().getWorkAddress().get(2).getCityName());
            }

        }
        // Same rule as the work address: only one to three type names are shown, joined with a
        // full-width comma.
        if (resumePartDetailEntity.getPersonInfo().getWorkType() != null) {
            if (resumePartDetailEntity.getPersonInfo().getWorkType().size() == 1) {
                workTypeTv.setText(resumePartDetailEntity.getPersonInfo().getWorkType().get(0).getJobTypeName());
            } else if (resumePartDetailEntity.getPersonInfo().getWorkType().size() == 2) {
                workTypeTv.setText(resumePartDetailEntity.getPersonInfo().getWorkType().get(0).getJobTypeName() + "，" + resumePartDetailEntity.getPersonInfo().getWorkType().get(1).getJobTypeName());
            } else if (resumePartDetailEntity.getPersonInfo().getWorkType().size() == 3) {
                workTypeTv.setText(resumePartDetailEntity.getPersonInfo().getWorkType().get(0).getJobTypeName() + "，" + resumePartDetailEntity.getPersonInfo().getWorkType().get(1).getJobTypeName() + "，" + resumePartDetailEntity.getPersonInfo().getWorkType().get(2).getJobTypeName());
            }
        }

        // Rebuilds the grid by appending all morning values, then all afternoon values, then all
        // night values. With 7 days this gives 21 cells in the row order the 7-column grid
        // expects. An empty list keeps the previous cells.
        if (resumePartDetailEntity.getPersonInfo().getWorkTimeList().size() > 0) {
            times.clear();
            for (int i = 0; i < resumePartDetailEntity.getPersonInfo().getWorkTimeList().size(); i++) {
                times.add(resumePartDetailEntity.getPersonInfo().getWorkTimeList().get(i).getMorningIsFree());
            }
            for (int i = 0; i < resumePartDetailEntity.getPersonInfo().getWorkTimeList().size(); i++) {
                times.add(resumePartDetailEntity.getPersonInfo().getWorkTimeList().get(i).getAfterIsFree());
            }
            for (int i = 0; i < resumePartDetailEntity.getPersonInfo().getWorkTimeList().size(); i++) {
                times.add(resumePartDetailEntity.getPersonInfo().getWorkTimeList().get(i).getNightIsFree());
            }
            timeAdapter.notifyDataSetChanged();
        }
        // Syncs followFlag and the title-bar icon with the server's follow state, so the next tap
        // sends the correct 1 or 2.
        if (resumePartDetailEntity.isFollowStatus()) {
            followFlag = 1;
            followImage.setImageResource(R.mipmap.company_follow_select);
        } else {
            followFlag = 0;
            followImage.setImageResource(R.mipmap.follow_select_icon);
        }
        isDownLoad = resumePartDetailEntity.isHasDownload();

        if (!TextUtils.isEmpty(resumePartDetailEntity.getPersonInfo().getShareUrl())) {
            url = resumePartDetailEntity.getPersonInfo().getShareUrl();
        }
        // Assigned without a check, so the value from the last load decides whether toChat opens
        // the chat or shows the network toast.
        chatId = resumePartDetailEntity.getChatId();
        // Must run after the work address, work type, age and address views are set, because it
        // reads their displayed text. The shared content becomes age plus current residence and
        // replaces the nickname set earlier.
        title = chatName + "的兼职简历  意向：" + workAddressTv.getText().toString() + "  "
                + workTypeTv.getText().toString();
        content = ageTv.getText().toString() + "\n现居地：" + addressTv.getText().toString();


    }

    @Override
    public void failDetail(String message) {
        // Only this exact secret-résumé message hides the content, the bottom bar and the share,
        // report and follow icons, and shows the empty view. Every other message is just toasted.
        if (message.equals("该简历处于保密状态,您无法查看")) {
            bottomLl.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            emptyRl.setVisibility(View.VISIBLE);
            setShareIcon().setVisibility(View.GONE);
            setReportIcon().setVisibility(View.GONE);
            setMoreIcon().setVisibility(View.GONE);
        } else {
            showToast(message);
        }
    }

    @Override
    public void successUpdate(Object object) {

    }

    @Override
    public void fail(String message) {
        // The follow toggle result arrives here: "收藏" flips followFlag and the icon, with a toast
        // for the new state. Code "-151" asks for a download first and opens the download confirm.
        if (message.equals("收藏")) {
            if (followFlag == 0) {
                followFlag = 1;
                followImage.setImageResource(R.mipmap.company_follow_select);
                showToast("收藏成功");
            } else {
                showToast("已取消收藏");
                followFlag = 0;
                followImage.setImageResource(R.mipmap.follow_select_icon);
            }
        } else if (message.equals("-151")) {
            showToast("请下载简历，才能收藏哦");
            baseSurePopupWindow.showPopupWindow();

        } else {
            showToast(message);
        }

    }

    @Override
    public void baseSureFinish() {
        // Runs when the download confirm is accepted, whether it came from a masked phone, an
        // invite or a follow.
        downloadResumePresenter.downloadResume(resumeId, true, true);
    }

    @Override
    public void successDownload(DownloadResumeEntity downloadResumeEntity) {
        // Shows the phone number from the download response at once. The reload that follows
        // brings in the rest of the updated detail and the download flag.
        telTv.setText(downloadResumeEntity.getTelephone());
        isDownLoad = true;
        showToast("已下载该简历");
        companyResumePartDetailPresenter.getResumePartDetail(resumeId, false);
    }

    @Override
    public void failDownload(String message) {
        showToast(message);
    }


    @Override
    public void noticeFinish() {
        // Uses the dial action, which only fills in the dialer, so no call permission is needed.
        // The new-task flag starts the dialer as its own task.
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.parse("tel:" + "0576-55501234");
        phoneIntent.setData(uri);
        startActivity(phoneIntent);
    }
}
