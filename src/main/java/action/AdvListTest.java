/*
 * Calls AdvListAction.businessHandler with a request that carries only version and platform, then
 * prints the response as JSON. No param object is attached.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.AdvListAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.advList.AdvListRequestObject;
import com.evlavik.model.response.advList.AdvListResponseObject;

public class AdvListTest {
	public static void main(String[] args) throws ServiceException {
		AdvListAction apAction = new AdvListAction();
		HandlerLog log = new HandlerLog();
		AdvListRequestObject request = new AdvListRequestObject();
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		// A ServiceException from the handler is not caught, so it ends main with its stack trace.
		AdvListResponseObject response = (AdvListResponseObject) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
