/*
 * Adds a member level list, the field level, to ResponseBaseObject. Its getter returns the list as
 * stored, null included. toString prints the list through its elements' toString and omits it when
 * null.
 */
package com.evlavik.model.response.memberLevel;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

/**
 * 公共模块 - 会员等级列表接口响应实体类
 */
public class MemberLevelResponse extends ResponseBaseObject {
	/** 会员等级列表 **/
    private List<MemberLevelObject> level;

	public List<MemberLevelObject> getLevel() {
		return level;
	}

	public void setLevel(List<MemberLevelObject> level) {
		this.level = level;
	}
	
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MemberLevelResponse [");
		if (level != null) {
			builder.append("level=");
			builder.append(level);
		}
		builder.append("]");
		return builder.toString();
	}
	
}
