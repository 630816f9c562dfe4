/*
 * Adds to IBaseView successGetFollowWork, which receives a FollowWorkListEntity, and
 * failGetFollowWork, which receives the failure message.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.FollowWorkListEntity;

public interface FollowWorkView extends IBaseView {
    void successGetFollowWork(FollowWorkListEntity followWorkListEntity);

    void failGetFollowWork(String message);
}
