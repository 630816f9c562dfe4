/*
 * Binds each language skill entry to a list row through BaseQuickAdapter's convert callback. The
 * row gets the language name, the qualification text and an optional level shown with a divider.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.R;
import com.galdatec.entity.LanguageListBean;

import java.util.List;

public class LookLanguageAdapter extends BaseQuickAdapter<LanguageListBean, BaseViewHolder> {
    public LookLanguageAdapter(@Nullable List<LanguageListBean> data) {
        super(R.layout.item_look_language, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageListBean item) {
        // The type object is read with no null check, so every entry needs a non-null language
        // type.
        helper.setText(R.id.language_type_tv,item.getLanguageType().getLanguageTypeStr());
        if (!TextUtils.isEmpty(item.getLanguageDegree())){
            helper.setText(R.id.language_qualification_tv,item.getLanguageDegree());
        }else {
            helper.setText(R.id.language_qualification_tv,"");
        }
        // The divider and level show only when the rank exists and has a non-empty string. A null
        // rank or an empty string hides the divider and clears the level text, so a reused row
        // shows no stale level.
        if (item.getLanguageRank()!=null){
            if (!TextUtils.isEmpty(item.getLanguageRank().getLanguageRankStr())){
                helper.getView(R.id.language_line).setVisibility(View.VISIBLE);
                helper.setText(R.id.language_level_tv,item.getLanguageRank().getLanguageRankStr());
            }else {
                helper.getView(R.id.language_line).setVisibility(View.GONE);
                helper.setText(R.id.language_level_tv,"");
            }

        }else {
            helper.getView(R.id.language_line).setVisibility(View.GONE);
            helper.setText(R.id.language_level_tv,"");
        }
    }
}
