/*
 * Carries one feeling's details together with its comments as a ResponseBaseObject-derived
 * response. Both fields are stored and returned by reference, with no defaults for null.
 */
package com.evlavik.model.response.feelingInfo;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

public class FeelingInfoResponseObject extends ResponseBaseObject {

	private List<FlComment> commentList;
	
	private FeelingInfo feelingInfo;

	public List<FlComment> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<FlComment> commentList) {
		this.commentList = commentList;
	}

	public FeelingInfo getFeelingInfo() {
		return feelingInfo;
	}

	public void setFeelingInfo(FeelingInfo feelingInfo) {
		this.feelingInfo = feelingInfo;
	}

	/**
	 * commentList is printed before feelingInfo, and the ", " after it is added only when
	 * commentList is non-null. Null fields are omitted, so with both null the output is
	 * "FeelingInfoResponseObject []".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(
				"FeelingInfoResponseObject [");
		if (commentList != null) {
			builder.append("commentList=");
			builder.append(commentList);
			builder.append(", ");
		}
		if (feelingInfo != null) {
			builder.append("feelingInfo=");
			builder.append(feelingInfo);
		}
		builder.append("]");
		return builder.toString();
	}
}
