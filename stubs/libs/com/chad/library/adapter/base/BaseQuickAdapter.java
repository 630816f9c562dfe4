// Stand-in for BaseRecyclerViewAdapterHelper BaseQuickAdapter (working replacement): binds items through convert, item/child/long clicks, header/footer rows, empty view, load-more row, expand/collapse.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows run in this order: one header row, the data items, one footer row, then one load-more row.
 * A set empty view replaces all of them while the data list is empty. convert fills each data row,
 * and binding a row within mPreLoadNumber of the end asks the load-more listener for the next
 * page.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x111, LOADING_VIEW = 0x222, FOOTER_VIEW = 0x333, EMPTY_VIEW = 0x555;
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    private static final int DEFAULT = 0, LOADING = 1, FAIL = 2, END = 3;
    private static final String[] LOAD_TEXT = {"", "正在加载中...", "加载失败，请点我重试", "没有更多数据"};

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;
    private LinearLayout mHeaderLayout, mFooterLayout;
    private FrameLayout mEmptyLayout;
    private RecyclerView mRecyclerView;
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mNextLoadEnable, mLoading;
    private int mLoadStatus = DEFAULT, mPreLoadNumber = 1;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener l) {
        mOnItemChildClickListener = l;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener l) {
        mOnItemLongClickListener = l;
    }

    // ---- data ----
    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void remove(int position) {
        mData.remove(position);
        // This stub refreshes the whole list here, unlike the library, which notifies only the
        // removed row and the rows after it, so no removal animation runs.
        notifyDataSetChanged();
    }

    // ---- header, footer, empty view ----
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) mHeaderLayout = rowLayout(header.getContext());
        mHeaderLayout.addView(header);
        // This stub rebinds every row on each added header, unlike the library, which notifies a
        // single inserted row when the header layout gets its first child.
        notifyDataSetChanged();
        return mHeaderLayout.getChildCount() - 1;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) mFooterLayout = rowLayout(footer.getContext());
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
        return mFooterLayout.getChildCount() - 1;
    }

    private static LinearLayout rowLayout(Context c) {
        LinearLayout l = new LinearLayout(c);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return l;
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams own = emptyView.getLayoutParams();
            if (own != null) {
                lp.width = own.width;
                lp.height = own.height;
            }
            mEmptyLayout.setLayoutParams(lp);
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return mEmptyLayout;
    }

    private int getEmptyViewCount() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty() ? 1 : 0;
    }

    // ---- load more ----
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        setOnLoadMoreListener(listener);
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mNextLoadEnable = true;
        mLoading = false;
        mLoadStatus = DEFAULT;
    }

    public void setPreLoadNumber(int preLoadNumber) {
        if (preLoadNumber > 1) mPreLoadNumber = preLoadNumber;
    }

    private int getLoadMoreViewCount() {
        return mLoadMoreListener == null || mData.isEmpty() ? 0 : 1;
    }

    private int loadMorePosition() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public void loadMoreComplete() {
        setLoadStatus(DEFAULT, true);
    }

    public void loadMoreEnd() {
        setLoadStatus(END, false);
    }

    public void loadMoreFail() {
        setLoadStatus(FAIL, mNextLoadEnable);
    }

    private void setLoadStatus(int status, boolean nextLoadEnable) {
        if (getLoadMoreViewCount() == 0) return;
        mLoading = false;
        mNextLoadEnable = nextLoadEnable;
        mLoadStatus = status;
        notifyItemChanged(loadMorePosition());
    }

    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - mPreLoadNumber
                || mLoadStatus != DEFAULT || !mNextLoadEnable) return;
        mLoadStatus = LOADING;
        if (!mLoading) requestLoadMore();
    }

    private void requestLoadMore() {
        mLoading = true;
        if (mRecyclerView != null) mRecyclerView.post(() -> mLoadMoreListener.onLoadMoreRequested());
        else mLoadMoreListener.onLoadMoreRequested();
    }

    /**
     * This stub's load-more row is a plain centered TextView showing only the status text, unlike
     * the library's default load-more layout, which also has a progress bar.
     */
    private View loadMoreView(Context c) {
        TextView t = new TextView(c);
        int pad = (int) (14 * c.getResources().getDisplayMetrics().density);
        t.setPadding(0, pad, 0, pad);
        t.setGravity(Gravity.CENTER);
        t.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        t.setOnClickListener(v -> {
            if (mLoadStatus == FAIL) {
                mLoadStatus = LOADING;
                notifyItemChanged(loadMorePosition());
                requestLoadMore();
            }
        });
        return t;
    }

    // ---- expandable items ----
    public int expand(int position) {
        int p = position - getHeaderLayoutCount();
        IExpandable e = getExpandableItem(p);
        if (e == null) return 0;
        int n = 0;
        if (!e.isExpanded()) {
            List subs = e.getSubItems();
            e.setExpanded(true);
            if (subs != null) {
                mData.addAll(p + 1, subs);
                n = subs.size();
            }
        }
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, n);
        return n;
    }

    public int collapse(int position) {
        int p = position - getHeaderLayoutCount();
        IExpandable e = getExpandableItem(p);
        if (e == null) return 0;
        int n = collapseSubItems(e);
        e.setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, n);
        return n;
    }

    private int collapseSubItems(IExpandable e) {
        int n = 0;
        List subs = e.getSubItems();
        if (!e.isExpanded() || subs == null) return 0;
        for (int i = subs.size() - 1; i >= 0; i--) {
            Object s = subs.get(i);
            int q = mData.indexOf(s);
            if (q < 0) continue;
            if (s instanceof IExpandable) n += collapseSubItems((IExpandable) s);
            mData.remove(q);
            n++;
        }
        return n;
    }

    private IExpandable getExpandableItem(int p) {
        T item = getItem(p);
        return item instanceof IExpandable ? (IExpandable) item : null;
    }

    // ---- RecyclerView.Adapter ----
    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) return 1;
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) return EMPTY_VIEW;
        int p = position - getHeaderLayoutCount();
        if (p < 0) return HEADER_VIEW;
        if (p < mData.size()) return getDefItemViewType(p);
        return p - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        BaseViewHolder h;
        switch (viewType) {
            case HEADER_VIEW: h = new BaseViewHolder(detached(mHeaderLayout)); break;
            case FOOTER_VIEW: h = new BaseViewHolder(detached(mFooterLayout)); break;
            case EMPTY_VIEW: h = new BaseViewHolder(detached(mEmptyLayout)); break;
            case LOADING_VIEW: h = new BaseViewHolder(loadMoreView(mContext)); break;
            default:
                h = onCreateDefViewHolder(parent, viewType);
                bindItemListeners(h);
        }
        h.adapter = this;
        return (K) h;
    }

    private static View detached(View v) {
        if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
        return v;
    }

    private void bindItemListeners(final BaseViewHolder h) {
        // This stub installs the click and long-click listeners on every item view whether or not
        // any listener is set, so every row is clickable; the library installs each one only when
        // its listener is already set at creation time.
        h.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(this, v, h.getLayoutPosition() - getHeaderLayoutCount());
        });
        h.itemView.setOnLongClickListener(v -> mOnItemLongClickListener != null
                && mOnItemLongClickListener.onItemLongClick(this, v, h.getLayoutPosition() - getHeaderLayoutCount()));
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    /** Builds the K named in the subclass's type arguments (a non-static inner holder gets this adapter). */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> z = null;
        for (Class<?> c = getClass(); z == null && c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) continue;
            for (Type a : ((ParameterizedType) t).getActualTypeArguments())
                if (a instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) a)) z = (Class<?>) a;
        }
        if (z == null || z == BaseViewHolder.class) return (K) new BaseViewHolder(view);
        try {
            boolean inner = z.isMemberClass() && !Modifier.isStatic(z.getModifiers());
            Constructor<?> k = inner ? z.getDeclaredConstructor(z.getEnclosingClass(), View.class) : z.getDeclaredConstructor(View.class);
            k.setAccessible(true);
            return (K) (inner ? k.newInstance(this, view) : k.newInstance(view));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        holder.adapter = this;
        autoLoadMore(position);
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) ((TextView) holder.itemView).setText(LOAD_TEXT[mLoadStatus]);
        else if (!isFixedViewType(type)) convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) mRecyclerView = recyclerView;
        RecyclerView.LayoutManager m = recyclerView.getLayoutManager();
        if (m instanceof GridLayoutManager) {
            final GridLayoutManager g = (GridLayoutManager) m;
            final GridLayoutManager.SpanSizeLookup old = g.getSpanSizeLookup();
            g.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFixedViewType(getItemViewType(position)) ? g.getSpanCount() : old.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (isFixedViewType(holder.getItemViewType()) && lp instanceof StaggeredGridLayoutManager.LayoutParams)
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
    }
}
