/*
 * Shows selectable benefit tags. Each WorkBenifitEntity's name is stretched to share its line in a
 * flexbox layout. A selected tag gets the choose_condition_select background on its container, and
 * an unselected tag gets a back_normal_color fill on its label.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.galdatec.R;
import com.galdatec.entity.system.WorkBenifitEntity;

import java.util.List;

public class ChooseBenifitAdapter extends BaseQuickAdapter<WorkBenifitEntity, BaseViewHolder> {

    public ChooseBenifitAdapter(@Nullable List<WorkBenifitEntity> data) {
        super(R.layout.item_choose_benifit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBenifitEntity item) {
        helper.setText(R.id.benifit_tv,item.getBenefitName());
        // The params have the flexbox type only under FlexboxLayoutManager, so under any other
        // layout manager the grow step is skipped.
        if(helper.getView(R.id.benifit_tv).getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            ((FlexboxLayoutManager.LayoutParams) helper.getView(R.id.benifit_tv).getLayoutParams()).setFlexGrow(1.0f);
        }

        // Selection moves the background between the container and the label, and each branch
        // clears the other one. Because of this, a recycled row never shows both backgrounds at
        // once.
        if(item.isSelect()){
            helper.getView(R.id.container).setBackground(mContext.getResources().getDrawable(R.drawable.choose_condition_select));
            helper.getView(R.id.benifit_tv).setBackground(null);
        }else{
            helper.getView(R.id.container).setBackground(null);
            helper.getView(R.id.benifit_tv).setBackground(mContext.getResources().getDrawable(R.color.back_normal_color));
        }
    }
}
