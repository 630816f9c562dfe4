/*
 * Declares callbacks for loading customer service data: a CustomServiceEntity on success, or a
 * failure message string.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.CustomServiceEntity;

public interface CustomServiceView extends IBaseView {
    void successService(CustomServiceEntity entity);
    void failService(String msg);
}
