/*
 * Single callback through which a successful location fix delivers its BDLocation.
 */
package com.galdatec.impl;

import com.baidu.location.BDLocation;

public interface ILocationListener {
    /**
     * 定位成功
     */
    void successLocation(BDLocation location);
}
