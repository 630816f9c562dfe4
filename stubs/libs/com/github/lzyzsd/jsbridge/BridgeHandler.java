// Stand-in for JsBridge lzyzsd (working replacement): Java side of a page's WebViewJavascriptBridge.callHandler(name, data, callback).
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
