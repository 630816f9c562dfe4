/*
 * Binds PriceRangeEntity items to item_price_range rows, showing the range name and marking the
 * selected one.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.system.PriceRangeEntity;

import java.util.List;

public class PriceRangeAdapter extends BaseQuickAdapter<PriceRangeEntity, BaseViewHolder> {
    public PriceRangeAdapter(@Nullable List<PriceRangeEntity> data) {
        super(R.layout.item_price_range, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceRangeEntity item) {
        helper.setText(R.id.price_tv, item.getSalaryRangeName());
        // Selection swaps which view has a background. When selected, the container gets the
        // selection drawable and the text's background is cleared. When not selected it is the
        // reverse, with the normal back color on the text. Both views are reset on every bind.
        if (item.isSelect()) {
            helper.getView(R.id.container).setBackground(mContext.getResources().getDrawable(R.drawable.choose_condition_select));
            helper.getView(R.id.price_tv).setBackground(null);
        } else {
            helper.getView(R.id.container).setBackground(null);
            helper.getView(R.id.price_tv).setBackground(mContext.getResources().getDrawable(R.color.back_normal_color));
        }
    }
}
