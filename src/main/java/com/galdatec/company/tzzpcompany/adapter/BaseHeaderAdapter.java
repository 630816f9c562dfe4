/*
 * Base class for multi-type adapters in which rows of type TYPE_HEADER span the full width of
 * grid-style layouts, while TYPE_DATA rows take one cell each.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

public abstract class BaseHeaderAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T,BaseViewHolder>{

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;


    public BaseHeaderAdapter(List<T> data) {
        super(data);
        // Subclasses register their layouts here. This call runs inside this constructor, before
        // subclass field initialisers, so implementations should use only constants and
        // addItemType.
        addItemTypes();
    }

    protected abstract void addItemTypes();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The header span is applied once for the layout manager on attach, and again per holder
        // as it reaches the window.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_HEADER);
    }
}
