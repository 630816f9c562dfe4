// Stand-in for the QQ SDK Tencent (plain stand-in): shareToQQ reports the share done on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Tencent {
    public static Tencent createInstance(String appId, Context context) { return new Tencent(); }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(new JSONObject()));
    }
}
