/*
 * Requests the province list from ProvinceListAction with only version and platform set, then
 * prints the response as JSON.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.ProvinceListAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.province.ProvinceListRequestObject;
import com.evlavik.model.response.province.ProvinceListResponseObject;

public class ProvinceTest {
	public static void main(String[] args) throws ServiceException {
		ProvinceListAction apAction = new ProvinceListAction();
		HandlerLog log = new HandlerLog();
		// The request carries no param object, only the two base fields set below.
		ProvinceListRequestObject request = new ProvinceListRequestObject();
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		// A ServiceException from the handler ends main uncaught.
		ProvinceListResponseObject response = (ProvinceListResponseObject) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
