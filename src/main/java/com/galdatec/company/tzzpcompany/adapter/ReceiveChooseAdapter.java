/*
 * Fills one item_manager_choose cell per ManagerWorkEntity with the work name and a time icon that
 * shows whether the entry is selected.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.entity.ManagerWorkEntity;

import java.util.List;

public class ReceiveChooseAdapter extends BaseQuickAdapter<ManagerWorkEntity, BaseViewHolder> {


    public ReceiveChooseAdapter(@Nullable List<ManagerWorkEntity> data) {
        super(R.layout.item_manager_choose,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerWorkEntity item) {
        // An unselected entry gets the normal icon and the default text color; a selected one
        // switches only the icon to the selected version.
        if (!item.isSelect()){
            helper.setImageResource(R.id.grid_time_image, R.mipmap.time_normal_icon)
                    .setTextColor(R.id.work_type_tv, mContext.getResources().getColor(R.color.default_text_color));
        }else  {
            helper.setImageResource(R.id.grid_time_image, R.mipmap.time_select_icon);
        }
        helper.setText(R.id.work_type_tv, item.getWorkName());
    }
}
