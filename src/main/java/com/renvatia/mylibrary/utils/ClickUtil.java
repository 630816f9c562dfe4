package com.renvatia.mylibrary.utils;

import android.os.SystemClock;

public class ClickUtil {
    private static long last;

    /**
     * True when called within 500 ms of the last call that returned false.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - last < 500) {
            return true;
        }
        last = now;
        return false;
    }
}
