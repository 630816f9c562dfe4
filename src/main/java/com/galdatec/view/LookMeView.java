/*
 * Adds to IBaseView a success callback with a LookMeListEntity and a failure callback that takes a
 * message.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.LookMeListEntity;

public interface LookMeView extends IBaseView {
    void successLookMeCompany(LookMeListEntity lookMeListEntity);

    void failLookMe(String message);
}
