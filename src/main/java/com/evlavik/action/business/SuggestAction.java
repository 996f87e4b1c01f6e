/*
 * Stores a suggestion. isAppRequestValid requires content and member id, then doBusiness passes
 * the param object to SuggestDao.insertRecord. When the returned count shows nothing was inserted,
 * the response reports SUG_SUBMIT_FAILED. The response class built in getResponseObject must match
 * the cast in doBusiness.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.SuggestDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.suggest.SuggestRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.suggest.SuggestResponseObject;

import org.apache.commons.lang.StringUtils;

/**
 *  建议
 */

public class SuggestAction  extends BaseAction<SuggestRequestObject> {

	@Override
	protected void doBusiness(SuggestRequestObject request,
			ResponseBaseObject response) throws ServiceException {
		SuggestResponseObject sgResponseObject = (SuggestResponseObject) response;
		// 设置返回码
		sgResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		sgResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
        long beginTime = System.currentTimeMillis();
        // The result is read as an inserted row count, and the timing logged below covers only
        // this call.
        int flag =SuggestDao.insertRecord(request.getParam());
        
        log.setDbTimeUsed(String.valueOf(System.currentTimeMillis()
				- beginTime));
        
        // Zero and negative counts both count as failure; a count of 1 or more keeps the preset
        // SUCCESS.
        if(flag<1){
        	sgResponseObject.setErrorCode(AppErrorCode.SUG_SUBMIT_FAILED.getCode());
        	sgResponseObject.setErrorMsg(AppErrorCode.SUG_SUBMIT_FAILED.getErrMsg());
        }
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return SuggestRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new SuggestResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(SuggestRequestObject request)
			throws ServiceException {
		// Content and memberId must be non-empty strings, in addition to version and platform.
		return (null != request && null != request.getParam()
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())&&!StringUtils.isEmpty(request.getParam().getContent())&&!StringUtils.isEmpty(request.getParam().getMemberId()));
	}

}
