/*
 * Lists industries from TradeEntity by name in item_choose_work and marks entities whose isSelect
 * flag is set. The adapter only reads the flag, so whoever toggles it must refresh the list to
 * show the change.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.system.TradeEntity;

import java.util.List;

/**
 * 行业
 */

public class TradeAdapter extends BaseQuickAdapter<TradeEntity, BaseViewHolder> {

    public TradeAdapter(@Nullable List<TradeEntity> data) {
        super(R.layout.item_choose_work, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeEntity item) {

        helper.setText(R.id.state_tv, item.getCompanyIndustryName());
        // Both branches set a white background, so selection shows only through main-colour bold
        // text versus default-colour normal text. Setting all three properties each time stops a
        // recycled row from keeping the other look.
        if (item.isSelect()) {
            helper.setBackgroundColor(R.id.state_tv, mContext.getResources().getColor(R.color.white))
                    .setTextColor(R.id.state_tv, mContext.getResources().getColor(R.color.main_color))
                    .setTypeface(R.id.state_tv, Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.setBackgroundColor(R.id.state_tv, mContext.getResources().getColor(R.color.white))
                    .setTextColor(R.id.state_tv, mContext.getResources().getColor(R.color.default_text_color))
                    .setTypeface(R.id.state_tv, Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
