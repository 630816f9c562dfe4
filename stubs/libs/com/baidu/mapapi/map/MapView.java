// Stand-in for Baidu Map SDK MapView (plain stand-in): a FrameLayout that draws no map; child 0 stands for the map surface, child 1 for the logo.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new View(context));
        addView(new ImageView(context));
    }

    public BaiduMap getMap() { return map; }
    public void showScaleControl(boolean show) { }
    public void showZoomControls(boolean show) { }
    public void onResume() { }
    public void onPause() { }
    public void onDestroy() { }

    @Override public boolean dispatchTouchEvent(MotionEvent e) {
        if (map.touchListener != null) map.touchListener.onTouch(e);
        return super.dispatchTouchEvent(e);
    }
}
