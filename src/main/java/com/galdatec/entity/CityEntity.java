/*
 * A city name paired with its DistrictEntity list, both set by the constructor; ProvinceEntity
 * collects these under a province.
 */
package com.galdatec.entity;

import java.util.List;

public class CityEntity {
    private String city;
    private List<DistrictEntity> districts;

    public CityEntity(String city, List<DistrictEntity> districts) {
        this.city = city;
        this.districts = districts;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<DistrictEntity> getDistricts() {
        return districts;
    }

    public void setDistricts(List<DistrictEntity> districts) {
        this.districts = districts;
    }
}
