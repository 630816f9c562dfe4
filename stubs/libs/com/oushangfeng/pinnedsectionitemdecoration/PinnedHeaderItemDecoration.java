// Stand-in for PinnedSectionItemDecoration (working replacement): draws the current section's header (the last item of the pinned type above the top) over the list, pushed up by the next one, and reports taps on it.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

@SuppressWarnings("unchecked")
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int mType;
    private final int[] mClickIds;
    private final boolean mClickDisabled;
    private final OnHeaderClickListener mListener;
    private RecyclerView mParent;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.ViewHolder mHolder;
    private int mBoundPos = -1, mHeaderPos = -1, mTop;
    private float mDownX, mDownY;
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mBoundPos = -1;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mBoundPos = -1;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mBoundPos = -1;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mBoundPos = -1;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mBoundPos = -1;
        }
    };

    private PinnedHeaderItemDecoration(Builder b) {
        mType = b.type;
        mClickIds = b.clickIds;
        mClickDisabled = b.disableHeaderClick;
        mListener = b.listener;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        attach(parent);
        mHeaderPos = -1;
        if (mAdapter == null || parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        int pos = parent.getChildAdapterPosition(first);
        if (pos == RecyclerView.NO_POSITION) return;
        int hp = pos;
        while (hp >= 0 && mAdapter.getItemViewType(hp) != mType) hp--;
        if (hp < 0 || (hp == pos && first.getTop() >= parent.getPaddingTop())) return;
        View header = header(parent, hp);
        int top = parent.getPaddingTop();
        for (int i = 1; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            int p = parent.getChildAdapterPosition(v);
            if (p > hp && mAdapter.getItemViewType(p) == mType) {
                top = Math.min(top, v.getTop() - header.getHeight());
                break;
            }
        }
        mHeaderPos = hp;
        mTop = top;
        c.save();
        c.translate(parent.getPaddingLeft(), top);
        header.draw(c);
        c.restore();
    }

    private void attach(RecyclerView parent) {
        if (mParent != parent) {
            mParent = parent;
            parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    return onTouch(rv, e);
                }
            });
        }
        if (mAdapter != parent.getAdapter()) {
            if (mAdapter != null) mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter = parent.getAdapter();
            if (mAdapter != null) mAdapter.registerAdapterDataObserver(mObserver);
            mHolder = null;
            mBoundPos = -1;
        }
    }

    private View header(RecyclerView parent, int position) {
        if (mHolder == null) mHolder = mAdapter.onCreateViewHolder(parent, mType);
        View v = mHolder.itemView;
        if (mBoundPos != position) {
            mAdapter.onBindViewHolder(mHolder, position);
            mBoundPos = position;
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            int w = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int hs = lp != null && lp.height > 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), hs);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        return v;
    }

    private boolean onTouch(RecyclerView rv, MotionEvent e) {
        if (mHeaderPos < 0 || mClickDisabled || mListener == null) return false;
        View header = mHolder.itemView;
        float x = e.getX() - rv.getPaddingLeft(), y = e.getY() - mTop;
        boolean inside = x >= 0 && y >= 0 && x < header.getWidth() && y < header.getHeight();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDownY = e.getY();
            return false;
        }
        int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
        if (e.getActionMasked() != MotionEvent.ACTION_UP || !inside
                || Math.abs(e.getX() - mDownX) > slop || Math.abs(e.getY() - mDownY) > slop) return false;
        for (int id : mClickIds) {
            View v = header.findViewById(id);
            if (v == null || v.getVisibility() != View.VISIBLE) continue;
            int l = 0, t = 0;
            for (View p = v; p != header; p = (View) p.getParent()) {
                l += p.getLeft();
                t += p.getTop();
            }
            if (x >= l && x < l + v.getWidth() && y >= t && y < t + v.getHeight()) {
                mListener.onHeaderClick(v, id, mHeaderPos);
                return true;
            }
        }
        mListener.onHeaderClick(header, -1, mHeaderPos);
        return true;
    }

    public static class Builder {
        private final int type;
        private int[] clickIds = new int[0];
        private boolean disableHeaderClick;
        private OnHeaderClickListener listener;

        public Builder(int type) {
            this.type = type;
        }

        /** No divider is drawn here; the project only turns it off. */
        public Builder enableDivider(boolean enableDivider) {
            return this;
        }

        public Builder setClickIds(int... clickIds) {
            this.clickIds = clickIds;
            return this;
        }

        public Builder disableHeaderClick(boolean disableHeaderClick) {
            this.disableHeaderClick = disableHeaderClick;
            return this;
        }

        public Builder setHeaderClickListener(OnHeaderClickListener headerClickListener) {
            this.listener = headerClickListener;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
