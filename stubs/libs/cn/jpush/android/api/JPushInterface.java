// Stand-in for JPush (plain stand-in): there is no push service; the calls do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) { }
    public static void init(Context context) { }
    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) { }
    public static void setAlias(Context context, int sequence, String alias) { }
    public static void deleteAlias(Context context, int sequence) { }
}
