/*
 * Pairs salarySettleTypeId with salarySettleTypeName. PartPayTypeEntity declares the same two
 * fields with the same accessors, but the two are separate types and cannot be assigned to each
 * other.
 */
package com.galdatec.entity.system;

/**
 * 结算方式
 */
public class FinalTypeEntity {
    private int salarySettleTypeId;
    private String salarySettleTypeName;

    public int getSalarySettleTypeId() {
        return salarySettleTypeId;
    }

    public void setSalarySettleTypeId(int salarySettleTypeId) {
        this.salarySettleTypeId = salarySettleTypeId;
    }

    public String getSalarySettleTypeName() {
        return salarySettleTypeName;
    }

    public void setSalarySettleTypeName(String salarySettleTypeName) {
        this.salarySettleTypeName = salarySettleTypeName;
    }
}
