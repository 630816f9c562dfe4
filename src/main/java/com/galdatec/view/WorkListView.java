/*
 * Adds to IBaseView successWorkData, which takes a WorkBaseEntity, and failWorkData, which takes
 * the failure message.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.WorkBaseEntity;

public interface WorkListView extends IBaseView {
    void successWorkData(WorkBaseEntity workBaseEntity);

    void failWorkData(String message);
}
