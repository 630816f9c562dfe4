/*
 * Binds each AddressEntity to an item_address_set row, which shows the address name and is styled
 * as chosen or not by isSelect.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.AddressEntity;

import java.util.List;

public class AddressSetAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {


    public AddressSetAdapter(@Nullable List<AddressEntity> data) {
        super(R.layout.item_address_set, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        // A selected row shows the check image, main-colour text and the choose background. An
        // unselected row hides the image and resets the text colour and background. Both branches
        // set all three, so a recycled row never keeps the other state.
        if(item.isSelect()){
            helper.setVisible(R.id.item_address_choose_image,true)
                    .setTextColor(R.id.item_address_tv, mContext.getResources().getColor(R.color.main_color))
                    .setBackgroundRes(R.id.item_address_tv,R.drawable.part_type_choose_bg);
        }else {
            helper.setVisible(R.id.item_address_choose_image,false)
                    .setTextColor(R.id.item_address_tv, mContext.getResources().getColor(R.color.text_normal_color))
                    .setBackgroundColor(R.id.item_address_tv,mContext.getResources().getColor(R.color.back_normal_color));
        }
        helper.setText(R.id.item_address_tv,item.getAddressName());


    }
}
