/*
 * Order request holding one OrderObjectParam beside the shared request base, read and replaced
 * only through its accessors.
 */
package com.evlavik.model.request.order;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 订单请求
 * 
 */
public class OrderObjectRequest extends RequestBaseObject {
	private OrderObjectParam param;

	public OrderObjectParam getParam() {
		return param;
	}

	public void setParam(OrderObjectParam param) {
		this.param = param;
	}

	/**
	 * Prints the param inside the label's brackets only when it is non-null; a null param leaves
	 * the brackets empty.
	 */
	@Override
	public String toString() {
		return "OrderStatusObjectRequest ["
				+ (param != null ? "param=" + param : "") + "]";
	}
	
}
