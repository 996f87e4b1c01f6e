/*
 * Holds a city name with a latitude and longitude. The coordinates are boxed Doubles and stay null
 * when unset, while getCity returns an empty string.
 */
package com.evlavik.model.response.userList;

public class UserInfoLltiudeObject {
	private String city;
	private Double latitude;
	private Double longitude;

	public String getCity() {
		return city == null ? "" : city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
}
