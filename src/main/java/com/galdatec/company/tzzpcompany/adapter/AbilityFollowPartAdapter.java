/*
 * Binds each ApplySecretResumeEntity to an item_ability_follow_part row in a draggable list. It
 * fills in the apply status, the resume summary, work cities, name, job, age, gender and avatar
 * from the entity and its person info. Each call to convert rewrites the row's views because rows
 * are recycled, so any branch that sets nothing leaves the previous item's value. Clicks on the
 * delete and content views go to the adapter's child-click listener.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.entity.ApplySecretResumeEntity;

import java.util.List;

public class AbilityFollowPartAdapter extends BaseItemDraggableAdapter<ApplySecretResumeEntity, BaseViewHolder> {


    public AbilityFollowPartAdapter(@Nullable List<ApplySecretResumeEntity> data) {
        super(R.layout.item_ability_follow_part, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplySecretResumeEntity item) {
        // Status 1 shows pending in red, 2 shows agreed in the main colour, and 3 shows declined
        // in the refuse colour. Any other value sets neither text nor colour, so the view keeps
        // whatever it last showed.
        switch (item.getApplyStatus()){
            case 1:
                helper.setText(R.id.apply_state_tv, "申请中")
                        .setTextColor(R.id.apply_state_tv, mContext.getResources().getColor(R.color.red_text_color));
                break;
            case 2:
                helper.setText(R.id.apply_state_tv, "已同意")
                        .setTextColor(R.id.apply_state_tv, mContext.getResources().getColor(R.color.main_color));
                break;
            case 3:
                helper.setText(R.id.apply_state_tv, "已婉拒")
                        .setTextColor(R.id.apply_state_tv, mContext.getResources().getColor(R.color.notice_refuse_state));
                break;
        }
        //该简历是不是职位简历
        if (item.getPersonInfo().isResumeType()) {
            helper.setImageResource(R.id.resume_type_image, R.mipmap.all_small_icon);
            helper.getView(R.id.resume_exper_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.resume_edu_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.resume_exper_tv, item.getPersonInfo().getWorkExper());
            // With no education the text is cleared. The row is still visible.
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

        // Only lists of one to three cities are written, comma-joined, e.g. "A,B". An empty or
        // longer list clears the text.
        helper.setText(R.id.resume_address_tv, "");
        // The text is cleared just above, so a null list also ends with an empty address.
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
            }
        }

        helper.setText(R.id.resume_name_tv, item.getPersonInfo().getNickname());
        helper.setText(R.id.resume_intent_work_tv, "意向职位： " + item.getWorkTypeName());
        // The age is joined with the years suffix, so age 28 gives "28岁".
        helper.setText(R.id.resume_age_tv, item.getPersonInfo().getAge() + "岁");
        // Gender 1 shows male and 2 shows female. Any other code, including 0, shows the
        // unknown-gender text.
        if (item.getPersonInfo().getGender() == 1) {
            helper.setText(R.id.resume_gender_tv, "男");
        } else if (item.getPersonInfo().getGender() == 2) {
            helper.setText(R.id.resume_gender_tv, "女");
        } else {
            helper.setText(R.id.resume_gender_tv, "性别未知");
        }

        //判断是否是保密简历
        if (item.getPersonInfo().isIsSecret()) {
            helper.getView(R.id.resume_secret_image).setVisibility(View.VISIBLE);
            ((SimpleDraweeView) helper.getView(R.id.resume_head_image)).setImageResource(R.mipmap.secret_head_icon);
        } else {
            helper.getView(R.id.resume_secret_image).setVisibility(View.GONE);
            ((SimpleDraweeView) helper.getView(R.id.resume_head_image)).setImageURI(Uri.parse(item.getPersonInfo().getHeadUrl()));
        }

        // Both views report child clicks with their own view id, so the screen can tell the two
        // apart.
        helper.addOnClickListener(R.id.right_del)
                .addOnClickListener(R.id.content);
    }
}
