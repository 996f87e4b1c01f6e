/*
 * Serves the detail view of one feeling. It loads the feeling named by the request parameter and
 * the comment list for its feelingId, turns stored image names into full paths, and fills a
 * FeelingInfoResponseObject. Both path prefixes come from dictionary codes: the resource root
 * joined with the member path for head images, and with the feeling path for content images.
 * Content images go through FlListAction.prefixImages, so the list and detail views build image
 * paths the same way. When no feeling is found, the preset success code becomes
 * SERVICE_INNER_EXCEPTION, and neither the feeling nor the comments are put in the response.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.dao.DictornaryDao;
import com.evlavik.dao.FeelingDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.feelingInfo.FeelingInfoRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.feelingInfo.FeelingInfo;
import com.evlavik.model.response.feelingInfo.FeelingInfoResponseObject;
import com.evlavik.model.response.feelingInfo.FlComment;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 心情详情
 *
 */
public class FlInfoAction extends BaseAction<FeelingInfoRequestObject> {

	@Override
	protected void doBusiness(FeelingInfoRequestObject request,ResponseBaseObject response) throws ServiceException {
		FeelingInfoResponseObject flInfoResponseObject = (FeelingInfoResponseObject)response;
		// Success is set first so that only the failure branch below has to overwrite it.
		flInfoResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		flInfoResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();
		FeelingInfo flInfo = FeelingDao.findFeelingInfo(request.getParam());
		// The comments are fetched before the feeling is checked, so this query runs even when the
		// feeling is not found.
		List<FlComment> commentList = FeelingDao.findFlCommentList(request.getParam().getFeelingId());
		String base = DictornaryDao.queryByCode(Constant.RESOURCE_PATH);
		String resouceIp1 = base + DictornaryDao.queryByCode(Constant.MEMBER_PATH);
		String resouceIp2 = base + DictornaryDao.queryByCode(Constant.FEELING_PATH);
		// The recorded time covers both feeling queries and the three dictionary lookups, but not
		// the prefixing below.
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime));
		if(flInfo!=null){
			flInfo.setHeadImgUrl(resouceIp1 + flInfo.getHeadImgUrl());
			flInfo.setContentImg(FlListAction.prefixImages(flInfo.getContentImg(), resouceIp2));
			flInfoResponseObject.setFeelingInfo(flInfo);
			// Each commenter's head image name gets the same member prefix as the feeling
			// author's.
			for(FlComment e:commentList){
				e.setHeadImgUrl(resouceIp1 + e.getHeadImgUrl());
			}
			flInfoResponseObject.setCommentList(commentList);
		}else{
			flInfoResponseObject.setErrorCode(AppErrorCode.SERVICE_INNER_EXCEPTION.getCode());
			flInfoResponseObject.setErrorMsg(AppErrorCode.SERVICE_INNER_EXCEPTION.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return FeelingInfoRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new FeelingInfoResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(FeelingInfoRequestObject request)
			throws ServiceException {
		// StringUtils.isEmpty treats both null and the empty string as missing, so version,
		// platform and feelingId must each have at least one character; a null param fails the
		// check before getFeelingId is reached.
		return request != null && request.getParam() != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& !StringUtils.isEmpty(request.getParam().getFeelingId());
	}

}
