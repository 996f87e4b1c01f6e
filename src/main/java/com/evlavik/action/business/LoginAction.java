/*
 * Logs a user in by phone and password. The password in the request parameter is replaced by its
 * MD5 hex digest, the user is looked up with that parameter, and no match returns NULL_LOGIN. On a
 * match, the head image name gets the resource and member path prefix, and the response msg holds
 * the whole days of membership left, computed from lastPayDate. When that moment has passed, the
 * member's VIP status is updated in the store, and the returned memberLevel is set to "0".
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.common.EncryptUtil;
import com.evlavik.dao.DictornaryDao;
import com.evlavik.dao.UserInfoDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.login.LoginRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.login.LoginResponseObject;
import com.evlavik.model.response.login.UserInfoObject;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * 登录
 */
public class LoginAction extends BaseAction<LoginRequestObject> {

	@Override
	protected void doBusiness(LoginRequestObject request, ResponseBaseObject response) throws ServiceException {
		LoginResponseObject loginResponseObject = (LoginResponseObject) response;
		loginResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		loginResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();
		// 对密码进行MD5加密
		try {
			// Hashing happens in place before the lookup, so the DAO sees the same digest that
			// ForgetPwdAction stores.
			request.getParam().setPwd(EncryptUtil.Md5(request.getParam().getPwd()));
		} catch (NoSuchAlgorithmException e) {
			throw new ServiceException(AppErrorCode.NO_SUCH_ALGORITHM, ExceptionUtils.getFullStackTrace(e));
		} catch (UnsupportedEncodingException e) {
			throw new ServiceException(AppErrorCode.NO_SUCH_ALGORITHM, ExceptionUtils.getFullStackTrace(e));
		}
		UserInfoObject userInfo = UserInfoDao.findUserInfoByPhone(request.getParam());
		if (userInfo == null) {
			// The early return skips the timing line at the end, so the time is recorded here as
			// well.
			log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime));
			loginResponseObject.setErrorCode(AppErrorCode.NULL_LOGIN.getCode());
			loginResponseObject.setErrorMsg(AppErrorCode.NULL_LOGIN.getErrMsg());
			return;
		}
		// A blank head image name is left unchanged rather than being turned into a bare directory
		// path.
		if (StringUtils.isNotBlank(userInfo.getHeadImgUrl())) {
			userInfo.setHeadImgUrl(DictornaryDao.queryByCode(Constant.RESOURCE_PATH)
					+ DictornaryDao.queryByCode(Constant.MEMBER_PATH) + userInfo.getHeadImgUrl());
		}
		// 会员剩余天数（从未付费为0），过期则更新会员状态
		loginResponseObject.setMsg("0");
		if (StringUtils.isNotBlank(userInfo.getLastPayDate())) {
			try {
				// lastPayDate is read as the moment membership ends, so the difference from now in
				// seconds is positive while it is still ahead. With 36 hours left, time is 129600,
				// and 129600 / 60 / 60 / 24 gives "1"; less than a full day left gives "0".
				long time = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(userInfo.getLastPayDate()).getTime()
						- new Date().getTime()) / 1000;
				if (time > 0) {
					loginResponseObject.setMsg(String.valueOf(time / 60 / 60 / 24));
				} else {
					// Once that moment has passed, the stored status is updated and the object in
					// this response is set to level "0", so the client sees the change at once.
					UserInfoDao.updateUserVipStatus(userInfo.getMemberId());
					userInfo.setMemberLevel("0");
				}
			} catch (ParseException e) {
				// A date in another format is only printed; msg stays "0" and the level is left
				// unchanged.
				e.printStackTrace();
			}
		}
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime));
		loginResponseObject.setUserInfo(userInfo);
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return LoginRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new LoginResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(LoginRequestObject request) throws ServiceException {
		return request != null && request.getParam() != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& !StringUtils.isEmpty(request.getParam().getPhone())
				&& !StringUtils.isEmpty(request.getParam().getPwd());
	}

}
