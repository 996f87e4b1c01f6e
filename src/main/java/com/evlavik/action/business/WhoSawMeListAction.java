/*
 * Answers a request for the list of members who viewed a given member. isAppRequestValid requires
 * version, platform and member id. doBusiness fills in any missing coordinates, first from the
 * member's stored location and then from their city's default. It then queries the viewer list and
 * prefixes each head image path with a base read from the dictionary table. The four overrides
 * supply the request class, a fresh response object, the validity check and the business step.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.dao.DictornaryDao;
import com.evlavik.dao.UserInfoDao;
import com.evlavik.dao.WhoSawMeDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.whoSawMeList.WhoSawMeListRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.userList.UserInfoLltiudeObject;
import com.evlavik.model.response.whoSawMeList.WhoSawMeList;
import com.evlavik.model.response.whoSawMeList.WhoSawMeListResponseObject;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/** 
 * @ClassName: WhoSawMeListAction
 * @Description: 
 * 		 谁看过我查询Action类
 */
public class WhoSawMeListAction extends BaseAction<WhoSawMeListRequestObject> {

	/**
	 * 业务逻辑处理
	 */
	@Override
	protected void doBusiness(
			WhoSawMeListRequestObject appRequestObject,
			ResponseBaseObject appResponseObject) throws ServiceException {
		// The cast matches the concrete type that getResponseObject returns.
		WhoSawMeListResponseObject WSMListResponseObject = (WhoSawMeListResponseObject) appResponseObject;
		//初始化输出参数
		WSMListResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		WSMListResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		// The timer covers the location lookups, the viewer query and both dictionary reads, and
		// is logged as database time afterwards.
		long beginTime = System.currentTimeMillis();
		//判断用户若没有经纬度，则使用用户所在城市的默认经纬度
		if (appRequestObject.getParam().getLatitude() == null
				|| appRequestObject.getParam().getLongitude() == null) {
			// This branch runs only when the client sent no latitude or no longitude.
			UserInfoLltiudeObject userInfo = UserInfoDao.findUserInfoById(
					appRequestObject.getParam().getMemberId());
			// A zero in either stored coordinate counts as missing, so such a member falls back to
			// the city default.
			if (userInfo.getLatitude() == null
					|| userInfo.getLongitude() == null||userInfo.getLatitude()==0||userInfo.getLongitude()==0) {
				// The city record replaces the member record, so the coordinates copied below come
				// from the city.
				userInfo = UserInfoDao.findUserInfoByCity(userInfo.getCity());
				if(userInfo.getLatitude() != null || userInfo.getLongitude() != null){
					appRequestObject.getParam().setLatitude(userInfo.getLatitude());
					appRequestObject.getParam().setLongitude(userInfo.getLongitude());
				}
			}else {
				appRequestObject.getParam().setLatitude(userInfo.getLatitude());
				appRequestObject.getParam().setLongitude(userInfo.getLongitude());
			}
		}
		// The query receives the request parameters, including any coordinates filled in above.
		List<WhoSawMeList> WSMList = WhoSawMeDao.queryWhoSawMeList(appRequestObject.getParam());
		// Two dictionary values are joined. For example, "A/" and "B/" give "A/B/", and a head
		// path "x.jpg" then becomes "A/B/x.jpg".
		String resouceIp = DictornaryDao.queryByCode(Constant.RESOURCE_PATH) +
				DictornaryDao.queryByCode(Constant.MEMBER_PATH);
		log.setDbTimeUsed(String.valueOf((System.currentTimeMillis() - beginTime)));
		// An empty result is reported with the NULL_POINTER error code and no list is attached.
		if (WSMList.size() > 0) {
			for(WhoSawMeList e : WSMList){
				e.setHeadImgUrl(resouceIp + e.getHeadImgUrl());
			}
			
			WSMListResponseObject.setWhoSawMeList(WSMList);
		}else {
			WSMListResponseObject.setErrorCode(AppErrorCode.NULL_POINTER.getCode());
			WSMListResponseObject.setErrorMsg(AppErrorCode.NULL_POINTER.getErrMsg());
		}
	}

	/**
	 * 获取requestObject
	 */
	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return WhoSawMeListRequestObject.class;
	}

	/**
	 * 获取responseObject
	 */
	@Override
	protected ResponseBaseObject getResponseObject() {
		return new WhoSawMeListResponseObject();
	}

	/**
	 * 验证客户端传入参数
	 */
	@Override
	protected boolean isAppRequestValid(WhoSawMeListRequestObject appRequestObject)
			throws ServiceException {
		// StringUtils.isEmpty treats both null and "" as empty, so each of the three strings must
		// have at least one character.
		return appRequestObject != null && appRequestObject.getParam() != null
				&& StringUtils.isEmpty(appRequestObject.getVersion()) == false
				&& StringUtils.isEmpty(appRequestObject.getPlatform()) == false
				&& StringUtils.isEmpty(appRequestObject.getParam().getMemberId()) == false;
	}

}
