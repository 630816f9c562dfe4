/*
 * Shows a read-only view of the user's complete resume and lets it be shared. initView binds four
 * RecyclerViews to adapters over lists this activity owns, and initData starts a ResumePresenter
 * load. The AllResumeView callback successGetAllResume then fills the header, intent and detail
 * text, refills those lists and shows or hides each section. The share fields start as default
 * text and are rewritten from the loaded resume, so a share opened before that callback uses the
 * defaults. A scroll listener fades in a second title bar over the first 155 pixels and switches
 * the status-bar mode.
 */
package com.galdatec.ui.resume;

import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;
import com.galdatec.adapter.LookEduAdapter;
import com.galdatec.adapter.LookExperAdapter;
import com.galdatec.adapter.LookLanguageAdapter;
import com.galdatec.adapter.LookProjectAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.AllResumeEntity;
import com.galdatec.entity.EduHistoryListBean;
import com.galdatec.entity.LanguageListBean;
import com.galdatec.entity.ProjectListBean;
import com.galdatec.entity.WorkHistoryListBean;
import com.galdatec.model.impl.ResumeModel;
import com.galdatec.popupwindow.SharePopupWindow;
import com.galdatec.presenter.ResumePresenter;
import com.galdatec.util.MyStatusBarUtil;
import com.galdatec.view.AllResumeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_look_all_resume)
public class LookAllResumeActivity extends BaseActivity implements AllResumeView {
    @ViewById(R.id.scrollView)
    NestedScrollView scrollView;
    @ViewById(R.id.titlebar_layout_bgll)
    LinearLayout titleLl;
    @ViewById(R.id.titlebar_rl)
    RelativeLayout titlebarRl;

    @ViewById(R.id.part_look_headimage)
    SimpleDraweeView headImage;

    @ViewById(R.id.resume_gender_tv)
    TextView genderTv;
    @ViewById(R.id.resume_age_tv)
    TextView ageTv;

    @ViewById(R.id.resume_address_tv)
    TextView nowAddressTv;
    @ViewById(R.id.resume_edu_tv)
    TextView eduTv;

    @ViewById(R.id.resume_exper_tv)
    TextView experTv;
    @ViewById(R.id.resume_tel_tv)
    TextView telTv;
    @ViewById(R.id.resume_name_tv)
    TextView nameTv;
    @ViewById(R.id.resume_email_tv)
    TextView emailTv;
    @ViewById(R.id.resume_type_tv)
    TextView resumeTypeTv;
    @ViewById(R.id.resume_intent_work_tv)
    TextView intentWorkTv;
    @ViewById(R.id.resume_intent_address_tv)
    TextView intentAddressTv;
    @ViewById(R.id.resume_intent_price_tv)
    TextView intentPriceTv;
    @ViewById(R.id.resume_benifit_tv)
    TextView intentBenifitTv;
    @ViewById(R.id.resume_cometime_tv)
    TextView comeWorkTimeTv;
    @ViewById(R.id.resume_birth_address_tv)
    TextView birthAddressTv;
    @ViewById(R.id.resume_marry_tv)
    TextView marryTv;
    @ViewById(R.id.resume_high_tv)
    TextView highTv;
    @ViewById(R.id.resume_weight_tv)
    TextView weightTv;
    @ViewById(R.id.resume_face_tv)
    TextView faceTv;

    @ViewById(R.id.work_state_tv)
    TextView workStateTv;
    @ViewById(R.id.work_evaluate_tv)
    TextView evaTv;
    @ViewById(R.id.work_add_tv)
    TextView otherTv;
    //工作经历
    @ViewById(R.id.work_exper_recycler)
    RecyclerView experRecyclerView;
    private LookExperAdapter experAdapter;
    /**
     * These four section lists are given to their adapters in initView and later cleared and
     * refilled in place, never reassigned, so each adapter keeps the same instance.
     */
    private List<WorkHistoryListBean> expers = new ArrayList<>();
    //教育经历
    private LookEduAdapter eduAdapter;
    private List<EduHistoryListBean> edus = new ArrayList<>();
    @ViewById(R.id.work_edu_recycler)
    RecyclerView eduRecyclerView;
    //语言能力
    private LookLanguageAdapter languageAdapter;
    private List<LanguageListBean> languages = new ArrayList<>();
    @ViewById(R.id.work_language_recycler)
    RecyclerView languageRecyclerView;
    //项目经验
    private LookProjectAdapter projectAdapter;
    private List<ProjectListBean> projects = new ArrayList<>();
    @ViewById(R.id.work_project_recycler)
    RecyclerView projectRecyclerView;

