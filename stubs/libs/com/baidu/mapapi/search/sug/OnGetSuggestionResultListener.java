// Stand-in for Baidu Map SDK search OnGetSuggestionResultListener (plain stand-in).
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
