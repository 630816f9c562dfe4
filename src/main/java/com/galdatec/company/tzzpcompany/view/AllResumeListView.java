/*
 * Declares the two outcomes of loading the full resume list: a ResumeAllListEntity on success, or
 * a message string on failure.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.ResumeAllListEntity;

public interface AllResumeListView extends IBaseView {
    void successAllResumeData(ResumeAllListEntity data);
    void failData(String msg);
}
