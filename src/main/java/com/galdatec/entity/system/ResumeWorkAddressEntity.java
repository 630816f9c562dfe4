/*
 * Plain data holder pairing a city id with a city name, with no checks on either; unset fields
 * stay 0 and null.
 */
package com.galdatec.entity.system;

public class ResumeWorkAddressEntity {
    private int cityId;
    private String cityName;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
