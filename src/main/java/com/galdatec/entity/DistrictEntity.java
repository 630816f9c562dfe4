/*
 * Holds one district string; declaring the one-argument constructor removes Java's default
 * no-argument constructor.
 */
package com.galdatec.entity;

public class DistrictEntity {
    String district;

    public String getDistrict() {
        return district;
    }

    public DistrictEntity(String district) {
        this.district = district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
