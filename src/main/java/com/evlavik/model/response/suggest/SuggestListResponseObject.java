/*
 * Adds a feedback list of SuggestObject entries to ResponseBaseObject. The getter returns the list
 * as stored, null included. toString renders each element through its own toString and omits the
 * list when it is null.
 */
package com.evlavik.model.response.suggest;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

/**
 * 会员模块-意见反馈-获取反馈列表接口响应实体类
 */
public class SuggestListResponseObject extends ResponseBaseObject {
	/** 意见反馈内容列表 **/
    private List<SuggestObject> suggestList;

	public List<SuggestObject> getSuggestList() {
		return suggestList;
	}

	public void setSuggestList(List<SuggestObject> suggestList) {
		this.suggestList = suggestList;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SuggestListResponseObject [");
		if (suggestList != null) {
			builder.append("suggestList=");
			builder.append(suggestList);
		}
		builder.append("]");
		return builder.toString();
	}
}
