/*
 * Requests the who-saw-me list for one member id through WhoSawMeListAction and prints the JSON
 * response. The same member id is also used in UserListTest.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.WhoSawMeListAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.whoSawMeList.WhoSawMeListParamObject;
import com.evlavik.model.request.whoSawMeList.WhoSawMeListRequestObject;
import com.evlavik.model.response.whoSawMeList.WhoSawMeListResponseObject;

public class WhoSawMeListTest {
    public static void main(String[] args) throws ServiceException {
        WhoSawMeListAction apAction = new WhoSawMeListAction();
        HandlerLog log = new HandlerLog();
        WhoSawMeListRequestObject request = new WhoSawMeListRequestObject();
        request.setParam(new WhoSawMeListParamObject());
        request.getParam().setMemberId("693ae3e1-9a27-11e4-b7f5-00e066d1945f");
        request.setVersion("1.0.1");
        request.setPlatform("Android");
        // The base businessHandler returns the object built by getResponseObject even when
        // validation fails. A rejected request therefore still comes back as this type, with only
        // its error code and message set.
        WhoSawMeListResponseObject response = (WhoSawMeListResponseObject)apAction.businessHandler(JSON.toJSONString(request), log);
        System.out.println(JSON.toJSONString(response));
    }
}
