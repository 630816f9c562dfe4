/*
 * Maps a salaryExpectShowTypeId to its salaryExpectShowTypeName through getters and setters.
 * Nothing is checked, so an unset id reads as 0 and an unset name as null.
 */
package com.galdatec.entity.system;

public class AllPriceUnitEntity {
    private int salaryExpectShowTypeId;
    private String salaryExpectShowTypeName;

    public int getSalaryExpectShowTypeId() {
        return salaryExpectShowTypeId;
    }

    public void setSalaryExpectShowTypeId(int salaryExpectShowTypeId) {
        this.salaryExpectShowTypeId = salaryExpectShowTypeId;
    }

    public String getSalaryExpectShowTypeName() {
        return salaryExpectShowTypeName;
    }

    public void setSalaryExpectShowTypeName(String salaryExpectShowTypeName) {
        this.salaryExpectShowTypeName = salaryExpectShowTypeName;
    }
}
