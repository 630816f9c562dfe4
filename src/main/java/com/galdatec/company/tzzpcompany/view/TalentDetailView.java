/*
 * Declares callbacks for a talent detail request: the result arrives as a HeadWorkDetailEntity, or
 * a failure message string.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.HeadWorkDetailEntity;

public interface TalentDetailView extends IBaseView {
    void successTalentDetail(HeadWorkDetailEntity data);
    void failTalentDetail(String msg);
}
