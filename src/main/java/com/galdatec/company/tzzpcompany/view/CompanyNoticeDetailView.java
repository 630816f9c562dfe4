/*
 * Declares callbacks for one notice's detail: success carries a CompanyNoticeDetailEntity, and
 * failure carries a message string.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.CompanyNoticeDetailEntity;

public interface CompanyNoticeDetailView extends IBaseView {
    void successNoticeDetail(CompanyNoticeDetailEntity data);
    void failNoticeDetail(String msg);
}
