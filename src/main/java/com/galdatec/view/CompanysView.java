/*
 * Adds to IBaseView a success callback receiving a List of FollowCompanyEntity items, plus a
 * callback for the failure message.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.FollowCompanyEntity;

import java.util.List;

public interface CompanysView extends IBaseView {
    void successGetCompanys(List<FollowCompanyEntity> companyEntities);

    void fail(java.lang.String string);
}
