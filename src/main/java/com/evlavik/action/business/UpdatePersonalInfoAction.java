/*
 * Updates a member's personal information. doBusiness passes the whole param object to
 * PersonalInfoDao.updateByMemberId and turns a count below one into UPDATE_INFO_FAILED.
 * isAppRequestValid requires only memberId among the param fields, so the DAO decides which other
 * fields are written.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.PersonalInfoDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.personalInfo.updatePersonalInfo.UpdatePersonalInfoRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.personalInfo.UpdatePersonalInfo.UpdatePersonalInfoResponseObject;

import org.apache.commons.lang.StringUtils;

/**
 *  更新个人信息
 */

public class UpdatePersonalInfoAction extends
		BaseAction<UpdatePersonalInfoRequestObject> {

	@Override
	protected void doBusiness(UpdatePersonalInfoRequestObject request,
			ResponseBaseObject response) throws ServiceException {
		UpdatePersonalInfoResponseObject upResponseObject = (UpdatePersonalInfoResponseObject) response;
		// 设置返回码
		upResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		upResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();

		// Any returned count below 1 replaces the preset SUCCESS with UPDATE_INFO_FAILED.
		if (PersonalInfoDao.updateByMemberId(request.getParam()) < 1) {
			upResponseObject.setErrorCode(AppErrorCode.UPDATE_INFO_FAILED.getCode());
			upResponseObject.setErrorMsg(AppErrorCode.UPDATE_INFO_FAILED.getErrMsg());
		}
		// The time is logged after the result code is set, but it still measures only the update
		// call.
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis()
				- beginTime));
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return UpdatePersonalInfoRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new UpdatePersonalInfoResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(UpdatePersonalInfoRequestObject request)
			throws ServiceException {
		// memberId must be a non-empty string; version and platform are read from the request
		// itself.
		return (null != request && null != request.getParam()
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform()) && !StringUtils
					.isEmpty(request.getParam().getMemberId()));
	}
}
