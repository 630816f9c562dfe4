/*
 * Sets up process-wide libraries at startup and keeps static handles to itself and to one
 * LocationService. onCreate runs in every process of the app. Fresco, JPush, the map SDK and the
 * location service start in each process. RongIM and its seven message types start only when the
 * process name equals the package name. Screens report their activities through push, pop and set
 * calls.
 */
package com.galdatec;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.galdatec.service.LocationService;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import rongcloud.ApplyNoticeMessage;
import rongcloud.InviteNoticeMessage;
import rongcloud.NoVipMessage;
import rongcloud.RecommendResumeMessage;
import rongcloud.ResumeMessage;
import rongcloud.SystemHintMessage;
import rongcloud.WorkMessage;

/**
 * The application: image loading, push, map and location, and the IM with the app's own message
 * types. It also keeps the open activities for the older web screens.
 */
public class App extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null before that.
     */
    private static App instance;
    public static LocationService locationService;
    private final List<Activity> activities = new ArrayList<>();
    private Activity curActivity;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        JPushInterface.init(this);
        SDKInitializer.initialize(this);
        locationService = new LocationService(this);
        // getCurProcessName gives null when no running process matches this pid. equals is then
        // false, so the IM stays uninitialized in that process.
        if (getApplicationInfo().packageName.equals(getCurProcessName(this))) {
            RongIM.init(this);
            // Registration runs right after init, inside the same branch, so each custom type
            // exists only where the IM was initialized.
            RongIM.registerMessageType(ResumeMessage.class);
            RongIM.registerMessageType(WorkMessage.class);
            RongIM.registerMessageType(ApplyNoticeMessage.class);
            RongIM.registerMessageType(InviteNoticeMessage.class);
            RongIM.registerMessageType(NoVipMessage.class);
            RongIM.registerMessageType(RecommendResumeMessage.class);
            RongIM.registerMessageType(SystemHintMessage.class);
        }
    }

    /** Name of the process this code runs in; the IM is used only in the app's main process. */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Picks the running entry whose pid equals this process's pid.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) return process.processName;
        }
        return null;
    }

    public void pushActivity(Activity activity) {
        // A list, not a set: pushing the same activity twice keeps two entries, and popActivity
        // removes one at a time. Popping an activity that isn't in the list changes nothing.
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    public void setCurActivity(Activity activity) {
        curActivity = activity;
    }
}
