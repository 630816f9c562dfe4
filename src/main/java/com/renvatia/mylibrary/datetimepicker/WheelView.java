/*
 * Draws a vertical list whose position is one float, scrollY in pixels: row r sits at r *
 * rowHeight, and the row centred in the view is the candidate. Drawing, touch, fling and snapping
 * all read and write that value. Dragging moves scrollY directly, and a release either starts an
 * OverScroller fling or settles at once. computeScroll copies the scroller into scrollY each
 * frame. settle snaps to a whole row and only then updates selected and calls the listener. Text
 * shrinks, fades and changes colour with its distance from the centre.
 */
package com.renvatia.mylibrary.datetimepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker of five visible rows: drag or fling, it settles on the row in the middle and
 * reports it to the listener. setSelected does not report. With loop the items repeat endlessly.
 */
public class WheelView extends View {
    public interface OnSelectListener {
        void onSelect(int index, String item);
    }

    /**
     * Rows the measured height holds; onDraw also paints one extra row past each edge so partly
     * visible rows appear.
     */
    private static final int ROWS = 5;
    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker tracker;
    private OnSelectListener listener;
    private boolean loop;
    private int selected;
    private int textColor = 0xFF999999, selectedColor = 0xFF333333;
    /**
     * Row height is maxSize * spaceRatio; e.g. 40 px text at 2.5 gives 100 px rows and a 500 px
     * default height.
     */
    private float maxSize, minSize, maxAlpha = 1f, minAlpha = 0.5f, spaceRatio = 2.5f;
    private float scrollY, lastY;

    public WheelView(Context context) {
        super(context);
        scroller = new OverScroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setIsLoop(boolean loop) {
        this.loop = loop;
        invalidate();
    }

    public void setColors(int textColor, int selectedTextColor) {
        this.textColor = textColor;
        selectedColor = selectedTextColor;
        invalidate();
    }

    public void setTextSize(float maxTextSize, float minTextSize) {
        maxSize = maxTextSize;
        minSize = minTextSize;
        // Row height depends on the text size, so scrollY is recomputed to stay on the same row.
        setSelected(selected);
        requestLayout();
    }

    public void setTextAlpha(float maxTextAlpha, float minTextAlpha) {
        maxAlpha = maxTextAlpha;
        minAlpha = minTextAlpha;
        invalidate();
    }

    public void setTextSpaceRatio(float ratio) {
        spaceRatio = ratio;
        setSelected(selected);
        requestLayout();
    }

    public void setItems(List<String> data) {
        items.clear();
        items.addAll(data);
        // Keeps the selection inside the new list; e.g. selected 30 with 28 new items becomes 27,
        // and an empty list gives 0.
        setSelected(Math.min(selected, Math.max(0, items.size() - 1)));
    }

    public void setSelected(int index) {
        // Stops any fling or snap so it cannot overwrite the new position; the listener is not
        // called.
        scroller.forceFinished(true);
        selected = index;
        scrollY = index * rowHeight();
        invalidate();
    }

    public int getCurrentSelectedIndex() {
        return selected;
    }

    public String getCurrentSelectedItem() {
        return items.isEmpty() ? null : items.get(selected);
    }

    private float rowHeight() {
        return maxSize * spaceRatio;
    }

    /**
     * With loop, rows wrap into 0..n-1: with 12 items, row -1 gives 11 and row 13 gives 1. Without
     * loop the row comes back unchanged, and callers skip rows outside the list.
     */
    private int index(int row) {
        int n = items.size();
        return loop ? (row % n + n) % n : row;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to five rows unless the parent's spec decides otherwise.
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float h = rowHeight(), mid = getHeight() / 2f;
        // first is the row at or just above the centre; the loop spans three rows to each side of
        // it.
        int first = (int) Math.floor(scrollY / h);
        for (int row = first - ROWS / 2 - 1; row <= first + ROWS / 2 + 1; row++) {
            int i = index(row);
            if (i < 0 || i >= items.size()) {
                continue;
            }
            // d is 0 at the centre and reaches 1 at 2.5 rows away. One row away it is 0.4, giving
            // 16 - 2 * 0.4 = 15.2 sp text with the default sizes and alpha 1 - 0.5 * 0.4 = 0.8.
            float y = mid + row * h - scrollY, d = Math.min(1f, Math.abs(y - mid) / (h * (ROWS / 2 + 0.5f)));
            paint.setTextSize(maxSize - (maxSize - minSize) * d);
            // Only the row within half a row of the centre gets the selected colour.
            paint.setColor(Math.abs(y - mid) < h / 2 ? selectedColor : textColor);
            paint.setAlpha((int) (255 * (maxAlpha - (maxAlpha - minAlpha) * d)));
            // Shifting by half of ascent + descent centres the glyphs vertically on y.
            canvas.drawText(items.get(i), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (items.isEmpty()) {
            return false;
        }
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up raises scrollY. lastY is set at the end of every event, DOWN
                // included, so each move adds only its own step.
                scrollY = clamp(scrollY + lastY - e.getY());
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                // Negated to match scrollY's direction; computed in pixels per second.
                int v = (int) -tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                if (Math.abs(v) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    int max = (int) ((items.size() - 1) * rowHeight());
                    // Without loop the fling stays between the first and last row; with loop its
                    // bounds are practically open.
                    scroller.fling(0, (int) scrollY, 0, v, 0, 0, loop ? Integer.MIN_VALUE / 2 : 0, loop ? Integer.MAX_VALUE / 2 : max);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                break;
        }
        lastY = e.getY();
        return true;
    }

    private float clamp(float y) {
        // Without loop, scrollY is kept within [0, (n - 1) * rowHeight].
        return loop ? y : Math.max(0, Math.min(y, (items.size() - 1) * rowHeight()));
    }

    @Override
    public void computeScroll() {
        // When the fling ends, settle either starts a short snap, whose own end calls settle
        // again, or commits the row.
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    /**
     * Once a scroll has ended: snaps to the nearest row, or selects it when already there.
     */
    private void settle() {
        // E.g. with 100 px rows and scrollY 260, row is 3 and target 300, so a 40 px snap runs for
        // 150 ms. Once within 1 px, the row is committed.
        int row = Math.round(scrollY / rowHeight()), target = (int) (row * rowHeight());
        if (Math.abs(target - scrollY) >= 1) {
            scroller.startScroll(0, (int) scrollY, 0, target - (int) scrollY, 150);
            postInvalidateOnAnimation();
            return;
        }
        scrollY = target;
        // With loop an out-of-range row maps back into the list, e.g. row -1 with 12 items selects
        // 11.
        selected = index(row);
        invalidate();
        if (listener != null) {
            listener.onSelect(selected, items.get(selected));
        }
    }
}
