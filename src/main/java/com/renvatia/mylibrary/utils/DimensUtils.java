/*
 * Converts dp to pixels with the screen density, rounding to the nearest pixel.
 */
package com.renvatia.mylibrary.utils;

import android.content.Context;

public class DimensUtils {
    public static int dipToPx(Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }
}
