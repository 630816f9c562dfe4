// Stand-in for ConvenientBanner 2.1.x (working replacement): a tap on the page showing item position.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
