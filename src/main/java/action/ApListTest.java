/*
 * Requests a list from ApListAction with paging values and a user id. The request is serialized to
 * JSON for businessHandler, and the returned list response is printed as JSON.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.ApListAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.aspirationList.AspirationListParamObject;
import com.evlavik.model.request.aspirationList.AspirationListRequestObject;
import com.evlavik.model.response.aspirationList.AspirationListResponseObject;

public class ApListTest {
	public static void main(String[] args) throws ServiceException {
		ApListAction apAction = new ApListAction();
		HandlerLog log = new HandlerLog();
		AspirationListRequestObject request = new AspirationListRequestObject();
		request.setParam(new AspirationListParamObject());
		// Page 1 with 10 rows asks for a single page, and the user id below is a fixed value, so
		// every run sends the same request.
		request.getParam().setPage(1);
		request.getParam().setRows(10);
		request.getParam().setUserId("8721343a-9bc8-11e4-ad32-00ff5cc03bcf");
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		AspirationListResponseObject response = (AspirationListResponseObject) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
