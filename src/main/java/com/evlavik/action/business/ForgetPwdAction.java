/*
 * Resets a password by phone number. A phone with no registered account gets PHONE_REG_NEVER.
 * Otherwise the new password in the request parameter is replaced by its MD5 hex digest, and the
 * row for that phone is updated from that parameter. An update that changes no row reports
 * UPDATE_PWD_FAILED. Either checked exception from the digest is raised as a ServiceException
 * carrying NO_SUCH_ALGORITHM and the full stack trace.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.EncryptUtil;
import com.evlavik.dao.UserInfoDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.forgetPwd.ForgetPwdRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.forgetPwd.ForgetPwdResponseObject;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * 忘记密码
 */
public class ForgetPwdAction extends BaseAction<ForgetPwdRequestObject> {

	@Override
	protected void doBusiness(ForgetPwdRequestObject request, ResponseBaseObject response) throws ServiceException {
		ForgetPwdResponseObject fpResponseObject = (ForgetPwdResponseObject) response;
		fpResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		fpResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();
		// 判断手机号是否已注册
		if (UserInfoDao.checkPhoneIfAlreadyExist(request.getParam().getPhone()) == 0) {
			fpResponseObject.setErrorCode(AppErrorCode.PHONE_REG_NEVER.getCode());
			fpResponseObject.setErrorMsg(AppErrorCode.PHONE_REG_NEVER.getErrMsg());
		} else {
			try {
				// The hash overwrites the plain password in the parameter object the DAO receives,
				// so the stored value is the same 32-digit digest that LoginAction computes from
				// the login password before its lookup.
				request.getParam().setNewPwd(EncryptUtil.Md5(request.getParam().getNewPwd()));
			} catch (NoSuchAlgorithmException e) {
				throw new ServiceException(AppErrorCode.NO_SUCH_ALGORITHM, ExceptionUtils.getFullStackTrace(e));
			} catch (UnsupportedEncodingException e) {
				throw new ServiceException(AppErrorCode.NO_SUCH_ALGORITHM, ExceptionUtils.getFullStackTrace(e));
			}
			// The DAO result is a row count; anything below 1 means no row for that phone was
			// changed.
			if (UserInfoDao.updatePwdByPhone(request.getParam()) < 1) {
				fpResponseObject.setErrorCode(AppErrorCode.UPDATE_PWD_FAILED.getCode());
				fpResponseObject.setErrorMsg(AppErrorCode.UPDATE_PWD_FAILED.getErrMsg());
			}
		}
		// This runs on both branches, so the recorded time includes the phone check and, when they
		// happen, the hashing and the update.
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime)); // 记录数据库执行时间
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return ForgetPwdRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new ForgetPwdResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(ForgetPwdRequestObject request) throws ServiceException {
		// Both the phone and the new password must be non-empty; the password is checked in its
		// plain form, before any hashing.
		return request != null && request.getParam() != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& !StringUtils.isEmpty(request.getParam().getPhone())
				&& !StringUtils.isEmpty(request.getParam().getNewPwd());
	}

}
