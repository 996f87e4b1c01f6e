/*
 * Fallback action for a command with no handler. It accepts any request as a plain
 * RequestBaseObject and always answers with the UNDEFIND_COMMAND error code and message.
 */
package com.evlavik.action.undefined;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.base.ResponseBaseObject;

public class UndefinedAction extends BaseAction {

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return RequestBaseObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new ResponseBaseObject();
	}

	@Override
	protected boolean isAppRequestValid(RequestBaseObject appRequestObject)
			throws ServiceException {
		// Every request passes, so the error response below is always produced.
		return true;
	}

	@Override
	protected void doBusiness(RequestBaseObject appRequestObject,
			ResponseBaseObject appResponseObject) {
		appResponseObject.setErrorCode(AppErrorCode.UNDEFIND_COMMAND.getCode());
		appResponseObject.setErrorMsg(AppErrorCode.UNDEFIND_COMMAND.getErrMsg());
	}

	/**
	 * The empty override means no checks run on this response.
	 */
	@Override
	protected void validateResponse(ResponseBaseObject appResponseObject) {
	}
}
