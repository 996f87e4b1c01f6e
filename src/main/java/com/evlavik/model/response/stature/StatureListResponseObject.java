/*
 * Adds a list of StatureListObject entries to ResponseBaseObject. The getter returns the list as
 * stored, possibly null. toString shows each element through its own toString and prints only the
 * brackets when the list is null.
 */
package com.evlavik.model.response.stature;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

/**
 * 公共模块 - 身高列表接口响应实体类
 */
public class StatureListResponseObject extends ResponseBaseObject {
	/** 身高列表 **/
    private List<StatureListObject> statureList;

	public List<StatureListObject> getStatureList() {
		return statureList;
	}

	public void setStatureList(List<StatureListObject> statureList) {
		this.statureList = statureList;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("StatureListResponseObject [");
		if (statureList != null) {
			builder.append("statureList=");
			builder.append(statureList);
		}
		builder.append("]");
		return builder.toString();
	}

}
