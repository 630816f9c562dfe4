/*
 * Adds to IBaseView a success callback with a PartRecommendListEntity and failRecemmend for the
 * failure message.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.PartRecommendListEntity;

public interface PartRecommendView extends IBaseView {

    void successRecommendData(PartRecommendListEntity recommendListEntity);
    void failRecemmend(String message);
}
