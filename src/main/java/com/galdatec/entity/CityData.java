/*
 * Holds one list of Province objects under the name cityData3, stored and returned by reference.
 */
package com.galdatec.entity;

import java.util.List;

public class CityData {
    List<Province> cityData3;

    public List<Province> getCityData3() {
        return cityData3;
    }

    public void setCityData3(List<Province> cityData3) {
        this.cityData3 = cityData3;
    }
}
