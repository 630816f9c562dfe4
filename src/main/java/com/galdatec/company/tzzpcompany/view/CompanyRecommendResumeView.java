/*
 * Declares callbacks for recommended resumes: success carries a RecommendListEntity wrapper, and
 * failure carries a message string.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.RecommendListEntity;

public interface CompanyRecommendResumeView  extends IBaseView {
    void successRecommendResumes(RecommendListEntity data);
    void failRecommend(String msg);
}
