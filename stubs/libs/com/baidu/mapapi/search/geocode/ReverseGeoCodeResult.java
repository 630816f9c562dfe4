// Stand-in for Baidu Map SDK search ReverseGeoCodeResult (plain stand-in): nothing found, so every part is empty.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String street, city;
    }

    public LatLng getLocation() { return null; }
    public String getAddress() { return null; }
    public AddressComponent getAddressDetail() { return null; }
    public List<PoiInfo> getPoiList() { return null; }
}
