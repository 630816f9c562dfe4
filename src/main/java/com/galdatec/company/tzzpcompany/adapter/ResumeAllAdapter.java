/*
 * Binds resume rows from ResumeAllEntity into item_all_resume. It picks a state icon from the
 * resume state text, then fills the head image, name, gender, age, experience, education, address
 * and intended work. The state field decides what the update-time slot shows. A caller sets it
 * through setState before the list is bound or refreshed; rows already bound keep their old text
 * until they are bound again.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvatia.mylibrary.utils.TimeUtil;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.entity.ResumeAllEntity;

import java.util.List;

public class ResumeAllAdapter extends BaseQuickAdapter<ResumeAllEntity, BaseViewHolder> {

    /**
     * Display mode for the time slot: 2 shows the distance, while the default 0 and any other
     * value show the formatted update time.
     */
    private int state;

    public ResumeAllAdapter(@Nullable List<ResumeAllEntity> data) {
        super(R.layout.item_all_resume, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeAllEntity item) {
        // Six exact state strings each select one icon. Any other text, even with different
        // punctuation, falls back to the same icon as "离职，正在找工作".
        if (item.getResumeState().equals("离职，正在找工作")) {
            helper.setImageResource(R.id.resume_state_image, R.mipmap.no_work_state1);
        } else if (item.getResumeState().equals("在职，急寻新工作")) {
            helper.setImageResource(R.id.resume_state_image, R.mipmap.no_work_state3);
        } else if (item.getResumeState().equals("离职，急寻新工作")) {
            helper.setImageResource(R.id.resume_state_image, R.mipmap.no_work_state2);
        } else if (item.getResumeState().equals("在职，看看新机会")) {
            helper.setImageResource(R.id.resume_state_image, R.mipmap.no_work_state4);
        } else if (item.getResumeState().equals("在职，暂无跳槽打算")) {
            helper.setImageResource(R.id.resume_state_image, R.mipmap.no_work_state5);
        } else if (item.getResumeState().equals("应届毕业生")) {
            helper.setImageResource(R.id.resume_state_image, R.mipmap.no_work_state6);
        } else {
            helper.setImageResource(R.id.resume_state_image, R.mipmap.no_work_state1);
        }
        if (state == 2) {
            helper.setText(R.id.resume_update_time_tv, item.getDistance());
        } else {
            // TextUtils.isEmpty treats null and "" alike, so a missing update time gives blank
            // text and is never passed to TimeUtil.QQFormatTime.
            if (!TextUtils.isEmpty(item.getUpdateTime())) {
                helper.setText(R.id.resume_update_time_tv, TimeUtil.QQFormatTime(item.getUpdateTime()));
            } else {
                helper.setText(R.id.resume_update_time_tv, "");
            }
        }

        ((SimpleDraweeView) helper.getView(R.id.resume_head_image)).setImageURI(Uri.parse(item.getHeadUrl()));

        helper.setText(R.id.resume_name_tv, item.getNickname());

        if (item.getGender() == 1) {
            helper.setText(R.id.resume_gender_tv, "男");
        } else if (item.getGender() == 2) {
            helper.setText(R.id.resume_gender_tv, "女");
        } else {
            helper.setText(R.id.resume_gender_tv, "未知");
        }

        // An age of 0 is taken as unknown and shows the unknown-age label instead of "0岁".
        if (item.getAge() != 0) {
            helper.setText(R.id.resume_age_tv, item.getAge() + "岁");
        } else {
            helper.setText(R.id.resume_age_tv, "年龄未知");
        }
        helper.setText(R.id.resume_exper_tv, item.getWorkExper());
        helper.setText(R.id.resume_edu_tv, item.getEducation());
        // A null or empty address both give blank text.
        if (!TextUtils.isEmpty(item.getAddress())) {
            helper.setText(R.id.resume_address_tv, "" + item.getAddress());
        } else {
            helper.setText(R.id.resume_address_tv, "");
        }

        helper.setText(R.id.resume_intent_work_tv, "意向职位：" + item.getWorkType());


    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
