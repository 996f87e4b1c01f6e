/*
 * Logs in through LoginAction with a phone and password in the param object. The request is
 * serialized with fastjson, and the LoginResponseObject is printed as JSON.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.LoginAction;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.login.LoginParamObject;
import com.evlavik.model.request.login.LoginRequestObject;
import com.evlavik.model.response.login.LoginResponseObject;

public class LoginTest {
	
	/**
	 * Declares Exception rather than ServiceException, so any checked failure ends main with a
	 * stack trace.
	 */
	public static void main(String[] args) throws Exception {
		LoginAction loginAction = new LoginAction();
		HandlerLog log = new HandlerLog();
		LoginRequestObject request = new LoginRequestObject();
		request.setParam(new LoginParamObject());
		request.getParam().setPhone("13800000003");
		// The password is the one-character string "1".
		request.getParam().setPwd("1");
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		LoginResponseObject response = (LoginResponseObject) loginAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
