/*
 * Declares callbacks for fetching departments: success passes a list of DepartmentEntity, and
 * failure passes a message string the view can show.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.DepartmentEntity;

import java.util.List;

public interface CompanyDepartmentView extends IBaseView {
    void successGetDepartment(List<DepartmentEntity> departmentEntities);
    void failGetDepartment(String msg);
}
