/*
 * Toggles a member's praise on an object. If PraiseDao.queryRecord finds an existing record, it is
 * deleted; otherwise a new one is inserted. The same parameter object is used for both the lookup
 * and the write. The single count returned by either write decides the outcome, and zero sets
 * PRAISE_FAILED over the default SUCCESS.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.PraiseDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.praise.PraiseRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.praise.PraiseResponseObject;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PraiseAction extends BaseAction<PraiseRequestObject> {

	@Override
	protected void doBusiness(PraiseRequestObject request,
			ResponseBaseObject response) throws ServiceException {
		
		PraiseResponseObject praiseResponseObject = (PraiseResponseObject) response;
		
		praiseResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		praiseResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		
		int flag;
		
		long beginTime = System.currentTimeMillis();
		List<Object> result = PraiseDao.queryRecord(request.getParam());
		
		// 未点赞则新增记录，已点赞则取消
		if(result.size() <= 0)
			flag = PraiseDao.insertRecord(request.getParam());
		else {
			flag = PraiseDao.deleteRecord(request.getParam());
		}
		
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime)); // 记录数据库执行时间
		
		// Zero is the only value treated as failure, so the same error covers a failed praise and
		// a failed cancel; any other count keeps SUCCESS.
		if(flag == 0){
			praiseResponseObject.setErrorCode(AppErrorCode.PRAISE_FAILED.getCode());
			praiseResponseObject.setErrorMsg(AppErrorCode.PRAISE_FAILED.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return PraiseRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new PraiseResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(PraiseRequestObject request) throws ServiceException {
		return request != null && request.getParam() != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& !StringUtils.isEmpty(request.getParam().getMemberId())
				&& !StringUtils.isEmpty(request.getParam().getObjectId())
				&& !StringUtils.isEmpty(request.getParam().getType());
	}

}
