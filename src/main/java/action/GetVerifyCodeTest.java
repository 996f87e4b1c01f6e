/*
 * Asks GetVerifyCodeAction for a code for one phone number, with type "0" in the param object. The
 * request goes through fastjson as a JSON string, and the response is printed as JSON.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.GetVerifyCodeAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.verifyCode.VerifyCodeParamObject;
import com.evlavik.model.request.verifyCode.VerifyCodeRequestObject;
import com.evlavik.model.response.verifyCode.VerifyCodeResponseObject;

public class GetVerifyCodeTest {
	public static void main(String[] args) throws ServiceException {
		GetVerifyCodeAction apAction = new GetVerifyCodeAction();
		HandlerLog log = new HandlerLog();
		VerifyCodeRequestObject request = new VerifyCodeRequestObject();
		request.setParam(new VerifyCodeParamObject());
		request.getParam().setPhone("13800000002");
		// The type is sent as the string "0", not as a number.
		request.getParam().setType("0");
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		// A wrong response class fails at this cast, and a ServiceException ends main.
		VerifyCodeResponseObject response = (VerifyCodeResponseObject) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
