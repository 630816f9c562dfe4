/*
 * Holds an int flag and an image URL string. Both are set by the only constructor and can be
 * changed later through setters.
 */
package com.galdatec.entity.system;

public class UploadImageEntity {
    private int flag;
    private String imageurl;

    /**
     * There is no no-arg constructor, so every instance must be given both values up front.
     */
    public UploadImageEntity(int flag, String imageurl) {
        this.flag = flag;
        this.imageurl = imageurl;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
