/*
 * Returns the income range list from IncomeDao with no filtering; the request only has to carry a
 * version and a platform. A null result from the DAO turns the success code into NULL_POINTER,
 * while any non-null list, even an empty one, is returned as it is.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.IncomeDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.income.IncomeListRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.income.IncomeListObject;
import com.evlavik.model.response.income.IncomeListResponseObject;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 获取收入范围列表
 */

public class IncomeListAction extends BaseAction<IncomeListRequestObject> {

	@Override
	protected void doBusiness(IncomeListRequestObject request,
			ResponseBaseObject response) throws ServiceException {
		IncomeListResponseObject inResponseObject = (IncomeListResponseObject) response;
		// 设置返回码
		inResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		inResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();

		List<IncomeListObject> list = IncomeDao.queryList();

		// Only the single list query is timed.
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis()
				- beginTime));
		if (list != null) {
			inResponseObject.setIncomeList(list);
		} else {
			inResponseObject.setErrorCode(AppErrorCode.NULL_POINTER.getCode());
			inResponseObject.setErrorMsg(AppErrorCode.NULL_POINTER.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return IncomeListRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new IncomeListResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(IncomeListRequestObject request)
			throws ServiceException {
		// No param is read here, so unlike the other actions this check does not require getParam
		// to be non-null.
		return request != null && !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform());
	}

}
