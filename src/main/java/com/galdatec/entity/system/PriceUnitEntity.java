/*
 * Pairs salaryPayTypeId with salaryPayTypeName. No range is enforced on the id, so any int is
 * accepted, and 0 also means unset.
 */
package com.galdatec.entity.system;

/**
 * 月薪的单位
 */
public class PriceUnitEntity {
    private int salaryPayTypeId;
    private String salaryPayTypeName;

    public int getSalaryPayTypeId() {
        return salaryPayTypeId;
    }

    public void setSalaryPayTypeId(int salaryPayTypeId) {
        this.salaryPayTypeId = salaryPayTypeId;
    }

    public String getSalaryPayTypeName() {
        return salaryPayTypeName;
    }

    public void setSalaryPayTypeName(String salaryPayTypeName) {
        this.salaryPayTypeName = salaryPayTypeName;
    }
}
