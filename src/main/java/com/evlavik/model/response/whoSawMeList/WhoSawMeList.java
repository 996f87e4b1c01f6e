/*
 * Holds one visitor entry: member id, name, head image URL and distance. Each getter turns null
 * into an empty string.
 */
package com.evlavik.model.response.whoSawMeList;

public class WhoSawMeList {
	private String memberId;
	private String memberName;
	private String headImgUrl;
	/**
	 * The visitor tests read it as centimetres, so 690,000 stands for 6.9 km.
	 */
	private String distance;

	public String getMemberId() {
		return memberId == null ? "" : memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMemberName() {
		return memberName == null ? "" : memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getHeadImgUrl() {
		return headImgUrl == null ? "" : headImgUrl;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public String getDistance() {
		return distance == null ? "" : distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}
}
