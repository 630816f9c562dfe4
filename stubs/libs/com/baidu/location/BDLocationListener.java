// Stand-in for Baidu Location SDK BDLocationListener (plain stand-in).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
