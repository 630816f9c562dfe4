/*
 * Adds to IBaseView callbacks for a loaded PartDetailEntity and for the failure message string.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.PartDetailEntity;

public interface PartDetailView extends IBaseView {
    void successGetPartDetail(PartDetailEntity partDetailEntity);

    void failGetPartDetail(String message);
}
