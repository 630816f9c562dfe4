/*
 * Adds to IBaseView successWorkData, which takes a RecommendWorkListEntity, and failData, which
 * takes the failure message string.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.RecommendWorkListEntity;

public interface PersonRecommendWorkView extends IBaseView {
    void successWorkData(RecommendWorkListEntity recommendWorkListEntity);

    void failData(String message);
}
