// Stand-in for PictureSelector PictureSelectionModel (plain stand-in): the gallery options; forResult only logs the request, as no gallery opens.
package com.luck.picture.lib;

import android.util.Log;

public class PictureSelectionModel {
    private int maxSelectNum = 9;

    public PictureSelectionModel maxSelectNum(int n) { maxSelectNum = n; return this; }
    /**
     * Every option but maxSelectNum is accepted and dropped here; the library applies them to the
     * gallery it opens.
     */
    public PictureSelectionModel imageSpanCount(int n) { return this; }
    public PictureSelectionModel selectionMode(int mode) { return this; }
    public PictureSelectionModel previewImage(boolean b) { return this; }
    public PictureSelectionModel isCamera(boolean b) { return this; }
    public PictureSelectionModel imageFormat(String suffix) { return this; }
    public PictureSelectionModel isZoomAnim(boolean b) { return this; }
    public PictureSelectionModel enableCrop(boolean b) { return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }
    public PictureSelectionModel showCropGrid(boolean b) { return this; }
    public PictureSelectionModel isDragFrame(boolean b) { return this; }
    public PictureSelectionModel showCropFrame(boolean b) { return this; }
    public PictureSelectionModel previewEggs(boolean b) { return this; }

    public void forResult(int requestCode) { Log.i("PictureSelector", "gallery request " + requestCode + ", up to " + maxSelectNum + " images"); }
}
