/*
 * Holds one list of City entries; the field has package access, so same-package code can read or
 * replace it without the accessors.
 */
package com.galdatec.company.tzzpcompany.entity;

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
