// Stand-in for Fresco BaseControllerListener (plain stand-in): never called, since no image is ever fetched.
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

public class BaseControllerListener<INFO> {
    public void onFinalImageSet(String id, INFO imageInfo, Animatable animatable) { }
}
