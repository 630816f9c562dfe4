/*
 * Tab clicks and scrolling drive each other. A tab selection scrolls the view, and the resulting
 * scroll events select tabs again. onScroll sets syncing while it selects tabs, and the shared tab
 * listener ignores selections made then. Both bars need at least as many tabs as there are
 * anchors, because tab positions index anchors directly.
 */
package com.renvatia.mylibrary.tabscroll;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.lijiankun24.shadowlayout.ShadowLayout;
import com.renvatia.mylibrary.utils.DimensUtils;

import java.util.List;

/**
 * Ties two tab bars to the sections (anchors) of a scroll view: a tab click scrolls its section
 * to offsetDp below the top, scrolling selects the section's tab in both bars, and the sticky bar
 * (shadow, holding sticky) shows once the inline bar has scrolled out of sight.
 */
public class ScrollViewTheAnchor {
    private final ShadowLayout shadow;
    private final XTabLayout sticky;
    private final XTabLayout inline;
    private final ObservableScrollView scrollView;
    private final List<LinearLayout> anchors;
    private final int offset;
    /**
     * True only while onScroll selects tabs, so those selections do not start another scroll.
     */
    private boolean syncing;

    public ScrollViewTheAnchor(ShadowLayout shadow, XTabLayout sticky, XTabLayout inline, ObservableScrollView scrollView,
                               List<LinearLayout> anchors, Context context, float offsetDp) {
        this.shadow = shadow;
        this.sticky = sticky;
        this.inline = inline;
        this.scrollView = scrollView;
        this.anchors = anchors;
        // E.g. 48 dp at density 3 gives 144 px.
        offset = DimensUtils.dipToPx(context, offsetDp);
        XTabLayout.OnTabSelectedListener l = new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                if (!syncing) {
                    ScrollViewTheAnchor.this.scrollView.smoothScrollTo(0, top(ScrollViewTheAnchor.this.anchors.get(tab.getPosition())) - offset);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                // Tapping the current tab scrolls back to the start of its section.
                onTabSelected(tab);
            }
        };
        sticky.setOnTabSelectedListener(l);
        inline.setOnTabSelectedListener(l);
        shadow.setVisibility(View.GONE);
        scrollView.setScrollViewListener((v, x, y, oldX, oldY) -> onScroll(y));
    }

    private void onScroll(int y) {
        // Visible once the scroll passes the inline bar's top.
        shadow.setVisibility(y > top(inline) ? View.VISIBLE : View.GONE);
        int i = 0;
        // Picks the last anchor whose top minus offset is at or above y. E.g. anchors at 0, 800
        // and 1600 with offset 100 and y 750 give i = 1, since 700 <= 750 but 1500 > 750.
        while (i + 1 < anchors.size() && top(anchors.get(i + 1)) - offset <= y) {
            i++;
        }
        // At the bottom the last tab wins, even if its section cannot reach the top.
        if (!scrollView.canScrollVertically(1)) {
            i = anchors.size() - 1;
        }
        syncing = true;
        sticky.getTabAt(i).select();
        inline.getTabAt(i).select();
        syncing = false;
    }

    /**
     * Sums getTop up the parent chain until scrollView, giving the view's offset within the
     * scrolled content; it stops early at a parent that is not a View.
     */
    private int top(View v) {
        int t = 0;
        while (v != scrollView) {
            t += v.getTop();
            if (!(v.getParent() instanceof View)) {
                break;
            }
            v = (View) v.getParent();
        }
        return t;
    }
}
