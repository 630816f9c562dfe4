/*
 * Binds recommended resumes, grouped under date header rows, into a two-type list. addItemTypes
 * maps each type constant to a layout, and convert branches on the holder's view type. Header rows
 * show only the date part of getTime. Resume rows read almost everything from getPersonInfo, plus
 * the recommend time and the work type name. The type of each entity is not decided here, so the
 * constants must match the view types the entities report.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;
import com.galdatec.adapter.BaseHeaderAdapter;
import com.galdatec.company.tzzpcompany.entity.RecommmendResumeEntity;

import java.util.List;

public class RecommendResumeAdapter extends BaseHeaderAdapter<RecommmendResumeEntity> {
    /**
     * 简历
     */
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * 头部 TIME
     */
    public static final int TYPE_LEVEL_1 = 1;

    public RecommendResumeAdapter(List<RecommmendResumeEntity> data) {
        super(data);
    }

    @Override
    protected void addItemTypes() {
        // Header rows use item_recommend_head and resume rows use item_part_my_look; convert looks
        // up view ids that belong to the matching layout, so swapping these pairs would break
        // binding.
        addItemType(TYPE_LEVEL_1, R.layout.item_recommend_head);
        addItemType(TYPE_LEVEL_0, R.layout.item_part_my_look);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommmendResumeEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // Secret profiles get a fixed placeholder head and a visible secret badge instead
                // of the real photo. Both branches set the badge visibility because a recycled
                // holder may still carry the other state.
                if (!item.getPersonInfo().isIsSecret()) {
                    ((SimpleDraweeView) helper.getView(R.id.resume_head_image)).setImageURI(Uri.parse(item.getPersonInfo().getHeadUrl()));
                    helper.getView(R.id.resume_secret_image).setVisibility(View.GONE);
                } else {
                    ((SimpleDraweeView) helper.getView(R.id.resume_head_image)).setImageResource(R.mipmap.secret_head_icon);
                    helper.getView(R.id.resume_secret_image).setVisibility(View.VISIBLE);
                }

                // When isResumeType is true, one type icon is used and the experience and
                // education rows are shown and filled. Otherwise a different icon is used and both
                // rows are hidden. A null education object gives empty text instead of a crash.
                if (item.getPersonInfo().isResumeType()) {
                    helper.setImageResource(R.id.resume_type_image, R.mipmap.all_small_icon);
                    helper.getView(R.id.resume_exper_ll).setVisibility(View.VISIBLE);
                    helper.getView(R.id.resume_edu_ll).setVisibility(View.VISIBLE);
                    helper.setText(R.id.resume_exper_tv, item.getPersonInfo().getWorkExper());
                    if (item.getPersonInfo().getEducation() != null) {
                        helper.setText(R.id.resume_edu_tv, item.getPersonInfo().getEducation().getEducationStr());
                    } else {
                        helper.setText(R.id.resume_edu_tv, "");
                    }
                } else {
                    helper.setImageResource(R.id.resume_type_image, R.mipmap.part_small_icon);
                    helper.getView(R.id.resume_exper_ll).setVisibility(View.GONE);
                    helper.getView(R.id.resume_edu_ll).setVisibility(View.GONE);
                }

                // Cleared first so that a null list, an empty list or more than three addresses
                // leaves the field blank rather than showing a reused row's text. One to three
                // city names are joined with commas; for example, cities A and B show "A,B".
                helper.setText(R.id.resume_address_tv, "");
                if (item.getPersonInfo().getWorkAddress() != null) {
                    if (item.getPersonInfo().getWorkAddress().size() == 1) {
                        helper.setText(R.id.resume_address_tv, item.getPersonInfo().getWorkAddress().get(0).getCityName());
                    } else if (item.getPersonInfo().getWorkAddress().size() == 2) {
                        helper.setText(R.id.resume_address_tv, item.getPersonInfo().getWorkAddress().get(0).getCityName() + ","
                                + item.getPersonInfo().getWorkAddress().get(1).getCityName());
                    } else if (item.getPersonInfo().getWorkAddress().size() == 3) {
                        helper.setText(R.id.resume_address_tv, item.getPersonInfo().getWorkAddress().get(0).getCityName() + ","
                                + item.getPersonInfo().getWorkAddress().get(1).getCityName()
                                + "," + item.getPersonInfo().getWorkAddress().get(2).getCityName());
                    }
                }
                helper.setText(R.id.resume_name_tv, item.getPersonInfo().getNickname());
                // Keeps only the text before the first space of the recommend time, so a "date
                // time" value shows just its date.
                helper.setText(R.id.apply_time_tv, item.getRecommendTime().split(" ")[0]);
                helper.setText(R.id.resume_intent_work_tv, "意向职位： " + item.getWorkTypeName());
                helper.setText(R.id.resume_age_tv, item.getPersonInfo().getAge() + "岁");
                // Gender codes 1 and 2 map to two fixed labels; any other code shows the
                // unknown-gender label.
                if (item.getPersonInfo().getGender() == 1) {
                    helper.setText(R.id.resume_gender_tv, "男");
                } else if (item.getPersonInfo().getGender() == 2) {
                    helper.setText(R.id.resume_gender_tv, "女");
                } else {
                    helper.setText(R.id.resume_gender_tv, "性别未知");
                }
                break;

            case TYPE_LEVEL_1:
                // The header uses the same first-space split on the group's time value.
                helper.setText(R.id.item_part_head_tv, item.getTime().split(" ")[0]);
                break;
        }

    }
}
