/*
 * Fills one company row per FamousCompanyEntity: name, year, trade and address as text, and the
 * head image that the drawee view loads from the parsed URL.
 */
package com.galdatec.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;
import com.galdatec.entity.FamousCompanyEntity;

import java.util.List;

public class FamousCompanyAdapter extends BaseQuickAdapter<FamousCompanyEntity, BaseViewHolder> {

    public FamousCompanyAdapter(@Nullable List<FamousCompanyEntity> data) {
        super(R.layout.item_famous_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamousCompanyEntity item) {
        helper.setText(R.id.item_company_tv, item.getCompanyName());
        // The year is concatenated with a unit character, so a value of 5 is shown as 5年.
        helper.setText(R.id.item_year_tv, item.getCompanyYear() + "年");
        helper.setText(R.id.item_trade_tv, item.getCompanyTrade());
        helper.setText(R.id.item_company_address_tv, item.getCompanyAddress());
        SimpleDraweeView headImage = helper.getView(R.id.company_head_image);
        // Uri.parse turns the head URL into the Uri that the drawee view loads.
        headImage.setImageURI(Uri.parse(item.getHeadUrl()));
    }
}
