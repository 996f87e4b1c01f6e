/*
 * Builds the JSON body for an upgrade request that carries an order ID. Member ID, order ID and
 * month go into an upgrade param object, which is wrapped with platform and version.
 */
package com.evlavik.divorce.dao.membercenter;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.upgrade.UpgradeParamObject;
import com.evlavik.model.request.upgrade.UpgradeRequestObject;

public class SubmitOrderNumDao {
    public String requestData(String memberId, String orderId, String month) {
        UpgradeParamObject upgradeParamObject = new UpgradeParamObject();
        upgradeParamObject.setMemberId(memberId);
        // orderId is taken from the caller as given; this method neither creates it nor validates
        // it.
        upgradeParamObject.setOrderId(orderId);
        upgradeParamObject.setMonth(month);

        UpgradeRequestObject upgradeRequestObject = new UpgradeRequestObject();
        upgradeRequestObject.setParam(upgradeParamObject);
        upgradeRequestObject.setPlatform(Constant.ANDROID);
        upgradeRequestObject.setVersion(Constant.VERSION);

        return JSON.toJSONString(upgradeRequestObject);
    }

}
