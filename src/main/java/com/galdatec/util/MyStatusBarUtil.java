package com.galdatec.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

/**
 * Status bar colour and icon shade.
 */
public class MyStatusBarUtil {

    public static void setColor(Activity activity, int color) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    /** The colour darkened by alpha (0 = as is, 255 = black). */
    public static void setColorForSwipeBack(Activity activity, int color, int alpha) {
        float a = 1 - alpha / 255f;
        setColor(activity, Color.rgb((int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5), (int) (Color.blue(color) * a + 0.5)));
    }

    /** Dark icons and text, for a light status bar. */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light icons and text, for a dark status bar or an image under it. */
    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
