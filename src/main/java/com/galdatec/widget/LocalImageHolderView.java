/*
 * Binds one banner page: the page's root view serves as the image view and loads each URL it is
 * given.
 */
package com.galdatec.widget;

import android.net.Uri;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A banner page showing the image at a URL (layout home_head_banner).
 */
public class LocalImageHolderView extends Holder<String> {
    private SimpleDraweeView imageView;

    public LocalImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // The item's root view must itself be a SimpleDraweeView, or this cast throws.
        imageView = (SimpleDraweeView) itemView;
    }

    @Override
    public void updateUI(String url) {
        imageView.setImageURI(Uri.parse(url));
    }
}
