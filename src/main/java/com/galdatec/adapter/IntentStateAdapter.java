/*
 * Shows City items in the item_choose_state layout, one label each. Styling depends only on each
 * City's select flag, so a change shows once that row is bound again.
 */
package com.galdatec.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.City;

import java.util.List;

public class IntentStateAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    public IntentStateAdapter(@Nullable List<City> data) {
        super(R.layout.item_choose_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        helper.setText(R.id.state_tv, item.getText());
        // Both branches set the same back_normal_color background and differ only in text color
        // and weight. All three properties are set on every bind because rows are recycled.
        if (item.isSelect()) {
            helper.setBackgroundColor(R.id.state_tv, mContext.getResources().getColor(R.color.back_normal_color))
                    .setTextColor(R.id.state_tv, mContext.getResources().getColor(R.color.main_color))
                    .setTypeface(R.id.state_tv,Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.setBackgroundColor(R.id.state_tv, mContext.getResources().getColor(R.color.back_normal_color))
                    .setTextColor(R.id.state_tv, mContext.getResources().getColor(R.color.default_text_color))
                    .setTypeface(R.id.state_tv,Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
