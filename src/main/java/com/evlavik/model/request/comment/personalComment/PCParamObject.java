/*
 * A memberId with page and rows for paging a member's comments. page and rows are boxed, so
 * leaving one unset keeps it null rather than zero.
 */
package com.evlavik.model.request.comment.personalComment;

public class PCParamObject {
	private String memberId;
	private Integer page;
	private Integer rows;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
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
