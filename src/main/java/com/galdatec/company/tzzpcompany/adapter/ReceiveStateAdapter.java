/*
 * Draws the resume-state filter cells in the item_manager_choose layout. Each Integer in the data
 * list is only a selection flag, and the label comes from the row position.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;

import java.util.List;

public class ReceiveStateAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    public ReceiveStateAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_manager_choose,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // A value of 0 means not selected and gets the normal icon and the default color; any
        // other value shows the selected icon.
        if (item==0){
            helper.setImageResource(R.id.grid_time_image, R.mipmap.time_normal_icon)
                    .setTextColor(R.id.work_type_tv, mContext.getResources().getColor(R.color.default_text_color));
        }else  {
            helper.setImageResource(R.id.grid_time_image, R.mipmap.time_select_icon);
        }

        // Positions 0 to 3 map to the all, pending, agreed and declined labels; positions after 3
        // get no label from this code.
        if (helper.getAdapterPosition()==0){
            helper.setText(R.id.work_type_tv, "全部简历");
        }else if (helper.getAdapterPosition()==1){
            helper.setText(R.id.work_type_tv, "未处理");
        }else if (helper.getAdapterPosition()==2){
            helper.setText(R.id.work_type_tv, "已同意");
        }else if (helper.getAdapterPosition()==3){
            helper.setText(R.id.work_type_tv, "已婉拒");
        }
    }
}
