/*
 * Declares callbacks for a resume list: success passes a List of LookMeResumeEntity, and failure
 * passes a message string.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.LookMeResumeEntity;

import java.util.List;

public interface LookMeView extends IBaseView {
    void successResumes(List<LookMeResumeEntity> data);
    void failResumes(String msg);
}
