/*
 * Shows the user's part-time résumé and keeps it current by refetching it through a presenter.
 * initData fills the 21-slot availability list with zeros, shows a default head image and asks the
 * presenter for details. The presenter answers through successGetPartDetail or failGetPartDetail,
 * which fill labels, badges and the 7-column availability grid. Each edit screen started here uses
 * request code PART_INTENT_SET. An OK result, an event tagged "update", or an OK result for
 * request code 59 runs the same getPartDetail(false) refetch. The times list is shared state: it
 * is filled in initData, handed to TimeAdapter in initView and rewritten in place on each
 * successful fetch.
 */
package com.galdatec.ui.partwork;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;
import com.galdatec.adapter.TimeAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.PartDetailEntity;
import com.galdatec.entity.system.PartTimeEntity;
import com.galdatec.model.impl.ResumeModel;
import com.galdatec.presenter.PartDetailPresenter;
import com.galdatec.ui.account.HeadActivity_;
import com.galdatec.ui.resume.PersonBaseActivity_;
import com.galdatec.ui.resume.PhoneEmailActivity_;
import com.galdatec.view.PartDetailView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.Subscriber;

@EActivity(R.layout.activity_part_resume)
public class PartResumeActivity extends BaseActivity implements PartDetailView{

    /**
     * Request code for every screen launched from here, including the head image, so all their
     * results arrive in updateResume.
     */
    public static final int PART_INTENT_SET = 79;

    @ViewById(R.id.part_time_recyclerview)
    RecyclerView timeRecyclerView;

    @ViewById(R.id.resume_head_image)
    SimpleDraweeView headImage;

    @ViewById(R.id.name_tv)
    TextView nameTv;

    @ViewById(R.id.real_name_cardview)
    CardView realNameCardView;

    @ViewById(R.id.gender_tv)
    TextView genderTv;

    @ViewById(R.id.age_tv)
    TextView ageTv;

    @ViewById(R.id.address_tv)
    TextView addressTv;

    @ViewById(R.id.tel_tv)
    TextView telTv;

    @ViewById(R.id.email_tv)
    TextView emailTv;

    @ViewById(R.id.work_type_tv)
    TextView workTypeTv;

    @ViewById(R.id.work_address_tv)
    TextView workAddressTv;

    @ViewById(R.id.email_auth_cardview)
    CardView emailAuthView;

    @ViewById(R.id.tel_auth_cardview)
    CardView telAuthView;

    private TimeAdapter timeAdapter;

    /**
     * Availability flags for TimeAdapter, laid out row by row: index = row*7 + column, with rows
     * morning, afternoon and night. The list is changed in place and never reassigned.
     */
    private List<Integer> times = new ArrayList<>();

    private PartDetailPresenter partDetailPresenter;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void onBackPressedSupport() {
        // Always reports RESULT_OK with an empty Intent, so the caller sees success even when
        // nothing was edited.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void initData() {
        setBackRefresh();
        setActivityTitle("我的兼职简历");
        // 7 columns x 3 rows (morning, afternoon, night)
        for (int i = 0;i < 21; i++) {
            // The zeros give the grid 21 cells to draw before the first fetch answers; a
            // successful fetch replaces them.
            times.add(0);
        }

        // Placeholder image, shown until successGetPartDetail sets a head URL from the fetched
        // entity.
        headImage.setImageURI(Uri.parse("https://m.jobapp.example/app/download/icon_app.png"));
        partDetailPresenter = new PartDetailPresenter(this,new ResumeModel());
        addToPresenterManager(partDetailPresenter);
        // Every fetch in this class passes false; the answer comes back through
        // successGetPartDetail or failGetPartDetail.
        partDetailPresenter.getPartDetail(false);
    }

