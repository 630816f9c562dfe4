/*
 * Lists companies by name, with a delete control on each row.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.FollowCompanyEntity;

import java.util.List;

public class SheildCompanyAdapter  extends BaseQuickAdapter<FollowCompanyEntity, BaseViewHolder> {
    public SheildCompanyAdapter(@Nullable List<FollowCompanyEntity> data) {
        super(R.layout.item_sheild_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowCompanyEntity item) {
        helper.setText(R.id.item_company_tv,item.getCompanyName());
        // Registers the delete view for the library's child-click handling, so the screen's item
        // child click listener receives taps on it along with the row position.
        helper.addOnClickListener(R.id.item_company_del);
    }
}
