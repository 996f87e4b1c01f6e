/*
 * Builds one page of a member's items together with their replies. A single query fetches the page
 * as user-info objects. Each entry is then wrapped in a PCActivityListObject along with the
 * replies found by its feeling ID. Head image paths are prefixed with the dictionary's resource
 * and member paths. The reply lookup runs once per entry, so a page of N entries costs N plus
 * three queries, counting the two dictionary lookups.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.dao.DictornaryDao;
import com.evlavik.dao.PersonalInfoDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.comment.personalComment.PCRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.comment.personalComment.PCActivityListObject;
import com.evlavik.model.response.comment.personalComment.PCResponseObject;
import com.evlavik.model.response.comment.personalComment.PCUserInfoObject;
import com.evlavik.model.response.comment.personalComment.ReplyListObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PersonalCommentAction extends BaseAction<PCRequestObject>{

	@Override
	protected void doBusiness(PCRequestObject request,
			ResponseBaseObject response) throws ServiceException {
		
		PCResponseObject pcResponseObject = (PCResponseObject) response;
		
		pcResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		pcResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		
		int rows, page;
		// Page and rows are read as ints; isAppRequestValid rejects any request where either one
		// is null.
		rows = request.getParam().getRows();
		page = request.getParam().getPage();
		
		String memberId = request.getParam().getMemberId();
		
		long beginTime = System.currentTimeMillis();
		
		String resouceIp = DictornaryDao.queryByCode(Constant.RESOURCE_PATH)+DictornaryDao.queryByCode(Constant.MEMBER_PATH);
		
		// Pages are 1-based: the offset is (page - 1) * rows, so page 3 with 10 rows skips 20
		// entries and reads up to 10.
		List<PCUserInfoObject> userList = PersonalInfoDao.queryUserListOfPC(((page - 1) * rows), rows, memberId);
		List<PCActivityListObject> activityList = new ArrayList<PCActivityListObject>();
		
		/*****************************用户信息****************************/
		if(userList.size() > 0){
			for(PCUserInfoObject u : userList){
				
				u.setHeadImgUrl(resouceIp + u.getHeadImgUrl());
				
				PCActivityListObject activity = new PCActivityListObject();
				
				activity.setUserInfo(u);
				
				// Replies are loaded per entry, which keeps each reply list paired with the entry
				// it belongs to.
				List<ReplyListObject> replyList = PersonalInfoDao.queryReplyList(u.getFeelingId());
				activity.setReplyList(replyList);
				activityList.add(activity);
			}
		}
		
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime)); // 记录数据库执行时间
		
		// An empty page, including a page past the end, yields NULL_POINTER rather than an empty
		// success.
		if(activityList.size() > 0)
			pcResponseObject.setActivityList(activityList);
		else {
			pcResponseObject.setErrorCode(AppErrorCode.NULL_POINTER.getCode());
			pcResponseObject.setErrorMsg(AppErrorCode.NULL_POINTER.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return PCRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new PCResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(PCRequestObject request) throws ServiceException {
		return request != null && request.getParam() != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& !StringUtils.isEmpty(request.getParam().getMemberId())
				&& request.getParam().getPage() != null
				&& request.getParam().getRows() != null;
	}

}
