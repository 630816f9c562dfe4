/*
 * Binds LookMeCompanyEntity requests to item_apply_open rows. It shows the company logo and
 * details from the nested company info, then a status button whose text, background and colour
 * follow the request status. Taps on the refuse button, the status button and the content area are
 * reported through the adapter's child click listener, so the hosting screen decides what agreeing
 * or refusing does.
 */
package com.galdatec.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;
import com.galdatec.entity.LookMeCompanyEntity;

import java.util.List;

/**
 *
 * 求职申请列表
 */

public class ApplyOpenAdapter extends BaseQuickAdapter<LookMeCompanyEntity, BaseViewHolder> {

    public ApplyOpenAdapter(@Nullable List<LookMeCompanyEntity> data) {
        super(R.layout.item_apply_open, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookMeCompanyEntity item) {
        ((SimpleDraweeView)helper.getView(R.id.item_company_image)).setImageURI(Uri.parse(item.getCompanyInfo().getHeadUrl()));
        // Each nested getter is dereferenced without a check, so a missing company info, type,
        // size or trade object throws during binding.
        helper.setText(R.id.company_name_tv,item.getCompanyInfo().getCompanyName())
                .setText(R.id.work_company_type_tv,item.getCompanyInfo().getCompanyType().getCompanyTypeStr())
                .setText(R.id.work_company_number_tv,item.getCompanyInfo().getCompanyNumberOfpeople().getCompanyNumberOfpeopleStr())
                .setText(R.id.work_company_trade_tv,item.getCompanyInfo().getCompanyTrade().getCompanyTradeStr());
        // Status 1 (pending) shows both the refuse action and an active 同意 (agree) button.
        // Statuses 2 and 3 hide refuse and show a finished result. Any other status leaves the
        // views as the recycled row last had them.
        switch (item.getStatus()){
            case 1: //待处理
                helper.getView(R.id.apply_refuse_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.apply_state_tv).setBackground(mContext.getResources().getDrawable(R.drawable.ripple_main_bg));
                helper.setText(R.id.apply_state_tv,"同意");
                helper.setTextColor(R.id.apply_state_tv,mContext.getResources().getColor(R.color.white));
                break;
            case 2://同意
                helper.getView(R.id.apply_refuse_tv).setVisibility(View.GONE);
                // getDrawable on a colour resource yields a plain colour fill for the button
                // background.
                helper.getView(R.id.apply_state_tv).setBackground(mContext.getResources().getDrawable(R.color.apply_agree_bg));
                helper.setText(R.id.apply_state_tv,"已同意");
                helper.setTextColor(R.id.apply_state_tv,mContext.getResources().getColor(R.color.white));
                break;
            case 3: //拒绝
                helper.getView(R.id.apply_refuse_tv).setVisibility(View.GONE);
                helper.getView(R.id.apply_state_tv).setBackground(mContext.getResources().getDrawable(R.color.apply_refuse_bg));
                helper.setText(R.id.apply_state_tv,"已婉拒");
                helper.setTextColor(R.id.apply_state_tv,mContext.getResources().getColor(R.color.text_normal_color));
                break;
        }
        // These ids are registered on every bind, so a tap on any of the three views reaches the
        // child click listener with that view's id.
        helper.addOnClickListener(R.id.apply_refuse_tv)
                .addOnClickListener(R.id.apply_state_tv)
                .addOnClickListener(R.id.content);
    }
}
