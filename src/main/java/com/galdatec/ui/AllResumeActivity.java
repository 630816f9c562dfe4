/*
 * Shows the user's whole resume for editing and lets the user apply to become a high-level talent.
 * initData creates a ResumePresenter and an ObjectPresenter and requests the resume.
 * successGetAllResume stores the result in resumeEntity and fills every section, refilling the
 * four lists the RecyclerView adapters were built on. Each section's edit or add control opens an
 * editor with startActivityForResult, and an OK result or an "update" event triggers a reload so
 * the page shows the saved change. The send button validates resumeEntity and calls
 * objectPresenter.becomeTalent; on success successPost sets MyData.ISTALENT and opens
 * BecomeTalentActivity_.
 */
package com.galdatec.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.WorkEduAdapter;
import com.galdatec.adapter.WorkExperAdapter;
import com.galdatec.adapter.WorkLanguageAdapter;
import com.galdatec.adapter.WorkProjectAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.AllResumeEntity;
import com.galdatec.entity.EduHistoryListBean;
import com.galdatec.entity.LanguageListBean;
import com.galdatec.entity.ProjectListBean;
import com.galdatec.entity.WorkHistoryListBean;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.ResumeModel;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.presenter.ResumePresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.account.HeadActivity_;
import com.galdatec.ui.resume.BecomeTalentActivity_;
import com.galdatec.ui.resume.EduTrainActivity_;
import com.galdatec.ui.resume.LanguageActivity_;
import com.galdatec.ui.resume.LookAllResumeActivity_;
import com.galdatec.ui.resume.MyEvaluateActivity_;
import com.galdatec.ui.resume.OtherMsgActivity_;
import com.galdatec.ui.resume.PersonBaseActivity_;
import com.galdatec.ui.resume.PhoneEmailActivity_;
import com.galdatec.ui.resume.ProjectExperActivity_;
import com.galdatec.ui.resume.WorkExperActivity_;
import com.galdatec.ui.resume.WorkIntentActivity_;
import com.galdatec.view.AllResumeView;
import com.galdatec.view.ObjectView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.Subscriber;

/**
 * Implements AllResumeView for the resume load and ObjectView for the talent request, so fail
 * receives errors from both presenters and shows them as a toast.
 */
@EActivity(R.layout.activity_all_resume)
public class AllResumeActivity extends BaseActivity implements AllResumeView, ObjectView {

    @ViewById(R.id.send_tv)
    TextView sendTv;
    @ViewById(R.id.resume_head_image)
    SimpleDraweeView headImage;
    @ViewById(R.id.resume_name_tv)
    TextView nameTv;
    @ViewById(R.id.resume_gender_tv)
    TextView genderTv;
    @ViewById(R.id.resume_age_tv)
    TextView ageTv;
    /**
     * Container for the current address; successGetAllResume hides it when the address object is
     * null or its text is empty, so only a real address is shown.
     */
    @ViewById(R.id.resume_address_ll)
    LinearLayout nowAddressLl;
    @ViewById(R.id.resume_address_tv)
    TextView nowAddressTv;
    @ViewById(R.id.resume_type_tv)
    TextView resumeTypeTv;
    /**
     * Education and experience rows are shown or hidden as a whole, not left with an empty label,
     * depending on whether the fetched value is filled.
     */
    @ViewById(R.id.resume_edu_ll)
    LinearLayout eduLl;
    @ViewById(R.id.resume_edu_tv)
    TextView eduTv;
    @ViewById(R.id.resume_exper_ll)
    LinearLayout experLl;
    @ViewById(R.id.resume_exper_tv)
    TextView experTv;
    @ViewById(R.id.resume_tel_tv)
    TextView telTv;
    @ViewById(R.id.resume_email_tv)
    TextView emailTv;
    @ViewById(R.id.resume_intent_work_tv)
    TextView intentWorkTv;
    @ViewById(R.id.resume_intent_address_tv)
    TextView intentAddressTv;
    @ViewById(R.id.resume_intent_price_tv)
    TextView intentPriceTv;
    @ViewById(R.id.price_type_tv)
    TextView priceTypeTv;
    @ViewById(R.id.work_edu_recycler)
    RecyclerView eduRecyclerView;
    @ViewById(R.id.work_exper_recycler)
    RecyclerView experRecyclerView;
    /**
     * These add rows stay visible; successGetAllResume swaps their background between ripple_bg
     * when the section has entries and ripple_resume_add_message when it is empty.
     */
    @ViewById(R.id.edu_add_ll)
    LinearLayout eduAddLl;
    @ViewById(R.id.work_exper_ll)
    LinearLayout experAddLl;
    @ViewById(R.id.work_language_recycler)
    RecyclerView languageRecycler;
    @ViewById(R.id.work_project_recycler)
    RecyclerView projectRecycler;
    @ViewById(R.id.language_add_ll)
    LinearLayout languageAddLl;
    @ViewById(R.id.project_add_ll)
    LinearLayout projectAddLl;
    /**
     * Badge cards that are visible only while the resume reports the telephone or email as
     * authenticated.
     */
    @ViewById(R.id.tel_auth_cardview)
    CardView telAuthView;
    @ViewById(R.id.email_auth_cardview)
    CardView emailAuthView;
    @ViewById(R.id.work_evaluate_tv)
    TextView evaTv;
    /**
     * For evaluation and other messages, the add row and the text view are mutually exclusive: one
     * is visible when the text is empty, the other when it is filled.
     */
    @ViewById(R.id.work_evaluate_ll)
    LinearLayout evaAddLl;
    @ViewById(R.id.evaluate_edit_image)
    ImageView evaEditImage;
    @ViewById(R.id.work_add_tv)
    TextView otherTv;
    @ViewById(R.id.work_add_ll)
    LinearLayout otherAddLl;
    @ViewById(R.id.other_edit_image)
    ImageView otherEditImage;

