/*
 * Holds salarySettleTypeId and salarySettleTypeName, the same field pair as FinalTypeEntity.
 * Values pass through the setters unchanged, with no range check.
 */
package com.galdatec.entity.system;

public class PartPayTypeEntity {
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
