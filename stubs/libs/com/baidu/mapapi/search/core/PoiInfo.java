// Stand-in for Baidu Map SDK search PoiInfo (plain stand-in): a place.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name, uid, address, city;
    public LatLng location;
}
