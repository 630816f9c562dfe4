/*
 * Adds to IBaseView a success callback taking a CompanyLiveWorkListEntity and failWorks, which
 * takes the failure message.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.CompanyLiveWorkListEntity;

public interface CompanyLiveWorkView extends IBaseView {
    void successLiveWork(CompanyLiveWorkListEntity companyLiveWorkListEntity);

    void failWorks(String message);
}
