/*
 * Wraps a list of member rows on top of the base response fields. getUserList returns the stored
 * list as it is, which is null when it was never set.
 */
package com.evlavik.model.response.userList;

import com.evlavik.model.response.base.ResponseBaseObject;
import java.util.List;

public class UserListResponseObject extends ResponseBaseObject {
	private List<UserList> userList;

	public List<UserList> getUserList() {
		return userList;
	}

	public void setUserList(List<UserList> userList) {
		this.userList = userList;
	}
}
