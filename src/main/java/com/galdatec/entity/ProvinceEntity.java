/*
 * A province name and its CityEntity list, set together through the constructor. Together with
 * CityEntity it forms a name-based region tree alongside Province.
 */
package com.galdatec.entity;

import java.util.List;

public class ProvinceEntity {
    private String province;
    private List<CityEntity> cities;

    public ProvinceEntity(String province, List<CityEntity> cities) {
        this.province = province;
        this.cities = cities;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<CityEntity> getCities() {
        return cities;
    }

    public void setCities(List<CityEntity> cities) {
        this.cities = cities;
    }
}
