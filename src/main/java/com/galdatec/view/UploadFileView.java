/*
 * Standalone upload callbacks: progress reported as a double, an UploadImageEntity on success, or
 * a failure message.
 */
package com.galdatec.view;

import com.galdatec.entity.system.UploadImageEntity;

public interface UploadFileView {
    void successUploadFile(UploadImageEntity uploadImageEntity);

    void failUplpoadFile(String message);

    void progressUploadFile(double progressFile);
}
