/*
 * Wraps the list of collected items as a ResponseBaseObject-derived response. The setter stores
 * the caller's list reference and the getter returns it without copying, so changes to either side
 * are shared.
 */
package com.evlavik.model.response.collect.personalCollect;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

/**
 * 收藏
 *
 */
public class PersonalCollectResponseObject extends ResponseBaseObject {

	private List<PersonalCollectList> collectList;


	public List<PersonalCollectList> getCollectList() {
		return collectList;
	}


	public void setCollectList(List<PersonalCollectList> collectList) {
		this.collectList = collectList;
	}


	/**
	 * Shows the list through each element's own toString, or only the bracketed label when the
	 * list is null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(
				"PersonalCollectResponseObject [");
		if (collectList != null) {
			builder.append("collectList=");
			builder.append(collectList);
		}
		builder.append("]");
		return builder.toString();
	}

	
	
	
	
}
