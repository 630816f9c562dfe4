/*
 * Adds to IBaseView callbacks for a loaded LanguageListBean and for a failure message string.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.LanguageListBean;

public interface LanguageView extends IBaseView {
    void successLanguage(LanguageListBean languageListBean);

    void failLanguage(String message);
}
