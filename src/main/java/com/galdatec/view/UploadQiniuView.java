/*
 * Upload callbacks: a result string on success, progress as a double, or a failure message.
 */
package com.galdatec.view;

public interface UploadQiniuView {
    void successUploadQiniu(String successUploadQiniu);

    void progressUploadQiniu(double progressQiniu);

    void failUploadQiniu(String message);
}
