// Stand-in for lib_zxing CaptureFragment (plain stand-in): no camera; on resume it "scans" the text of the system property jobsite.scan when set (empty: a failed scan).
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback callback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback callback) { this.callback = callback; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getArguments() == null ? 0 : getArguments().getInt("layout_id");
        return layout != 0 ? inflater.inflate(layout, container, false) : new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        String seen = System.getProperty("jobsite.scan");
        if (seen == null || callback == null) return;
        if (seen.isEmpty()) callback.onAnalyzeFailed();
        else callback.onAnalyzeSuccess(null, seen);
    }
}
