/*
 * Paging parameters for an aspiration list request: two string ids plus page and rows. The counts
 * are Integer rather than int, so a field that is never set stays null instead of 0.
 */
package com.evlavik.model.request.aspirationList;

public class AspirationListParamObject {
	private String memberId;
	private String userId;
	private Integer page;
	private Integer rows;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getRows() {
		return rows;
	}

	public void setRows(Integer rows) {
		this.rows = rows;
	}
}
