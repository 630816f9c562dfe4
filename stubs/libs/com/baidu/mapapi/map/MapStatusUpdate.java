// Stand-in for Baidu Map SDK MapStatusUpdate (plain stand-in): a new centre and/or zoom (null or NaN: unchanged).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
