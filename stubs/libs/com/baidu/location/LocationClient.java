// Stand-in for Baidu Location SDK LocationClient (plain stand-in): start() delivers one fix from the system property jobsite.location on the main thread, or a TypeServerError fix when it is unset.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) { }

    public void registerLocationListener(BDLocationListener l) { if (!listeners.contains(l)) listeners.add(l); }
    public void unRegisterLocationListener(BDLocationListener l) { listeners.remove(l); }
    public void setLocOption(LocationClientOption option) { }
    public void stop() { started = false; }

    public void start() {
        if (started) return;
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            BDLocation fix = new BDLocation(System.getProperty("jobsite.location"));
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
        });
    }
}
