// Stand-in for Baidu Map SDK search PoiDetailSearchResult (plain stand-in): nothing found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
