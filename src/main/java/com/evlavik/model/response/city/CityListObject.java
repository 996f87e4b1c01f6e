/*
 * One city with its id and name. Both getters return an empty string instead of null.
 */
package com.evlavik.model.response.city;

public class CityListObject {
	private String cityId;
	private String city;

	public String getCityId() {
		return cityId == null ? "" : cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCity() {
		return city == null ? "" : city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
