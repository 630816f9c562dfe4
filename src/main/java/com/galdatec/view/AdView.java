/*
 * Adds to IBaseView a handler for the loaded AdListEntity and one for a failure message.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.AdListEntity;

public interface AdView extends IBaseView {

    /**
     * 广告
     */

    void getAdData(AdListEntity adListEntity);

    void fail(java.lang.String string);
}
