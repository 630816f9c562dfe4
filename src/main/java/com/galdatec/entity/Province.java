/*
 * The top of the region tree: display text, a value string and a list of City children, which in
 * turn hold District lists. Unlike City and District, it has no selected flag.
 */
package com.galdatec.entity;

import java.util.List;

public class Province {
    private String text;
    private String value;
    private List<City> children;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<City> getChildren() {
        return children;
    }

    public void setChildren(List<City> children) {
        this.children = children;
    }
}
