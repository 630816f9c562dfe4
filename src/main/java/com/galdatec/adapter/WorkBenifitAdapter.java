/*
 * Lists benefit entries as text tags, setting each tag's name. When the list is laid out by a
 * flexbox layout manager, each tag can also stretch to fill leftover room on its row.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.galdatec.R;
import com.galdatec.entity.system.WorkBenifitEntity;

import java.util.List;

public class WorkBenifitAdapter extends BaseQuickAdapter<WorkBenifitEntity, BaseViewHolder> {
    public WorkBenifitAdapter(@Nullable List<WorkBenifitEntity> data) {
        super(R.layout.item_work_benifit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBenifitEntity item) {
        helper.setText(R.id.benifit_tv, item.getBenefitName());
        // The instanceof check limits the flex-grow setting to flexbox layouts; under any other
        // layout manager the item's params are left untouched.
        if (helper.getView(R.id.benifit_tv).getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) helper.getView(R.id.benifit_tv).getLayoutParams();
            layoutParams.setFlexGrow(1.0f);
        }
    }
}
