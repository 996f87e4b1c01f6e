/*
 * Returns the full list of stature items. doBusiness calls StatureDao.queryList with no arguments,
 * logs how long the query took and puts the result on the response. The code reads no request
 * parameters, so validation only needs version and platform.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.StatureDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.stature.StatureListRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.stature.StatureListObject;
import com.evlavik.model.response.stature.StatureListResponseObject;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 获取体征项列表
 */

public class StatureListAction extends BaseAction<StatureListRequestObject> {

	@Override
	protected void doBusiness(StatureListRequestObject request,
			ResponseBaseObject response) throws ServiceException {
		StatureListResponseObject stResponseObject = (StatureListResponseObject) response;
		// 设置返回码
		stResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		stResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();

		// The query takes no filter, so every caller gets the same list.
		List<StatureListObject> list = StatureDao.queryList();

		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis()
				- beginTime));
		// A null list becomes NULL_POINTER, while an empty but non-null list is still returned
		// with SUCCESS.
		if (list != null) {
			stResponseObject.setStatureList(list);
		} else {
			stResponseObject.setErrorCode(AppErrorCode.NULL_POINTER.getCode());
			stResponseObject
					.setErrorMsg(AppErrorCode.NULL_POINTER.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return StatureListRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new StatureListResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(StatureListRequestObject request)
			throws ServiceException {
		// Unlike the other actions, no param object is required here.
		return request != null && !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform());
	}

}
