/*
 * A response whose body is a list of adverts. Unlike AdvList's string getters, getAdvList may
 * return null.
 */
package com.evlavik.model.response.advList;

import com.evlavik.model.response.base.ResponseBaseObject;
import java.util.List;

public class AdvListResponseObject extends ResponseBaseObject {
	private List<AdvList> advList;

	public List<AdvList> getAdvList() {
		return advList;
	}

	public void setAdvList(List<AdvList> advList) {
		this.advList = advList;
	}
}
