// Stand-in for JPush BasicPushNotificationBuilder (plain stand-in): the notification look, never used.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable, notificationDefaults;

    public BasicPushNotificationBuilder(Context context) { }
}
