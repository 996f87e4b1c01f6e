/*
 * Follows the same pattern as the aspiration-list runner, but for feelings. Page, rows and user id
 * go into the param object, and FlListAction.businessHandler receives the request as a JSON
 * string. The list response is printed as JSON.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.FlListAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.feelingList.FeelingListParamObject;
import com.evlavik.model.request.feelingList.FeelingListRequestObject;
import com.evlavik.model.response.feelingList.FeelingListResponseObject;

public class FlListTest {
	public static void main(String[] args) throws ServiceException {
		FlListAction flAction = new FlListAction();
		HandlerLog log = new HandlerLog();
		FeelingListRequestObject request = new FeelingListRequestObject();
		request.setParam(new FeelingListParamObject());
		// Page 1 with 10 rows. The param object must already be set, since these calls go through
		// getParam().
		request.getParam().setPage(1);
		request.getParam().setRows(10);
		request.getParam().setUserId("8721343a-9bc8-11e4-ad32-00ff5cc03bcf");
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		FeelingListResponseObject response = (FeelingListResponseObject) flAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
