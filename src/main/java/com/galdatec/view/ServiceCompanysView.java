/*
 * Adds to IBaseView a success callback receiving a List of ServiceCompanyrEntity items and a
 * callback for the failure message.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.service.ServiceCompanyrEntity;

import java.util.List;

public interface ServiceCompanysView extends IBaseView {
    void successGetManagerCompanys(List<ServiceCompanyrEntity> companyEntities);

    void failCompanys(String message);
}
