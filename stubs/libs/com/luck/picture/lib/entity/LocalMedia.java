// Stand-in for PictureSelector LocalMedia (plain stand-in): a chosen image; never cropped, as there is no cropper.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;

    public LocalMedia(String path, long duration, int mimeType, String pictureType) { this.path = path; }

    public String getPath() { return path; }
    public boolean isCut() { return false; }
    public String getCutPath() { return null; }
}
