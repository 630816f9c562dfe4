// Stand-in for PictureSelector PictureMimeType (plain stand-in).
package com.luck.picture.lib.config;

public class PictureMimeType {
    public static int ofImage() { return 1; }
}
