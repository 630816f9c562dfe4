/*
 * Pairs an arriveTimeTypeId with its arriveTimeTypeName label. The fields have no constructor
 * arguments, so instances are filled through setters, with 0 and null as defaults.
 */
package com.galdatec.entity.system;

public class ComeTimeEntity {
    private int arriveTimeTypeId;
    private String arriveTimeTypeName;

    public int getArriveTimeTypeId() {
        return arriveTimeTypeId;
    }

    public void setArriveTimeTypeId(int arriveTimeTypeId) {
        this.arriveTimeTypeId = arriveTimeTypeId;
    }

    public String getArriveTimeTypeName() {
        return arriveTimeTypeName;
    }

    public void setArriveTimeTypeName(String arriveTimeTypeName) {
        this.arriveTimeTypeName = arriveTimeTypeName;
    }
}
