/*
 * Binds WorkBenifitEntity items, each mapped through its MultiItemEntity type to one of two
 * registered layouts. Level-0 rows show a benefit name styled as selected or not, and they stretch
 * to fill their line when a flexbox layout is in use.
 */
package com.galdatec.company.tzzpcompany.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.galdatec.R;
import com.galdatec.entity.system.WorkBenifitEntity;

import java.util.List;

public class CompanyBenifitAdapter extends BaseMultiItemQuickAdapter<WorkBenifitEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;


    public CompanyBenifitAdapter(List<WorkBenifitEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_choose_benifit);
        addItemType(TYPE_LEVEL_1, R.layout.item_custom_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBenifitEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                helper.setText(R.id.benifit_tv, item.getBenefitName());

                // The grow factor is set only when the label's params come from
                // FlexboxLayoutManager. It lets each label share the leftover space on its line,
                // and other layout managers skip it.
                if(helper.getView(R.id.benifit_tv).getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams){
                    ((FlexboxLayoutManager.LayoutParams)helper.getView(R.id.benifit_tv).getLayoutParams()).setFlexGrow(1f);
                }

                // Selected rows put the highlight on the container and clear the label background.
                // Unselected rows clear the container and give the label the plain background.
                // Both views are set in either branch, so recycled rows stay consistent.
                if (item.isSelect()) {
                    helper.getView(R.id.container).setBackground(mContext.getResources().getDrawable(R.drawable.choose_condition_select));
                    helper.getView(R.id.benifit_tv).setBackground(null);
                    helper.setTextColor(R.id.benifit_tv, mContext.getResources().getColor(R.color.main_color));
                } else {
                    helper.getView(R.id.container).setBackground(null);
                    helper.getView(R.id.benifit_tv).setBackground(mContext.getResources().getDrawable(R.color.back_normal_color));
                    helper.setTextColor(R.id.benifit_tv, mContext.getResources().getColor(R.color.text_normal_color));
                }
                break;
        }
    }
}
