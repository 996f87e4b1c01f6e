/*
 * Calls StatureListAction with a request that carries only version and platform, and prints the
 * JSON response.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.StatureListAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.stature.StatureListRequestObject;
import com.evlavik.model.response.stature.StatureListResponseObject;

public class StatureTest {
    public static void main(String[] args) throws ServiceException {
        StatureListAction apAction = new StatureListAction();
        HandlerLog log = new HandlerLog();
        // Unlike the other drivers, this one sets no param object, so the serialized request holds
        // just the version and platform fields.
        StatureListRequestObject request = new StatureListRequestObject();
        request.setVersion("1.0.1");
        request.setPlatform("Android");
        StatureListResponseObject response = (StatureListResponseObject)apAction.businessHandler(JSON.toJSONString(request), log);
        System.out.println(JSON.toJSONString(response));
    }
}
