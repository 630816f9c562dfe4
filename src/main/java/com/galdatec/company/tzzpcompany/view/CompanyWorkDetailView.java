/*
 * Declares callbacks for a work detail request: a CompanyWorkDetailEntity on success, or a message
 * string through fail.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.CompanyWorkDetailEntity;

public interface CompanyWorkDetailView extends IBaseView {
    void successWorkDetail(CompanyWorkDetailEntity data);
    void fail(String msg);
}
