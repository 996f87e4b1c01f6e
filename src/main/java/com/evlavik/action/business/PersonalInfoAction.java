/*
 * Returns a member's profile and records profile views. When the requester asks for another
 * member, a view record is inserted and the parameter's member ID is switched to the viewed member
 * before the profile query. A request for one's own ID skips the record and returns the
 * requester's own profile. The head image path is prefixed with the dictionary paths, and a
 * missing profile yields NULL_POINTER.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.dao.DictornaryDao;
import com.evlavik.dao.PersonalInfoDao;
import com.evlavik.dao.WhoSawMeDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.personalInfo.PersonalInfoRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.personalInfo.PersonalInfo;
import com.evlavik.model.response.personalInfo.PersonalInfoResponseObject;

import org.apache.commons.lang.StringUtils;

public class PersonalInfoAction extends BaseAction<PersonalInfoRequestObject> {

	@Override
	protected void doBusiness(PersonalInfoRequestObject request,
			ResponseBaseObject response) throws ServiceException {
		
		PersonalInfoResponseObject pnInfoResponseObject = (PersonalInfoResponseObject) response;
		
		pnInfoResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		pnInfoResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		
		String memberId = request.getParam().getMemberId();
		String whoBeSaw = request.getParam().getWhoBeSaw();
		
		long beginTime = System.currentTimeMillis();
		
		if(!memberId.equals(whoBeSaw)) {
			// The record is written while memberId still holds the viewer, so this call must stay
			// before the overwrite below.
			WhoSawMeDao.insertRecord(request.getParam());
			
			// 将当前会员变为被查看者
			request.getParam().setMemberId(whoBeSaw);
		}
		
		// After the switch, this reads the viewed member's profile rather than the requester's.
		PersonalInfo info = PersonalInfoDao.queryPersonalInfo(request.getParam());
		
		String resouceIp = DictornaryDao.queryByCode(Constant.RESOURCE_PATH)+DictornaryDao.queryByCode(Constant.MEMBER_PATH);
		
		// Elapsed milliseconds are stored as a string; for example, 35 ms becomes "35".
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime)); // 记录数据库执行时间
		
		if(info != null){
			// Only a found profile gets its head image path prefixed, so a null result is never
			// dereferenced.
			info.setHeadImgUrl(resouceIp+info.getHeadImgUrl());
			pnInfoResponseObject.setMemberInfo(info);
		}
		else {
			pnInfoResponseObject.setErrorCode(AppErrorCode.NULL_POINTER.getCode());
			pnInfoResponseObject.setErrorMsg(AppErrorCode.NULL_POINTER.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return PersonalInfoRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new PersonalInfoResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(PersonalInfoRequestObject request)
			throws ServiceException {
		return request != null && request.getParam() != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& !StringUtils.isEmpty(request.getParam().getMemberId())
				&& !StringUtils.isEmpty(request.getParam().getWhoBeSaw());
	}

}
