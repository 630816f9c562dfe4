/*
 * Lists departments for a picker and takes each row's layout from the entity's item type: type 0
 * rows show a department name with a checked or unchecked icon, while type 1 rows use the add
 * layout, which convert does not bind.
 */
package com.galdatec.company.tzzpcompany.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.entity.DepartmentEntity;

import java.util.List;

public class ManagerChooseAdapter extends BaseMultiItemQuickAdapter<DepartmentEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;


    public ManagerChooseAdapter(List<DepartmentEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_manager_choose);
        addItemType(TYPE_LEVEL_1, R.layout.item_manager_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentEntity item) {
        // Only level-0 rows are filled in; the icon follows isSelect, and the unselected case also
        // sets the name to the default text color.
        if (helper.getItemViewType() == TYPE_LEVEL_0) {
            if (!item.isSelect()) {
                helper.setImageResource(R.id.grid_time_image, R.mipmap.time_normal_icon).setTextColor(R.id.work_type_tv, mContext.getResources().getColor(R.color.default_text_color));
            } else {
                helper.setImageResource(R.id.grid_time_image, R.mipmap.time_select_icon);
            }
            helper.setText(R.id.work_type_tv, item.getDepartmentName());
        }
    }
}
