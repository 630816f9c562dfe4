// Stand-in for Baidu Map SDK MyLocationConfiguration (plain stand-in): how the my-location point would be drawn.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode { NORMAL }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor icon) { }
}
