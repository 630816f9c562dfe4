/*
 * Shows WorkTypeEntity items in the item_choose_work layout, labelled with the job type name. Each
 * item's select flag alone decides the styling, so a changed flag appears only after that row is
 * bound again.
 */
package com.galdatec.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.system.WorkTypeEntity;

import java.util.List;

public class IntentWorkAdapter extends BaseQuickAdapter<WorkTypeEntity, BaseViewHolder> {

    public IntentWorkAdapter(@Nullable List<WorkTypeEntity> data) {
        super(R.layout.item_choose_work, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkTypeEntity item) {
        helper.setText(R.id.state_tv, item.getJobTypeName());
        // Both branches keep a white background. Selection switches the text to the main color in
        // bold, and otherwise to the default color at normal weight. Every property is set on each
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
