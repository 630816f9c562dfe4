// Stand-in for Baidu Map SDK search SuggestionSearchOption (plain stand-in).
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    public SuggestionSearchOption keyword(String keyword) { return this; }
    public SuggestionSearchOption city(String city) { return this; }
}
