/*
 * Declares callbacks for a resume download request: a DownloadResumeEntity on success, or a
 * message string on failure.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.DownloadResumeEntity;

public interface DownloadResumeView extends IBaseView {
    void successDownload(DownloadResumeEntity data);
    void failDownload(String msg);
}
