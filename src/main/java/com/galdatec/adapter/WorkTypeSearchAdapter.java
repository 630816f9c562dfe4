/*
 * Shows job-type names from a search and colors the first match of the current keyword in each
 * name with the main color. Call setKeyword before binding or refreshing, because every bind reads
 * the keyword field.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.system.WorkTypeEntity3;

import java.util.List;

public class WorkTypeSearchAdapter extends BaseQuickAdapter<WorkTypeEntity3,BaseViewHolder> {
     /**
      * One value shared by all rows; a change shows only on rows bound after it.
      */
     private String keyword;
    public WorkTypeSearchAdapter(@Nullable List<WorkTypeEntity3> data) {
        super(R.layout.item_choose_work,data);
    }
    public void setKeyword(String keyword){
        this.keyword=keyword;
    }
    @Override
    protected void convert(BaseViewHolder helper, WorkTypeEntity3 item) {
        Log.d("123","keyword------"+keyword);
        helper.setText(R.id.state_tv,matcherSearchText(item.getJobTypeName(),keyword));
    }

    /**
     * Wraps the text in a span builder and colors only the first occurrence of the keyword. For
     * example, "Java engineer" with "eng" colors indices 5 up to 8, exclusive at both ends.
     */
    public SpannableStringBuilder matcherSearchText(String text, String keyword) {

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        //判断传递过来的字符串中是否包含搜索的关键字

        int start = text.indexOf(keyword);//得到关键字在字符串中的索引
        //如果存在即包含搜索字段，则进行局部改变
        if (start != -1) {
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_color));//创建Span，颜色为主题色
            //设置要改变的位置：[start,start+keyword.length] 使用EXCLUSIVE_EXCLUSIVE模式
            builder.setSpan(span, start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
