package com.galdatec.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One Baidu location client for the whole app (App.locationService): screens register their
 * listener, set the options, then start and stop it.
 */
public class LocationService {
    private final LocationClient client;
    private LocationClientOption option;

    public LocationService(Context context) {
        client = new LocationClient(context);
        client.setLocOption(getDefaultLocationClientOption());
    }

    public void registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    /** bd09ll coordinates with address and place description, a fix every 3 s. */
    public LocationClientOption getDefaultLocationClientOption() {
        if (option == null) {
            option = new LocationClientOption();
            option.setCoorType("bd09ll");
            option.setScanSpan(3000);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
        }
        return option;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
