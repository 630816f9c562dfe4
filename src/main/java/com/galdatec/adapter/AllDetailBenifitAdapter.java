/*
 * Shows each WorkBenifitEntity's benefit name as a tag in item_all_detail_benifit rows, and lets
 * the tags stretch when a flexbox layout manager lays them out.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.galdatec.R;
import com.galdatec.entity.system.WorkBenifitEntity;

import java.util.List;

public class AllDetailBenifitAdapter extends BaseQuickAdapter<WorkBenifitEntity, BaseViewHolder> {

    public AllDetailBenifitAdapter(@Nullable List<WorkBenifitEntity> data) {
        super(R.layout.item_all_detail_benifit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBenifitEntity item) {
        helper.setText(R.id.benifit_tv,item.getBenefitName());
        // The cast is guarded because the params are FlexboxLayoutManager.LayoutParams only when
        // the RecyclerView uses that manager. A grow of 1 makes the tags on one line share the
        // leftover width.
        if(helper.getView(R.id.benifit_tv).getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            ((FlexboxLayoutManager.LayoutParams) helper.getView(R.id.benifit_tv).getLayoutParams()).setFlexGrow(1.0f);
        }
    }
}