    @Override
    public void initView() {
        timeAdapter = new TimeAdapter(times);
        // Seven columns, one per day, so the 21 flags wrap into three rows.
        timeRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        timeRecyclerView.setAdapter(timeAdapter);
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with PART_INTENT_SET, so a changed head image is picked up by the
                // refetch in updateResume.
                startActivityForResult(HeadActivity_
                        .intent(PartResumeActivity.this)
                        .get(),PART_INTENT_SET);
            }
        });
    }

    /**
     * Event-bus handler for the "update" tag; the int payload is ignored and a full refetch
     * follows.
     */
    @Subscriber(tag = "update")
    public void updateHead(int what){
        partDetailPresenter.getPartDetail(false);
    }

    /**
     * Handles request code 59 the same way as updateResume: refetch on RESULT_OK, nothing
     * otherwise.
     */
    @OnActivityResult(59)
    void getWorkType(int result,Intent data) {
        if (result == RESULT_OK) {
            partDetailPresenter.getPartDetail(false);
        }
    }

    @Click(R.id.part_intent_set_ll)
    void toSetIntent() {
        startActivityForResult(PartIntentSetActivity_.intent(this).get(), PART_INTENT_SET);
    }

    /**
     * Shared result handler for the head, intent, base-info and contact screens; a cancelled
     * result leaves the screen as it is.
     */
    @OnActivityResult(PART_INTENT_SET)
    void updateResume(int result,Intent data) {
        if (result == RESULT_OK) {
            partDetailPresenter.getPartDetail(false);
        }
    }

    @Click(R.id.person_base_edit_image)
    void setPersonBase() {
        startActivityForResult(PersonBaseActivity_.intent(this).get(), PART_INTENT_SET);
    }

    @Click(R.id.contact_edit_image)
    void setContact() {
        startActivityForResult(PhoneEmailActivity_.intent(this).get(), PART_INTENT_SET);
    }

    @Override
    public void successGetPartDetail(PartDetailEntity entity) {
        // The size suffix is added only when the stored head URL starts with the image-host
        // prefix; any other URL loads without it.
        if (!TextUtils.isEmpty(entity.getRealHeadUrl())) {
            if (entity.getHeadUrl().startsWith("https://img.jobapp.example/")) {
                headImage.setImageURI(Uri.parse(entity.getRealHeadUrl() + "?imageView2/2/w/300"));
            }else {
                headImage.setImageURI(Uri.parse(entity.getRealHeadUrl()));
            }

        }

        // Empty values are skipped, so a field keeps its earlier text instead of being blanked.
        if (!TextUtils.isEmpty(entity.getNickname())) {
            nameTv.setText(entity.getNickname());
        }

        if (entity.isIsCertification()) {
            realNameCardView.setVisibility(View.VISIBLE);
        }else {
            realNameCardView.setVisibility(View.GONE);
        }

        // An age of 0 is treated as unset and leaves the label alone; an age of 25 shows as "25"
        // followed by the years suffix.
        if (entity.getAge() != 0) {
            ageTv.setText(entity.getAge() + "岁");
        }

        // Gender code 2 shows the female label, 1 the male label, and any other value the unknown
        // label.
        if (entity.getGender() == 2) {
            genderTv.setText("女");
        }else if (entity.getGender() == 1) {
            genderTv.setText("男");
        }else {
            genderTv.setText("未知");
        }

        // The check is on the district alone; the city is placed in front of it with no separator.
        if (!TextUtils.isEmpty(entity.getNowDistrict())) {
            addressTv.setText(entity.getNowCity()+entity.getNowDistrict());
        }

        if (!TextUtils.isEmpty(entity.getTelephone())) {
            telTv.setText(entity.getTelephone());
        }

        if (entity.isIsTelAuth()) {
            telAuthView.setVisibility(View.VISIBLE);
        }else {
            telAuthView.setVisibility(View.GONE);
        }

        if (entity.isIsEmailAuth()) {
            emailAuthView.setVisibility(View.VISIBLE);
        }else {
            emailAuthView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(entity.getEmail())) {
            emailTv.setText(entity.getEmail());
        }

        // Lists of one to three places are joined with commas; an empty list or one with more than
        // three leaves the previous text.
        if (entity.getWorkAddress() != null) {
            if (entity.getWorkAddress().size() == 1) {
                workAddressTv.setText(entity.getWorkAddress().get(0).getCityName());
            }else if (entity.getWorkAddress().size() == 2) {
                workAddressTv.setText(entity.getWorkAddress().get(0).getCityName()+","+
                        entity.getWorkAddress().get(1).getCityName());
            }else if (entity.getWorkAddress().size() == 3) {
                workAddressTv.setText(entity.getWorkAddress().get(0).getCityName()+","+
                        entity.getWorkAddress().get(1).getCityName()+","+
                        entity.getWorkAddress().get(2).getCityName());
            }
        }

        // Same rule as the work addresses: only one to three job types are written, joined with
        // commas.
        if (entity.getWorkType() != null) {
            if (entity.getWorkType().size() == 1) {
                workTypeTv.setText(entity.getWorkType().get(0).getJobTypeName());
            }else if (entity.getWorkType().size() == 2) {
                workTypeTv.setText(entity.getWorkType().get(0).getJobTypeName()+","+
                        entity.getWorkType().get(1).getJobTypeName());
            }else if (entity.getWorkType().size() == 3) {
                workTypeTv.setText(entity.getWorkType().get(0).getJobTypeName()+","+
                        entity.getWorkType().get(1).getJobTypeName()+","+
                        entity.getWorkType().get(2).getJobTypeName());
            }
        }

        // Rebuilds times as all morning flags, then all afternoon flags, then all night flags,
        // matching the grid rows. With 7 entries, entry 3's afternoon flag lands at index 7+3 =
        // 10, which is row 1, column 3. A list of n entries gives 3n cells, and an empty list
        // keeps the old grid.
        if (entity.getWorkTimeList().size() > 0) {
            times.clear();
            for (int i = 0;i < entity.getWorkTimeList().size();i++) {
                times.add(entity.getWorkTimeList().get(i).getMorningIsFree());
            }
            for (int i = 0;i < entity.getWorkTimeList().size();i++) {
                times.add(entity.getWorkTimeList().get(i).getAfterIsFree());
            }
            for (int i = 0;i < entity.getWorkTimeList().size();i++) {
                times.add(entity.getWorkTimeList().get(i).getNightIsFree());
            }
            // Needed because times was changed in place; without it the grid keeps showing the old
            // cells.
            timeAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void failGetPartDetail(String error) {
        // The error text is shown as is; values from earlier fetches stay on screen.
        showToast(error);
    }
}
