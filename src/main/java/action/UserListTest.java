/*
 * Asks UserListAction for page 1 with 5 rows for one member at a given longitude and latitude, and
 * prints the JSON response.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.UserListAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.userList.UserListParamObject;
import com.evlavik.model.request.userList.UserListRequestObject;
import com.evlavik.model.response.userList.UserListResponseObject;

public class UserListTest {
    public static void main(String[] args) throws ServiceException {
        UserListAction userAction = new UserListAction();
        HandlerLog log = new HandlerLog();
        UserListRequestObject request = new UserListRequestObject();
        request.setParam(new UserListParamObject());
        // Page and rows are set as ints, and longitude and latitude as doubles, so fastjson writes
        // them as JSON numbers rather than strings.
        request.getParam().setPage(1);
        request.getParam().setRows(5);
        request.getParam().setMemberId("693ae3e1-9a27-11e4-b7f5-00e066d1945f");
        request.getParam().setLongitude(117.309533);
        request.getParam().setLatitude(31.834489);
        request.setVersion("1.0.1");
        request.setPlatform("Android");
        UserListResponseObject response = (UserListResponseObject)userAction.businessHandler(JSON.toJSONString(request), log);
        System.out.println(JSON.toJSONString(response));
    }
}
