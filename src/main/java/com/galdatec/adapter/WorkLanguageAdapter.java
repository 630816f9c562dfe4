/*
 * Binds language rows with type, qualification and level. A divider line is shown only when a
 * level name exists, and taps on the edit icon go to the adapter's child-click listener.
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

public class WorkLanguageAdapter extends BaseQuickAdapter<LanguageListBean, BaseViewHolder> {
    public WorkLanguageAdapter(@Nullable List<LanguageListBean> data) {
        super(R.layout.item_work_language, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, LanguageListBean item) {
        helper.setText(R.id.language_type_tv, item.getLanguageType().getLanguageTypeStr());
        // An empty or null degree sets an empty string so a recycled row does not show the
        // previous value.
        if (!TextUtils.isEmpty(item.getLanguageDegree()))
            helper.setText(R.id.language_qualification_tv, item.getLanguageDegree());
        else
            helper.setText(R.id.language_qualification_tv, "");
        // A null rank and a rank with empty text are handled the same way: the level is blanked
        // and the divider hidden, so the divider appears only next to a shown level.
        if (item.getLanguageRank() != null) {
            if (!TextUtils.isEmpty(item.getLanguageRank().getLanguageRankStr())) {
                helper.getView(R.id.language_line).setVisibility(View.VISIBLE);
                helper.setText(R.id.language_level_tv, item.getLanguageRank().getLanguageRankStr());
            } else {
                helper.getView(R.id.language_line).setVisibility(View.GONE);
                helper.setText(R.id.language_level_tv, "");
            }
        } else {
            helper.getView(R.id.language_line).setVisibility(View.GONE);
            helper.setText(R.id.language_level_tv, "");
        }
        helper.addOnClickListener(R.id.language_edit_image);
    }
}
