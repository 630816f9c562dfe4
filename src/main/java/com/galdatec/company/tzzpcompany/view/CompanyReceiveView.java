/*
 * Declares callbacks for received resumes: success carries a ReceiveResumeListEntity wrapper, and
 * failure carries a message string.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.ReceiveResumeListEntity;

public interface CompanyReceiveView extends IBaseView {
    void successReceiveData(ReceiveResumeListEntity data);
    void failReceiveData(String msg);
}
