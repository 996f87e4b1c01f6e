/*
 * Lists the suggestions of one member. doBusiness queries SuggestDao by the validated member id,
 * then reads two dictionary entries, the resource path and the member image path. It prefixes both
 * onto every non-blank head URL. An empty result is reported with SUGGEST_LIST_NULL instead of an
 * empty list with SUCCESS.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.dao.DictornaryDao;
import com.evlavik.dao.SuggestDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.suggest.SuggestListRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.suggest.SuggestListResponseObject;
import com.evlavik.model.response.suggest.SuggestObject;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 建议列表
 */

public class SuggestListAction extends BaseAction<SuggestListRequestObject> {

	@Override
	protected void doBusiness(SuggestListRequestObject request,
			ResponseBaseObject response) throws ServiceException {
		SuggestListResponseObject suggestListResponseObject = (SuggestListResponseObject) response;
		// 设置返回码
		suggestListResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		suggestListResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();
		// memberId is non-empty here because isAppRequestValid requires it.
		List<SuggestObject> suggestList = SuggestDao
				.querySuggestList(request.getParam().getMemberId());
		// 获取资源路径
		String resouceIp = DictornaryDao.queryByCode(Constant.RESOURCE_PATH);
		// A head URL becomes resource path, then member path, then the stored value, with no
		// separator added: "A" + "B" + "x.png" gives "ABx.png".
		String userImgPath = DictornaryDao.queryByCode(Constant.MEMBER_PATH);
		for (int i = 0; i < suggestList.size(); i++) {
			// Blank head URLs are left unchanged, so entries without an image get no bare path
			// prefix.
			if (StringUtils.isNotBlank(suggestList.get(i).getHeadUrl())) {
				suggestList.get(i).setHeadUrl(
						resouceIp + userImgPath
								+ suggestList.get(i).getHeadUrl());
			}
		}
		// The logged DB time covers the suggest query, both dictionary lookups and the URL loop.
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis()
				- beginTime));
		// The list is set on the response only when it has at least one entry.
		if (suggestList.size() > 0) {
			suggestListResponseObject.setSuggestList(suggestList);
		} else {
			suggestListResponseObject
					.setErrorCode(AppErrorCode.SUGGEST_LIST_NULL.getCode());
			suggestListResponseObject
					.setErrorMsg(AppErrorCode.SUGGEST_LIST_NULL.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return SuggestListRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new SuggestListResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(SuggestListRequestObject request)
			throws ServiceException {
		return (null != request      
				&& null != request.getParam()
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& !StringUtils.isEmpty(request.getParam().getMemberId()));
	}

}
