/*
 * MyBatis mapper for aspiration posts. It provides a paged list filtered by member id and theme
 * id, the detail of one post, and that post's comments. The detail and comment queries take the
 * same parameter object.
 */
package com.evlavik.data.aspiration;

import com.evlavik.model.request.aspirationInfo.AspirationInfoParamObject;
import com.evlavik.model.response.aspirationInfo.ApComment;
import com.evlavik.model.response.aspirationInfo.AspirationInfo;
import com.evlavik.model.response.aspirationList.AspirationList;

import java.util.List;

public interface AspirationMapper {
	public List<AspirationList> queryApList(int pageNum,int pageSize,String memberId,String themeId);
	public AspirationInfo queryAspirationInfo(AspirationInfoParamObject json);
	public List<ApComment> queryApCommentList(AspirationInfoParamObject json);
}
