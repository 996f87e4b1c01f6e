/*
 * Requests the income list from IncomeListAction with only version and platform set and no param
 * object. It then prints the returned IncomeListResponseObject as JSON.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.IncomeListAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.income.IncomeListRequestObject;
import com.evlavik.model.response.income.IncomeListResponseObject;

public class IncomeTest {
	public static void main(String[] args) throws ServiceException {
		IncomeListAction apAction = new IncomeListAction();
		HandlerLog log = new HandlerLog();
		IncomeListRequestObject request = new IncomeListRequestObject();
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		// Because of the cast and the declared ServiceException, either a wrong response type or a
		// handler failure ends main.
		IncomeListResponseObject response = (IncomeListResponseObject) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
