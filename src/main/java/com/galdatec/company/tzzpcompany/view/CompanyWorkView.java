/*
 * Declares callbacks for the managed work list: success passes a List of ManagerWorkEntity, and
 * failure passes a message string.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.ManagerWorkEntity;

import java.util.List;

public interface CompanyWorkView extends IBaseView {
    void successWorkData(List<ManagerWorkEntity> data);
    void failWorkData(String msg);
}
