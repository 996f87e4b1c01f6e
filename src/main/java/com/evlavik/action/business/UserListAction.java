/*
 * Builds the home page member list. doBusiness first makes sure the query has coordinates: it uses
 * the request's values, then the member's stored location, then a lookup by city. It then loads
 * the list with UserInfoDao.findUserList. Each listed member is marked "1" or "0" depending on
 * whether the requesting member has collected them. Every head image URL gets the resource and
 * member path prefix, and an empty list is reported with NULL_POINTER.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.dao.CollectDao;
import com.evlavik.dao.DictornaryDao;
import com.evlavik.dao.UserInfoDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.userList.UserListParamObject;
import com.evlavik.model.request.userList.UserListRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.userList.UserInfoLltiudeObject;
import com.evlavik.model.response.userList.UserList;
import com.evlavik.model.response.userList.UserListResponseObject;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 首页用户列表
 */

public class UserListAction extends BaseAction<UserListRequestObject> {

	@Override
	protected void doBusiness(UserListRequestObject request,
			ResponseBaseObject response) throws ServiceException {
		UserListResponseObject userListResponseObject = (UserListResponseObject) response;
		// 设置返回码
		userListResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		userListResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();
		// paramObj is taken before the coordinates are filled in through request.getParam(). The
		// filled values reach findUserList only if getParam returns the same object on each call.
		UserListParamObject paramObj = request.getParam();

		// 如果传递进来维度或者经度没值
		if (request.getParam().getLatitude() == null
				|| request.getParam().getLongitude() == null) {
			// 查询该用户的维度和经度
			UserInfoLltiudeObject userInfo = UserInfoDao
					.findUserInfoById(request.getParam().getMemberId());
			// 如果数据库中也没有经纬度，则按城市查询
			if (userInfo.getLatitude() == null
					|| userInfo.getLongitude() == null
					|| userInfo.getLatitude() == 0
					|| userInfo.getLongitude() == 0) {
				// 通过城市来进行模糊查询经纬度
				UserInfoLltiudeObject userCityInfo = UserInfoDao
						.findUserInfoByCity(userInfo.getCity());
				// The city result is skipped only when both values are null; if just one is null,
				// both are still copied.
				if (userCityInfo.getLatitude() == null
						&& userCityInfo.getLongitude() == null) {
					// In this case the coordinates stay null when the list query runs.
					;
				} else {
					// 把查询到的信息放置到参数里面
					request.getParam().setLatitude(userCityInfo.getLatitude());
					request.getParam()
							.setLongitude(userCityInfo.getLongitude());
				}
			} else {
				// 把查询到的信息放置到参数里面
				request.getParam().setLatitude(userInfo.getLatitude());
				// Stored coordinates are used only when both are non-null and non-zero; otherwise
				// the city lookup above supplies them.
				request.getParam().setLongitude(userInfo.getLongitude());
			}
		}

		List<UserList> userList = UserInfoDao.findUserList(paramObj);
		// 循环遍历用户列表，检查是否已经收藏过
		for (int i = 0; i < userList.size(); i++) {
			// One collection query runs per listed member, with the requester's id first and the
			// listed member's id second.
			List<Object> collectList = CollectDao.queryCollection(request
					.getParam().getMemberId(), userList.get(i).getMemberId());
			// Any returned row marks the listed member as collected.
			if (collectList.size() >= 1) {
				userList.get(i).setStatus("1");
			} else {
				userList.get(i).setStatus("0");
			}
		}

		// 获取资源路径
		String resouceIp = DictornaryDao.queryByCode(Constant.RESOURCE_PATH);
		String userImgPath = DictornaryDao.queryByCode(Constant.MEMBER_PATH);
		// The prefix is the resource path followed by the member path, with no separator added.
		resouceIp += userImgPath;
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis()
				- beginTime));
		// When the list is empty, no prefixing happens and NULL_POINTER replaces SUCCESS.
		if (userList.size() > 0) {
			for (UserList e : userList) {
				// Every entry is prefixed, with no check for a blank head URL.
				e.setHeadImgUrl(resouceIp +
						e.getHeadImgUrl());
			}
			userListResponseObject.setUserList(userList);
		} else {
			userListResponseObject.setErrorCode(AppErrorCode.NULL_POINTER
					.getCode());
			userListResponseObject.setErrorMsg(AppErrorCode.NULL_POINTER
					.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return UserListRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new UserListResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(UserListRequestObject request)
			throws ServiceException {
		// page and rows must be present, while memberId is not required by this check.
		return request != null && request.getParam() != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& request.getParam().getPage() != null
				&& request.getParam().getRows() != null;
	}

}
