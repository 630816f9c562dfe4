/*
 * Pairs an int type with a url string. The only constructor needs both, and the setters can change
 * either later.
 */
package com.galdatec.company.tzzpcompany.entity;

public class PhotoManagerEntity {
    private int type;
    private String url;

    public PhotoManagerEntity(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
