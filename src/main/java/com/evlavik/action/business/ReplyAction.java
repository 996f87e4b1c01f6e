/*
 * Records a reply. isAppRequestValid checks the request, then doBusiness passes the param object
 * to ReplyDao.insertRecord, and the count it returns sets the response code. getRequestObject and
 * getResponseObject must name the same classes that doBusiness casts to and reads.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.ReplyDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.reply.ReplyRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.reply.ReplyResponseObject;

import org.apache.commons.lang.StringUtils;

/**
 * 增加回复
 */

public class ReplyAction extends BaseAction<ReplyRequestObject> {

	@Override
	protected void doBusiness(ReplyRequestObject request,
			ResponseBaseObject response) throws ServiceException {
		// The cast only works when the response passed in is the ReplyResponseObject built by
		// getResponseObject.
		ReplyResponseObject replyResponseObject = (ReplyResponseObject) response;
		// 设置返回码
		replyResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		replyResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();
		// The returned value is treated as a row count, and the logged DB time covers only this
		// insert.
		int flag = ReplyDao.insertRecord(request.getParam());
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis()
				- beginTime));
		// Only a count of exactly zero replaces the preset SUCCESS with NULL_POINTER; any other
		// value keeps SUCCESS.
		if (flag == 0) {
			replyResponseObject.setErrorCode(AppErrorCode.NULL_POINTER
					.getCode());
			replyResponseObject.setErrorMsg(AppErrorCode.NULL_POINTER
					.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return ReplyRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new ReplyResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(ReplyRequestObject request)
			throws ServiceException {
		// Replyer id, replied-to id and content must all be non-empty strings; version and
		// platform are read from the request itself.
		return (request != null && request.getParam() != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& !StringUtils.isEmpty(request.getParam().getReplyerId())
				&& !StringUtils.isEmpty(request.getParam().getWhoBeReplyId())
				&& !StringUtils.isEmpty(request.getParam().getContent()));
	}

}
