// Stand-in for RongCloud IMLib RLog (working replacement): logs to android.util.Log.
package io.rong.common;

import android.util.Log;

public class RLog {
    public static void e(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
}
