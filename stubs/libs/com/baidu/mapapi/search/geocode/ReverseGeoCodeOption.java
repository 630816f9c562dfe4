// Stand-in for Baidu Map SDK search ReverseGeoCodeOption (plain stand-in).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    public ReverseGeoCodeOption location(LatLng location) { return this; }
}
