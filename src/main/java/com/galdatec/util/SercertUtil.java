/*
 * Derives a daily request sign from an account by hashing, and hides the soft keyboard of the
 * focused view.
 */
package com.galdatec.util;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SercertUtil {

    /** The sign of a code request: MD5 (hex) of the phone or e-mail followed by today's date (yyyyMMdd). */
    public static String getSercert(String account) {
        try {
            // The date comes from the device clock, so the same account gives a new sign after
            // local midnight.
            byte[] md5 = MessageDigest.getInstance("MD5").digest((account + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date())).getBytes("UTF-8"));
            // Signum 1 keeps the digest positive and %032x pads leading zeros, so the result is
            // always 32 lowercase hex characters.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    //隐藏键盘
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
