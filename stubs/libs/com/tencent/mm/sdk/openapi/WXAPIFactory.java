// Stand-in for the WeChat SDK WXAPIFactory (plain stand-in): WeChat is never installed, so nothing is sent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) { return createWXAPI(context, appId, false); }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override public boolean registerApp(String id) { return true; }
            @Override public boolean isWXAppInstalled() { return false; }
            @Override public boolean sendReq(SendMessageToWX.Req req) { return false; }
        };
    }
}
