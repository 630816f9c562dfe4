/*
 * Adds to IBaseView an untyped success callback, successPost(Object), and a callback for the
 * failure message.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;

public interface ObjectView extends IBaseView {

    void fail(String s);

    void successPost(Object e);
}