    //分享
    String title = "优才网-能者有其岗 工者有其位";
    /**
     * These are the default share texts. successGetAllResume always replaces title and content,
     * and replaces imageUrl and url only when the resume has values for them. Both share entry
     * points read these fields at click time.
     */
    String content = "工作是这里找的，人才是这里招的。椒江黄岩路桥 温岭玉环临海 三门仙居天台优势行业全覆盖";
    String imageUrl = "https://m.jobsite.example/app/download/icon_app.png";
    String url = "https://m.jobsite.example";

    @ViewById(R.id.look_add_ll)
    LinearLayout lookAddLl;
    @ViewById(R.id.look_edu_ll)
    LinearLayout lookEdurLl;
    @ViewById(R.id.look_evaluate_ll)
    LinearLayout lookEvaLl;
    @ViewById(R.id.look_exper_ll)
    LinearLayout lookExperLl;
    @ViewById(R.id.look_project_ll)
    LinearLayout lookProjectLl;
    @ViewById(R.id.look_language_ll)
    LinearLayout lookLanguageLl;
    @ViewById(R.id.price_type_tv)
    TextView priceTypeTv;
    private ResumePresenter resumePresenter;

    @Override
    public void before() {
        super.before();
        setFullScreen();
    }


    @Override
    public void initData() {
        // Each tap builds a new popup from the current share fields, the same way shareResume
        // does.
        setShareIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharePopupWindow sharePopupWindow = new SharePopupWindow(LookAllResumeActivity.this, title, content, imageUrl, url);
                sharePopupWindow.showPopupWindow();
            }
        });

        // This placeholder image stays unless the loaded resume has a non-empty head image URL.
        headImage.setImageURI(Uri.parse("https://m.jobsite.example/app/download/icon_app.png"));

        // The presenter gets this activity as its view, so the result arrives through
        // successGetAllResume or fail.
        resumePresenter = new ResumePresenter(this, new ResumeModel());
        addToPresenterManager(resumePresenter);
        resumePresenter.getAllResumeData(false);
    }


    @Override
    public void initView() {
        setActivityBack();
        // mutate() gives this view its own drawable state, so changing the alpha here and in the
        // scroll listener does not affect other views that share the background resource.
        titleLl.getBackground().mutate().setAlpha(0);
        titleLl.setVisibility(View.GONE);

        // Each section uses the same setup: a vertical LinearLayoutManager and an adapter built
        // over its field list.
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

    }


    @Override
    public void initListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fade in the title bar over the first 155px of scrolling
                if (scrollY > 0 && scrollY < 155) {
                    titleLl.setVisibility(View.VISIBLE);
                    // The alpha grows linearly using integer arithmetic. For example, scrollY 62
                    // gives 62 * 255 / 155 = 102, and scrollY 154 gives 253. The branch below sets
                    // it to 255 from 155 onward.
                    titleLl.getBackground().mutate().setAlpha(scrollY * 255 / 155);
                    titlebarRl.setVisibility(View.GONE);
                    // The status bar switches to light mode as soon as the faded bar appears and
                    // returns to dark mode only at scrollY 0.
                    MyStatusBarUtil.setLightMode(LookAllResumeActivity.this);
                } else if (scrollY >= 155) {
                    titleLl.setVisibility(View.VISIBLE);
                    titleLl.getBackground().mutate().setAlpha(255);
                    titlebarRl.setVisibility(View.GONE);
                    MyStatusBarUtil.setLightMode(LookAllResumeActivity.this);
                } else if (scrollY == 0) {
                    // At the very top the faded bar is hidden and reset to transparent, and the
                    // original title bar is shown again.
                    titleLl.setVisibility(View.GONE);
                    titlebarRl.setVisibility(View.VISIBLE);
                    titleLl.getBackground().mutate().setAlpha(0);
                    MyStatusBarUtil.setDarkMode(LookAllResumeActivity.this);
                }
            }
        });
    }

    /**
     * This is the click handler for the title-bar share button. It uses the same share fields as
     * the share icon in initData.
     */
    @Click(R.id.titlebar_back_calljob_tv2)
    void shareResume() {
        SharePopupWindow sharePopupWindow = new SharePopupWindow(this, title, content, imageUrl, url);
        sharePopupWindow.showPopupWindow();

    }

    @Click(R.id.titlebar_back_tv)
    void toBack() {
        finish();
    }

    @Override
    protected void setStatusBar() {
        // Starting in dark mode matches the state the scroll listener restores at scrollY 0.
        MyStatusBarUtil.setDarkMode(this);

    }


    @Override
    public void successGetAllResume(AllResumeEntity entity) {
        if (!TextUtils.isEmpty(entity.getRealName())) {
            nameTv.setText(entity.getRealName());
        }

        if (!TextUtils.isEmpty(entity.getRealHeadUrl())) {
            // If the head URL starts with the fixed image-host prefix, an image-processing query
            // is appended. Any other address is loaded unchanged.
            if (entity.getHeadUrl().startsWith("https://img.jobsite.example/")) {
                headImage.setImageURI(Uri.parse(entity.getRealHeadUrl() + "?imageView2/2/w/300"));
            } else {
                headImage.setImageURI(Uri.parse(entity.getRealHeadUrl()));
            }
            // The real head URL also becomes the image used when sharing.
            imageUrl = entity.getRealHeadUrl();
        }


        // Gender id 1 and id 2 each map to a label. Any other id shows the "not set" placeholder.
        if (entity.getGender().getGenderId() == 1) {
            genderTv.setText("男");
        } else if (entity.getGender().getGenderId() == 2) {
            genderTv.setText("女");
        } else {
            genderTv.setText("性别未设置");
        }

        // An age of 0 counts as "not filled in" and gets a placeholder instead of a number.
        if (entity.getAge() != 0) {
            ageTv.setText(entity.getAge() + "岁");
        } else {
            ageTv.setText("年龄未填写");
        }

        if (entity.getAddress() != null) {
            if (!TextUtils.isEmpty(entity.getAddress().getAddressStr())) {
                nowAddressTv.setText(entity.getAddress().getAddressStr() + "");
            } else {
                nowAddressTv.setText("地区未知");
            }
        } else {
            nowAddressTv.setText("地区未知");
        }

        if (entity.getEducation() != null) {
            if (!TextUtils.isEmpty(entity.getEducation().getEducationStr())) {
                // An education string equal to the "unknown" marker gets the same placeholder as a
                // null or empty value.
                if (entity.getEducation().getEducationStr().equals("未知")) {
                    eduTv.setText("学历未知");
                } else {
                    eduTv.setText(entity.getEducation().getEducationStr());
                }
            } else {
                eduTv.setText("学历未知");
            }
        } else {
            eduTv.setText("学历未知");
        }

        if (!TextUtils.isEmpty(entity.getWorkExper())) {
            experTv.setText(entity.getWorkExper());
        }

        if (entity.getTelephone() != null) {
            if (!TextUtils.isEmpty(entity.getTelephone())) {
                telTv.setText(entity.getTelephone());
            }
        }


        if (entity.getEmail() != null) {
            if (!TextUtils.isEmpty(entity.getEmail())) {
                emailTv.setText(entity.getEmail());
            }
        }

        if (entity.getWorkState() != null) {
            resumeTypeTv.setText(entity.getWorkState().getWorkTypeStr());
        }

        String intentWork = "";
        if (entity.getWorkTypeData() != null) {
            if (entity.getWorkTypeData().size() > 0) {
                // One to three job type names are joined with commas, so two entries A and B give
                // "A,B". The joined text is also written to content, which the end of this method
                // replaces.
                if (entity.getWorkTypeData().size() == 1) {
                    intentWork = entity.getWorkTypeData().get(0).getJobTypeName();
                } else if (entity.getWorkTypeData().size() == 2) {
                    intentWork = entity.getWorkTypeData().get(0).getJobTypeName() + "," + entity.getWorkTypeData().get(1).getJobTypeName();
                } else if (entity.getWorkTypeData().size() == 3) {
                    intentWork = entity.getWorkTypeData().get(0).getJobTypeName() + "," + entity.getWorkTypeData().get(1).getJobTypeName() + "," + entity.getWorkTypeData().get(2).getJobTypeName();
                }
                intentWorkTv.setText(intentWork);
                content = "意向岗位：" + intentWork;
            }
        }


        if (entity.getWorkAddress() != null) {
            // Intended work cities are joined with commas in the same way. A null list leaves the
            // field as it is.
            if (entity.getWorkAddress().size() == 1) {
                intentAddressTv.setText(entity.getWorkAddress().get(0).getCityName());
            } else if (entity.getWorkAddress().size() == 2) {
                intentAddressTv.setText(entity.getWorkAddress().get(0).getCityName() + "," + entity.getWorkAddress().get(1).getCityName());
            } else if (entity.getWorkAddress().size() == 3) {
                intentAddressTv.setText(entity.getWorkAddress().get(0).getCityName() + "," + entity.getWorkAddress().get(1).getCityName() + "," + entity.getWorkAddress().get(2).getCityName());
            }
        }

        if (entity.getWorkHistoryList() != null) {
            // For each section, a non-empty list replaces the contents of the shared list and
            // notifies the adapter, and an empty list hides the section. A null list leaves the
            // section's visibility as the layout sets it.
            if (entity.getWorkHistoryList().size() > 0) {
                experRecyclerView.setVisibility(View.VISIBLE);
                expers.clear();
                expers.addAll(entity.getWorkHistoryList());
                experAdapter.notifyDataSetChanged();
                lookExperLl.setVisibility(View.VISIBLE);
            } else {
                lookExperLl.setVisibility(View.GONE);

            }
        }


        if (entity.getEduHistoryList() != null) {
            if (entity.getEduHistoryList().size() > 0) {
                edus.clear();
                edus.addAll(entity.getEduHistoryList());
                eduAdapter.notifyDataSetChanged();
                lookEdurLl.setVisibility(View.VISIBLE);
            } else {
                lookEdurLl.setVisibility(View.GONE);
            }
        }

        if (entity.getLanguageList() != null) {
            if (entity.getLanguageList().size() > 0) {
                lookLanguageLl.setVisibility(View.VISIBLE);
                languages.clear();
                languages.addAll(entity.getLanguageList());
                languageAdapter.notifyDataSetChanged();
            } else {
                lookLanguageLl.setVisibility(View.GONE);
            }
        }


        if (entity.getProjectList() != null) {
            if (entity.getProjectList().size() > 0) {
                lookProjectLl.setVisibility(View.VISIBLE);
                projects.clear();
                projects.addAll(entity.getProjectList());
                projectAdapter.notifyDataSetChanged();
            } else {
                lookProjectLl.setVisibility(View.GONE);
            }
        }


        if (entity.getEvaluation() != null) {
            if (!TextUtils.isEmpty(entity.getEvaluation())) {
                // The evaluation is parsed as HTML, so markup in the stored text is rendered
                // rather than shown literally. Empty text hides the section.
                evaTv.setText(Html.fromHtml(entity.getEvaluation()));
                lookEvaLl.setVisibility(View.VISIBLE);
            } else {

                evaTv.setText(entity.getEvaluation());
                lookEvaLl.setVisibility(View.GONE);
            }
        }


        if (entity.getAddMessage() != null) {

            if (!TextUtils.isEmpty(entity.getAddMessage())) {
                // The additional message is handled like the evaluation: it is rendered as HTML
                // when non-empty, and its section is hidden when empty.
                otherTv.setText(Html.fromHtml(entity.getAddMessage()));
                lookAddLl.setVisibility(View.VISIBLE);
            } else {

                otherTv.setText(entity.getAddMessage());
                lookAddLl.setVisibility(View.GONE);
            }
        }

        if (entity.getNowState() != null) {
            // The current-state label is hidden when the state is missing or its text is empty.
            if (!TextUtils.isEmpty(entity.getNowState().getNowStateStr())) {
                workStateTv.setText(entity.getNowState().getNowStateStr());
                workStateTv.setVisibility(View.VISIBLE);
            } else {
                workStateTv.setVisibility(View.GONE);
            }
        } else {
            workStateTv.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(entity.getWorkPrice())) {
            if (entity.getWorkPriceMode() != null) {
                // Price mode 3 shows a yearly figure, mode 2 shows the stored value as a monthly
                // figure, and any other mode shows the negotiable text. Each case also sets its
                // own label.
                if (entity.getWorkPriceMode().getDealShowTypeId() == 3) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    // The stored price is treated as monthly and converted to yearly units of ten
                    // thousand. For example, "15000" gives 15000 * 12 / 10000 = 18.0, and "13000"
                    // gives 15.6. parseDouble throws if the price is not numeric.
                    String string = decimalFormat.format(Double.parseDouble(entity.getWorkPrice()) * 12 / 10000);
                    if (string.endsWith(".0")) {
                        // A trailing ".0" is dropped, so 18.0 is displayed as "18" while 15.6
                        // stays as "15.6".
                        string = string.split("\\.")[0];
                    }
                    intentPriceTv.setText(string + "万元");
                    priceTypeTv.setText("期望年薪：");
                } else if (entity.getWorkPriceMode().getDealShowTypeId() == 2) {
                    intentPriceTv.setText(entity.getWorkPrice());
                    priceTypeTv.setText("期望月薪：");
                } else {
                    intentPriceTv.setText("面议");
                    priceTypeTv.setText("期望薪资：");
                }
            } else {
                // Without a price mode, the raw value is shown and the price label keeps its
                // layout text.
                intentPriceTv.setText(entity.getWorkPrice());
            }
        }

        if (!TextUtils.isEmpty(entity.getWorkBenefits())) {
            intentBenifitTv.setText(entity.getWorkBenefits());
        }

        if (entity.getWorkComeTime() != null) {
            comeWorkTimeTv.setText(entity.getWorkComeTime().getWorkComeTimeStr());
        }

        if (entity.getBirthAddress() != null) {
            if (!TextUtils.isEmpty(entity.getBirthAddress().getBirthAddressStr())) {
                birthAddressTv.setText(entity.getBirthAddress().getBirthAddressStr());
            }
        }

        if (entity.getMaritalStatus() != null) {
            if (!TextUtils.isEmpty(entity.getMaritalStatus().getMaritalStr())) {
                marryTv.setText(entity.getMaritalStatus().getMaritalStr());
            }
        }

        if (entity.getPoliticalStatus() != null) {
            if (!TextUtils.isEmpty(entity.getPoliticalStatus().getPoliticalStatusStr())) {
                faceTv.setText(entity.getPoliticalStatus().getPoliticalStatusStr());
            }
        }

        if (!TextUtils.isEmpty(entity.getHeight())) {
            // Height and weight are shown with "cm" and "kg" appended to the stored strings.
            highTv.setText(entity.getHeight() + "cm");
        }


        if (!TextUtils.isEmpty(entity.getWeight())) {
            weightTv.setText(entity.getWeight() + "kg");
        }

        if (entity.getWorkState() != null) {
            resumeTypeTv.setText(entity.getWorkState().getWorkTypeStr());
        }


        if (!TextUtils.isEmpty(entity.getShareUrl())) {
            // A server-provided share URL replaces the default link used by both share buttons.
            url = entity.getShareUrl();
        }
        // The share title and content are built from the TextViews as they now stand, so this must
        // run after the setText calls above. A field that was skipped contributes the layout's
        // original text.
        title = nameTv.getText().toString() + "的全职简历  意向：" + intentAddressTv.getText().toString() + "  " + intentWorkTv.getText().toString();
        content = ageTv.getText().toString() + "  " + eduTv.getText().toString() + "  " + experTv.getText().toString() + "\n现居地：" + nowAddressTv.getText().toString();
    }

    @Override
    public void fail(String msg) {

    }
}
