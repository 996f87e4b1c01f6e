/*
 * Sends a collect request to CollectAction with two identifiers, a member id and a self id, and
 * prints what comes back as JSON.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.CollectAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.collect.CollectParamObject;
import com.evlavik.model.request.collect.CollectRequestObject;
import com.evlavik.model.response.collect.CollectResponseObject;

public class CollectTest {
	public static void main(String[] args) throws ServiceException {
		CollectAction apAction = new CollectAction();
		HandlerLog log = new HandlerLog();
		CollectRequestObject request = new CollectRequestObject();
		request.setParam(new CollectParamObject());
		// The two ids differ. Both are fixed values, so repeated runs send the same pair.
		request.getParam().setMemberId("4d811163-5fde-11e4-b4f9-00e066d1945f");
		request.getParam().setSelfId("d4e3510a-5fe4-11e4-b4f9-00e066d1945f");
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		// The cast fails at runtime if the handler returns any other response class.
		CollectResponseObject response = (CollectResponseObject) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
