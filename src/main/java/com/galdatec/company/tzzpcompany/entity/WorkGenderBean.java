/*
 * Pairs a work gender id with its display text, each set separately and unchecked; an unset bean
 * returns id 0 and null text.
 */
package com.galdatec.company.tzzpcompany.entity;

public class WorkGenderBean {

    private int workGenderId;
    private String workGenderStr;

    public int getWorkGenderId() {
        return workGenderId;
    }

    public void setWorkGenderId(int workGenderId) {
        this.workGenderId = workGenderId;
    }

    public String getWorkGenderStr() {
        return workGenderStr;
    }

    public void setWorkGenderStr(String workGenderStr) {
        this.workGenderStr = workGenderStr;
    }
}
