/*
 * Holds one keyword string for the hot search list.
 */
package com.galdatec.entity.system;

public class KeywordListBean {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
