/*
 * Shows each Integer as one grid cell whose icon marks its state: zero gets the normal icon, and
 * every other value gets the selected icon.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;

import java.util.List;

public class TimeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public TimeAdapter(@Nullable List<Integer> data) {
        super(R.layout.part_time_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Only exact zero counts as unselected, so values such as 1 or 5 both show the selected
        // icon.
        if (item == 0)
            helper.setImageResource(R.id.grid_time_image, R.mipmap.time_normal_icon);
        else
            helper.setImageResource(R.id.grid_time_image, R.mipmap.time_select_icon);
    }
}
