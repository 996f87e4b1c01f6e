/*
 * Fetches a city list from CityListAction for one province id. The request is sent as a fastjson
 * string, and the CityListResponseObject is printed as JSON.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.CityListAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.city.CityListParamObject;
import com.evlavik.model.request.city.CityListRequestObject;
import com.evlavik.model.response.city.CityListResponseObject;

public class CityTest {
	public static void main(String[] args) throws ServiceException {
		CityListAction apAction = new CityListAction();
		HandlerLog log = new HandlerLog();
		CityListRequestObject request = new CityListRequestObject();
		request.setParam(new CityListParamObject());
		// The province id is passed as the string "67879", not as a number.
		request.getParam().setProvinceId("67879");
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		// Any ServiceException propagates out of main uncaught.
		CityListResponseObject response = (CityListResponseObject) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
