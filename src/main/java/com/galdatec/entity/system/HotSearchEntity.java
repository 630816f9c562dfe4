/*
 * Holds the list of hot search keywords as KeywordListBean items; the list is null until set.
 */
package com.galdatec.entity.system;

import java.util.List;

public class HotSearchEntity {
    private List<KeywordListBean> keywordList;

    public List<KeywordListBean> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<KeywordListBean> keywordList) {
        this.keywordList = keywordList;
    }
}
