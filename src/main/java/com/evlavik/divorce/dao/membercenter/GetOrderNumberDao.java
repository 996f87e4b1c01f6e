/*
 * Builds the JSON body for creating an order, wrapping member ID, level ID, price and month in an
 * order param object under the platform and version fields.
 */
package com.evlavik.divorce.dao.membercenter;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.order.OrderObjectParam;
import com.evlavik.model.request.order.OrderObjectRequest;

public class GetOrderNumberDao {
    /**
     * Price and month stay strings the whole way through; this method does no parsing or
     * arithmetic on them.
     */
    public String requestData(String memberId, String levelId, String price, String month) {

        OrderObjectParam param = new OrderObjectParam();
        param.setMemberId(memberId);
        param.setLevelId(levelId);
        param.setMonth(month);
        param.setPrice(price);

        OrderObjectRequest objectRequest = new OrderObjectRequest();
        objectRequest.setParam(param);
        objectRequest.setPlatform(Constant.ANDROID);
        objectRequest.setVersion(Constant.VERSION);

        return JSON.toJSONString(objectRequest);
    }
}