    /**
     * Each adapter is built once in initView over the matching list field below, and
     * successGetAllResume calls notifyDataSetChanged on it, so the adapters must exist before the
     * first resume result is applied.
     */
    private WorkExperAdapter experAdapter;
    private WorkEduAdapter eduAdapter;
    private WorkLanguageAdapter languageAdapter;
    private WorkProjectAdapter projectAdapter;
    private List<Integer> datas = new ArrayList<>();
    /**
     * These lists are the adapters' data and are refilled in place with clear and addAll rather
     * than reassigned. The click listeners index into them by adapter position, so they must stay
     * in step with what each adapter shows.
     */
    private List<WorkHistoryListBean> expers = new ArrayList<>();
    private List<EduHistoryListBean> edus = new ArrayList<>();
    private List<LanguageListBean> languages = new ArrayList<>();
    private List<ProjectListBean> projects = new ArrayList<>();
    /**
     * Request code shared by every section editor; getWorkType handles all of their results the
     * same way, with one reload.
     */
    public static final int WORK_MESSAGE = 64;
    public static final int WORK_EXPER = 68;
    /**
     * Intent extra that is non-zero when the screen is opened for the talent flow. It shows the
     * send button and is passed on to the work-intent editor.
     */
    @Extra("talent")
    int talent;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void onBackPressedSupport() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void initData() {
        setBackRefresh();
        setActivityTitle("编辑简历");
        for (int i = 0; i < 2; i++) {
            datas.add(0);
        }
        // The send button, which starts the talent request, exists only in the talent flow.
        if (talent != 0) {
            sendTv.setVisibility(View.VISIBLE);
        } else {
            sendTv.setVisibility(View.GONE);
        }

        // Placeholder head image shown until successGetAllResume loads the user's own head URL, if
        // the resume has one.
        headImage.setImageURI(Uri.parse("https://m.jobsite.example/app/download/icon_app.png"));
        new SystemGet().getEdus();
        resumePresenter = new ResumePresenter(this, new ResumeModel());
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        // Both presenters are registered with the base class's presenter manager before the first
        // request is made.
        addToPresenterManager(resumePresenter);
        addToPresenterManager(objectPresenter);
        // Starts the resume load; the result arrives in successGetAllResume or the error in fail.
        // It is requested with false here, like the head-image and event reloads, while editor
        // results reload with true.
        resumePresenter.getAllResumeData(false);

        new SystemGet().getLanguageLevels();

    }

