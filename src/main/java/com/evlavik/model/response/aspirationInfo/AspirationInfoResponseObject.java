/*
 * Carries one aspiration's details together with its comment list, on top of whatever
 * ResponseBaseObject holds. Both fields are plain references set and read through the accessors,
 * with no copying or defaults.
 */
package com.evlavik.model.response.aspirationInfo;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

public class AspirationInfoResponseObject extends ResponseBaseObject {

	private AspirationInfo aspirationInfo;

	private List<ApComment> commentList;

	public List<ApComment> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<ApComment> commentList) {
		this.commentList = commentList;
	}

	public AspirationInfo getAspirationInfo() {
		return aspirationInfo;
	}

	public void setAspirationInfo(AspirationInfo aspirationInfo) {
		this.aspirationInfo = aspirationInfo;
	}

	/**
	 * Omits a null field entirely rather than printing "null", and does not call super.toString(),
	 * so base-class state never appears here. The ", " follows aspirationInfo only when it is
	 * present. For example, with only commentList set the result is the label, "[commentList=",
	 * the list's own text, then "]".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(
				"AspirationInfoResposneObject [");
		if (aspirationInfo != null) {
			builder.append("aspirationInfo=");
			builder.append(aspirationInfo);
			builder.append(", ");
		}
		if (commentList != null) {
			builder.append("commentList=");
			builder.append(commentList);
		}
		builder.append("]");
		return builder.toString();
	}
}
