/*
 * A base class for multi-type lists that contain header rows. Subclasses register their view types
 * in addItemTypes. Rows of type TYPE_HEADER are made to span the full width in grid or staggered
 * layouts through FullSpanUtil.
 */
package com.galdatec.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

/**
 *
 * 带头部的多布局adapter
 */

public abstract class BaseHeaderAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public static final int TYPE_HEADER = 1;

    /**
     * Data rows use type 2, one more than the header type, so the two never clash.
     */
    public static final int TYPE_DATA = TYPE_HEADER + 1;

    public BaseHeaderAdapter(List<T> data) {
        super(data);
        // addItemTypes runs inside the constructor, before the subclass's own fields are
        // initialised, so implementations must not rely on those fields.
        addItemTypes();
    }

    protected abstract void addItemTypes();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_HEADER);
    }
}