    @Override
    public void initView() {
        // Adapters get their lists at construction; later data arrives only by refilling these
        // same list objects.
        experAdapter = new WorkExperAdapter(expers);
        experRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        experRecyclerView.setAdapter(experAdapter);

        eduAdapter = new WorkEduAdapter(edus);
        eduRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        eduRecyclerView.setAdapter(eduAdapter);

        languageAdapter = new WorkLanguageAdapter(languages);
        languageRecycler.setLayoutManager(new LinearLayoutManager(this));
        languageRecycler.setAdapter(languageAdapter);

        projectAdapter = new WorkProjectAdapter(projects);
        projectRecycler.setLayoutManager(new LinearLayoutManager(this));
        projectRecycler.setAdapter(projectAdapter);
    }


    @Override
    public void initListener() {
        // Editing an existing entry passes the entry's id, taken from the list by the clicked
        // position, plus type 3. The add entries further down pass type 1 instead, and for
        // language and project an id of 0.
        experAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.exper_edit_image://编辑工作经历
                        startActivityForResult(WorkExperActivity_.intent(AllResumeActivity.this)
                                .extra("experId", expers.get(position).getWorkHistoryId())
                                .extra("experType", 3)
                                .get(), WORK_MESSAGE);
                        break;
                }
            }
        });
        eduAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.edu_edit_image://编辑教育经历
                        startActivityForResult(EduTrainActivity_.intent(AllResumeActivity.this)
                                .extra("historyId", edus.get(position).getEduHistoryId())
                                .extra("eduType", 3)
                                .get(), WORK_MESSAGE);
                        break;
                }
            }
        });
        languageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.language_edit_image://编辑语言能力
                        startActivityForResult(LanguageActivity_.intent(AllResumeActivity.this)
                                .extra("languageId", languages.get(position).getLanguageId())
                                .extra("type", 3)
                                .get(), WORK_MESSAGE);
                        break;
                }
            }
        });
        projectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.project_edit_image://编辑项目经历
                        startActivityForResult(ProjectExperActivity_.intent(AllResumeActivity.this)
                                .extra("projectId", projects.get(position).getProjectId())
                                .extra("type", 3)
                                .get(), WORK_MESSAGE);
                        break;
                }
            }
        });

        // The head image opens the head editor under request code 59, which getHeadImage handles
        // separately from WORK_MESSAGE.
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(HeadActivity_.intent(AllResumeActivity.this).get(), 59);
            }
        });

        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order, and the first that fails shows its toast and returns, so
                // nothing is sent. Nothing is sent until resumeEntity has been set by
                // successGetAllResume.
                if (resumeEntity == null) {
                    return;
                }
                if (resumeEntity.getRealName() == null) {
                    showToast("请填写真实姓名");
                    return;
                }
                // An age of 0 counts as not filled, matching the "not filled" label set by
                // successGetAllResume.
                if (resumeEntity.getAge() == 0) {
                    showToast("年龄未填写");
                    return;
                }
                if (resumeEntity.getEducation() == null) {
                    showToast("请填写学历");
                    return;
                }
                // An education string equal to the literal "未知" is treated like an empty one, the
                // same rule successGetAllResume uses to hide the education row.
                if (TextUtils.isEmpty(resumeEntity.getEducation().getEducationStr()) ||
                        resumeEntity.getEducation().getEducationStr().equals("未知")) {
                    showToast("请填写学历");
                    return;
                }
                if (TextUtils.isEmpty(resumeEntity.getWorkExper())) {
                    showToast("请填写工作经验");
                    return;
                }
                if(resumeEntity.getTelephone()==null){
                    showToast("请填写手机号码");
                    return;
                }
                if(TextUtils.isEmpty(resumeEntity.getTelephone())){
                    showToast("请填写手机号码");
                    return;
                }
                if (resumeEntity.getWorkTypeData() == null) {
                    showToast("请填写意向职位");
                    return;
                }
                if (resumeEntity.getWorkTypeData().size() == 0) {
                    showToast("请填写意向职位");
                    return;
                }
                if (resumeEntity.getWorkAddress() == null) {
                    showToast("请填写意向工作地址");
                    return;
                }
                if (resumeEntity.getWorkAddress().size() == 0) {
                    showToast("请填写意向工作地址");
                    return;
                }
                if (resumeEntity.getWorkHistoryList() == null) {
                    showToast("请完善工作经历");
                    return;
                }
                if (resumeEntity.getWorkHistoryList().size() == 0) {
                    showToast("请完善工作经历");
                    return;
                }
                if (resumeEntity.getEduHistoryList() == null) {
                    showToast("请完善教育经历");
                    return;
                }
                if (resumeEntity.getEduHistoryList().size() == 0) {
                    showToast("请完善教育经历");
                    return;
                }
                if (resumeEntity.getProjectList() == null) {
                    showToast("请完善项目经历");
                    return;
                }
                if (resumeEntity.getProjectList().size() == 0) {
                    showToast("请完善项目经历");
                    return;
                }
                if (TextUtils.isEmpty(resumeEntity.getWorkPrice())) {
                    showToast("请填写期望薪资");
                    return;
                }

                // Only show modes 2 and 3 qualify, and the stored price must parse to at least
                // 10000. For example, mode 2 with price "12000" calls becomeTalent, while price
                // "8000" only shows the salary toast. A null mode is reported as a missing salary.
                if (resumeEntity.getWorkPriceMode() != null) {
                    if (resumeEntity.getWorkPriceMode().getDealShowTypeId() == 3 || resumeEntity.getWorkPriceMode().getDealShowTypeId() == 2) {
                        // The stored price is compared directly with 10000 even in mode 3, where
                        // the screen shows it converted to an annual figure.
                        if (Double.parseDouble(resumeEntity.getWorkPrice()) >= 10000) {
                            objectPresenter.becomeTalent();
                        } else {
                            showToast("月薪10000以上才可以成为高级人才哦");
                        }

                    } else {
                        showToast("请选择薪资显示方式，月薪10000以上才可以成为高级人才哦");
                    }

                } else {
                    showToast("请填写期望薪资");
                }
            }
        });

    }

    @Subscriber(tag = "update")
    public void updateHead(int type) {
        resumePresenter.getAllResumeData(false);
    }

    @OnActivityResult(59)
    void getHeadImage(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            resumePresenter.getAllResumeData(false);
        }
    }


    /**
     * Created and registered in initData; the click handlers and reloads rely on these being set.
     */
    private ResumePresenter resumePresenter;
    private ObjectPresenter objectPresenter;
    /**
     * Null until the first successful load; the send handler returns without any toast while it is
     * null, and every reload replaces it.
     */
    private AllResumeEntity resumeEntity;

    @Override
    public void successGetAllResume(AllResumeEntity resumeEntity) {
        this.resumeEntity = resumeEntity;
        if (resumeEntity.getRealName() != null) {
            nameTv.setText(resumeEntity.getRealName());
        }
        if (!TextUtils.isEmpty(resumeEntity.getRealHeadUrl())) {
            // When the head URL starts with the image host prefix, a fixed query suffix is
            // appended to the real head URL before loading. Otherwise the real head URL is loaded
            // as is.
            if (resumeEntity.getHeadUrl().startsWith("https://img.jobsite.example/")) {
                headImage.setImageURI(Uri.parse(resumeEntity.getRealHeadUrl() + "?imageView2/2/w/300"));
            } else {
                headImage.setImageURI(Uri.parse(resumeEntity.getRealHeadUrl()));
            }

        }
        // Gender id 1 and 2 map to the two gender labels; any other id shows the not-set label.
        if (resumeEntity.getGender().getGenderId() == 1) {
            genderTv.setText("男");
        } else if (resumeEntity.getGender().getGenderId() == 2) {
            genderTv.setText("女");
        } else {
            genderTv.setText("性别未设置");
        }
        // Age 0 is the unset value, so it shows the not-filled label instead of "0岁".
        if (resumeEntity.getAge() != 0) {
            ageTv.setText(resumeEntity.getAge() + "岁");
        } else {
            ageTv.setText("年龄未填写");
        }

        // The address row appears only when both the address object and its text are present.
        if (resumeEntity.getAddress() != null) {
            if (!TextUtils.isEmpty(resumeEntity.getAddress().getAddressStr())) {
                nowAddressLl.setVisibility(View.VISIBLE);
                nowAddressTv.setText(resumeEntity.getAddress().getAddressStr());
            } else {
                nowAddressLl.setVisibility(View.GONE);
            }
        } else {
            nowAddressLl.setVisibility(View.GONE);
        }


        if (resumeEntity.getEducation() != null) {
            if (!TextUtils.isEmpty(resumeEntity.getEducation().getEducationStr()) &&
                    !resumeEntity.getEducation().getEducationStr().equals("未知")) {
                eduLl.setVisibility(View.VISIBLE);
                eduTv.setText(resumeEntity.getEducation().getEducationStr());
            } else {
                eduLl.setVisibility(View.GONE);
            }
        } else {
            eduLl.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(resumeEntity.getWorkExper())) {
            experLl.setVisibility(View.VISIBLE);
            experTv.setText(resumeEntity.getWorkExper());
        } else {
            experLl.setVisibility(View.GONE);
        }

        // The telephone and email labels are only overwritten with non-empty values.
        if (resumeEntity.getTelephone() != null && !TextUtils.isEmpty(resumeEntity.getTelephone()))
            telTv.setText(resumeEntity.getTelephone());
        if (resumeEntity.getEmail() != null && !TextUtils.isEmpty(resumeEntity.getEmail()))
            emailTv.setText(resumeEntity.getEmail());

        //手机号是否认证
        if (resumeEntity.isTelAuth())
            telAuthView.setVisibility(View.VISIBLE);
        else
            telAuthView.setVisibility(View.GONE);
        //邮箱是否认证
        if (resumeEntity.isEmailAuth())
            emailAuthView.setVisibility(View.VISIBLE);
        else
            emailAuthView.setVisibility(View.GONE);


        //工作状态
        if (resumeEntity.getWorkState() != null) {
            resumeTypeTv.setText(resumeEntity.getWorkState().getWorkTypeStr());
        }
        //意向职位
        if (resumeEntity.getWorkTypeData() != null && resumeEntity.getWorkTypeData().size() > 0) {
            // Up to three job type names are joined with commas; for example, names A and B give
            // "A,B".
            if (resumeEntity.getWorkTypeData().size() > 0) {
                String ItWorkName = "";
                if (resumeEntity.getWorkTypeData().size() == 1) {
                    ItWorkName = resumeEntity.getWorkTypeData().get(0).getJobTypeName();
                } else if (resumeEntity.getWorkTypeData().size() == 2) {
                    ItWorkName = resumeEntity.getWorkTypeData().get(0).getJobTypeName()
                            + "," + resumeEntity.getWorkTypeData().get(1).getJobTypeName();
                } else if (resumeEntity.getWorkTypeData().size() == 3) {
                    ItWorkName = resumeEntity.getWorkTypeData().get(0).getJobTypeName()
                            + "," + resumeEntity.getWorkTypeData().get(1).getJobTypeName() +
                            "," + resumeEntity.getWorkTypeData().get(2).getJobTypeName();
                }
                intentWorkTv.setText(ItWorkName);
            }
        }
        //意向地址
        if (resumeEntity.getWorkAddress() != null) {
            // City names are joined with commas the same way for one, two or three entries; for an
            // empty list the text is not changed.
            if (resumeEntity.getWorkAddress().size() == 1) {
                intentAddressTv.setText(resumeEntity.getWorkAddress().get(0).getCityName());
            } else if (resumeEntity.getWorkAddress().size() == 2) {
                intentAddressTv.setText(resumeEntity.getWorkAddress().get(0).getCityName() + "," +
                        resumeEntity.getWorkAddress().get(1).getCityName());
            } else if (resumeEntity.getWorkAddress().size() == 3) {
                intentAddressTv.setText(resumeEntity.getWorkAddress().get(0).getCityName() + "," +
                        resumeEntity.getWorkAddress().get(1).getCityName() + "," +
                        resumeEntity.getWorkAddress().get(2).getCityName());
            }
        }
        //工作经历
        if (resumeEntity.getWorkHistoryList() != null) {
            // A non-empty list replaces the adapter's data in place and shows the list; an empty
            // list hides the RecyclerView. A null list leaves the section exactly as it was.
            if (resumeEntity.getWorkHistoryList().size() > 0) {
                experRecyclerView.setVisibility(View.VISIBLE);
                expers.clear();
                expers.addAll(resumeEntity.getWorkHistoryList());
                experAdapter.notifyDataSetChanged();
                // The add row's background marks whether the section already has entries; the same
                // pattern repeats for education, language and project below.
                experAddLl.setBackground(getResources().getDrawable(R.drawable.ripple_bg));
            } else {
                experRecyclerView.setVisibility(View.GONE);
                experAddLl.setBackground(getResources().getDrawable(R.drawable.ripple_resume_add_message));
            }
        }

        //教育经历
        if (resumeEntity.getEduHistoryList() != null) {
            if (resumeEntity.getEduHistoryList().size() > 0) {
                eduRecyclerView.setVisibility(View.VISIBLE);
                edus.clear();
                edus.addAll(resumeEntity.getEduHistoryList());
                eduAdapter.notifyDataSetChanged();
                eduAddLl.setBackground(getResources().getDrawable(R.drawable.ripple_bg));
            } else {
                eduRecyclerView.setVisibility(View.GONE);
                eduAddLl.setBackground(getResources().getDrawable(R.drawable.ripple_resume_add_message));
            }
        }

        //语言能力
        if (resumeEntity.getLanguageList() != null) {
            if (resumeEntity.getLanguageList().size() > 0) {
                languageRecycler.setVisibility(View.VISIBLE);
                languages.clear();
                languages.addAll(resumeEntity.getLanguageList());
                languageAdapter.notifyDataSetChanged();
                languageAddLl.setBackground(getResources().getDrawable(R.drawable.ripple_bg));
            } else {
                languageRecycler.setVisibility(View.GONE);
                languageAddLl.setBackground(getResources().getDrawable(R.drawable.ripple_resume_add_message));
            }

        }

        //项目经历
        if (resumeEntity.getProjectList() != null) {
            if (resumeEntity.getProjectList().size() > 0) {
                projectRecycler.setVisibility(View.VISIBLE);
                projects.clear();
                projects.addAll(resumeEntity.getProjectList());
                projectAdapter.notifyDataSetChanged();
                projectAddLl.setBackground(getResources().getDrawable(R.drawable.ripple_bg));
            } else {
                projectRecycler.setVisibility(View.GONE);
                projectAddLl.setBackground(getResources().getDrawable(R.drawable.ripple_resume_add_message));
            }

        }


        //自我评价
        if (resumeEntity.getEvaluation() != null) {
            // Non-empty evaluation text is rendered as HTML with its edit icon, and the add row is
            // hidden; empty text shows the add row instead.
            if (!TextUtils.isEmpty(resumeEntity.getEvaluation())) {
                evaTv.setText(Html.fromHtml(resumeEntity.getEvaluation()));
                evaEditImage.setVisibility(View.VISIBLE);
                evaTv.setVisibility(View.VISIBLE);
                evaAddLl.setVisibility(View.GONE);
                // Kept so toEditEvaluate can hand the current text to the editor; it is updated
                // only when the fetched text is non-empty.
                eva = resumeEntity.getEvaluation();
            } else {
                evaTv.setText(Html.fromHtml(resumeEntity.getEvaluation()));
                evaEditImage.setVisibility(View.GONE);
                evaTv.setVisibility(View.GONE);
                evaAddLl.setVisibility(View.VISIBLE);
            }
        }
        //其他
        if (resumeEntity.getAddMessage() != null) {
            if (!TextUtils.isEmpty(resumeEntity.getAddMessage())) {
                otherTv.setText(Html.fromHtml(resumeEntity.getAddMessage()));
                otherEditImage.setVisibility(View.VISIBLE);
                otherAddLl.setVisibility(View.GONE);
                // Same caching as eva, used by toOtherAdd.
                other = resumeEntity.getAddMessage();
            } else {
                otherTv.setText(Html.fromHtml(resumeEntity.getAddMessage()));
                otherEditImage.setVisibility(View.GONE);
                otherAddLl.setVisibility(View.VISIBLE);
            }
        }
        //期望薪资
        if (!TextUtils.isEmpty(resumeEntity.getWorkPrice())) {
            // The salary is shown according to the show mode. Mode 3 is converted to an annual
            // figure in ten-thousands, mode 2 shows the monthly value, and any other mode shows
            // the negotiable label.
            if (resumeEntity.getWorkPriceMode() != null) {
                if (resumeEntity.getWorkPriceMode().getDealShowTypeId() == 3) {
                    DecimalFormat fnum = new DecimalFormat("0.0");
                    // The annual figure is the monthly price times 12, in units of 10000, with one
                    // decimal. For example, a monthly 15000 gives 15000 * 12 / 10000 = 18,
                    // formatted as "18.0", shown as "18" plus the unit.
                    String price = fnum.format(Double.parseDouble(resumeEntity.getWorkPrice()) * 12 / 10000);
                    // The trailing ".0" is dropped only for whole results. For example, 20000
                    // gives "24.0", shown as "24", while 13000 gives 15.6 and stays "15.6".
                    if (price.endsWith(".0")) {
                        price = price.substring(0, price.length() - 2);
                    }
                    intentPriceTv.setText(price + "万元");
                    priceTypeTv.setText("期望年薪：");
                } else if (resumeEntity.getWorkPriceMode().getDealShowTypeId() == 2) {
                    intentPriceTv.setText(resumeEntity.getWorkPrice());
                    priceTypeTv.setText("期望月薪：");
                } else {
                    intentPriceTv.setText("面议");
                    priceTypeTv.setText("期望薪资：");
                }
            } else {
                // Without a show mode, the string "0" counts as unset and shows the not-set label;
                // any other value is shown raw.
                if (resumeEntity.getWorkPrice().equals("0")) {
                    intentPriceTv.setText("未设置");
                } else {
                    intentPriceTv.setText(resumeEntity.getWorkPrice());
                }

            }
        }


    }


    @OnActivityResult(WORK_MESSAGE)
    void getWorkType(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            resumePresenter.getAllResumeData(true);
        }
    }

    @Click(R.id.look_all_ll)
    void lookAllResume() {
        startActivity(LookAllResumeActivity_.intent(this).get());
    }

    @Click(R.id.person_base_edit)
    void toEditBase() {
        startActivityForResult(PersonBaseActivity_.intent(this).get(), WORK_MESSAGE);
    }

    @Click(R.id.contact_edit_ll)
    void toEditContact() {
        startActivityForResult(PhoneEmailActivity_.intent(this).get(), WORK_MESSAGE);
    }

    @Click(R.id.intent_edit_ll)
    void toEditIntent() {
        // Passes the talent flag on so the intent editor knows it is in the talent flow.
        startActivityForResult(WorkIntentActivity_.intent(this).extra("talent", talent).get(), WORK_MESSAGE);
    }

    @Click(R.id.work_exper_ll)
    void toEditExper() {
        // Type 1 with no id starts a new work entry, unlike the list's edit icon, which passes an
        // id and type 3.
        startActivityForResult(WorkExperActivity_.intent(this).extra("experType", 1).get(), WORK_MESSAGE);
    }

    @Click(R.id.edu_add_ll)
    void toEditEdu() {
        startActivityForResult(EduTrainActivity_.intent(this).extra("eduType", 1).get(), WORK_MESSAGE);
    }

    /**
     * Last non-empty evaluation text, starting as empty until a resume with an evaluation is
     * loaded.
     */
    private String eva = "";

    @Click({R.id.evaluate_edit_image, R.id.work_evaluate_ll})
    void toEditEvaluate() {
        // The edit icon and the add row both open the same editor, with the cached text as its
        // starting content.
        startActivityForResult(MyEvaluateActivity_.intent(this).extra("eva", eva).get(), WORK_MESSAGE);
    }

    @Click(R.id.language_add_ll)
    void toEditLanguage() {
        // An id of 0 together with type 1 starts a new language entry; toEditProject does the same
        // for projects.
        startActivityForResult(LanguageActivity_.intent(this).extra("languageId", 0).extra("type", 1).get(), WORK_MESSAGE);
    }

    @Click(R.id.project_add_ll)
    void toEditProject() {
        startActivityForResult(ProjectExperActivity_.intent(this).extra("projectId", 0).extra("type", 1).get(), WORK_MESSAGE);
    }

    /**
     * Last non-empty additional-message text, passed to OtherMsgActivity_; it starts as empty.
     */
    private String other = "";

    @Click({R.id.other_edit_image, R.id.work_add_ll})
    void toOtherAdd() {
        startActivityForResult(OtherMsgActivity_.intent(this).extra("other", other).get(), WORK_MESSAGE);
    }


    @Override
    public void successPost(Object data) {
        MyData.ISTALENT=true;
        startActivity(BecomeTalentActivity_.intent(this).get());

    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }
}
