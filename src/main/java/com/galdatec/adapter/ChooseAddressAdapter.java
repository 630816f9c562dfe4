/*
 * Lists AddressEntity names in item_choose_street rows. The selected entry is coloured with the
 * main colour and all others with the default text colour.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.AddressEntity;

import java.util.List;

public class ChooseAddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {

    public ChooseAddressAdapter(@Nullable List<AddressEntity> data) {
        super(R.layout.item_choose_street, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        helper.setText(R.id.state_tv,item.getAddressName());
        // Both branches set the colour, so a recycled row does not keep an earlier highlight.
        if(item.isSelect()){
            helper.setTextColor(R.id.state_tv,mContext.getResources().getColor(R.color.main_color));
        }else{
            helper.setTextColor(R.id.state_tv,mContext.getResources().getColor(R.color.default_text_color));
        }
    }
}
