/*
 * Response envelope that adds the list of viewer entries to the shared base fields. Its toString
 * leaves the list out when it is null.
 */
package com.evlavik.model.response.whoSawMeList;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

public class WhoSawMeListResponseObject extends ResponseBaseObject {

	
	/**
	 *  谁看过我的展示对象列表
	 */
	private List<WhoSawMeList> whoSawMeList;	
	
	public List<WhoSawMeList> getWhoSawMeList() {
		return whoSawMeList;
	}

	public void setWhoSawMeList(List<WhoSawMeList> whoSawMeList) {
		this.whoSawMeList = whoSawMeList;
	}


	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("WhoSawMeListResponseObject [");
		// A null list gives just "WhoSawMeListResponseObject []". A non-null list, even an empty
		// one, is printed through its own toString.
		if (whoSawMeList != null) {
			builder.append("whoSawMeList=");
			builder.append(whoSawMeList);
		}
		
		builder.append("]");
		return builder.toString();
	}

}
