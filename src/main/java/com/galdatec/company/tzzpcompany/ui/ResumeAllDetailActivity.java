/*
 * Shows a company user the full-time resume chosen by the resumeId extra. initData asks
 * CompanyResumeAllDetailPresenter for the resume, and successResumeDetail fills every field, the
 * four list adapters and the share text from the reply. A telephone value containing '*' marks a
 * resume whose contact data is hidden. In that state the contact and invite actions open a confirm
 * popup instead, and confirming it downloads the resume through CompanyDownloadResumePresenter and
 * fetches the detail again. Follow, remark and open-request actions go through
 * CompanyObjectPresenter, and follow results arrive in fail(). A second title bar fades in as the
 * page scrolls, and back navigation returns RESULT_OK to the caller.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvatia.mylibrary.utils.TimeUtil;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.LookEduAdapter;
import com.galdatec.adapter.LookExperAdapter;
import com.galdatec.adapter.LookLanguageAdapter;
import com.galdatec.adapter.LookProjectAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.entity.DownloadResumeEntity;
import com.galdatec.company.tzzpcompany.entity.ResumeAllDetailEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.popupwindow.NoticePopupwindow;
import com.galdatec.company.tzzpcompany.presenter.CompanyDownloadResumePresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyResumeAllDetailPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;
import com.galdatec.company.tzzpcompany.view.DownloadResumeView;
import com.galdatec.company.tzzpcompany.view.ResumeAllDetailView;
import com.galdatec.entity.EduHistoryListBean;
import com.galdatec.entity.LanguageListBean;
import com.galdatec.entity.ProjectListBean;
import com.galdatec.entity.WorkHistoryListBean;
import com.galdatec.entity.system.ResumeAddressEntity;
import com.galdatec.popupwindow.BaseEditPopupWindow;
import com.galdatec.popupwindow.BaseSurePopupWindow;
import com.galdatec.popupwindow.CompanyNoticePopupwindow;
import com.galdatec.popupwindow.SharePopupWindow;
import com.galdatec.service.SystemGet;
import com.galdatec.util.MyStatusBarUtil;

import io.rong.imkit.RongIM;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.Subscriber;

@EActivity(R.layout.activity_resume_all_detail)
public class ResumeAllDetailActivity extends BaseActivity implements ResumeAllDetailView, BaseEditPopupWindow.SureFinishListener,CompanyObjectView, BaseSurePopupWindow.BaseSureFinishListener, DownloadResumeView, NoticePopupwindow.NoticeFinishListener, CompanyNoticePopupwindow.NoticeFinishListener {
    @ViewById(R.id.update_time_tv)
    TextView updateTimeTv;
    @ViewById(R.id.resume_head_image)
    SimpleDraweeView headImage;
    @ViewById(R.id.part_look_name_tv)
    TextView nameTv;
    @ViewById(R.id.resume_state_tv)
    TextView stateTv;
    @ViewById(R.id.resume_gender_tv)
    TextView genderTv;
    @ViewById(R.id.resume_age_tv)
    TextView ageTv;
    @ViewById(R.id.resume_address_tv)
    TextView nowAddressTv;
    @ViewById(R.id.resume_type_tv)
    TextView resumeTypeTv;
    /**
     * Id of the resume to show. Every presenter call and every child screen started from here
     * receives this value.
     */
    @Extra("resumeId")
    int resumeId;
    /**
     * Set to 1 when this screen is opened from the part-time switch. The switch button then closes
     * this screen instead of opening another part-time screen on top of it.
     */
    @Extra("flag")
    int flag;
    @ViewById(R.id.bottom_ll)
    LinearLayout bottomLl;
    @ViewById(R.id.resume_edu_tv)
    TextView eduTv;
    @ViewById(R.id.resume_exper_tv)
    TextView experTv;
    @ViewById(R.id.resume_intent_work_tv)
    TextView intentWorkTv;
    @ViewById(R.id.resume_intent_address_tv)
    TextView intentAddressTv;
    @ViewById(R.id.work_exper_recycler)
    RecyclerView experRecyclerView;
    /**
     * Backing list for LookExperAdapter, created in initView. successResumeDetail refills it with
     * clear and addAll and then notifies the adapter, rather than assigning a new list. The edu,
     * language and project lists below follow the same pattern.
     */
    private List<WorkHistoryListBean> expers = new ArrayList<>();
    private LookExperAdapter experAdapter;
    @ViewById(R.id.work_edu_recycler)
    RecyclerView eduRecyclerView;
    private List<EduHistoryListBean> edus = new ArrayList<>();
    private LookEduAdapter eduAdapter;
    @ViewById(R.id.work_evaluate_tv)
    TextView evaTv;
    @ViewById(R.id.work_language_recycler)
    RecyclerView languageRecyclerView;
    private List<LanguageListBean> languages = new ArrayList<>();
    private LookLanguageAdapter languageAdapter;
    @ViewById(R.id.work_add_tv)
    TextView otherTv;
    @ViewById(R.id.resume_intent_price_tv)
    TextView intentPriceTv;
    @ViewById(R.id.resume_benifit_tv)
    TextView intentBenifitTv;
    @ViewById(R.id.resume_cometime_tv)
    TextView comeWorkTimeTv;
    @ViewById(R.id.resume_birth_address_tv)
    TextView birthAddressTv;
    @ViewById(R.id.resume_tel_tv)
    TextView telTv;
    @ViewById(R.id.resume_email_tv)
    TextView emailTv;
    @ViewById(R.id.resume_marry_tv)
    TextView marryTv;
    @ViewById(R.id.resume_face_tv)
    TextView faceTv;
    @ViewById(R.id.resume_high_tv)
    TextView highTv;
    @ViewById(R.id.resume_weight_tv)
    TextView weightTv;
    @ViewById(R.id.follow_image)
    ImageView followImage;
    @ViewById(R.id.secret_ll)
    LinearLayout secretLl;
    @ViewById(R.id.secret_bottom_ll)
    LinearLayout secretBottomLl;
    @ViewById(R.id.work_project_recycler)
    RecyclerView projectRecyclerView;
    private LookProjectAdapter projectAdapter;
    private List<ProjectListBean> projects = new ArrayList<>();
    @ViewById(R.id.resume_contact_tv)
    TextView contactTv;
    @ViewById(R.id.look_add_ll)
    LinearLayout lookAddLl;
    @ViewById(R.id.look_edu_ll)
    LinearLayout lookEdurLl;
    @ViewById(R.id.look_evaluate_ll)
    LinearLayout lookEvaLl;
    @ViewById(R.id.look_exper_ll)
    LinearLayout lookExperLl;
    @ViewById(R.id.look_language_ll)
    LinearLayout lookLanguageLl;
    @ViewById(R.id.look_project_ll)
    LinearLayout lookProjectLl;
    @ViewById(R.id.invite_tv)
    TextView inviteTv;
    @ViewById(R.id.remark_desc_tv)
    TextView remarkDescTv;
    @ViewById(R.id.remark_time_tv)
    TextView remarkTimeTv;
    @ViewById(R.id.work_exper_dim_image)
    ImageView experImage;
    @ViewById(R.id.edu_train_dim_image)
    ImageView eduImage;
    @ViewById(R.id.project_exper_dim_image)
    ImageView projectImage;
    /**
     * Declared but never assigned here. remarkEdit builds a fresh BaseEditPopupWindow on each
     * click instead of using this field.
     */
    private BaseEditPopupWindow baseEditPopupWindow;
    /**
     * Follow state: 0 means not followed and 1 means followed. followResume turns it into action
     * code 1 or 2, and fail() flips it when the follow result comes back.
     */
    private int followType;
    /**
     * Stays empty until a detail reply supplies a chat id. toChat refuses to start a chat while it
     * is empty.
     */
    private String chatId = "";
    private CompanyObjectPresenter companyObjectPresenter;
    private CompanyResumeAllDetailPresenter companyResumeAllDetailPresenter;
    @ViewById(R.id.price_type_tv)
    TextView priceTypeTv;
    @ViewById(R.id.titlebar_layout_bgll)
    LinearLayout titleLl;
    @ViewById(R.id.scrollView)
    NestedScrollView scrollView;
    @ViewById(R.id.titlebar_follow_image)
    ImageView titleFollowImage;
    @ViewById(R.id.titlebar_rl)
    RelativeLayout titlebarRl;

    @Override
    public void before() {
        super.before();
        setFullScreen();
    }

    /**
     * Back always finishes with RESULT_OK and an empty Intent, so the caller gets the same result
     * whether or not anything changed here.
     */
    @Override
    public void onBackPressedSupport() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private CompanyDownloadResumePresenter downloadResumePresenter;
    /**
     * Taken from the detail reply and set to true after a successful download.
     */
    private boolean hasDownload;
    /**
     * Confirm popup asking whether to download the resume. Confirming it calls baseSureFinish,
     * which starts the download. It is built in initView and shown from toInvite, toContact and
     * the -151 case in fail.
     */
    private BaseSurePopupWindow baseSurePopupWindow;

    @Override
    public void initData() {
        // The three presenters are created and registered before the first fetch, because the
        // fetch reports back through callbacks on this activity.
        setBackRefresh();
        companyResumeAllDetailPresenter = new CompanyResumeAllDetailPresenter(this, new CompanyInfoModel());
        companyObjectPresenter = new CompanyObjectPresenter(this, new CompanyInfoModel());
        downloadResumePresenter = new CompanyDownloadResumePresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyObjectPresenter);
        addToPresenterManager(downloadResumePresenter);
        addToPresenterManager(companyResumeAllDetailPresenter);
        // Starts the first load; successResumeDetail or failResume receives the result.
        companyResumeAllDetailPresenter.getResumeAllDetail(resumeId, true);
        // Popup shown to non-members who try to chat. Its confirm button triggers noticeFinish,
        // which opens the dialer.
        noticePopupwindow = new CompanyNoticePopupwindow(this, "温馨提示", "您暂未开通示例职场平台会员权限，请拨打55500000开通权限哦~", this);
    }

    @Override
    public void initView() {
        // The background is mutated before its alpha is changed, so the change stays on this
        // drawable and is not shared with other views that use the same resource. The faded bar
        // starts fully transparent and hidden.
        titleLl.getBackground().mutate().setAlpha(0);
        titleLl.setVisibility(View.GONE);
        experAdapter = new LookExperAdapter(expers);
        experRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        experRecyclerView.setAdapter(experAdapter);
        eduAdapter = new LookEduAdapter(edus);
        eduRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        eduRecyclerView.setAdapter(eduAdapter);
        languageAdapter = new LookLanguageAdapter(languages);
        languageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        languageRecyclerView.setAdapter(languageAdapter);
        projectAdapter = new LookProjectAdapter(projects);
        projectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        projectRecyclerView.setAdapter(projectAdapter);
        // Must exist before any click handler runs, because toInvite, toContact and fail show it
        // without a null check.
        baseSurePopupWindow = new BaseSurePopupWindow(this, "是否下载该简历", this);
    }

    @Override
    public void initListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Between 1 and 254 the scroll offset is used directly as the background alpha.
                // For example, scrollY 100 gives alpha 100, about 40% opaque. Offsets of 255 and
                // above clamp to fully opaque, and 0 brings back the original bar with dark
                // status-bar icons.
                if (scrollY > 0 && scrollY < 255) {
                    titleLl.setVisibility(View.VISIBLE);
                    titleLl.getBackground().mutate().setAlpha(scrollY);
                    titlebarRl.setVisibility(View.GONE);
                    MyStatusBarUtil.setLightMode(ResumeAllDetailActivity.this);
                } else if (scrollY >= 255) {
                    titleLl.setVisibility(View.VISIBLE);
                    titleLl.getBackground().mutate().setAlpha(255);
                    titlebarRl.setVisibility(View.GONE);
                    MyStatusBarUtil.setLightMode(ResumeAllDetailActivity.this);
                } else if (scrollY == 0) {
                    titleLl.setVisibility(View.GONE);
                    titlebarRl.setVisibility(View.VISIBLE);
                    titleLl.getBackground().mutate().setAlpha(0);
                    MyStatusBarUtil.setDarkMode(ResumeAllDetailActivity.this);
                }
            }
        });
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Uri> listUri = new ArrayList<>();
                // imageUrl holds the share icon URL until a detail reply with a head URL replaces
                // it. For secret resumes, or resumes without a head URL, tapping the avatar
                // therefore shows that default image.
                listUri.add(Uri.parse(imageUrl));
                iwHelper.show(listUri, 0);
            }
        });
        updateTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only acts when its text is the part-time switch label ("switch to
                // part-time"). successResumeDetail sets that label only when the reply says a
                // part-time resume exists; otherwise the button shows the update time and a click
                // does nothing.
                if (updateTimeTv.getText().toString().equals("切换为兼职")){
                    if (flag==1){
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        // Opens the part-time detail with flag 1 and request code 99. When it
                        // returns RESULT_OK, getRefresh reloads this resume.
                        startActivityForResult(ResumePartDetailActivity_.intent(ResumeAllDetailActivity.this)
                                .extra("resumeId", resumeId).extra("flag", 1).get(), 99);
                    }
                }
            }
        });
    }

    @OnActivityResult(99)
    void getRefresh(int resultCode, Intent data){
        // Only a RESULT_OK return reloads the resume; any other result leaves the screen
        // unchanged.
        if (resultCode==RESULT_OK){
            companyResumeAllDetailPresenter.getResumeAllDetail(resumeId, true);
        }
    }

    @Click(R.id.head_iv)
    void toBack() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Click(R.id.invite_tv)
    void toInvite() {
        // The phone text is empty until a detail reply arrives, so the click is ignored before the
        // first load.
        if (TextUtils.isEmpty(telTv.getText()))
            return;
        // Without a '*' the number is visible, so the invite screen opens with request code 44. A
        // masked number opens the download confirm instead.
        if (!telTv.getText().toString().contains("*"))
            startActivityForResult(InviteWorkerActivity_.intent(this).extra("resumeId", resumeId).extra("resumeType", false).get(), 44);
        else baseSurePopupWindow.showPopupWindow();
    }

    @OnActivityResult(44)
    void getInvite(int resultCode, Intent data) {
        // Only the label changes here; the resume is not fetched again.
        if (resultCode == RESULT_OK) inviteTv.setText("已邀请面试");
    }

    @Override
    protected void setStatusBar() {
        MyStatusBarUtil.setDarkMode(this);
    }

    @Click({R.id.follow_image, R.id.titlebar_follow_image})
    void followResume() {
        // The action code sent depends on the current state: 1 when not yet followed, 2 when
        // already followed. The icons change later, in fail(), once the presenter reports back.
        if (followType == 0) companyObjectPresenter.followResume(resumeId, false, 1, true);
        else companyObjectPresenter.followResume(resumeId, false, 2, true);
    }

    @Click(R.id.remark_edit)
    void remarkEdit() {
        // The placeholder text ("no remark") opens an empty editor. Any other text is passed in so
        // the current remark can be edited.
        if (remarkDescTv.getText().equals("未备注简历"))
            new BaseEditPopupWindow(this, "备注简历", this).showPopupWindow();
        else
            new BaseEditPopupWindow(this, "备注简历", remarkDescTv.getText().toString(), this).showPopupWindow();
    }

    @Click({R.id.bottom_tel_tv, R.id.resume_contact_tv})
    void toContact() {
        if (TextUtils.isEmpty(telTv.getText()))
            return;
        // A masked number cannot be dialed, so the download confirm appears instead.
        if (telTv.getText().toString().contains("*")) {
            baseSurePopupWindow.showPopupWindow();
            return;
        }
        // ACTION_DIAL only fills in the dialer and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + telTv.getText().toString()));
        startActivity(intent);
    }

    @Click({R.id.bottom_chat_tv, R.id.resume_chat_tv})
    void toChat() {
        if (TextUtils.isEmpty(chatId)) {
            showToast("网络问题，请刷新重试");
            return;
        }
        // Members get the Rong user lookup, a resume message sent to the candidate, and a private
        // chat titled with chatName. Non-members see the membership notice instead.
        if (MyData.ISVIP) {
            new SystemGet().getRongUser(chatId, null);
            companyObjectPresenter.sendResumeMessage(chatId, false);
            RongIM.getInstance().startPrivateChat(ResumeAllDetailActivity.this, chatId, chatName);
        } else noticePopupwindow.showPopupWindow();
    }

    @Subscriber(tag = "chatRefresh")
    public void toRefresh(int type) {
        companyResumeAllDetailPresenter.getResumeAllDetail(resumeId, true);
    }

    @Click({R.id.share_image, R.id.titlebar_share_image})
    void shareResume() {
        // Uses the title, content, imageUrl and url current at click time. Before the first reply
        // these are the defaults declared below.
        new SharePopupWindow(this, title, content, imageUrl, url).showPopupWindow();
    }

    @Click({R.id.report_image, R.id.titlebar_report_image})
    void reportResume() {
        // chatName is empty if no nickname has arrived yet.
        startActivity(ReportPartActivity_.intent(this).extra("resumeId", resumeId).extra("resumeName", chatName).get());
    }

    @Click(R.id.secret_go_tv)
    void applyOpenResume() {
        companyObjectPresenter.applySecretResume(resumeId, 1, true);
    }

    /**
     * Default share texts and links. successResumeDetail replaces title and content on every
     * reply, and url only when the reply has a share URL.
     */
    String title = "示例职场平台-能者有其岗 工者有其位";
    String content = "工作是这里找的，人才是这里招的。椒江黄岩路桥 温岭玉环临海 三门仙居天台优势行业全覆盖";
    String imageUrl = "https://m.jobs.example/app/download/icon_app.png";
    String url = "https://m.jobs.example";
    private CompanyNoticePopupwindow noticePopupwindow;
    private String chatName = "";

    @Override
    public void successResumeDetail(ResumeAllDetailEntity data) {
        // The part-time switch label takes priority; the update time is shown only when no
        // part-time resume exists and the time is non-empty.
        hasDownload = data.isHasDownload();
        if (data.isHasPartResume()){
            updateTimeTv.setText("切换为兼职");
        }else {
            if (!TextUtils.isEmpty(data.getUpdateTime())) {
                updateTimeTv.setText(TimeUtil.QQFormatTime(data.getUpdateTime()) + "更新");
            }
        }
        // 保密简历且电话未公开：隐藏经历详情，显示申请查看入口
        if (data.getIsSecret() == 1 && data.getTelephone().contains("*")) {
            // Secret resumes show the secret avatar and blurred placeholder images in place of the
            // experience, education and project lists. The open-request panel replaces the bottom
            // contact bar.
            headImage.setImageResource(R.mipmap.secret_head_icon);
            experImage.setVisibility(View.VISIBLE);
            experRecyclerView.setVisibility(View.GONE);
            eduImage.setVisibility(View.VISIBLE);
            eduRecyclerView.setVisibility(View.GONE);
            projectImage.setVisibility(View.VISIBLE);
            projectRecyclerView.setVisibility(View.GONE);
            secretLl.setVisibility(View.VISIBLE);
            secretBottomLl.setVisibility(View.VISIBLE);
            bottomLl.setVisibility(View.GONE);
            contactTv.setVisibility(View.GONE);

            // In this branch each section follows the reply's has-flag. A section whose flag is
            // false is hidden without clearing its list.
            if (data.isHasWorkHistory()) {
                expers.clear();
                expers.addAll(data.getWorkHistoryList());
                experAdapter.notifyDataSetChanged();
                lookExperLl.setVisibility(View.VISIBLE);
            } else {
                lookExperLl.setVisibility(View.GONE);
            }
            if (data.isHasEduHistory()) {
                edus.clear();
                edus.addAll(data.getEduHistoryList());
                eduAdapter.notifyDataSetChanged();
                lookEdurLl.setVisibility(View.VISIBLE);
            } else
                lookEdurLl.setVisibility(View.GONE);

            if (data.isHasProject()) {
                lookProjectLl.setVisibility(View.VISIBLE);
                projects.clear();
                projects.addAll(data.getProjectList());
                projectAdapter.notifyDataSetChanged();
            } else lookProjectLl.setVisibility(View.GONE);
        } else {
            // imageUrl is only replaced when a head URL exists, so the avatar viewer and share
            // keep whatever value they held before.
            if (!TextUtils.isEmpty(data.getHeadUrl())) {
                headImage.setImageURI(Uri.parse(data.getHeadUrl()));
                imageUrl = data.getHeadUrl();
            } else
                headImage.setImageResource(R.mipmap.secret_head_icon);
            experImage.setVisibility(View.GONE);
            experRecyclerView.setVisibility(View.VISIBLE);
            eduImage.setVisibility(View.GONE);
            eduRecyclerView.setVisibility(View.VISIBLE);
            projectImage.setVisibility(View.GONE);
            projectRecyclerView.setVisibility(View.VISIBLE);
            secretLl.setVisibility(View.GONE);
            secretBottomLl.setVisibility(View.GONE);
            bottomLl.setVisibility(View.VISIBLE);
            contactTv.setVisibility(View.VISIBLE);


            // A null list leaves the section's visibility as it was; only a non-null list decides
            // it. Empty hides the section, and non-empty refills the list and shows it.
            if (data.getWorkHistoryList() != null) {
                if (data.getWorkHistoryList().size() > 0) {
                    expers.clear();
                    expers.addAll(data.getWorkHistoryList());
                    experAdapter.notifyDataSetChanged();
                    lookExperLl.setVisibility(View.VISIBLE);
                } else
                    lookExperLl.setVisibility(View.GONE);

            }
            if (data.getEduHistoryList() != null) {
                if (data.getEduHistoryList().size() > 0) {
                    edus.clear();
                    edus.addAll(data.getEduHistoryList());
                    eduAdapter.notifyDataSetChanged();
                    lookEdurLl.setVisibility(View.VISIBLE);
                } else
                    lookEdurLl.setVisibility(View.GONE);

            }
            if (data.getProjectList() != null) {
                if (data.getProjectList().size() > 0) {
                    lookProjectLl.setVisibility(View.VISIBLE);
                    projects.clear();
                    projects.addAll(data.getProjectList());
                    projectAdapter.notifyDataSetChanged();
                } else lookProjectLl.setVisibility(View.GONE);

            }
        }

        // The nickname feeds the share content and chatName, which names the chat and the report
        // screen. An empty nickname leaves the previous values in place.
        if (!TextUtils.isEmpty(data.getNickname())) {
            nameTv.setText(data.getNickname());
            content = data.getNickname();
            chatName = data.getNickname();
        }

        if (data.getNowState() != null) {
            stateTv.setText(data.getNowState().getNowStateStr());
        } else {
            stateTv.setText("离职·正在找工作");
        }

        // Gender id 1 shows male and 2 female; any other id shows the "not set" text.
        if (data.getGender().getGenderId() == 1)
            genderTv.setText("男");
        else if (data.getGender().getGenderId() == 2)
            genderTv.setText("女");
        else genderTv.setText("性别未设置");
        // An age of 0 is treated as unknown.
        if (data.getAge() != 0)
            ageTv.setText(data.getAge() + "岁");
        else ageTv.setText("年龄未知");

        ResumeAddressEntity address = data.getAddress();
        // An empty or missing address leaves the text view's previous contents.
        if (address != null && !TextUtils.isEmpty(data.getAddress().getAddressStr()))
            nowAddressTv.setText(data.getAddress().getAddressStr() + "");

        if (data.getWorkState() != null)
            resumeTypeTv.setText(data.getWorkState().getWorkTypeStr());
        if (!TextUtils.isEmpty(data.getChatId()))
            chatId = data.getChatId();
        if (data.getEducation() != null) {
            // A missing education or the literal "unknown" value keeps the layout's existing text.
            if (!TextUtils.isEmpty(data.getEducation().getEducationStr()) && !data.getEducation().getEducationStr().equals("未知")) {
                eduTv.setText(data.getEducation().getEducationStr());
            }
        }
        if (!TextUtils.isEmpty(data.getWorkExper())) {
            experTv.setText(data.getWorkExper());
        }
        if (!TextUtils.isEmpty(data.getResumeRemark())) {
            remarkDescTv.setText(data.getResumeRemark());
        } else remarkDescTv.setText("未备注简历");
        // Only the part before the first space is kept. A value with no space is shown whole.
        if (!TextUtils.isEmpty(data.getResumeRemarkTime())) {
            remarkTimeTv.setText(data.getResumeRemarkTime().split(" ")[0]);
        } else remarkTimeTv.setText("");

        if (data.getWorkTypeData() != null && data.getWorkTypeData().size() > 0) {
            if (data.getWorkTypeData().size() > 0) {
                String s = "";
                // Names are joined with a full-width comma. Two entries become "A，B". A list of
                // four or more leaves s empty, so the field is cleared.
                if (data.getWorkTypeData().size() == 1)
                    s = data.getWorkTypeData().get(0).getJobTypeName();
                else if (data.getWorkTypeData().size() == 2)
                    s = data.getWorkTypeData().get(0).getJobTypeName() + "，"
                            + data.getWorkTypeData().get(1).getJobTypeName();
                else if (data.getWorkTypeData().size() == 3)
                    s = data.getWorkTypeData().get(0).getJobTypeName() + "，"
                            + data.getWorkTypeData().get(1).getJobTypeName() + "，"
                            + data.getWorkTypeData().get(2).getJobTypeName();

                intentWorkTv.setText(s);
            }
        }


        if (data.getWorkAddress() != null) {
            // Cities are joined with "、". Sizes 0 and above 3 leave the previous text unchanged.
            if (data.getWorkAddress().size() == 1)
                intentAddressTv.setText(data.getWorkAddress().get(0).getCityName());
            else if (data.getWorkAddress().size() == 2)
                intentAddressTv.setText(data.getWorkAddress().get(0).getCityName() + "、"
                        + data.getWorkAddress().get(1).getCityName());
            else if (data.getWorkAddress().size() == 3)
                intentAddressTv.setText(data.getWorkAddress().get(0).getCityName() + "、"
                        + data.getWorkAddress().get(1).getCityName() + "、"
                        + data.getWorkAddress().get(2).getCityName());
        }

        // The share title and content are built from the text views just filled. They therefore
        // repeat whatever each view shows, including layout defaults where the reply had no value.
        title = chatName + "的全职简历  意向：" + intentAddressTv.getText().toString() + "  " + intentWorkTv.getText().toString();
        content = ageTv.getText().toString() + "  " + eduTv.getText().toString() + "  " + experTv.getText().toString()
                + "\n现居地：" + nowAddressTv.getText().toString();
        if (!TextUtils.isEmpty(data.getEvaluation())) {
            evaTv.setText(data.getEvaluation());
            lookEvaLl.setVisibility(View.VISIBLE);
        } else lookEvaLl.setVisibility(View.GONE);
        if (data.getLanguageList() != null) {
            if (data.getLanguageList().size() > 0) {
                lookLanguageLl.setVisibility(View.VISIBLE);
                languages.clear();
                languages.addAll(data.getLanguageList());
                languageAdapter.notifyDataSetChanged();
            } else lookLanguageLl.setVisibility(View.GONE);
        }
        // When empty, the add-message text is still written before the section is hidden.
        if (!TextUtils.isEmpty(data.getAddMessage())) {
            otherTv.setText(data.getAddMessage());
            lookAddLl.setVisibility(View.VISIBLE);
        } else {
            otherTv.setText(data.getAddMessage());
            lookAddLl.setVisibility(View.GONE);
        }
        // 期望薪资：类型3按月薪折算为年薪（万元）显示
        if (!TextUtils.isEmpty(data.getWorkPrice())) {
            // For mode 3, workPrice must parse as a number, otherwise parseDouble throws. For
            // example, 5000 × 12 / 10000 formats as "6.0万元", which is trimmed to "6万元", while 8500
            // gives "10.2万元". Mode 2 shows the raw value as monthly pay, and other modes show
            // "negotiable". With no mode, the raw value is shown and the label is left unchanged.
            if (data.getWorkPriceMode() != null) {
                if (data.getWorkPriceMode().getDealShowTypeId() == 3) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    intentPriceTv.setText(decimalFormat.format(Double.parseDouble(data.getWorkPrice()) * 12 / 10000) + "万元");
                    if (intentPriceTv.getText().toString().endsWith(".0万元")) {
                        String temp = intentPriceTv.getText().toString().split("\\.")[0] + "万元";
                        intentPriceTv.setText(temp);
                    }
                    priceTypeTv.setText("期望年薪：");
                } else if (data.getWorkPriceMode().getDealShowTypeId() == 2) {
                    intentPriceTv.setText(data.getWorkPrice());
                    priceTypeTv.setText("期望月薪：");
                } else {
                    intentPriceTv.setText("面议");
                    priceTypeTv.setText("期望薪资：");
                }
            } else intentPriceTv.setText(data.getWorkPrice());
        }

        if (!TextUtils.isEmpty(data.getWorkBenefits()))
            intentBenifitTv.setText(data.getWorkBenefits());
        else intentBenifitTv.setText("未填写");
        if (data.getWorkComeTime() != null)
            comeWorkTimeTv.setText(data.getWorkComeTime().getWorkComeTimeStr());

        // An id of 0 counts as unset, as it does for political status below.
        if (data.getBirthAddress() != null && data.getBirthAddress().getBirthAddressId() != 0)
            birthAddressTv.setText(data.getBirthAddress().getBirthAddressStr());
        // This text also drives the masked-number checks in toInvite and toContact.
        if (!TextUtils.isEmpty(data.getTelephone()))
            telTv.setText(data.getTelephone());
        if (!TextUtils.isEmpty(data.getEmail())) {
            emailTv.setText(data.getEmail());
            // A real email uses the normal text colour; the placeholder uses the smaller text
            // colour.
            emailTv.setTextColor(getResources().getColor(R.color.text_normal_color));
        } else {
            emailTv.setText("暂无电子邮箱");
            emailTv.setTextColor(getResources().getColor(R.color.text_small_color));

        }
        if (data.getMaritalStatus() != null)
            marryTv.setText(data.getMaritalStatus().getMaritalStr());
        if (data.getPoliticalStatus() != null && data.getPoliticalStatus().getPoliticalStatusId() != 0)
            faceTv.setText(data.getPoliticalStatus().getPoliticalStatusStr());
        if (!TextUtils.isEmpty(data.getHeight()))
            highTv.setText(data.getHeight() + "cm");
        if (!TextUtils.isEmpty(data.getWeight()))
            weightTv.setText(data.getWeight() + "kg");

        // Syncs followType and both follow icons with the server state. When not followed, the
        // title-bar icon uses follow_select_icon, not the icon used in the page body.
        if (data.isCollect()) {
            followImage.setImageResource(R.mipmap.company_follow_select);
            titleFollowImage.setImageResource(R.mipmap.company_follow_select);
            followType = 1;
        } else {
            followType = 0;
            followImage.setImageResource(R.mipmap.company_follow_icon);
            titleFollowImage.setImageResource(R.mipmap.follow_select_icon);
        }
        if (!TextUtils.isEmpty(data.getShareUrl())) url = data.getShareUrl();
    }

    @Override
    public void failResume(String msg) {
        showToast(msg);
    }

    @Override
    public void sureFinish(String data) {
        // The remark is shown immediately, before remarkResume reports back.
        remarkDescTv.setText(data);
        companyObjectPresenter.remarkResume(resumeId, false, data, true);
    }

    @Override
    public void successUpdate(Object data) {
        showToast("已提交查看申请");

    }

    @Override
    public void fail(String msg) {
        // Follow results come back through this callback. The exact message "收藏" flips followType
        // and both icons and shows a toast for the new state. "-151" asks the user to download
        // first and opens the download confirm. Any other message is shown as a toast.
        if (msg.equals("收藏")) {
            if (followType == 0) {
                followType = 1;
                showToast("收藏成功");
                followImage.setImageResource(R.mipmap.company_follow_select);
                titleFollowImage.setImageResource(R.mipmap.company_follow_select);
            } else {
                followType = 0;
                showToast("已取消收藏");
                followImage.setImageResource(R.mipmap.company_follow_icon);
                titleFollowImage.setImageResource(R.mipmap.follow_select_icon);
            }
        } else if (msg.equals("-151")) {
            showToast("请下载简历，才能收藏哦");
            baseSurePopupWindow.showPopupWindow();
        } else
            showToast(msg);
    }

    @Override
    public void baseSureFinish() {
        // Confirming the popup starts the download; the result arrives in successDownload or
        // failDownload.
        downloadResumePresenter.downloadResume(resumeId, false, true);
    }

    @Override
    public void successDownload(DownloadResumeEntity data) {
        // The unmasked number is shown at once, then the full detail is fetched again so the
        // secret layout and other fields update.
        hasDownload = true;
        telTv.setText(data.getTelephone());
        showToast("已下载该简历");
        companyResumeAllDetailPresenter.getResumeAllDetail(resumeId, true);
    }

    @Override
    public void failDownload(String msg) {
        showToast(msg);
    }

    @Override
    public void noticeFinish() {
        // Confirming the membership notice opens the dialer with a fixed number.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + "0576-55500000"));
        startActivity(intent);
    }

}
