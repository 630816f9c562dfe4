/*
 * Wraps a single list of Province objects under the property cityData3, which is null until set.
 */
package com.galdatec.company.tzzpcompany.entity;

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
