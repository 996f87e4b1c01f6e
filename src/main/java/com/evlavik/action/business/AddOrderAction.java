/*
 * Creates an order. Validation requires version, platform, memberId, month and levelId. doBusiness
 * stamps a generated order code onto the request parameters and stores them through UserInfoDao.
 * On success it returns the code, month and level in the response. The response starts as success
 * and switches to the order error code only when the insert returns zero or less. doBusiness casts
 * its response to OrderObjectResponse, so it must receive the object built by getResponseObject.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.UserInfoDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.order.OrderObjectRequest;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.order.OrderObjectResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang.StringUtils;

public class AddOrderAction extends BaseAction<OrderObjectRequest> {

	/** Numbers the orders made within one second, so that each order code is unique. */
	private static final AtomicInteger SEQUENCE = new AtomicInteger();

	@Override
	protected void doBusiness(OrderObjectRequest request,
			ResponseBaseObject responseBase) throws ServiceException {
		OrderObjectResponse response = (OrderObjectResponse)responseBase;
		response.setErrorCode(AppErrorCode.SUCCESS.getCode());
		response.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();
		// A new formatter is built on every call because SimpleDateFormat instances hold mutable
		// state and must not be shared between concurrent calls.
		SimpleDateFormat order = new SimpleDateFormat("yyyyMMddHHmmss");

		// The code is 14 timestamp digits followed by a 6-digit counter, 20 characters in all. The
		// counter is shared by every call and never reset, so the 42nd order ends in 000042 and
		// the modulo wraps call 1,000,001 back to 000001.
		String orderCode = order.format(new Date()) + String.format("%06d", SEQUENCE.incrementAndGet() % 1000000);
		// The code is written into the param before the insert so the stored row carries it.
		request.getParam().setOrdercode(orderCode);
		int flag = UserInfoDao.insertPayRecord(request.getParam());
		// The measured time covers code generation as well as the insert, since beginTime is taken
		// before both.
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime));
		// A positive insert result counts as success; otherwise no order id is put in the
		// response.
		if(flag > 0){
			response.setOrderId(orderCode);
			response.setMonth(request.getParam().getMonth());
			response.setLevelId(request.getParam().getLevelId());
		}else{
			response.setErrorCode(AppErrorCode.MEMBER_ORDER_ERROR.getCode());
			response.setErrorMsg(AppErrorCode.MEMBER_ORDER_ERROR.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return OrderObjectRequest.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new OrderObjectResponse();
	}

	@Override
	protected boolean isAppRequestValid(OrderObjectRequest request)
			throws ServiceException {
		return request != null && request.getParam() != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& !StringUtils.isEmpty(request.getParam().getMemberId())
				&& !StringUtils.isEmpty(request.getParam().getMonth())
				&& !StringUtils.isEmpty(request.getParam().getLevelId());
	}



}
