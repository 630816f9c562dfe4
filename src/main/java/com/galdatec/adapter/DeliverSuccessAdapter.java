/*
 * Binds each MainCommentWorkEntity to the item_deliver_success row: the work name, company and
 * price as text, plus a time icon chosen by the item's select flag.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.MainCommentWorkEntity;

import java.util.List;

public class DeliverSuccessAdapter extends BaseQuickAdapter<MainCommentWorkEntity, BaseViewHolder> {

    public DeliverSuccessAdapter(@Nullable List<MainCommentWorkEntity> data) {
        super(R.layout.item_deliver_success, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainCommentWorkEntity item) {
        // Selected items get time_normal_icon and unselected items get time_select_icon. The icon
        // is set in both cases so a recycled row never keeps the previous one.
        if (item.isSelect()) {
            helper.setImageResource(R.id.grid_time_image, R.mipmap.time_normal_icon);
        } else {
            helper.setImageResource(R.id.grid_time_image, R.mipmap.time_select_icon);
        }
        helper.setText(R.id.work_name_tv, item.getWorkName());
        helper.setText(R.id.work_company_tv, item.getCompanyName());
        helper.setText(R.id.work_price_tv, item.getWorkPrice());
    }
}
