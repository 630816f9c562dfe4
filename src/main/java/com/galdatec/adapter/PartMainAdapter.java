/*
 * Drives a part-time job list with a header row type and a job row type, both registered through
 * addItemType. BaseMultiItemQuickAdapter inflates each row by the entity's item type. convert
 * fills job rows with the name, pay plus unit, address, settlement type, deadline and company
 * details. For the header it only registers child click targets.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.PartJobEntity;

import java.util.List;

public class PartMainAdapter extends BaseMultiItemQuickAdapter<PartJobEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_0 = 0;

    public PartMainAdapter(@Nullable List<PartJobEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_1, R.layout.part_main_list_head);
        addItemType(TYPE_LEVEL_0, R.layout.item_part_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartJobEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                helper.setText(R.id.part_work_name_tv, item.getWorkName());
                // The pay and unit strings are joined directly, with no separator between them.
                helper.setText(R.id.item_partwork_price_tv,item.getWorkPrice()+item.getPartWorkUnit());
                helper.setText(R.id.part_address_tv, item.getWorkAddress());
                helper.setText(R.id.part_final_tv, item.getPartWorkSettleType());
                // The deadline shows a fixed "until" prefix followed by the date part before the
                // first space.
                helper.setText(R.id.part_endtime_tv, "截止至" + item.getPartWorkEndTime().split(" ")[0]);
                helper.setText(R.id.company_name_tv, item.getCompanyInfo().getCompanyName());
                if (item.getCompanyInfo().isCompanyAuth() == true) {
                    helper.getView(R.id.company_auth_image).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.company_auth_image).setVisibility(View.GONE);
                }
                helper.setText(R.id.company_year_tv, item.getCompanyInfo().getCompanyYear() + "年");
                break;
            case TYPE_LEVEL_1:
                // Taps on both header views reach the adapter's child click listener, which lets
                // the host tell them apart by view id.
                helper.addOnClickListener(R.id.small_intent_set_tv)
                .addOnClickListener(R.id.intent_set_linear);
                break;
        }
    }
}
