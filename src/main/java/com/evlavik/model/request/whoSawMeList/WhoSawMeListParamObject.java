/*
 * A memberId with latitude and longitude for the who-saw-me list. The coordinates are Double, so a
 * missing position stays null rather than becoming 0.0.
 */
package com.evlavik.model.request.whoSawMeList;

public class WhoSawMeListParamObject {
	private String memberId;
	private Double latitude;
	private Double longitude;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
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
