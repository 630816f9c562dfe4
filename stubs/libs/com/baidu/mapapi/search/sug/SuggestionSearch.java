// Stand-in for Baidu Map SDK search SuggestionSearch (plain stand-in): a suggestion request answers "nothing found" on the main thread.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() { return new SuggestionSearch(); }
    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener l) { listener = l; }
    public boolean requestSuggestion(SuggestionSearchOption option) {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onGetSuggestionResult(new SuggestionResult()); });
        return true;
    }
    public void destroy() { listener = null; }
}
