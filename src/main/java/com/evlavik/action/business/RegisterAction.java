/*
 * Registers a new member after two uniqueness checks: the phone number first, then the URL-decoded
 * member name. Only when both are unused is the password hashed with EncryptUtil.Md5 and the row
 * inserted by UserInfoDao.register. Each failed step sets its own error code over the default
 * SUCCESS and skips the later steps. The hashed form stored here is what ModifyPwdAction later
 * compares against.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.EncryptUtil;
import com.evlavik.dao.UserInfoDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.register.RegisterRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.register.RegisterResponseObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;

public class RegisterAction extends BaseAction<RegisterRequestObject> {

	@Override
	protected void doBusiness(RegisterRequestObject request,
			ResponseBaseObject response) throws ServiceException {
		
		RegisterResponseObject regResponseObject = (RegisterResponseObject) response;
		
		regResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		regResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		
		long beginTime = System.currentTimeMillis();
		String phone = request.getParam().getPhone();
		// 判断手机号是否已注册
		if(UserInfoDao.checkPhoneIfAlreadyExist(phone) > 0){
			regResponseObject.setErrorCode(AppErrorCode.PHONE_REG_ALREADY.getCode());
			regResponseObject.setErrorMsg(AppErrorCode.PHONE_REG_ALREADY.getErrMsg());
		}
		else {
			// 判断昵称是否存在
			String memberName = request.getParam().getMemberName();
			// The single-argument URLDecoder.decode uses the platform default charset and turns
			// '+' into a space, so "a+b%21" becomes "a b!".
			memberName = URLDecoder.decode(memberName);
			// The decoded name is written back so the duplicate check and the insert see the same
			// value.
			request.getParam().setMemberName(memberName);
			
			if(UserInfoDao.checkNameIfAlreadyExist(memberName) > 0){
				regResponseObject.setErrorCode(AppErrorCode.NAME_REG_ALREADY.getCode());
				regResponseObject.setErrorMsg(AppErrorCode.NAME_REG_ALREADY.getErrMsg());
			}
			else {
				// 对密码进行MD5加密
				try {
					// The plaintext password in the parameter is replaced by its hash before the
					// insert, and either checked exception aborts with NO_SUCH_ALGORITHM.
					request.getParam().setPwd(EncryptUtil.Md5(request.getParam().getPwd()));
				} catch (NoSuchAlgorithmException e) {
					throw new ServiceException(AppErrorCode.NO_SUCH_ALGORITHM,ExceptionUtils.getFullStackTrace(e));
				} catch (UnsupportedEncodingException e) {
					throw new ServiceException(AppErrorCode.NO_SUCH_ALGORITHM,ExceptionUtils.getFullStackTrace(e));
				}
				
				int row = UserInfoDao.register(request.getParam());
				
				// Exactly one inserted row counts as success; zero or more than one gives
				// REGISTER_FAILED.
				if(row != 1){
					regResponseObject.setErrorCode(AppErrorCode.REGISTER_FAILED.getCode());
					regResponseObject.setErrorMsg(AppErrorCode.REGISTER_FAILED.getErrMsg());
				}
			}
		}
		
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime)); // 记录数据库执行时间
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return RegisterRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new RegisterResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(RegisterRequestObject request) throws ServiceException {
		return request != null && request.getParam() != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& !StringUtils.isEmpty(request.getParam().getPhone())
				&& !StringUtils.isEmpty(request.getParam().getPwd())
				&& !StringUtils.isEmpty(request.getParam().getMemberName());
	}

}
