/*
 * Adds to IBaseView a MyResumeEntity success callback and a failure callback that carries a
 * message.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.MyResumeEntity;

public interface MyResumeView extends IBaseView {
    void successResumes(MyResumeEntity myResumeEntity);

    void failResumes(String message);
}
