// Stand-in for Baidu Map SDK BaiduMap (plain stand-in): keeps the map centre, zoom and my-location data; draws nothing.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapTouchListener { void onTouch(MotionEvent event); }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 12;
    private MyLocationData locationData;
    OnMapTouchListener touchListener;

    BaiduMap(MapView view) { this.view = view; }

    public void setMapType(int type) { }
    public UiSettings getUiSettings() { return uiSettings; }
    public void setOnMapTouchListener(OnMapTouchListener l) { touchListener = l; }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = update.zoom;
    }
    /**
     * Applies the update at once, whereas the SDK moves the map over an animation.
     */
    public void animateMapStatus(MapStatusUpdate update) { setMapStatus(update); }
    public MapStatus getMapStatus() { return new MapStatus(target, zoom, new Point(view.getWidth() / 2, view.getHeight() / 2)); }
    /** Every screen point stands for the map centre. */
    public Projection getProjection() { return new Projection(target); }

    public void setMyLocationEnabled(boolean enabled) { }
    public void setMyLocationData(MyLocationData data) { locationData = data; }
    public MyLocationData getLocationData() { return locationData; }
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) { }
    /**
     * Overlays are dropped and clear does nothing, whereas the SDK draws and removes them.
     */
    public void addOverlay(MarkerOptions options) { }
    public void clear() { }
}
