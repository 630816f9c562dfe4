/*
 * Declares the outcomes of a company info request: one CompanyInfoEntity on success, or a message
 * string through fail.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.CompanyInfoEntity;

public interface CompanyInfoView extends IBaseView {
    void successCompanyInfo(CompanyInfoEntity companyInfo);
    void fail(String msg);
}
