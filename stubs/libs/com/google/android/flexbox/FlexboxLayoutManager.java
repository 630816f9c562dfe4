// Stand-in for google flexbox-layout FlexboxLayoutManager (working replacement): lays items left to right in wrapping rows, shares a row's free width by flexGrow, stretches items to the row height, scrolls vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int mAlignItems = AlignItems.STRETCH;
    private int mScroll, mContentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    /** Rows are the only direction laid out here. */
    public void setFlexDirection(int flexDirection) {
    }

    /** Rows always wrap here. */
    public void setFlexWrap(int flexWrap) {
    }

    public void setAlignItems(int alignItems) {
        mAlignItems = alignItems;
        requestLayout();
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams ? new LayoutParams((ViewGroup.MarginLayoutParams) lp) : new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop(), used = 0;
        List<View> line = new ArrayList<>();
        // Every item is created and laid out up front, unlike the library, which lays out only the
        // items in view and recycles the rest.
        for (int i = 0; i < state.getItemCount(); i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            int w = outerWidth(v);
            if (!line.isEmpty() && used + w > width) {
                top += layoutLine(line, width - used, top);
                line.clear();
                used = 0;
            }
            line.add(v);
            used += w;
        }
        if (!line.isEmpty()) top += layoutLine(line, width - used, top);
        mContentHeight = top - getPaddingTop();
        mScroll = Math.max(0, Math.min(mScroll, maxScroll()));
        offsetChildrenVertical(-mScroll);
    }

    private int outerWidth(View v) {
        LayoutParams lp = (LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View v) {
        LayoutParams lp = (LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
    }

    /** Places one row at top and returns its height. */
    private int layoutLine(List<View> line, int free, int top) {
        float grow = 0;
        int height = 0;
        for (View v : line) {
            grow += ((LayoutParams) v.getLayoutParams()).mFlexGrow;
            height = Math.max(height, outerHeight(v));
        }
        int x = getPaddingLeft();
        for (View v : line) {
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            int extra = grow > 0 && free > 0 ? (int) (free * lp.mFlexGrow / grow) : 0;
            // Any alignItems value but STRETCH keeps each item's measured height at the row top
            // here, where the library would also center, bottom-align or baseline-align it.
            int h = mAlignItems == AlignItems.STRETCH ? height - outerHeight(v) + v.getMeasuredHeight() : v.getMeasuredHeight();
            if (extra > 0 || h != v.getMeasuredHeight())
                v.measure(View.MeasureSpec.makeMeasureSpec(v.getMeasuredWidth() + extra, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            int w = outerWidth(v);
            layoutDecoratedWithMargins(v, x, top, x + w, top + outerHeight(v));
            x += w;
        }
        return height;
    }

    private int maxScroll() {
        return Math.max(0, mContentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public boolean canScrollVertically() {
        return maxScroll() > 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int d = Math.max(0, Math.min(mScroll + dy, maxScroll())) - mScroll;
        mScroll += d;
        offsetChildrenVertical(-d);
        return d;
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        private float mFlexGrow;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setFlexGrow(float flexGrow) {
            mFlexGrow = flexGrow;
        }
    }
}
