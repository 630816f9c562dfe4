// Stand-in for Baidu Map SDK MarkerOptions (plain stand-in): a marker that is never drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions {
    public MarkerOptions position(LatLng position) { return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { return this; }
    public MarkerOptions zIndex(int zIndex) { return this; }
    public MarkerOptions anchor(float x, float y) { return this; }
}
