/*
 * Standalone interface, not extending IBaseView, that receives a HotSearchEntity or a failure
 * message.
 */
package com.galdatec.view;

import com.galdatec.entity.system.HotSearchEntity;

public interface HotKeyWorkView {

    void successHotKeyWork(HotSearchEntity hotSearchEntity);
    void fail(String message);

}
