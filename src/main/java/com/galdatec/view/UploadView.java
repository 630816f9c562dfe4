/*
 * Upload callbacks with only two outcomes: a url string or a failure message.
 */
package com.galdatec.view;

public interface UploadView {
    void successUpload(String url);

    void failUpload(String message);
}
