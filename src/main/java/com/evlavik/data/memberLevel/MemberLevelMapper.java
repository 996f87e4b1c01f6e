/*
 * MyBatis mapper that returns the member-level rows and takes no parameters.
 */
package com.evlavik.data.memberLevel;

import com.evlavik.model.response.memberLevel.MemberLevelObject;

import java.util.List;

public interface MemberLevelMapper {
	public List<MemberLevelObject> queryMemberLevel();
}
