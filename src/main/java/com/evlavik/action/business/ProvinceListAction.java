/*
 * Returns the full province list with no filtering. The request carries no parameters that the
 * query uses, and validation checks only version and platform. A null list from
 * ProvinceDao.queryList sets NULL_POINTER. Any non-null list, including an empty one, is returned
 * with SUCCESS.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.ProvinceDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.province.ProvinceListRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.province.ProvinceListObject;
import com.evlavik.model.response.province.ProvinceListResponseObject;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ProvinceListAction extends BaseAction<ProvinceListRequestObject> {

	@Override
	protected void doBusiness(ProvinceListRequestObject request,
			ResponseBaseObject response) throws ServiceException {
		
		ProvinceListResponseObject plResponseObject = (ProvinceListResponseObject) response;
		
		plResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		plResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		
		long beginTime = System.currentTimeMillis();
		
		// ProvinceDao.queryList takes no arguments, so every caller gets the same list.
		List<ProvinceListObject> list = ProvinceDao.queryList();
		
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime)); // 记录数据库执行时间
		
		// Only null counts as missing here, unlike the other list actions, which treat an empty
		// list as an error; an empty table therefore returns success with an empty list.
		if(list != null)
			plResponseObject.setProvinceList(list);
		else {
			plResponseObject.setErrorCode(AppErrorCode.NULL_POINTER.getCode());
			plResponseObject.setErrorMsg(AppErrorCode.NULL_POINTER.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return ProvinceListRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new ProvinceListResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(ProvinceListRequestObject request) throws ServiceException {
		// getParam is not checked, since doBusiness never reads it.
		return request != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform());
	}

}
