// Stand-in for Baidu Map SDK search SearchResult (plain stand-in): every search here answers "nothing found".
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
