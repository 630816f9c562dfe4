/*
 * Shows WorkTypeEntity2 items in the item_choose_state layout, labelled with the job type name.
 * Each item's select flag alone decides the styling, so a changed flag appears only after the row
 * is bound again.
 */
package com.galdatec.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.system.WorkTypeEntity2;

import java.util.List;

public class IntentWorkAdapter1 extends BaseQuickAdapter<WorkTypeEntity2, BaseViewHolder> {

    public IntentWorkAdapter1(@Nullable List<WorkTypeEntity2> data) {
        super(R.layout.item_choose_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkTypeEntity2 item) {
        helper.setText(R.id.state_tv, item.getJobTypeName());
        // Both branches keep the back_normal_color background. Selection turns the text to the
        // main color in bold, and otherwise to the default color at normal weight. All three are
        // set every bind because rows are recycled.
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
