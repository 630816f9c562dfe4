/*
 * Binds posted-job rows from TalentEntity into item_talent. Each row shows the name, price, the
 * date part of the add time, and a coloured status label. The failure-reason row is shown only for
 * status 3.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.entity.TalentEntity;

import java.util.List;

public class TalentAdapter extends BaseQuickAdapter<TalentEntity, BaseViewHolder> {
    public TalentAdapter(@Nullable List<TalentEntity> data) {
        super(R.layout.item_talent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentEntity item) {
        helper.setText(R.id.deliver_name_tv, item.getWorkName());
        // Keeps the text before the first space of getAddTime, so a "date time" value shows only
        // its date.
        helper.setText(R.id.talent_time_tv, item.getAddTime().split(" ")[0]);
        helper.setText(R.id.deliver_price_tv, item.getWorkPrice());

        // Each handled status sets the label, the colour and the unpass_ll visibility together, so
        // a recycled row keeps none of its earlier state. Status values outside 1 to 3 match no
        // case and set none of these views.
        switch (item.getStatus()) {
            case 1:
                //待审核
                helper.setText(R.id.notice_state_tv, "待审核");
                helper.setTextColor(R.id.notice_state_tv, mContext.getResources().getColor(R.color.red_text_color));
                helper.getView(R.id.unpass_ll).setVisibility(View.GONE);
                break;
            case 2:
                //招聘中
                helper.setText(R.id.notice_state_tv, "招聘中");
                helper.setTextColor(R.id.notice_state_tv, mContext.getResources().getColor(R.color.main_color));
                helper.getView(R.id.unpass_ll).setVisibility(View.GONE);
                break;
            case 3:
                //审核失败
                helper.setText(R.id.notice_state_tv, "审核失败");
                helper.setTextColor(R.id.notice_state_tv, mContext.getResources().getColor(R.color.notice_refuse_state));
                helper.getView(R.id.unpass_ll).setVisibility(View.VISIBLE);
                // The failure reason is appended after a fixed prefix, and only in this case is
                // the reason row made visible.
                helper.setText(R.id.unpass_tv, "审核失败原因：" + item.getFailureReason());
                break;
        }
    }
}
