/*
 * Publishes a member's post through a single PublishDao.publish call and maps the returned count
 * to a result code. Zero means nothing was written and gives PUBLISH_FAILED. A count of exactly 1
 * when the request included an image URL gives INSERT_IMG_FAILED. Any other count leaves SUCCESS.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.PublishDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.publish.PublishRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.publish.PublishResponseObject;

import org.apache.commons.lang.StringUtils;

public class PublishAction extends BaseAction<PublishRequestObject> {

	@Override
	protected void doBusiness(PublishRequestObject request,
			ResponseBaseObject response) throws ServiceException {
		
		PublishResponseObject publishResponseObject = (PublishResponseObject) response;
		
		publishResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		publishResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		
		long beginTime = System.currentTimeMillis();
		
		// The whole parameter object, including content, type and the optional image URL, is
		// passed to the DAO in one call.
		int flag = PublishDao.publish(request.getParam());
		
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime)); // 记录数据库执行时间
		
		if(flag == 0){
			publishResponseObject.setErrorCode(AppErrorCode.PUBLISH_FAILED.getCode());
			publishResponseObject.setErrorMsg(AppErrorCode.PUBLISH_FAILED.getErrMsg());
		}
		else if(flag == 1 && !StringUtils.isEmpty(request.getParam().getImageUrl())){
			publishResponseObject.setErrorCode(AppErrorCode.INSERT_IMG_FAILED.getCode());
			publishResponseObject.setErrorMsg(AppErrorCode.INSERT_IMG_FAILED.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return PublishRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new PublishResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(PublishRequestObject request) throws ServiceException {
		return request != null && request.getParam() != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& !StringUtils.isEmpty(request.getParam().getMemberId())
				&& !StringUtils.isEmpty(request.getParam().getContent())
				&& !StringUtils.isEmpty(request.getParam().getType());
	}

}
