/*
 * Fills each row of the job management list from a ManagerWorkEntity: the job type icon, the
 * recruiting status with its action label, the name, the end date and the unread resume count,
 * then registers the row's buttons for child clicks. The two switches both set transition_view, so
 * their order decides what shows.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.entity.ManagerWorkEntity;

import java.util.List;

/**
 * 企业管理列表页
 */
public class ManagerPartAdapter extends BaseQuickAdapter<ManagerWorkEntity, BaseViewHolder> {

    public ManagerPartAdapter(@Nullable List<ManagerWorkEntity> data) {
        super(R.layout.item_manager_part, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerWorkEntity item) {
        // A workType of 1 or 3 shows the full-time icon with the overlay, and 2 shows the
        // part-time icon without it; other values change nothing here.
        switch (item.getWorkType()) {
            case 1:
            case 3:
                helper.setImageResource(R.id.manager_type_image, R.mipmap.all_work_icon);
                helper.getView(R.id.transition_view).setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setImageResource(R.id.manager_type_image, R.mipmap.part_work_icon);
                helper.getView(R.id.transition_view).setVisibility(View.GONE);
                break;
        }
        // This runs after the type switch, so for status 1, 2 or 3 the transition_view visibility
        // set here replaces the one set by type. The sheild_tv label names the action on offer:
        // block while recruiting, activate when blocked, republish when expired.
        switch (item.getWorkStatus()) {
            case 1:
                helper.setText(R.id.work_state_tv, "招聘中")
                        .setTextColor(R.id.work_state_tv, mContext.getResources().getColor(R.color.main_color));
                helper.getView(R.id.transition_view).setVisibility(View.GONE);
                helper.setText(R.id.sheild_tv, "屏蔽");
                break;
            case 2:
                helper.setText(R.id.work_state_tv, "已屏蔽")
                        .setTextColor(R.id.work_state_tv, mContext.getResources().getColor(R.color.text_small_color));
                helper.getView(R.id.transition_view).setVisibility(View.VISIBLE);
                helper.setText(R.id.sheild_tv, "激活");
                break;
            case 3:
                helper.setText(R.id.work_state_tv, "已过期")
                        .setTextColor(R.id.work_state_tv, mContext.getResources().getColor(R.color.text_small_color));
                helper.getView(R.id.transition_view).setVisibility(View.VISIBLE);
                helper.setText(R.id.sheild_tv, "重新发布");
                break;
        }

        helper.setText(R.id.work_name_tv, item.getWorkName());
        //截至日期
        if (!TextUtils.isEmpty(item.getWorkEndTime())) {
            // Only the part before the first space is shown, which drops any time of day; a value
            // with no space is shown whole.
            helper.setText(R.id.work_endtime_tv, "截止日期：" + item.getWorkEndTime().split(" ")[0]);
        }

        //根绝未阅读简历数展示已读和待读的颜色状态
        if (item.getResumeUnreadNum() == 0) {
            // A count of 0 clears the badge number and shows "查看简历" in the main color; a count of
            // 5 shows "5" on the manager number background with "未读简历" in red.
            helper.setTextColor(R.id.noread_tv, mContext.getResources().getColor(R.color.main_color))
                    .setText(R.id.noread_number_tv, "")
                    .setText(R.id.noread_tv, "查看简历").setBackgroundRes(R.id.noread_number_tv, R.mipmap.no_read_resume_bg);
        } else {
            helper.setTextColor(R.id.noread_tv, mContext.getResources().getColor(R.color.red_text_color))
                    .setText(R.id.noread_number_tv, item.getResumeUnreadNum() + "")
                    .setText(R.id.noread_tv, "未读简历").setBackgroundRes(R.id.noread_number_tv, R.mipmap.manager_number_bg);
        }
        // These child ids are registered so that taps on them are reported to the adapter's item
        // child click listener, which tells them apart by view id.
        helper
                .addOnClickListener(R.id.read_resume_ll)
                .addOnClickListener(R.id.work_ll)
                .addOnClickListener(R.id.share_tv)
                .addOnClickListener(R.id.sheild_tv)
                .addOnClickListener(R.id.change_tv)
                .addOnClickListener(R.id.del_tv);
    }
}
