/*
 * Shows one icon per Integer item in part_time_item, with 0 meaning an unselected slot.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;

import java.util.List;

/**
 * 时间选择
 */

public class TimeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public TimeAdapter(@Nullable List<Integer> data) {
        super(R.layout.part_time_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // A value of 0 gives the normal icon; any other value, positive or negative, gives the
        // selected icon.
        if (item == 0) {
            helper.setImageResource(R.id.grid_time_image, R.mipmap.time_normal_icon);
        } else {
            helper.setImageResource(R.id.grid_time_image, R.mipmap.time_select_icon);
        }
    }
}
