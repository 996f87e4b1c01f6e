/*
 * Returns the agreement text stored in the dictionary under Constant.AGREEMENT. Any request is
 * accepted: validation always returns true, and doBusiness never reads the request. A null, empty
 * or whitespace-only text replaces the success code with the agreement-missing error. Otherwise
 * the text is returned in msg.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.dao.DictornaryDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.agreement.AgreementResponseObject;
import com.evlavik.model.response.base.ResponseBaseObject;

import org.apache.commons.lang.StringUtils;

public class AgreementAction extends BaseAction<RequestBaseObject> {

	@Override
	protected void doBusiness(RequestBaseObject request, ResponseBaseObject responseBase)throws ServiceException {
		AgreementResponseObject agreementResponseObject = (AgreementResponseObject) responseBase;
		
		agreementResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		agreementResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		
		long beginTime = System.currentTimeMillis();
		String Agreement=DictornaryDao.queryByCode(Constant.AGREEMENT);
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime));
		// isNotBlank rejects null as well as whitespace, so a dictionary value holding only spaces
		// counts as missing.
		if(StringUtils.isNotBlank(Agreement)){
			agreementResponseObject.setMsg(Agreement);
		}else{
			
			agreementResponseObject.setErrorCode(AppErrorCode.AGREEMENT_INFO_NULL.getCode());
			agreementResponseObject.setErrorMsg(AppErrorCode.AGREEMENT_INFO_NULL.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return RequestBaseObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new AgreementResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(RequestBaseObject appRequestObject)	throws ServiceException {
		// No field is required, so requests without version or platform pass as well.
		return true;
	}

}
