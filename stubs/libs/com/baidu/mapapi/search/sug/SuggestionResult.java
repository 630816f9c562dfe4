// Stand-in for Baidu Map SDK search SuggestionResult (plain stand-in): nothing found, so there are no suggestions.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {
    public static class SuggestionInfo {
        private String key, city, district, uid;
        private LatLng pt;

        public String getKey() { return key; }
        public String getCity() { return city; }
        public String getDistrict() { return district; }
        public String getUid() { return uid; }
        public LatLng getPt() { return pt; }
    }

    public List<SuggestionInfo> getAllSuggestions() { return null; }
}
