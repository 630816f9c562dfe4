/*
 * Adds to IBaseView a list-typed successWorkData, which overloads WorkListView's version in a
 * class implementing both, and failWorkData.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.MainCommentWorkEntity;

import java.util.List;

public interface WorkRecommendView extends IBaseView {

    void successWorkData(List<MainCommentWorkEntity> data);
    void failWorkData(String message);
}
