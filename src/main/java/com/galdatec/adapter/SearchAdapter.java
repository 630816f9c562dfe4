/*
 * Shows search history keywords as rows, and stretches each one to fill its line when a
 * FlexboxLayoutManager lays out the list.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.galdatec.R;
import com.galdatec.entity.system.KeywordListBean;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<KeywordListBean, BaseViewHolder> {
    public SearchAdapter(@Nullable List<KeywordListBean> data) {
        super(R.layout.item_history_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeywordListBean item) {
        helper.setText(R.id.search_history_tv,item.getKeyword());

        // Flex layout params exist only under FlexboxLayoutManager. With another layout manager
        // this block is skipped and the view keeps its params.
        if(helper.getView(R.id.search_history_tv).getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams){
            FlexboxLayoutManager.LayoutParams layoutParams=(FlexboxLayoutManager.LayoutParams)helper.getView(R.id.search_history_tv).getLayoutParams();
            // A flex grow of 1 lets the items on one flex line share the width left over.
            layoutParams.setFlexGrow(1.0f);

        }
    }
}
