/*
 * Callback interface that receives a successful Baidu location result as a BDLocation.
 */
package com.galdatec.company.tzzpcompany.impl;

import com.baidu.location.BDLocation;

public interface ILocationListener {
        void successLocation(BDLocation location);
    }
