/*
 * Lists company search results, colors the typed keyword inside each name and marks selected
 * entries. setKeyword should be called before rows bind, because convert passes the stored keyword
 * to matcherSearchText.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.system.CompanySearchEntity;

import java.util.List;

public class SearchCompanyAdapter extends BaseQuickAdapter<CompanySearchEntity, BaseViewHolder> {
    public SearchCompanyAdapter(@Nullable List<CompanySearchEntity> data) {
        super(R.layout.item_choose_work, data);
    }
    /**
     * One keyword is shared by every row. Changing it affects only rows bound after the change.
     */
    private String keyword;
    public void setKeyword(String keyword){
        this.keyword=keyword;
    }
    @Override
    protected void convert(BaseViewHolder helper, CompanySearchEntity item) {
        helper.setText(R.id.state_tv,matcherSearchText(item.getCompanyName(),keyword));
        if(item.isSelect()){
            helper.getView(R.id.select_image).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.select_image).setVisibility(View.GONE);
        }
    }

    // Highlights the first occurrence of the keyword in the content
    public SpannableStringBuilder matcherSearchText(String content, String keyword) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // indexOf throws on a null content or keyword. An empty keyword gives start 0 and a
        // zero-length span.
        int start = content.indexOf(keyword);// 开始
        // Example: for content ABCD and keyword BC, start is 1 and the span covers 1 to 3,
        // coloring BC in the main color.
        if (start != -1) {
            builder.setSpan(
                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_color)),
                    start, start + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
