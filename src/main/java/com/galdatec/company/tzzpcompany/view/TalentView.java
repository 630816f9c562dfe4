/*
 * Declares callbacks for the talent list: success passes a List of TalentEntity, and failure
 * passes a message string.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.TalentEntity;

import java.util.List;

public interface TalentView extends IBaseView {
    void successTalent(List<TalentEntity> entities);
    void failTalent(String msg);
}
