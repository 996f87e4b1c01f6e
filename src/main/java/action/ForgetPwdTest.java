/*
 * Drives ForgetPwdAction with a phone number and a new password, sends the request as JSON, and
 * prints the ForgetPwdResponseObject as JSON. Only these two param fields are set.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.ForgetPwdAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.forgetPwd.ForgetPwdParamObject;
import com.evlavik.model.request.forgetPwd.ForgetPwdRequestObject;
import com.evlavik.model.response.forgetPwd.ForgetPwdResponseObject;

public class ForgetPwdTest {
	public static void main(String[] args) throws ServiceException {
		ForgetPwdAction apAction = new ForgetPwdAction();
		HandlerLog log = new HandlerLog();
		ForgetPwdRequestObject request = new ForgetPwdRequestObject();
		request.setParam(new ForgetPwdParamObject());
		// Both values are hard-coded strings, so every run sends the same phone and password.
		request.getParam().setNewPwd("123456");
		request.getParam().setPhone("13800000001");
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		ForgetPwdResponseObject response = (ForgetPwdResponseObject) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
