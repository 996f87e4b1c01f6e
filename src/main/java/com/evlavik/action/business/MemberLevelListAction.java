/*
 * Returns every membership level from MemberLevelDao; the request is bound to the plain
 * RequestBaseObject, and none of its fields are read. A null list and an empty list both give
 * MEMBER_LIST_ERROR, unlike the income list, where an empty list still counts as success. The
 * response type is the MemberLevelResponse that the upgrade screen parses for its price rows.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.MemberLevelDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.memberLevel.MemberLevelObject;
import com.evlavik.model.response.memberLevel.MemberLevelResponse;

import java.util.List;

/**
 * 会员等级列表
 */
public class MemberLevelListAction extends BaseAction<RequestBaseObject> {

	@Override
	protected void doBusiness(RequestBaseObject request, ResponseBaseObject responseBase) throws ServiceException {
		MemberLevelResponse response = (MemberLevelResponse) responseBase;
		response.setErrorCode(AppErrorCode.SUCCESS.getCode());
		response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();
		List<MemberLevelObject> level = MemberLevelDao.queryMemberLevel();
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime));
		if (level != null && level.size() > 0) {
			response.setLevel(level);
		} else {
			response.setErrorCode(AppErrorCode.MEMBER_LIST_ERROR.getCode());
			response.setErrorMsg(AppErrorCode.MEMBER_LIST_ERROR.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return RequestBaseObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new MemberLevelResponse();
	}

	@Override
	protected boolean isAppRequestValid(RequestBaseObject appRequestObject) throws ServiceException {
		// Every request passes, null included, and doBusiness never reads it.
		return true;
	}

}
