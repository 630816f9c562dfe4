/*
 * Declares callbacks for a part-time work detail: a PartWorkDetailEntity on success, or a message
 * string through fail.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.PartWorkDetailEntity;

public interface CompanyPartWorkDetailView extends IBaseView {
    void successWorkDetail(PartWorkDetailEntity entity);
    void fail(String msg);
}
