// Stand-in for Fresco (plain stand-in): nothing to start, since no image is ever fetched.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    public static void initialize(Context context) { }
    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() { return new PipelineDraweeControllerBuilder(); }
}
