/*
 * Holds one height option, made of an id and its range text. Both getters turn a null field into
 * an empty string, so callers never receive null from them.
 */
package com.evlavik.model.response.stature;

/**
 * 身高列表
 */
public class StatureListObject {

	private String statureId;
	private String rangeComment;

	public String getStatureId() {
		return statureId == null ? "" : statureId;
	}

	public void setStatureId(String statureId) {
		this.statureId = statureId;
	}

	public String getRangeComment() {
		return rangeComment == null ? "" : rangeComment;
	}

	public void setRangeComment(String rangeComment) {
		this.rangeComment = rangeComment;
	}
	
	
	/**
	 * Lists non-null fields alphabetically, rangeComment before statureId. If only statureId is
	 * set, the output is "StatureListObject [statureId=...]" with no separator.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("StatureListObject [");
		if (rangeComment != null) {
			builder.append("rangeComment=");
			builder.append(rangeComment);
			builder.append(", ");
		}
		if (statureId != null) {
			builder.append("statureId=");
			builder.append(statureId);
		}
		builder.append("]");
		return builder.toString();
	}

}
