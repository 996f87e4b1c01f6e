/*
 * Switches the collect state on each call for the param carrying memberId and selfId. A query for
 * a matching record decides whether the next write is an insert or a delete. The same request
 * therefore adds on its first call and removes on its second. A zero result from either write
 * gives the collect-failed code. The response carries no flag saying which way the switch went.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.CollectDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.collect.CollectRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.collect.CollectResponseObject;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CollectAction extends BaseAction<CollectRequestObject> {

	@Override
	protected void doBusiness(CollectRequestObject request,ResponseBaseObject response) throws ServiceException {
		CollectResponseObject collectResponseObject = (CollectResponseObject)response;
		collectResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		collectResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();
		List<Object> result = CollectDao.queryRecord(request.getParam());
		// toggle: add the collect record if absent, otherwise remove it
		int flag;
		// size() <= 0 just means an empty result. Any number of matches, even several, leads to a
		// single delete call with the same param.
		if(result.size() <= 0){
			flag = CollectDao.insertRecord(request.getParam());
		}else{
			flag = CollectDao.deleteRecord(request.getParam());
		}
		// The timing covers the lookup and whichever write followed it.
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime));
		// Only exactly 0 counts as failure; any other return keeps the success code.
		if(flag==0){
			collectResponseObject.setErrorCode(AppErrorCode.COLLECT_FAILED.getCode());
			collectResponseObject.setErrorMsg(AppErrorCode.COLLECT_FAILED.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return CollectRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new CollectResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(CollectRequestObject request)
			throws ServiceException {
		return request != null && request.getParam()!=null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& !StringUtils.isEmpty(request.getParam().getMemberId())
				&& !StringUtils.isEmpty(request.getParam().getSelfId());
	}

}
