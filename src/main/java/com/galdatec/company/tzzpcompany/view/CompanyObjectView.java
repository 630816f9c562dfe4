/*
 * Declares an update outcome callback that takes an untyped Object, plus a failure message
 * callback.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;

public interface CompanyObjectView extends IBaseView {
    void successUpdate(Object object);
    void fail(String msg);
}
