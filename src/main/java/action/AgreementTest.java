/*
 * Sends a bare RequestBaseObject, with only version "1.0.1" and platform "Android" set, as JSON to
 * AgreementAction. It then prints the AgreementResponseObject that comes back.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.AgreementAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.agreement.AgreementResponseObject;

public class AgreementTest {
	public static void main(String[] args) throws ServiceException {
		AgreementAction apAction = new AgreementAction();
		HandlerLog log = new HandlerLog();
		RequestBaseObject request = new RequestBaseObject();
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		// The handler's return value is cast, so a different response class fails at runtime here.
		AgreementResponseObject response = (AgreementResponseObject) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
