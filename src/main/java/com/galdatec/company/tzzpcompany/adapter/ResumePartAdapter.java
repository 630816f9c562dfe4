/*
 * Binds part-time resume rows from ResumePartEntity into item_part_resume. Unlike
 * ResumeAllAdapter, the resume state appears as a coloured text badge rather than an icon, with
 * label, text colour and background colour set in one chained call. The remaining fields are the
 * head image, name, gender, age, address and intended work.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.entity.ResumePartEntity;

import java.util.List;

public class ResumePartAdapter extends BaseQuickAdapter<ResumePartEntity, BaseViewHolder> {

    public ResumePartAdapter(@Nullable List<ResumePartEntity> data) {
        super(R.layout.item_part_resume, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumePartEntity item) {

        // Each known state string maps to a display label in which the comma becomes a middle dot,
        // and to a text/background colour pair. Only "在职，急寻新工作" gets the work colours and a
        // shortened label. The other five states and the fallback all use the leave colours.
        if (item.getResumeState().equals("离职，正在找工作")) {
            helper.setText(R.id.resume_state_tv, "离职·正在找工作")
                    .setTextColor(R.id.resume_state_tv, mContext.getResources().getColor(R.color.resume_state_leave_text))
                    .setBackgroundColor(R.id.resume_state_tv, mContext.getResources().getColor(R.color.resume_state_leave_bg));
        } else if (item.getResumeState().equals("在职，急寻新工作")) {
            helper.setText(R.id.resume_state_tv, "在职·寻找机会")
                    .setTextColor(R.id.resume_state_tv, mContext.getResources().getColor(R.color.resume_state_work_text))
                    .setBackgroundColor(R.id.resume_state_tv, mContext.getResources().getColor(R.color.resume_state_work_bg));
        } else if (item.getResumeState().equals("离职，急寻新工作")) {
            helper.setText(R.id.resume_state_tv, "离职·急寻新工作")
                    .setTextColor(R.id.resume_state_tv, mContext.getResources().getColor(R.color.resume_state_leave_text))
                    .setBackgroundColor(R.id.resume_state_tv, mContext.getResources().getColor(R.color.resume_state_leave_bg));
        } else if (item.getResumeState().equals("在职，看看新机会")) {
            helper.setText(R.id.resume_state_tv, "在职·看看新机会")
                    .setTextColor(R.id.resume_state_tv, mContext.getResources().getColor(R.color.resume_state_leave_text))
                    .setBackgroundColor(R.id.resume_state_tv, mContext.getResources().getColor(R.color.resume_state_leave_bg));
        } else if (item.getResumeState().equals("在职，暂无跳槽打算")) {
            helper.setText(R.id.resume_state_tv, "在职·暂无跳槽打算")
                    .setTextColor(R.id.resume_state_tv, mContext.getResources().getColor(R.color.resume_state_leave_text))
                    .setBackgroundColor(R.id.resume_state_tv, mContext.getResources().getColor(R.color.resume_state_leave_bg));
        } else if (item.getResumeState().equals("应届毕业生")) {
            helper.setText(R.id.resume_state_tv, "应届毕业生")
                    .setTextColor(R.id.resume_state_tv, mContext.getResources().getColor(R.color.resume_state_leave_text))
                    .setBackgroundColor(R.id.resume_state_tv, mContext.getResources().getColor(R.color.resume_state_leave_bg));
        } else {
            // Unmatched state text shows the same label and colours as "离职，正在找工作", so every row
            // always gets a badge value and never keeps a recycled row's text.
            helper.setText(R.id.resume_state_tv, "离职·正在找工作")
                    .setTextColor(R.id.resume_state_tv, mContext.getResources().getColor(R.color.resume_state_leave_text))
                    .setBackgroundColor(R.id.resume_state_tv, mContext.getResources().getColor(R.color.resume_state_leave_bg));
        }

        ((SimpleDraweeView) helper.getView(R.id.resume_head_image)).setImageURI(Uri.parse(item.getHeadUrl()));

        helper.setText(R.id.resume_name_tv, item.getNickname());

        // Gender codes 1 and 2 map to two fixed labels; any other code shows the unknown label.
        if (item.getGender() == 1) {
            helper.setText(R.id.resume_gender_tv, "男");
        } else if (item.getGender() == 2) {
            helper.setText(R.id.resume_gender_tv, "女");
        } else {
            helper.setText(R.id.resume_gender_tv, "未知");
        }

        // An age of 0 is treated as unknown and shows the unknown-age label.
        if (item.getAge() != 0) {
            helper.setText(R.id.resume_age_tv, item.getAge() + "岁");
        } else {
            helper.setText(R.id.resume_age_tv, "年龄未知");
        }
        // There is no empty check here; string concatenation turns a null address into the text
        // "null", and an empty address gives blank text.
        helper.setText(R.id.resume_address_tv, "" + item.getAddress());
        helper.setText(R.id.resume_intent_work_tv, "意向职位：" + item.getWorkType());

    }
}
