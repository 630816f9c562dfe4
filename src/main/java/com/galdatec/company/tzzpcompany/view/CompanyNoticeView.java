/*
 * Declares callbacks for a notice list: success carries a List of CompanyNoticeEntity, and failure
 * carries a message string.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.CompanyNoticeEntity;

import java.util.List;

public interface CompanyNoticeView extends IBaseView {
    void successNotices(List<CompanyNoticeEntity> data);
    void failNotices(String msg);
}
