// Stand-in for JsBridge lzyzsd BridgeWebView (working replacement): gives pages window.WebViewJavascriptBridge.callHandler(name, data, callback), which runs the Java handler registered under that name on the main thread and returns its answer to the callback.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    /**
     * The page-side registerHandler and init do nothing here, so unlike the library a page cannot
     * register handlers for Java to call.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;var cbs={},n=0;"
            + "window.WebViewJavascriptBridge={callHandler:function(h,d,cb){var id='';if(cb){id='cb_'+(++n);cbs[id]=cb;}"
            + "__jsbridge.send(h,d===undefined||d===null?null:typeof d==='string'?d:JSON.stringify(d),id);},"
            + "registerHandler:function(){},init:function(){},"
            + "_handleResponse:function(id,d){var f=cbs[id];if(f){delete cbs[id];f(d);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";
    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void send(final String name, final String data, final String callbackId) {
                post(() -> dispatch(name, data, callbackId));
            }
        }, "__jsbridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) mHandlers.put(handlerName, handler);
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    private void dispatch(String name, String data, final String callbackId) {
        BridgeHandler h = mHandlers.get(name);
        if (h == null) return;
        h.handler(data, response -> {
            if (callbackId != null && !callbackId.isEmpty())
                evaluateJavascript("WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId) + ","
                        + JSONObject.quote(response) + ")", null);
        });
    }
}
