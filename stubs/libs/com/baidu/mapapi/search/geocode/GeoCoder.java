// Stand-in for Baidu Map SDK search GeoCoder (plain stand-in): a reverse geocode answers "nothing found" on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() { return new GeoCoder(); }
    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener l) { listener = l; }
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult()); });
        return true;
    }
    public void destroy() { listener = null; }
}
