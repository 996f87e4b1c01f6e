/*
 * Checks CheckVersionAction's answer for version "1.0" on platform "IOS". The request has no param
 * object, only these two base fields, and the response is printed as JSON.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.CheckVersionAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.appVersion.CheckVersionRequestObject;
import com.evlavik.model.response.appVersion.CheckVersionResponseObject;

public class AppVersionTest {
	public static void main(String[] args) throws ServiceException {
		CheckVersionAction apAction = new CheckVersionAction();
		HandlerLog log = new HandlerLog();
		CheckVersionRequestObject request = new CheckVersionRequestObject();
		// Unlike the other runners that set these fields, this one uses "1.0" and "IOS" rather
		// than "1.0.1" and "Android".
		request.setVersion("1.0");
		request.setPlatform("IOS");
		CheckVersionResponseObject response = (CheckVersionResponseObject) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
