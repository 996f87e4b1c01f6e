/*
 * Adds a single list of FeelingList entries to the fields of ResponseBaseObject. The getter
 * returns the list as stored, null included. toString renders each element through its own
 * toString and leaves out the list entirely when it is null.
 */
package com.evlavik.model.response.feelingList;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

/**
 * 会员模块-交友-交友心声列表接口响应实体类
 */
public class FeelingListResponseObject extends ResponseBaseObject {
	/** 心声列表 **/
    private List<FeelingList> feelingList;

	public List<FeelingList> getFeelingList() {
		return feelingList;
	}

	public void setFeelingList(List<FeelingList> feelingList) {
		this.feelingList = feelingList;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FeelingListResponseObject [");
		if (feelingList != null) {
			builder.append("feelingList=");
			builder.append(feelingList);
		}
		builder.append("]");
		return builder.toString();
	}
    
    
}
