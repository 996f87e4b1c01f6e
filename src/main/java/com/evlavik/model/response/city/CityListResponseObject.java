/*
 * Wraps a list of CityListObject entries as a ResponseBaseObject-derived response. The reference
 * is passed through unchanged, so a null or empty list reaches callers as is.
 */
package com.evlavik.model.response.city;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

public class CityListResponseObject extends ResponseBaseObject {

	private List<CityListObject> cityList;

	public List<CityListObject> getCityList() {
		return cityList;
	}

	public void setCityList(List<CityListObject> cityList) {
		this.cityList = cityList;
	}

	/**
	 * A null cityList is left out, giving "CityListResponseObject []".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CityListResponseObject [");
		if (cityList != null) {
			builder.append("cityList=");
			builder.append(cityList);
		}
		builder.append("]");
		return builder.toString();
	}
	
}
