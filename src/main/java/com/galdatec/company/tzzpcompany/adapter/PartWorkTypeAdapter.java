/*
 * Shows part-time work types as one list that mixes header rows and selectable option rows, using
 * the multi-type support of BaseHeaderAdapter. addItemTypes maps view type 1 to the header layout
 * and view type 2 to the option layout. convert branches on the same view type to fill each kind
 * of row.
 */
package com.galdatec.company.tzzpcompany.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.PartWorkTypeEntity;

import java.util.List;

public class PartWorkTypeAdapter extends BaseHeaderAdapter<PartWorkTypeEntity> {


    public PartWorkTypeAdapter( List<PartWorkTypeEntity> data) {
        super(data);
    }

    @Override
    protected void addItemTypes() {
        addItemType(1, R.layout.item_part_type_head);
        addItemType(2, R.layout.item_address_set);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartWorkTypeEntity item) {
        switch (helper.getItemViewType()){
            case 1:
                helper.setText(R.id.item_part_head_tv,item.getPartworkTypeName());
                break;
            case 2:
                // Both branches set the check image, text color and background, so a reused row
                // switches fully between the selected and normal look. The selected look uses a
                // drawable background, and the normal one uses a plain color.
                if (item.isSelect()){
                    helper.setVisible(R.id.item_address_choose_image,true).setTextColor(R.id.item_address_tv,
                            mContext.getResources().getColor(R.color.main_color))
                            .setBackgroundRes(R.id.item_address_tv,R.drawable.part_type_choose_bg);

                }else {
                    helper.setVisible(R.id.item_address_choose_image,false)
                            .setTextColor(R.id.item_address_tv,mContext.getResources().getColor(R.color.text_normal_color))
                            .setBackgroundColor(R.id.item_address_tv,mContext.getResources().getColor(R.color.back_normal_color));
                }
                helper.setText(R.id.item_address_tv,item.getPartworkTypeName());
                break;


        }

    }
}
