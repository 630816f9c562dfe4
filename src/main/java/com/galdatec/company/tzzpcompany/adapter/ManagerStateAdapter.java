/*
 * Shows the status filter options; each Integer item is only a selection flag, and the label comes
 * from the row's position.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;

import java.util.List;

public class ManagerStateAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ManagerStateAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_manager_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // A value of 0 means unselected and gives the normal icon with the default text color; any
        // other value shows the selected icon.
        if (item == 0) {
            helper.setImageResource(R.id.grid_time_image, R.mipmap.time_normal_icon).setTextColor(R.id.work_type_tv, mContext.getResources().getColor(R.color.default_text_color));
        } else {
            helper.setImageResource(R.id.grid_time_image, R.mipmap.time_select_icon);
        }
        // Positions 0 to 3 map to all, recruiting, blocked and expired; a row at position 4 or
        // later gets no label from here.
        if(helper.getAdapterPosition() == 0){
            helper.setText(R.id.work_type_tv, "全部状态");
        }else if(helper.getAdapterPosition() == 1){
            helper.setText(R.id.work_type_tv, "招聘中");
        }else if(helper.getAdapterPosition() == 2){
            helper.setText(R.id.work_type_tv, "已屏蔽");
        }else if(helper.getAdapterPosition() == 3){
            helper.setText(R.id.work_type_tv, "已过期");
        }
    }
}
