// Stand-in for Baidu Map SDK SDKInitializer (plain stand-in): nothing to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) { }
}
