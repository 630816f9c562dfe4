/*
 * Adds to IBaseView one callback for a loaded CompanyDetailEntity and another carrying the failure
 * message.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.CompanyDetailEntity;

public interface CompanyDetailView extends IBaseView {

    void successCompanyDetail(CompanyDetailEntity companyDetailEntity);

    void failCompanyDetail(String failmessage);
}
