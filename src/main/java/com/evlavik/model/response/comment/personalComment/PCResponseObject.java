/*
 * Wraps a list of PCActivityListObject entries as a ResponseBaseObject-derived response. Getter
 * and setter share the same list reference.
 */
package com.evlavik.model.response.comment.personalComment;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

public class PCResponseObject extends ResponseBaseObject {

	private List<PCActivityListObject> activityList;

	

	public List<PCActivityListObject> getActivityList() {
		return activityList;
	}



	public void setActivityList(List<PCActivityListObject> activityList) {
		this.activityList = activityList;
	}



	/**
	 * Elements print in Object's default form, since PCActivityListObject does not override
	 * toString, so the contents of each activity do not show here.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PCResponseObject [");
		if (activityList != null) {
			builder.append("activityList=");
			builder.append(activityList);
		}
		builder.append("]");
		return builder.toString();
	}

	
	
	
	
}
