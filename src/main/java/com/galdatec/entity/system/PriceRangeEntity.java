/*
 * Pairs a salaryRangeId with its salaryRangeName and adds an isSelect flag that starts false.
 */
package com.galdatec.entity.system;

public class PriceRangeEntity {
    private int salaryRangeId;
    private String salaryRangeName;
    /**
     * This field is package-private, so classes in this package can write it directly and bypass
     * setSelect. The accessors follow the boolean bean form isSelect/setSelect.
     */
    boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getSalaryRangeId() {
        return salaryRangeId;
    }

    public void setSalaryRangeId(int salaryRangeId) {
        this.salaryRangeId = salaryRangeId;
    }

    public String getSalaryRangeName() {
        return salaryRangeName;
    }

    public void setSalaryRangeName(String salaryRangeName) {
        this.salaryRangeName = salaryRangeName;
    }
}
