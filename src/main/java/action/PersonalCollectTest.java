/*
 * Requests a page of PersonalCollectAction results for one member id. Rows, page and member id
 * fill the param object, and the request goes to businessHandler as a JSON string. The paged
 * response is printed as JSON.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.PersonalCollectAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.collect.personalCollect.PersonalCollectParamObject;
import com.evlavik.model.request.collect.personalCollect.PersonalCollectRequestObject;
import com.evlavik.model.response.collect.personalCollect.PersonalCollectResponseObject;

public class PersonalCollectTest {
	public static void main(String[] args) throws ServiceException {
		PersonalCollectAction apAction = new PersonalCollectAction();
		HandlerLog log = new HandlerLog();
		PersonalCollectRequestObject request = new PersonalCollectRequestObject();
		request.setParam(new PersonalCollectParamObject());
		// The page values, ten rows on page 1, are ints, while the member id is a string.
		request.getParam().setRows(10);
		request.getParam().setPage(1);
		request.getParam().setMemberId("8721343a-9bc8-11e4-ad32-00ff5cc03bcf");
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		// The cast fails at runtime if the handler returns any other response class.
		PersonalCollectResponseObject response = (PersonalCollectResponseObject) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
