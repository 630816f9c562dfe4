// Stand-in for Baidu Map SDK search PoiSearch (plain stand-in): a type only; no search is started.
package com.baidu.mapapi.search.poi;

public class PoiSearch {
}
