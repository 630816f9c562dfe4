// Stand-in for PinnedSectionItemDecoration (working replacement): rows of the pinned type take a full grid or staggered span.
package com.oushangfeng.pinnedsectionitemdecoration.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

public class FullSpanUtil {
    public static void onAttachedToRecyclerView(RecyclerView recyclerView, final RecyclerView.Adapter adapter, final int pinnedHeaderType) {
        RecyclerView.LayoutManager m = recyclerView.getLayoutManager();
        if (!(m instanceof GridLayoutManager)) return;
        final GridLayoutManager g = (GridLayoutManager) m;
        final GridLayoutManager.SpanSizeLookup old = g.getSpanSizeLookup();
        g.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == pinnedHeaderType ? g.getSpanCount() : old.getSpanSize(position);
            }
        });
    }

    public static void onViewAttachedToWindow(RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter, int pinnedHeaderType) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && holder.getItemViewType() == pinnedHeaderType)
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
    }
}
