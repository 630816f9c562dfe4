/*
 * Static helpers for device information and for measuring and formatting storage sizes.
 */
package com.renvatia.mylibrary.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.util.Locale;

public class DeviceUtil {
    public static String getDeviceId(Context context) {
        // The ANDROID_ID value from secure settings.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * Total size in bytes of the files under file (0 when it does not exist).
     */
    public static long getFolderSize(File file) {
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or a missing path, so length() is used: a file's
        // own size, or 0 when it does not exist.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }

    /**
     * E.g. 1536 -> "1.50KB".
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        // TB is the last unit, so larger sizes stay in TB. Below 1024 the result is whole bytes,
        // e.g. 500 gives "500B".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // Locale.CHINA keeps "." as the decimal separator whatever the device locale.
        return i == 0 ? (long) size + "B" : String.format(Locale.CHINA, "%.2f%s", size, units[i]);
    }
}
