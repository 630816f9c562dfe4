/*
 * Uses the shared App.locationService for a single request. getLocation registers this object,
 * applies the default options and starts the client, and the first onReceiveLocation callback
 * stops it again before passing the result on.
 */
package com.galdatec.helper;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.galdatec.App;
import com.galdatec.impl.ILocationListener;

/**
 * Takes one fix from the app's location service and hands it to the listener's successLocation.
 */
public class LocationHelper implements BDLocationListener {
    private final ILocationListener listener;

    public LocationHelper(ILocationListener listener, Context context) {
        this.listener = listener;
    }

    public void getLocation() {
        App.locationService.registerListener(this);
        App.locationService.setLocationOption(App.locationService.getDefaultLocationClientOption());
        App.locationService.start();
    }

    public void clearLocation() {
        App.locationService.unregisterListener(this);
        App.locationService.stop();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Unregistering and stopping before notifying matters because the default option asks for
        // a fix every 3000 ms. Stopping here means only the first fix reaches the listener.
        clearLocation();
        listener.successLocation(location);
    }
}
