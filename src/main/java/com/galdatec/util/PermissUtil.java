package com.galdatec.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissUtil {

    /** Opens the app's page in the system settings, where its permissions are granted. */
    public static void getAppDetailSettingIntent(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName())));
    }
}
