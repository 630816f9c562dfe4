/*
 * Adds to IBaseView a success callback with a FamousCompanyListEntity and a failure callback with
 * its message.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.FamousCompanyListEntity;

public interface FamousCompanyView extends IBaseView {
    void successCompanys(FamousCompanyListEntity famousCompanyListEntity);

    void failCompanys(String message);
}
