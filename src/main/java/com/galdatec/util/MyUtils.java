package com.galdatec.util;

import android.app.ActivityManager;
import android.content.Context;
import android.webkit.CookieManager;

public class MyUtils {

    /** Writes the web pages' cookies (their login) to storage. */
    public static void saveCookies(Context context) {
        CookieManager.getInstance().flush();
    }

    /** Drops the web pages' cookies, logging the pages out. */
    public static void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
    }

    /** Whether no process of the app is in the foreground. */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
            if (p.processName.equals(context.getPackageName())) return p.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        }
        return true;
    }

    /** Whether the app has a task with its screens. */
    public static boolean isRunningApp(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningTaskInfo t : am.getRunningTasks(10)) {
            if (t.baseActivity != null && t.baseActivity.getPackageName().equals(context.getPackageName())) return true;
        }
        return false;
    }
}
