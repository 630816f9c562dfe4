// Stand-in for Fresco SimpleDraweeView (plain stand-in): an ImageView that keeps the Uri it is given and loads nothing.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.interfaces.DraweeController;

public class SimpleDraweeView extends ImageView {
    private Uri uri;
    private DraweeController controller;

    public SimpleDraweeView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override public void setImageURI(Uri uri) {
        this.uri = uri;
        setImageDrawable(null);
    }
    public void setImageURI(String uri) { setImageURI(uri == null ? null : Uri.parse(uri)); }
    public DraweeController getController() { return controller; }
    public void setController(DraweeController controller) { this.controller = controller; }
}
