/*
 * checkPermissions splits the requested permissions into those already held, kept in granted, and
 * those to ask for. With nothing to ask, it answers at once; otherwise it requests the rest under
 * a fresh request code. onPermissionsResult accepts only a result carrying that code while a
 * listener is set. It merges the newly granted permissions with the kept ones and sorts refusals
 * into denied and neverAsk. The listener is cleared before it is called, so a repeated result is
 * ignored.
 */
package com.renvatia.mylibrary.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Requests runtime permissions and reports the outcome once: the activity must forward
 * onRequestPermissionsResult to onPermissionsResult.
 */
public class PermissionChecker {
    public interface OnPermissionCheckListener {
        /**
         * denied: refused, may be asked again; neverAsk: refused with "don't ask again".
         */
        void onResult(int requestCode, boolean allGranted, @NonNull List<String> granted,
                      @Nullable List<String> denied, @Nullable List<String> neverAsk);
    }

    /**
     * Static, so every call on any instance gets a new code starting at 0x100; results for an
     * older request are then rejected.
     */
    private static int nextCode = 0x100;
    private int requestCode;
    private Activity activity;
    private OnPermissionCheckListener listener;
    private final List<String> granted = new ArrayList<>();

    public void checkPermissions(Activity activity, OnPermissionCheckListener listener, String... permissions) {
        this.activity = activity;
        this.listener = listener;
        requestCode = nextCode++;
        granted.clear();
        List<String> ask = new ArrayList<>();
        for (String p : permissions) {
            (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED ? granted : ask).add(p);
        }
        if (ask.isEmpty()) {
            // Copies are passed, so a later call that clears granted cannot change what the
            // listener received.
            listener.onResult(requestCode, true, new ArrayList<>(granted), new ArrayList<String>(), new ArrayList<String>());
        } else {
            ActivityCompat.requestPermissions(activity, ask.toArray(new String[0]), requestCode);
        }
    }

    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (listener == null || requestCode != this.requestCode) {
            return;
        }
        List<String> ok = new ArrayList<>(granted), denied = new ArrayList<>(), neverAsk = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String p = permissions[i];
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? ok
                    : ActivityCompat.shouldShowRequestPermissionRationale(activity, p) ? denied : neverAsk).add(p);
        }
        OnPermissionCheckListener l = listener;
        listener = null;
        // An empty result, which Android delivers when the request is interrupted, counts as not
        // all granted.
        l.onResult(requestCode, permissions.length > 0 && denied.isEmpty() && neverAsk.isEmpty(), ok, denied, neverAsk);
    }

    /**
     * The permissions' names, one a line, each group once (e.g. both storage permissions give one
     * line).
     */
    public static String getAllPermissionDes(Context context, List<String> permissions) {
        // Keeps first-seen order and drops repeated labels.
        Set<String> names = new LinkedHashSet<>();
        for (String p : permissions) {
            names.add(des(p));
        }
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            // Newlines go only between names, never after the last.
            sb.append(sb.length() > 0 ? "\n" : "").append(n);
        }
        return sb.toString();
    }

    private static String des(String p) {
        switch (p) {
            case Manifest.permission.READ_PHONE_STATE:
                return "读取手机状态";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "读写存储";
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return "定位";
            case Manifest.permission.CALL_PHONE:
                return "拨打电话";
            default:
                // Permissions without a label are shown by their own name.
                return p;
        }
    }
}
