/*
 * Declares the outcomes of loading part-time resumes: a ResumePartListEntity on success, or a
 * message string through failData.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.ResumePartListEntity;

public interface PartResumeListView extends IBaseView {
    void successPartResumeData(ResumePartListEntity data);
    void failData(String msg);
}
