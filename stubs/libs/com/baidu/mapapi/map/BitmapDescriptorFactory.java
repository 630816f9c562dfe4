// Stand-in for Baidu Map SDK BitmapDescriptorFactory (plain stand-in).
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) { return new BitmapDescriptor(); }
}
