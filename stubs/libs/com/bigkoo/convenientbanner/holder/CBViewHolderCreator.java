// Stand-in for ConvenientBanner 2.1.x (working replacement): names the page layout and makes a Holder for an inflated page.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
