/*
 * Binds each ApplySecretResumeEntity to an item_apply_secret row. It shows the application status,
 * resume summary, work cities, name, intended job, age, gender and the formatted apply time.
 * Unlike AbilityFollowPartAdapter, this adapter picks the avatar from the apply status rather than
 * from the secret flag, and it registers no child clicks.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvatia.mylibrary.utils.TimeUtil;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.entity.ApplySecretResumeEntity;

import java.util.List;

public class ApplySecretAdapter extends BaseQuickAdapter<ApplySecretResumeEntity, BaseViewHolder> {


    public ApplySecretAdapter(@Nullable List<ApplySecretResumeEntity> data) {
        super(R.layout.item_apply_secret, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplySecretResumeEntity item) {

        // Statuses 0 and 1 both show pending in red with the placeholder avatar. Status 3 shows
        // declined, also with the placeholder. Any other value leaves both the status text and the
        // avatar from the last bound item.
        switch (item.getApplyStatus()){
            case 0:
                helper.setText(R.id.apply_state_tv, "申请中")
                        .setTextColor(R.id.apply_state_tv, mContext.getResources().getColor(R.color.red_text_color));
                ((SimpleDraweeView) helper.getView(R.id.resume_head_image)).setImageResource(R.mipmap.secret_head_icon);
                break;
            case 1:
                helper.setText(R.id.apply_state_tv, "申请中")
                        .setTextColor(R.id.apply_state_tv, mContext.getResources().getColor(R.color.red_text_color));
                ((SimpleDraweeView) helper.getView(R.id.resume_head_image)).setImageResource(R.mipmap.secret_head_icon);
                break;
            case 2:
                ((SimpleDraweeView) helper.getView(R.id.resume_head_image)).setImageURI(Uri.parse(item.getPersonInfo().getHeadUrl()));
                helper.setText(R.id.apply_state_tv, "已同意")
                        .setTextColor(R.id.apply_state_tv, mContext.getResources().getColor(R.color.main_color));
                break;
            case 3:
                helper.setText(R.id.apply_state_tv, "已婉拒")
                        .setTextColor(R.id.apply_state_tv, mContext.getResources().getColor(R.color.notice_refuse_state));
                ((SimpleDraweeView) helper.getView(R.id.resume_head_image)).setImageResource(R.mipmap.secret_head_icon);
                break;
        }

        //该简历是不是职位简历
        if (item.getPersonInfo().isResumeType()) {
            helper.setImageResource(R.id.resume_type_image, R.mipmap.all_small_icon);
            helper.getView(R.id.resume_exper_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.resume_edu_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.resume_exper_tv, item.getPersonInfo().getWorkExper());
            // A null education clears the text in the visible row.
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

        // Only one to three cities are shown, comma-joined. An empty list clears the text; a longer
        // list keeps the text from the last binding.
        if (item.getPersonInfo().getWorkAddress() != null) {
            if (item.getPersonInfo().getWorkAddress().size() == 1) {
                helper.setText(R.id.resume_address_tv, item.getPersonInfo().getWorkAddress().get(0).getCityName());
            } else if (item.getPersonInfo().getWorkAddress().size() == 2) {
                helper.setText(R.id.resume_address_tv, item.getPersonInfo().getWorkAddress().get(0).getCityName()
                        + "," + item.getPersonInfo().getWorkAddress().get(1).getCityName());
            } else if (item.getPersonInfo().getWorkAddress().size() == 3) {
                helper.setText(R.id.resume_address_tv, item.getPersonInfo().getWorkAddress().get(0).getCityName()
                        + "," + item.getPersonInfo().getWorkAddress().get(1).getCityName()
                        + "," + item.getPersonInfo().getWorkAddress().get(2).getCityName());
            } else if (item.getPersonInfo().getWorkAddress().isEmpty()) {
                helper.setText(R.id.resume_address_tv, "");
            }
        }

        // Name, apply time, intended job, age and gender are written on every bind, so none of
        // them keeps a previous item's value.
        helper.setText(R.id.resume_name_tv, item.getPersonInfo().getNickname());
        // The stored apply time is passed unchanged to TimeUtil.QQFormatTime, and its result is
        // the text shown.
        helper.setText(R.id.apply_time_tv, TimeUtil.QQFormatTime(item.getApplyTime()));
        helper.setText(R.id.resume_intent_work_tv, "意向职位： " + item.getWorkTypeName());
        // The age is joined with the years suffix, so age 30 gives "30岁".
        helper.setText(R.id.resume_age_tv, item.getPersonInfo().getAge() + "岁");
        // Code 1 shows male and code 2 shows female. Every other code falls through to the
        // unknown-gender text.
        if (item.getPersonInfo().getGender() == 1) {
            helper.setText(R.id.resume_gender_tv, "男");
        } else if (item.getPersonInfo().getGender() == 2) {
            helper.setText(R.id.resume_gender_tv, "女");
        } else {
            helper.setText(R.id.resume_gender_tv, "性别未知");
        }



    }
}
