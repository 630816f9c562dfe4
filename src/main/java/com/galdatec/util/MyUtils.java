package com.galdatec.util;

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
}
