// Stand-in for Baidu Map SDK BitmapDescriptor (plain stand-in): a marker icon type only.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
