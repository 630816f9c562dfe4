/*
 * A city node in a region tree, with display text, a value string, a selected flag and its
 * District children; Province holds a list of these.
 */
package com.galdatec.entity;

import java.util.List;

public class City {
    private String text;
    private String value;
    private boolean isSelect;
    /**
     * Null until set, so code walking the tree has to handle a city that has no district list.
     */
    private List<District> children;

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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public List<District> getChildren() {
        return children;
    }

    public void setChildren(List<District> children) {
        this.children = children;
    }
}
