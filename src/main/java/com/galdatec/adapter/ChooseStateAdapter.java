/*
 * Binds AddressEntity names to item_choose_state rows. The selected row gets a white background
 * with bold text in the main colour. Other rows get a back_normal_color background with normal
 * text in the default colour.
 */
package com.galdatec.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.AddressEntity;

import java.util.List;

/**
 *
 * 选择省市adapter
 */

public class ChooseStateAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {

    public ChooseStateAdapter(@Nullable List<AddressEntity> data) {
        super(R.layout.item_choose_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        helper.setText(R.id.state_tv,item.getAddressName());
        // Each branch sets background, colour and typeface together, because a recycled row would
        // otherwise keep the previous item's look. Typeface.defaultFromStyle gives the default
        // font family in bold or normal.
        if(item.isSelect()){
            helper.setBackgroundColor(R.id.state_tv,mContext.getResources().getColor(R.color.white))
                    .setTextColor(R.id.state_tv,mContext.getResources().getColor(R.color.main_color))
                    .setTypeface(R.id.state_tv, Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            helper.setBackgroundColor(R.id.state_tv,mContext.getResources().getColor(R.color.back_normal_color))
                    .setTextColor(R.id.state_tv,mContext.getResources().getColor(R.color.default_text_color))
                    .setTypeface(R.id.state_tv, Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
