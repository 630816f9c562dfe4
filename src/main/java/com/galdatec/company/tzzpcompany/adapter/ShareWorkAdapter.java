/*
 * Binds job rows from CompanyLiveWorkEntity into item_share_work, showing the name and the price.
 * For work type 2 the price is followed by its unit text when a unit is present.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.CompanyLiveWorkEntity;

import java.util.List;

public class ShareWorkAdapter extends BaseQuickAdapter<CompanyLiveWorkEntity, BaseViewHolder> {

    public ShareWorkAdapter(@Nullable List<CompanyLiveWorkEntity> data) {
        super(R.layout.item_share_work, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyLiveWorkEntity item) {
        // Type 2 appends getPartWorkUnitStr to the price; for example, price "50" with unit "U"
        // shows "50U". A null unit object, or a null or empty unit string, shows the price alone,
        // as every other work type does.
        if (item.getWorkType() == 2) {
            helper.setText(R.id.work_name_tv, item.getWorkName());

            if (item.getPartWorkUnit() != null) {
                if (!TextUtils.isEmpty(item.getPartWorkUnit().getPartWorkUnitStr())) {
                    helper.setText(R.id.work_price_tv, item.getWorkPrice() + item.getPartWorkUnit().getPartWorkUnitStr());
                } else {
                    helper.setText(R.id.work_price_tv, item.getWorkPrice());
                }
            } else {
                helper.setText(R.id.work_price_tv, item.getWorkPrice());
            }

        } else {
            helper.setText(R.id.work_name_tv, item.getWorkName());
            helper.setText(R.id.work_price_tv, item.getWorkPrice());
        }

    }
}
