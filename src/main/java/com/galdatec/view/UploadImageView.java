/*
 * Upload callbacks; progressUploadQiniu has UploadQiniuView's exact signature, so one implementing
 * class shares it.
 */
package com.galdatec.view;

import com.galdatec.entity.system.UploadImageEntity;

public interface UploadImageView {
    void successUpload(UploadImageEntity uploadImageEntity);

    void progressUploadQiniu(double progressQiniu);

    void failUplpoad(String message);

}
