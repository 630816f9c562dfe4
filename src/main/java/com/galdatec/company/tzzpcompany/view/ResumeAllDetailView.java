/*
 * Declares callbacks for one full resume's detail: a ResumeAllDetailEntity on success, or a
 * message string on failure.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.ResumeAllDetailEntity;

public interface ResumeAllDetailView extends IBaseView {
    void successResumeDetail(ResumeAllDetailEntity data);
    void failResume(String msg);
}
