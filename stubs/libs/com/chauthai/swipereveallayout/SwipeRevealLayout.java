// Stand-in for SwipeRevealLayout (working replacement): the first child sits at the right edge behind the last (main) child, which slides left to reveal it by drag or open/close.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private final ViewDragHelper mDragHelper;
    private boolean mLockDrag, mOpened;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    /**
     * The library's dragEdge and mode attributes are not read here, so the first child is always
     * revealed at the right edge.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return !mLockDrag && getChildCount() > 1 && child == main();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(closedLeft() - revealWidth(), Math.min(closedLeft(), left));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return revealWidth();
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // Any leftward fling opens here, however slow, where the library needs a minimum
                // fling velocity; otherwise a 200-px first child dragged 120 px left opens, as 120
                // exceeds 100.
                boolean open = xvel < 0 || (xvel == 0 && closedLeft() - child.getLeft() > revealWidth() / 2);
                if (open) open(true);
                else close(true);
            }
        });
    }

    private View main() {
        return getChildAt(getChildCount() - 1);
    }

    private int revealWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    private int closedLeft() {
        return getPaddingLeft() + ((LayoutParams) main().getLayoutParams()).leftMargin;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) return;
        View secondary = getChildAt(0);
        int r = right - left - getPaddingRight();
        secondary.layout(r - secondary.getMeasuredWidth(), secondary.getTop(), r, secondary.getBottom());
        if (mOpened) main().offsetLeftAndRight(-secondary.getMeasuredWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mLockDrag && getChildCount() > 1 && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLockDrag || getChildCount() < 2) return super.onTouchEvent(ev);
        mDragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }

    public void open(boolean animation) {
        mOpened = true;
        moveMain(animation);
    }

    public void close(boolean animation) {
        mOpened = false;
        moveMain(animation);
    }

    private void moveMain(boolean animation) {
        if (getChildCount() < 2) return;
        View main = main();
        int target = closedLeft() - (mOpened ? revealWidth() : 0);
        if (animation && mDragHelper.smoothSlideViewTo(main, target, main.getTop())) ViewCompat.postInvalidateOnAnimation(this);
        else if (!animation) main.offsetLeftAndRight(target - main.getLeft());
    }

    public void setLockDrag(boolean lock) {
        mLockDrag = lock;
    }
}
