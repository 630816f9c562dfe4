// Stand-in for Baidu Map SDK search GeoCodeResult (plain stand-in): nothing found.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
