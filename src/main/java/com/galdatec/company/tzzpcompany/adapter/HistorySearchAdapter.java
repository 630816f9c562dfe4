/*
 * Shows each saved search string as a text tag; when the list is laid out by a
 * FlexboxLayoutManager, every tag is set to grow so the tags on a line share its spare width.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.galdatec.R;

import java.util.List;

public class HistorySearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistorySearchAdapter(@Nullable List<String> data) {
        super(R.layout.item_history_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.search_history_tv, item);
        // The cast is only done when the text view's layout params come from FlexboxLayoutManager,
        // so any other layout manager leaves the view untouched.
        if(helper.getView(R.id.search_history_tv).getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) helper.getView(R.id.search_history_tv).getLayoutParams();
            layoutParams.setFlexGrow(1);
        }
    }
}
