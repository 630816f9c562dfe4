// Stand-in for Baidu Map SDK Projection (plain stand-in): with no map drawn, every screen point stands for the map centre.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final LatLng centre;

    Projection(LatLng centre) { this.centre = centre; }

    public LatLng fromScreenLocation(Point point) { return centre; }
}
