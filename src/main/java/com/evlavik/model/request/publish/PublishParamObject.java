/*
 * Fields of a post to publish: member id, text, type and one image URL. Only a single imageUrl
 * string is held. Every field stays null until its setter runs, and nothing is validated here.
 */
package com.evlavik.model.request.publish;

public class PublishParamObject {
	private String memberId;
	private String content;
	private String type;
	private String imageUrl;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
