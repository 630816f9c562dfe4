/*
 * Shows similar jobs as a multi-type list with header rows (TYPE_HEADER) and job rows (TYPE_DATA).
 * The FullSpanUtil calls on attach make header rows span the full width when the list uses a grid
 * or staggered layout. convert fills only data rows, so header rows show their layout as inflated.
 */
package com.galdatec.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;
import com.galdatec.R;
import com.galdatec.entity.MainCommentWorkEntity;

import java.util.List;

public class SimilarWorkAdapter extends BaseMultiItemQuickAdapter<MainCommentWorkEntity, BaseViewHolder> {
    /**
     * This constant is used both to register the header layout and for the FullSpanUtil span
     * checks, so the two stay in step.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 0;

    public SimilarWorkAdapter(@Nullable List<MainCommentWorkEntity> data) {
        super(data);

        addItemType(TYPE_HEADER, R.layout.main_recommend_head_layout);
        addItemType(TYPE_DATA, R.layout.item_main_work);

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // super runs first, so the library's own attach setup is done before the span handling is
        // added.
        super.onAttachedToRecyclerView(recyclerView);
        //fill with header view
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        //fill with header view
        FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_HEADER);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainCommentWorkEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_DATA:
                // Both click and long click on the content view go to the adapter's child
                // listeners.
                helper.addOnClickListener(R.id.content).addOnLongClickListener(R.id.content);
                helper.setText(R.id.item_work_name_tv, item.getWorkName());
                helper.setText(R.id.item_work_price_tv, item.getWorkPrice());
                helper.setText(R.id.item_work_address_tv, item.getWorkAddress());
                helper.setText(R.id.item_exper_tv, item.getWorkExper());
                helper.setText(R.id.item_edu_tv, item.getWorkEducation());
                helper.setText(R.id.item_company_tv, item.getCompanyName());
                // The company years get the 年 suffix.
                helper.setText(R.id.item_year_tv, item.getCompanyYear() + "年");
                // Both branches set the badge, so a recycled row shows the current company's
                // state.
                if (item.isCompanyAuth()) {
                    helper.setVisible(R.id.item_auth_image, true);
                } else {
                    helper.setVisible(R.id.item_auth_image, false);
                }
                // Keeps only the text before the first space of the update time. A null update
                // time throws here.
                helper.setText(R.id.item_time_tv, item.getWorkUpdateTime().split(" ")[0]);

                break;
        }
    }
}
