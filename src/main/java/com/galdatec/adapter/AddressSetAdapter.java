/*
 * Binds each AddressEntity to an item_address_set row. The name label and check image are styled
 * as chosen or unchosen according to the entity's select flag.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.AddressEntity;

import java.util.List;

/**
 *
 * 职位地址类型
 */

public class AddressSetAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {

    public AddressSetAdapter(@Nullable List<AddressEntity> data) {
        super(R.layout.item_address_set, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        // Both branches set the same three properties because rows are recycled. If one were left
        // out, a row would keep the previous item's check image, text colour or background.
        if(item.isSelect()){
            helper.setVisible(R.id.item_address_choose_image,true)
                    .setTextColor(R.id.item_address_tv,mContext.getResources().getColor(R.color.main_color))
                    .setBackgroundRes(R.id.item_address_tv,R.drawable.part_type_choose_bg);
        }else{
            helper.setVisible(R.id.item_address_choose_image,false)
                    .setTextColor(R.id.item_address_tv,mContext.getResources().getColor(R.color.text_normal_color))
                    .setBackgroundColor(R.id.item_address_tv,mContext.getResources().getColor(R.color.back_normal_color));
        }
        helper.setText(R.id.item_address_tv,item.getAddressName());
    }
}
