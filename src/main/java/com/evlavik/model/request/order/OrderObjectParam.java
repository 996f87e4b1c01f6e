/*
 * Fields of an order: member, level id, month, price and an order code. Every one, price and month
 * included, is a string. Parsing or checking the numbers is left to whoever reads them; the class
 * only stores what it is given.
 */
package com.evlavik.model.request.order;

public class OrderObjectParam {
	private String memberId;
	private String levelId;
	private String month;
	private String price;
	private String ordercode;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getLevelId() {
		return levelId;
	}

	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getOrdercode() {
		return ordercode;
	}

	public void setOrdercode(String ordercode) {
		this.ordercode = ordercode;
	}
}
