/*
 * Binds education-history rows with a date range, school, background, major and an icon chosen by
 * entry type. Each bind sets the background text and divider visibility again, because recycled
 * row views keep the previous row's state. Taps on the edit icon go to the adapter's child-click
 * listener.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.EduHistoryListBean;

import java.util.List;

public class WorkEduAdapter extends BaseQuickAdapter<EduHistoryListBean, BaseViewHolder> {
    public WorkEduAdapter(@Nullable List<EduHistoryListBean> data) {
        super(R.layout.item_work_edu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduHistoryListBean item) {
        // Keeps only the part of each timestamp before its first space, so "2015-09-01 00:00:00"
        // shows as "2015-09-01".
        helper.setText(R.id.edu_time_tv, item.getEduStartTime().split(" ")[0] + " - " + item.getEduEndTime().split(" ")[0]);
        helper.setText(R.id.edu_school_tv, item.getEduSchool());
        if (item.getEduBackgrround() != null)
            helper.setText(R.id.edu_background_tv, item.getEduBackgrround().getEduBackgroundStr());
        else
            helper.setText(R.id.edu_background_tv, "");
        helper.setText(R.id.edu_major_tv, item.getEduSpecial());
        // Shown first so that a row recycled from a training entry, which hid this view, gets it
        // back unless a branch below hides it again.
        helper.getView(R.id.edu_background_tv).setVisibility(View.VISIBLE);
        if (item.getEduType() != null) {
            // Type id 2 gets the training icon and hides the background text and divider. Any
            // other id shows the divider and uses the school icon only when the state flag is set.
            if (item.getEduType().getEduTypeId() == 2) {
                helper.setImageResource(R.id.edu_type_image, R.mipmap.edu_train_icon);
                helper.getView(R.id.edu_background_tv).setVisibility(View.GONE);
                helper.getView(R.id.edu_line).setVisibility(View.GONE);
            } else {
                if (item.isEduState()) {
                    helper.setImageResource(R.id.edu_type_image, R.mipmap.edu_school_icon);
                    helper.getView(R.id.edu_background_tv).setVisibility(View.VISIBLE);
                } else {
                    // Resource id 0 clears the image instead of leaving the previous row's icon.
                    helper.setImageResource(R.id.edu_type_image, 0);
                    helper.getView(R.id.edu_background_tv).setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.edu_line).setVisibility(View.VISIBLE);
            }
        } else {
            helper.setImageResource(R.id.edu_type_image, R.mipmap.edu_school_icon);
            helper.getView(R.id.edu_background_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.edu_line).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.edu_edit_image);
    }
}
