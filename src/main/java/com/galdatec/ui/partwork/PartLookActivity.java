/*
 * Shows a user's profile: avatar, name, gender, age, location, contacts, verification badges,
 * preferred work places and types, and a weekly grid of free time slots. initData sets the back
 * action, seeds the grid with zeros and asks a PartDetailPresenter, registered with the presenter
 * manager, for the details; initView attaches a TimeAdapter over the times list to a 7-column
 * grid. The presenter answers through successGetPartDetail, which fills the views and rebuilds
 * times, or failGetPartDetail, which shows the message as a toast.
 */
package com.galdatec.ui.partwork;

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
import com.galdatec.model.impl.ResumeModel;
import com.galdatec.presenter.PartDetailPresenter;
import com.galdatec.util.MyStatusBarUtil;
import com.galdatec.view.PartDetailView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_part_look)
public class PartLookActivity extends BaseActivity implements PartDetailView {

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
    @ViewById(R.id.tel_auth_cardview)
    CardView telAuthCardview;
    @ViewById(R.id.part_time_recyclerview)
    RecyclerView timeRecyclerView;

    /**
     * Flat list behind the grid; after data arrives it holds every morning value first, then every
     * afternoon value, then every night value.
     */
    private List<Integer> times = new ArrayList<>();
    private TimeAdapter timeAdapter;
    private PartDetailPresenter partDetailPresenter;

    @Override
    public void before() {
        super.before();
        // Called from before(), which runs ahead of the parent's onCreate and before the layout is
        // set.
        setFullScreen();
    }

    @Override
    public void initData() {
        setActivityBack();
        // 21 cells fill the 7-column grid as three rows of seven, so the grid has its full shape
        // before any detail arrives.
        for (int i = 0; i < 21; i++) {
            times.add(0);
        }
        partDetailPresenter = new PartDetailPresenter(this, new ResumeModel());
        addToPresenterManager(partDetailPresenter);
        partDetailPresenter.getPartDetail(false);
    }

    @Override
    public void initView() {
        timeAdapter = new TimeAdapter(times);
        timeRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        timeRecyclerView.setAdapter(timeAdapter);
    }

    @Override
    protected void setStatusBar() {
        MyStatusBarUtil.setDarkMode(this);
    }

    @Override
    public void successGetPartDetail(PartDetailEntity data) {
        // The avatar is set only when the real URL is non-empty; otherwise the view keeps what the
        // layout gives it.
        if (!TextUtils.isEmpty(data.getRealHeadUrl())) {
            // images on the app's own image host get a scaled-down thumbnail
            if (data.getHeadUrl().startsWith("https://img.jobapp.example/")) {
                headImage.setImageURI(Uri.parse(data.getRealHeadUrl() + "?imageView2/2/w/300"));
            } else {
                headImage.setImageURI(Uri.parse(data.getRealHeadUrl()));
            }
        }
        // Empty text fields leave the layout's own text in place rather than clearing it; the same
        // guard applies to telephone and email below.
        if (!TextUtils.isEmpty(data.getNickname())) {
            nameTv.setText(data.getNickname());
        }
        if (data.isIsCertification()) {
            realNameCardView.setVisibility(View.VISIBLE);
        } else {
            realNameCardView.setVisibility(View.GONE);
        }
        // An age of 0 counts as unset; a value such as 25 shows as the number followed by the
        // years-old suffix.
        if (data.getAge() != 0) {
            ageTv.setText(data.getAge() + "岁");
        }
        // Gender code 2 shows the female label, 1 the male label, and any other code the unknown
        // label.
        if (data.getGender() == 2) {
            genderTv.setText("女");
        } else if (data.getGender() == 1) {
            genderTv.setText("男");
        } else {
            genderTv.setText("未知");
        }
        // Only a non-empty district triggers the update, and city and district are joined with no
        // separator.
        if (!TextUtils.isEmpty(data.getNowDistrict())) {
            addressTv.setText(data.getNowCity() + data.getNowDistrict());
        }
        if (!TextUtils.isEmpty(data.getTelephone())) {
            telTv.setText(data.getTelephone());
        }
        if (data.isIsTelAuth()) {
            telAuthCardview.setVisibility(View.VISIBLE);
        } else {
            telAuthCardview.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getEmail())) {
            emailTv.setText(data.getEmail());
        }
        // Lists of one to three places are joined with commas, so cities A, B and C become
        // "A,B,C"; an empty list or one longer than three leaves the text unchanged. Work types
        // below follow the same rule.
        if (data.getWorkAddress() != null) {
            if (data.getWorkAddress().size() == 1) {
                workAddressTv.setText(data.getWorkAddress().get(0).getCityName());
            } else if (data.getWorkAddress().size() == 2) {
                workAddressTv.setText(data.getWorkAddress().get(0).getCityName() + "," + data.getWorkAddress().get(1).getCityName());
            } else if (data.getWorkAddress().size() == 3) {
                workAddressTv.setText(data.getWorkAddress().get(0).getCityName() + "," + data.getWorkAddress().get(1).getCityName() + "," + data.getWorkAddress().get(2).getCityName());
            }
        }
        if (data.getWorkType() != null) {
            if (data.getWorkType().size() == 1) {
                workTypeTv.setText(data.getWorkType().get(0).getJobTypeName());
            } else if (data.getWorkType().size() == 2) {
                workTypeTv.setText(data.getWorkType().get(0).getJobTypeName() + "," + data.getWorkType().get(1).getJobTypeName());
            } else if (data.getWorkType().size() == 3) {
                workTypeTv.setText(data.getWorkType().get(0).getJobTypeName() + "," + data.getWorkType().get(1).getJobTypeName() + "," + data.getWorkType().get(2).getJobTypeName());
            }
        }
        // An empty time list keeps the current grid; otherwise times is rebuilt to three times the
        // list length, so seven entries put morning values at 0-6, afternoon at 7-13 and night at
        // 14-20, one row per period in the 7-column grid.
        if (data.getWorkTimeList().size() > 0) {
            times.clear();
            for (int i = 0; i < data.getWorkTimeList().size(); i++) {
                times.add(data.getWorkTimeList().get(i).getMorningIsFree());
            }
            for (int i = 0; i < data.getWorkTimeList().size(); i++) {
                times.add(data.getWorkTimeList().get(i).getAfterIsFree());
            }
            for (int i = 0; i < data.getWorkTimeList().size(); i++) {
                times.add(data.getWorkTimeList().get(i).getNightIsFree());
            }
            timeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failGetPartDetail(String message) {
        showToast(message);
    }
}
