/*
 * Pairs a year string with the list of month strings under it; both are null until set.
 */
package com.galdatec.entity;

import java.util.List;

public class StartTimeEntity {
    private String year;
    private List<String> months;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<String> getMonths() {
        return months;
    }

    public void setMonths(List<String> months) {
        this.months = months;
    }
}
