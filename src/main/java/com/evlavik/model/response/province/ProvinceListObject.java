/*
 * Pairs a province id with its name. Both getters give an empty string in place of null.
 */
package com.evlavik.model.response.province;

public class ProvinceListObject {
	/**
	 * Kept as a string; the tests look up cities by ids such as 67879.
	 */
	private String provinceId;
	private String province;

	public String getProvinceId() {
		return provinceId == null ? "" : provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvince() {
		return province == null ? "" : province;
	}

	public void setProvince(String province) {
		this.province = province;
	}
}
