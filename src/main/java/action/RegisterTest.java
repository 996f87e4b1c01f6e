/*
 * Builds a registration request from sample phone, password, names, birthday and avatar values,
 * turns it into JSON with fastjson, runs it through RegisterAction.businessHandler and prints the
 * response as JSON. The action is called directly from main, with no server in between.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.RegisterAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.register.RegisterParamObject;
import com.evlavik.model.request.register.RegisterRequestObject;
import com.evlavik.model.response.register.RegisterResponseObject;

public class RegisterTest {
    public static void main(String[] args) throws ServiceException {
        RegisterAction apAction = new RegisterAction();
        HandlerLog log = new HandlerLog();
        RegisterRequestObject request = new RegisterRequestObject();
        request.setParam(new RegisterParamObject());
        request.getParam().setPhone("13000000000");
        request.getParam().setPwd("234567");
        request.getParam().setMemberName("testuser1");
        request.getParam().setRealName("testuser");
        request.getParam().setBirthday("1988-1-11");
        request.getParam().setHeadImgUrl("test.png");
        request.setVersion("1.0.1");
        request.setPlatform("Android");
        // The request goes in as a JSON string rather than an object because businessHandler
        // parses the text itself. The cast throws ClassCastException if the action returns any
        // other response type.
        RegisterResponseObject response = (RegisterResponseObject)apAction.businessHandler(JSON.toJSONString(request), log);
        System.out.println(JSON.toJSONString(response));
    }
}
