/*
 * Shows PartWorkTypeEntity items as either header rows (type 1) or selectable type cells (type 2).
 * addItemTypes registers one layout for each type, and convert switches on the holder's view type
 * to fill it.
 */
package com.galdatec.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.PartWorkTypeEntity;

import java.util.List;

public class PartWorkTypeAdapter extends BaseHeaderAdapter<PartWorkTypeEntity> {
    public PartWorkTypeAdapter(List<PartWorkTypeEntity> data) {
        super(data);
    }

    @Override
    protected void addItemTypes() {
        // The ids registered here are the values convert switches on. A new type needs both a
        // registration and a case.
        addItemType(1, R.layout.item_part_type_head);
        addItemType(2, R.layout.item_address_set);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartWorkTypeEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.item_part_head_tv, item.getPartworkTypeName());
                break;
            case 2:
                // A selected cell shows the check image, main-colored text and the chosen
                // background. An unselected cell resets all three, so a recycled cell never
                // carries an old selection.
                if(item.isSelect()){
                    helper.setVisible(R.id.item_address_choose_image,true)
                            .setTextColor(R.id.item_address_tv,mContext.getResources().getColor(R.color.main_color))
                            .setBackgroundRes(R.id.item_address_tv,R.drawable.part_type_choose_bg);
                }else {
                    helper.setVisible(R.id.item_address_choose_image,false)
                            .setTextColor(R.id.item_address_tv,mContext.getResources().getColor(R.color.text_normal_color))
                            .setBackgroundColor(R.id.item_address_tv,mContext.getResources().getColor(R.color.back_normal_color));
                }
                // The name is written after the styling, in both branches.
                helper.setText(R.id.item_address_tv,item.getPartworkTypeName());
                break;
        }
    }
}
