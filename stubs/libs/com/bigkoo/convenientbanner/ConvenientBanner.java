// Stand-in for ConvenientBanner 2.1.x (working replacement): a ViewPager of Holder pages over a list, looping, turning on a timer, with a dot indicator and item clicks.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub the data list is repeated 300 times once looping is on and there are at least two
 * items, and the pager starts at the middle copy, so three items give 900 pages with page 450
 * first; the timer moves one page forward each interval, jumps back to that middle page when it
 * reaches the last page, and any touch pauses it until the finger lifts or the gesture is
 * cancelled.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    public enum PageIndicatorAlign {ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL}

    private static final int LOOP = 300;
    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator mCreator;
    private OnItemClickListener mOnItemClickListener;
    private int[] mIndicatorIds;
    private boolean mCanLoop = true, mTurning;
    private long mInterval;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter.getCount();
            if (!mTurning || count < 2) return;
            int next = mPager.getCurrentItem() + 1;
            if (next >= count) mPager.setCurrentItem(startItem(), false);
            else mPager.setCurrentItem(next, true);
            postDelayed(this, mInterval);
        }
    };
    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return looping() ? mDatas.size() * LOOP : mDatas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = position % mDatas.size();
            View v = LayoutInflater.from(getContext()).inflate(mCreator.getLayoutId(), container, false);
            @SuppressWarnings("unchecked") Holder<T> h = mCreator.createHolder(v);
            h.updateUI(mDatas.get(real));
            v.setOnClickListener(x -> {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(real);
            });
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mIndicator = new LinearLayout(context);
        int pad = dp(8);
        mIndicator.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(mIndicator, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    private boolean looping() {
        return mCanLoop && mDatas.size() > 1;
    }

    private int startItem() {
        return looping() ? mDatas.size() * (LOOP / 2) : 0;
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mCreator = holderCreator;
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mPager.setAdapter(mAdapter);
        notifyDataSetChanged();
        return this;
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
        mPager.setCurrentItem(startItem(), false);
        if (mIndicatorIds != null) setPageIndicator(mIndicatorIds);
    }

    public ConvenientBanner setPageIndicator(int[] pageIndicatorIds) {
        mIndicatorIds = pageIndicatorIds;
        mIndicator.removeAllViews();
        for (int i = 0; i < mDatas.size() && mDatas.size() > 1; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(4), 0, dp(4), 0);
            mIndicator.addView(dot);
        }
        updateIndicator();
        return this;
    }

    private void updateIndicator() {
        int n = mIndicator.getChildCount();
        for (int i = 0; i < n; i++)
            ((ImageView) mIndicator.getChildAt(i)).setImageResource(mIndicatorIds[i == mPager.getCurrentItem() % n ? 1 : 0]);
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        lp.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        lp.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        lp.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        mIndicator.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        notifyDataSetChanged();
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        stopTurning();
        mInterval = autoTurningTime;
        mTurning = true;
        postDelayed(mTurn, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mTurn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mTurning) {
            int a = ev.getActionMasked();
            removeCallbacks(mTurn);
            if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) postDelayed(mTurn, mInterval);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) postDelayed(mTurn, mInterval);
    }
}
