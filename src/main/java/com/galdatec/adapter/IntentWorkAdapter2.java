/*
 * Shows WorkTypeEntity3 items in the item_choose_work_type2 layout, labelled with the job type
 * name. Styling is decided only by each item's select flag, so a change appears once the row is
 * bound again.
 */
package com.galdatec.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.system.WorkTypeEntity3;

import java.util.List;

public class IntentWorkAdapter2 extends BaseQuickAdapter<WorkTypeEntity3, BaseViewHolder> {

    public IntentWorkAdapter2(@Nullable List<WorkTypeEntity3> data) {
        super(R.layout.item_choose_work_type2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkTypeEntity3 item) {
        helper.setText(R.id.state_tv, item.getJobTypeName());
        // Unlike the other choice adapters, no background is set here. Only text color and weight
        // change, and both are reset on every bind because rows are recycled.
        if (item.isSelect()) {
            helper.setTextColor(R.id.state_tv, mContext.getResources().getColor(R.color.main_color))
                    .setTypeface(R.id.state_tv,Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.setTextColor(R.id.state_tv, mContext.getResources().getColor(R.color.default_text_color))
                    .setTypeface(R.id.state_tv,Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
