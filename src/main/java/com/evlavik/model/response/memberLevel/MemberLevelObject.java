/*
 * Holds one membership level as strings: its id, name, month count and price. Every getter returns
 * an empty string in place of null.
 */
package com.evlavik.model.response.memberLevel;

public class MemberLevelObject {
	private String levelId;
	private String levelName;
	/**
	 * In the tests, the third level carries "-1" here, the value an upgrade uses for a lifetime
	 * membership.
	 */
	private String month;
	private String price;

	public String getLevelId() {
		return levelId == null ? "" : levelId;
	}

	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}

	public String getLevelName() {
		return levelName == null ? "" : levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public String getMonth() {
		return month == null ? "" : month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getPrice() {
		return price == null ? "" : price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
