/*
 * Runs UpgradeAction with member, level and order ids plus a month value, and prints the response.
 * Unlike the other drivers, it keeps the result as ResponseBaseObject, so no cast is needed and
 * any subtype the action returns is printed.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.UpgradeAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.upgrade.UpgradeParamObject;
import com.evlavik.model.request.upgrade.UpgradeRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;

public class UpgradeTest {
    public static void main(String[] args) throws ServiceException {
        UpgradeAction apAction = new UpgradeAction();
        HandlerLog log = new HandlerLog();
        UpgradeRequestObject request = new UpgradeRequestObject();
        request.setParam(new UpgradeParamObject());
        request.getParam().setMemberId("cd770be4-9a24-11e4-b7f5-00e066d1945f");
        request.getParam().setLevelId("30f4391b-e9d7-4eca-b5f0-ca74680d0351");
        request.getParam().setOrderId("20150116111358");
        // The month is sent as text, here the negative value -1, and the action decides how to
        // read it.
        request.getParam().setMonth("-1");
        request.setVersion("1.0.1");
        request.setPlatform("Android");
        ResponseBaseObject response = apAction.businessHandler(JSON.toJSONString(request), log);
        System.out.println(JSON.toJSONString(response));
    }
}
