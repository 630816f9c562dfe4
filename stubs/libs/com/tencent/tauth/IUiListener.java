// Stand-in for the QQ SDK IUiListener (plain stand-in).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);
    void onError(UiError error);
    void onCancel();
}
