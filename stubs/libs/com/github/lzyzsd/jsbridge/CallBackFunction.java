// Stand-in for JsBridge lzyzsd (working replacement): answers the page's callback.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
