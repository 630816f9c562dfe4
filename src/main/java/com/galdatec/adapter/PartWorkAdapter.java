/*
 * Binds PartJobEntity items to item_partwork_main rows. Each row shows the job name, price with
 * unit, address, settlement type and end date, plus the company name, verified badge, years and a
 * top marker.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.PartJobEntity;

import java.util.List;

public class PartWorkAdapter extends BaseQuickAdapter<PartJobEntity, BaseViewHolder> {
    public PartWorkAdapter(@Nullable List<PartJobEntity> data) {
        super(R.layout.item_partwork_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartJobEntity item) {
        helper.setText(R.id.part_work_namt_tv,item.getWorkName());
        // Price and unit are joined by string concatenation with no separator between them.
        helper.setText(R.id.item_partwork_price_tv,item.getWorkPrice()+item.getPartWorkUnit());
        helper.setText(R.id.part_address_tv,item.getWorkAddress());
        helper.setText(R.id.part_final_tv,item.getPartWorkSettleType());
        // Only the text before the first space is kept, so a date-time string shows just its date,
        // after the 截止至 prefix.
        helper.setText(R.id.part_endtime_tv,"截止至"+item.getPartWorkEndTime().split(" ")[0]);
        helper.setText(R.id.company_name_tv,item.getCompanyInfo().getCompanyName());
        // Both branches set visibility, so a recycled row never keeps the badge or top marker of
        // the job it showed before.
        if(item.getCompanyInfo().isCompanyAuth()){
            helper.getView(R.id.company_auth_image).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.company_auth_image).setVisibility(View.GONE);
        }
        helper.setText(R.id.company_year_tv,item.getCompanyInfo().getCompanyYear()+"年");
        if(item.isTop()){
            helper.getView(R.id.is_top_image).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.is_top_image).setVisibility(View.GONE);
        }

    }
}
