/*
 * The leaf of the Province, City, District tree: display text, a value string and a selected flag
 * that reads false until setSelect is called.
 */
package com.galdatec.entity;

public class District {
    private String text;
    private String value;
    private boolean isSelect;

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
}
