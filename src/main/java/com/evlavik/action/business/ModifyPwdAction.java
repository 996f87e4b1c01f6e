/*
 * Changes a member's password. The stored password is fetched by member ID, and the submitted old
 * and new passwords are both hashed with EncryptUtil.Md5. The update runs only when the stored
 * value equals the hashed old password. The response starts as SUCCESS and is overwritten with
 * OLD_PWD_MISMATCH or UPDATE_PWD_FAILED on the two failure paths. The comparison only works if
 * stored passwords are kept in the same hashed form, which RegisterAction produces by hashing
 * before it inserts.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.EncryptUtil;
import com.evlavik.dao.UserInfoDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.modifyPwd.ModifyPwdRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.modifyPwd.ModifyPwdResponseObject;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;

public class ModifyPwdAction extends BaseAction<ModifyPwdRequestObject> {

	@Override
	protected void doBusiness(ModifyPwdRequestObject request,
			ResponseBaseObject response) throws ServiceException {
		
		// The cast holds because getResponseObject below creates a ModifyPwdResponseObject.
		ModifyPwdResponseObject mpResponseObject = (ModifyPwdResponseObject) response;
		
		mpResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		mpResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());

		
		long beginTime = System.currentTimeMillis();
		String currentPwd = UserInfoDao.checkPwd(request.getParam().getMemberId());
		
		String newPwd = request.getParam().getNewPwd();
		String receivePwd = request.getParam().getOldPwd();
		
		try {
			// Both values are hashed before the comparison, so the plaintext old password is never
			// compared directly. Either checked exception is reported as NO_SUCH_ALGORITHM with
			// the full stack trace.
			newPwd = EncryptUtil.Md5(newPwd);
			receivePwd = EncryptUtil.Md5(receivePwd);
		} catch (NoSuchAlgorithmException e) {
			throw new ServiceException(AppErrorCode.NO_SUCH_ALGORITHM,ExceptionUtils.getFullStackTrace(e));
		} catch (UnsupportedEncodingException e) {
			throw new ServiceException(AppErrorCode.NO_SUCH_ALGORITHM,ExceptionUtils.getFullStackTrace(e));
		}
		
		// 判断当前密码与接收密码是否相同
		if(currentPwd.equals(receivePwd)){
			// The plaintext new password in the parameter object is replaced by its hash, so the
			// update writes the hash.
			request.getParam().setNewPwd(newPwd);
			int row = UserInfoDao.updatePwdByMemberId(request.getParam());
			
			// Zero affected rows means nothing was written and is reported as UPDATE_PWD_FAILED.
			if(row < 1){
				mpResponseObject.setErrorCode(AppErrorCode.UPDATE_PWD_FAILED.getCode());
				mpResponseObject.setErrorMsg(AppErrorCode.UPDATE_PWD_FAILED.getErrMsg());
			}
		}
		else {
			mpResponseObject.setErrorCode(AppErrorCode.OLD_PWD_MISMATCH.getCode());
			mpResponseObject.setErrorMsg(AppErrorCode.OLD_PWD_MISMATCH.getErrMsg());
		}
		
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime)); // 记录数据库执行时间
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return ModifyPwdRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new ModifyPwdResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(ModifyPwdRequestObject request) throws ServiceException {
		return request != null && request.getParam() != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& !StringUtils.isEmpty(request.getParam().getOldPwd())
				&& !StringUtils.isEmpty(request.getParam().getNewPwd())
				&& !StringUtils.isEmpty(request.getParam().getMemberId());
	}

}
