/*
 * Declares callbacks for a part-time resume detail: a ResumePartDetailEntity on success, or a
 * message string through failDetail.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.ResumePartDetailEntity;

public interface ResumePartDetailView extends IBaseView {
    void successPartDetail(ResumePartDetailEntity data);
    void failDetail(String msg);
}
