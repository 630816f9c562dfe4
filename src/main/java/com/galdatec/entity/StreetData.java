/*
 * Holds a list of City objects under cityData2; it is null until set and returned as stored.
 */
package com.galdatec.entity;

import java.util.List;

public class StreetData {

    List<City> cityData2;

    public List<City> getCityData2() {
        return cityData2;
    }

    public void setCityData2(List<City> cityData2) {
        this.cityData2 = cityData2;
    }

}
