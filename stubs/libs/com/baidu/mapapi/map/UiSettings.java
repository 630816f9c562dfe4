// Stand-in for Baidu Map SDK UiSettings (plain stand-in): there are no gestures to switch.
package com.baidu.mapapi.map;

public class UiSettings {
    public void setAllGesturesEnabled(boolean enabled) { }
}
