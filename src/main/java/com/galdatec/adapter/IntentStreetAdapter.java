/*
 * Shows District items in the item_choose_state layout, one label each. Styling depends only on
 * each District's select flag, so a changed flag appears once that row is bound again.
 */
package com.galdatec.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.District;

import java.util.List;

public class IntentStreetAdapter extends BaseQuickAdapter<District, BaseViewHolder> {

    public IntentStreetAdapter(@Nullable List<District> data) {
        super(R.layout.item_choose_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, District item) {
        helper.setText(R.id.state_tv, item.getText());
        // Both branches use a white background and differ only in color: main color with bold when
        // selected, default text color with normal weight otherwise. All three are reset on each
        // bind because rows are recycled.
        if (item.isSelect()) {
            helper.setBackgroundColor(R.id.state_tv, mContext.getResources().getColor(R.color.white))
                    .setTextColor(R.id.state_tv, mContext.getResources().getColor(R.color.main_color))
                    .setTypeface(R.id.state_tv,Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.setBackgroundColor(R.id.state_tv, mContext.getResources().getColor(R.color.white))
                    .setTextColor(R.id.state_tv, mContext.getResources().getColor(R.color.default_text_color))
                    .setTypeface(R.id.state_tv,Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
