// Stand-in for ShareSDK Platform (plain stand-in): no client app; showUser signs in at once as this device's own user of the platform.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private PlatformActionListener listener;
    private PlatformDb db;

    Platform(String name) { this.name = name; }

    public boolean isClientValid() { return false; }
    public boolean isAuthValid() { return db != null; }
    public void removeAccount(boolean removeCookie) { db = null; }
    public void SSOSetting(boolean disable) { }
    public void setPlatformActionListener(PlatformActionListener l) { listener = l; }
    public PlatformDb getDb() { return db; }

    /** The user id is stable per platform and device (from Settings.Secure.ANDROID_ID). */
    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String androidId = null;
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (ReflectiveOperationException ignored) {
            }
            db = new PlatformDb(UUID.nameUUIDFromBytes((name + androidId).getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
            if (listener != null) listener.onComplete(this, ACTION_USER_INFOR, new HashMap<>());
        });
    }
}
