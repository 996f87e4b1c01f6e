/*
 * Lists the cities of one province, selected by the required provinceId. doBusiness passes the id
 * straight to CityDao and returns the result; validation also requires version and platform. Only
 * a null result gives the null-pointer error. An empty list is returned with the success code,
 * unlike the advertisement list, which treats empty as an error.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.CityDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.city.CityListRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.city.CityListObject;
import com.evlavik.model.response.city.CityListResponseObject;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CityListAction extends BaseAction<CityListRequestObject> {

	@Override
	protected void doBusiness(CityListRequestObject request, ResponseBaseObject response)throws ServiceException {
		CityListResponseObject ctResponseObject = (CityListResponseObject)response;
		ctResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		ctResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();
		// getParam is read without a null check, relying on validation having required a param
		// with a provinceId.
		List<CityListObject> list = CityDao.queryList(request.getParam().getProvinceId());
		// The timing covers only this single query.
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime));
		if(list!=null){
			ctResponseObject.setCityList(list);
		}else{
			ctResponseObject.setErrorCode(AppErrorCode.NULL_POINTER.getCode());
			ctResponseObject.setErrorMsg(AppErrorCode.NULL_POINTER.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return CityListRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new CityListResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(CityListRequestObject request) throws ServiceException {
		return request != null && request.getParam()!=null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& !StringUtils.isEmpty(request.getParam().getProvinceId());
	}

}
