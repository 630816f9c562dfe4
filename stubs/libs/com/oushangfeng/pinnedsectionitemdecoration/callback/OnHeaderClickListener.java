// Stand-in for PinnedSectionItemDecoration (working replacement): a tap on the pinned header (id is the tapped click id, or -1 for the header itself).
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

public interface OnHeaderClickListener {
    void onHeaderClick(View view, int id, int position);
}
