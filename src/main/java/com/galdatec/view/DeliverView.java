/*
 * Adds to IBaseView the success path with a DeliverListEntity and the failure path with a message.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.DeliverListEntity;

public interface DeliverView extends IBaseView {
    void successDeliverData(DeliverListEntity deliverListEntity);

    void failDeliverData(String message);
}
