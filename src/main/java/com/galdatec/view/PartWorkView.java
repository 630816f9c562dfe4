/*
 * Adds to IBaseView a success callback receiving a PartJobListEntity together with an int page,
 * and a failure callback.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.PartJobListEntity;

public interface PartWorkView extends IBaseView {

    void successGetPartList(PartJobListEntity partJobListEntity, int page);
    void failGetPartList(String message);
}
