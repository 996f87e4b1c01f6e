/*
 * Returns a member's collect list, filling in missing coordinates first. When the request lacks
 * latitude or longitude, the member's stored coordinates are used if both are present and nonzero;
 * otherwise those found for the member's city are used. The completed parameter object goes to
 * PersonalInfoDao.queryPersonalCollect. Each returned head image path is prefixed with the
 * resource and member path values from the dictionary. An empty result replaces the default
 * SUCCESS code with NULL_POINTER.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.dao.DictornaryDao;
import com.evlavik.dao.PersonalInfoDao;
import com.evlavik.dao.UserInfoDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.collect.personalCollect.PersonalCollectRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.collect.personalCollect.PersonalCollectList;
import com.evlavik.model.response.collect.personalCollect.PersonalCollectResponseObject;
import com.evlavik.model.response.userList.UserInfoLltiudeObject;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PersonalCollectAction extends BaseAction<PersonalCollectRequestObject>{

	@Override
	protected void doBusiness(
			PersonalCollectRequestObject request,
			ResponseBaseObject response) throws ServiceException {
		
		PersonalCollectResponseObject pcResponseObject = (PersonalCollectResponseObject) response;
		
		pcResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		pcResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		
		long beginTime = System.currentTimeMillis();
		
		// 判断设备端是否发送了经纬度数据 
		if(request.getParam().getLatitude() == null || request.getParam().getLongitude() == null){
			
			// Either missing coordinate triggers this lookup, and the request's pair is then
			// replaced as a whole rather than mixed with stored values.
			UserInfoLltiudeObject userInfo = UserInfoDao.findUserInfoById(request.getParam().getMemberId());
			
			// Zero is treated like null here, so a member stored at 0.0, 0.0 falls through to the
			// city lookup.
			if(userInfo.getLatitude() != null && userInfo.getLongitude() != null && userInfo.getLatitude().doubleValue() != 0.0 && userInfo.getLongitude().doubleValue() != 0.0){
				request.getParam().setLatitude(userInfo.getLatitude());
				request.getParam().setLongitude(userInfo.getLongitude());
			}
			else {
				UserInfoLltiudeObject userCityInfo = UserInfoDao.findUserInfoByCity(userInfo.getCity());
				
				if(userCityInfo.getLatitude() != null || userCityInfo.getLongitude() != null){
					request.getParam().setLatitude(userCityInfo.getLatitude());
					request.getParam().setLongitude(userCityInfo.getLongitude());
				}
			}
		}
		
		List<PersonalCollectList> pcList = PersonalInfoDao.queryPersonalCollect(request.getParam());
		// The prefix is the RESOURCE_PATH value followed directly by the MEMBER_PATH value, with
		// no separator added.
		String resouceIp = DictornaryDao.queryByCode(Constant.RESOURCE_PATH)+DictornaryDao.queryByCode(Constant.MEMBER_PATH);
		
		// Timing is recorded before the URL loop, so it covers only the location, list and
		// dictionary queries.
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime)); // 记录数据库执行时间
		
		if(pcList.size() > 0){
			for (PersonalCollectList e : pcList) {
				// Each stored relative path becomes a full URL by plain concatenation, changing
				// the DAO's list in place before it is attached to the response.
				e.setHeadImgUrl(resouceIp+e.getHeadImgUrl());
			}
			pcResponseObject.setCollectList(pcList);
		}
		else {
			pcResponseObject.setErrorCode(AppErrorCode.NULL_POINTER.getCode());
			pcResponseObject.setErrorMsg(AppErrorCode.NULL_POINTER.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return PersonalCollectRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new PersonalCollectResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(PersonalCollectRequestObject request) throws ServiceException {
		return request != null && request.getParam() != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& !StringUtils.isEmpty(request.getParam().getMemberId())
				&& request.getParam().getPage() != null
				&& request.getParam().getRows() != null;
	}

}
