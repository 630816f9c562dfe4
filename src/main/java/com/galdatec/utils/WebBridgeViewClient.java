/*
 * Extends the jsbridge BridgeWebViewClient for a BridgeWebView; the second constructor also keeps
 * the Context it is given.
 */
package com.galdatec.utils;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class WebBridgeViewClient extends BridgeWebViewClient {
    private Context context;

    public WebBridgeViewClient(BridgeWebView webView) {
        super(webView);
    }

    public WebBridgeViewClient(BridgeWebView webView,Context ctx){
        super(webView);
        this.context=ctx;
    }
}
