/*
 * Wraps a list of AspirationList entries in a ResponseBaseObject-derived response. The list
 * reference is stored and returned as given, with no copy and no empty-list default.
 */
package com.evlavik.model.response.aspirationList;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

public class AspirationListResponseObject extends ResponseBaseObject {

	private List<AspirationList> aspirationList;

	public List<AspirationList> getAspirationList() {
		return aspirationList;
	}

	public void setAspirationList(List<AspirationList> aspirationList) {
		this.aspirationList = aspirationList;
	}

	/**
	 * Prints each entry through AspirationList.toString; a null list shows just the bracketed
	 * label.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("AspirationListResponseObject [");
		if (aspirationList != null) {
			builder.append("aspirationList=");
			builder.append(aspirationList);
		}
		builder.append("]");
		return builder.toString();
	}
	
}
