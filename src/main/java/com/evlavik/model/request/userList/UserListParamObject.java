/*
 * Paging and position for a user list: memberId, page, rows, latitude and longitude. All but
 * memberId are boxed (Integer, Double), so an unset coordinate stays null instead of 0.0, which
 * would otherwise be a real point.
 */
package com.evlavik.model.request.userList;

public class UserListParamObject {
	private String memberId;
	private Integer page;
	private Integer rows;
	private Double latitude;
	private Double longitude;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getRows() {
		return rows;
	}

	public void setRows(Integer rows) {
		this.rows = rows;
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
