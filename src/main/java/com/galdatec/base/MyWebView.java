/*
 * Bridge web view that forwards each vertical scroll change to one listener set through
 * setOnScrollListener; a later call replaces the earlier listener.
 */
package com.galdatec.base;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * The bridge web view that also reports its vertical scroll position (0 = top).
 */
public class MyWebView extends BridgeWebView {
    private IScrollListener scrollListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(IScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Passes only t, the new top offset, after super has handled the scroll; with no listener
        // set, nothing is reported.
        if (scrollListener != null) scrollListener.onScrollChanged(t);
    }

    public interface IScrollListener {
        void onScrollChanged(int top);
    }
}
