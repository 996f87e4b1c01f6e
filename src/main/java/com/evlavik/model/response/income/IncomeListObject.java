/*
 * Holds one income option, made of an id and its range text. Both getters turn a null field into
 * an empty string, so callers never receive null from them.
 */
package com.evlavik.model.response.income;

/**
 * 收入列表
 */
public class IncomeListObject {

	private String incomeId;
	private String rangeComment;

	public String getIncomeId() {
		return incomeId == null ? "" : incomeId;
	}

	public void setIncomeId(String incomeId) {
		this.incomeId = incomeId;
	}

	public String getRangeComment() {
		return rangeComment == null ? "" : rangeComment;
	}

	public void setRangeComment(String rangeComment) {
		this.rangeComment = rangeComment;
	}
	
	
	/**
	 * Lists only non-null fields, incomeId before rangeComment. An object with neither field set
	 * prints as "IncomeListObject []".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("IncomeListObject [");
		if (incomeId != null) {
			builder.append("incomeId=");
			builder.append(incomeId);
			builder.append(", ");
		}
		if (rangeComment != null) {
			builder.append("rangeComment=");
			builder.append(rangeComment);
		}
		builder.append("]");
		return builder.toString();
	}

}
