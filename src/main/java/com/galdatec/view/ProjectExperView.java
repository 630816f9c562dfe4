/*
 * Adds to IBaseView callbacks for a loaded ProjectListBean and for a failure message string.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.ProjectListBean;

public interface ProjectExperView extends IBaseView {
    void successProjectExper(ProjectListBean projectListBean);

    void failProjectExper(String message);
}
