/*
 * Response wrapper that joins the inherited ResponseBaseObject state to a single WhoSawMeInfo
 * profile, which is stored and returned unchanged. The getter may return null when no profile was
 * set.
 */
package com.evlavik.model.response.WhoSawMeInfo;

import com.evlavik.model.response.base.ResponseBaseObject;

public class WhoSawMeInfoResponseObject extends ResponseBaseObject {
	private WhoSawMeInfo whoSawMeInfo;

	public WhoSawMeInfo getWhoSawMeInfo() {
		return whoSawMeInfo;
	}

	public void setWhoSawMeInfo(WhoSawMeInfo whoSawMeInfo) {
		this.whoSawMeInfo = whoSawMeInfo;
	}

	/**
	 * Embeds the profile's own toString, which lists its non-null raw fields, and leaves it out
	 * when whoSawMeInfo is null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("WhoSawMeInfoResponseObject [");
		if (whoSawMeInfo != null) {
			builder.append("whoSawMeInfo=").append(whoSawMeInfo);
		}
		builder.append("]");
		return builder.toString();
	}

}
