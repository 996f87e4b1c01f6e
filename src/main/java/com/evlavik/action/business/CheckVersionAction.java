/*
 * Tells a client whether a newer app build exists for its platform. The platform picks a version
 * type, and the latest version of that type is read from VersionDao. An exact string match with
 * the request's version yields the already-latest code and no version info. Any other value, older
 * or newer, returns the stored info. Its download name is expanded to resource path plus package
 * path plus name. A missing version row yields the null-pointer error code.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.dao.DictornaryDao;
import com.evlavik.dao.VersionDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.appVersion.CheckVersionRequestObject;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.appVersion.AppVersionInfoObject;
import com.evlavik.model.response.appVersion.CheckVersionResponseObject;
import com.evlavik.model.response.base.ResponseBaseObject;

import org.apache.commons.lang.StringUtils;

public class CheckVersionAction extends BaseAction<CheckVersionRequestObject> {

	@Override
	protected void doBusiness(CheckVersionRequestObject request,
			ResponseBaseObject response) throws ServiceException {
		CheckVersionResponseObject ckResponseObject = (CheckVersionResponseObject)response;
		ckResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		ckResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		String currentVersion = request.getVersion();
		String type;
		// Only an exact, case-sensitive match with Constant.ANDROID gives type 0; every other
		// platform string gives type 1.
		if(request.getPlatform().equals(Constant.ANDROID)){
			type = "0";
		}else{
			type = "1";
		}
		long beginTime = System.currentTimeMillis();
		// Both paths are looked up even when the client turns out to have the latest version.
		String resouceIp = DictornaryDao.queryByCode(Constant.RESOURCE_PATH);
		String apkPath = DictornaryDao.queryByCode(Constant.APK_PATH);
		AppVersionInfoObject info = VersionDao.queryLatestVersion(type);
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime));
		if(info !=null){
			// This is plain string equality, so "1.2" and "1.2.0" count as different and the info
			// is returned.
			if(info.getLatestVersion().equals(currentVersion)){
				ckResponseObject.setErrorCode(AppErrorCode.LATEST_ALREADY.getCode());
				ckResponseObject.setErrorMsg(AppErrorCode.LATEST_ALREADY.getErrMsg());
			}else{
				// A blank download name is left as it is instead of becoming a bare directory
				// prefix.
				if(StringUtils.isNotBlank(info.getDownloadUrl())){
					info.setDownloadUrl(resouceIp + apkPath + info.getDownloadUrl());
				}
				ckResponseObject.setVersionInfo(info);
			}
		}else{
			ckResponseObject.setErrorCode(AppErrorCode.NULL_POINTER.getCode());
			ckResponseObject.setErrorMsg(AppErrorCode.NULL_POINTER.getErrMsg());
		}
		
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return CheckVersionRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new CheckVersionResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(CheckVersionRequestObject request)   throws ServiceException {
		return request != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform());
	}

}
