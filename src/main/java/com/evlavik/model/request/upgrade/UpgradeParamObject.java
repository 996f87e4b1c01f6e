/*
 * Payload of five strings for an upgrade request: member id, month, order id, last pay date and
 * level id. The accessors store and return each value unchanged and check nothing, so month and
 * the date keep whatever text the caller supplied.
 */
package com.evlavik.model.request.upgrade;

public class UpgradeParamObject {

	private String memberId;
	private String month;
	private String orderId;
	private String lastPayDate;
	private String levelId;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * Prints lastPayDate, memberId, month and orderId in that order and skips nulls. Only orderId
	 * has no trailing separator, so with only memberId set to 7 the result is UpgradeParamObject
	 * [memberId=7, ].
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UpgradeParamObject [");
		if (lastPayDate != null) {
			builder.append("lastPayDate=").append(lastPayDate).append(", ");
		}
		if (memberId != null) {
			builder.append("memberId=").append(memberId).append(", ");
		}
		if (month != null) {
			builder.append("month=").append(month).append(", ");
		}
		if (orderId != null) {
			builder.append("orderId=").append(orderId);
		}
		builder.append("]");
		return builder.toString();
	}

	public String getLastPayDate() {
		return lastPayDate;
	}

	public void setLastPayDate(String lastPayDate) {
		this.lastPayDate = lastPayDate;
	}

	public String getLevelId() {
		return levelId;
	}

	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}
}
