/*
 * Declares callbacks for a resume request: success hands over a list of ApplySecretResumeEntity
 * items, and failure hands over a message string.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.ApplySecretResumeEntity;

import java.util.List;

public interface CompanyApplySecretView extends IBaseView {
    void successResumes(List<ApplySecretResumeEntity> resumes);
    void failResumes(String msg);
}
