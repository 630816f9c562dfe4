// Stand-in for Fresco PipelineDraweeControllerBuilder (plain stand-in): builds a controller that loads nothing.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;

public class PipelineDraweeControllerBuilder {
    public PipelineDraweeControllerBuilder setUri(Uri uri) { return this; }
    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlay) { return this; }
    public PipelineDraweeControllerBuilder setOldController(DraweeController old) { return this; }
    public PipelineDraweeControllerBuilder setControllerListener(BaseControllerListener<?> listener) { return this; }
    /**
     * The built controller loads nothing, whereas Fresco's would fetch the image at the set Uri.
     */
    public DraweeController build() { return new DraweeController() { }; }
}
