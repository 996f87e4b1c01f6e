/*
 * Carries one province id for a city list request; it starts as null.
 */
package com.evlavik.model.request.city;

public class CityListParamObject {
	private String provinceId;

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
}
