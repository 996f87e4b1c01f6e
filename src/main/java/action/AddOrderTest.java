/*
 * Drives AddOrderAction once from main: builds an order request, serializes it to JSON with
 * fastjson, passes the string and a new HandlerLog to businessHandler, and prints the reply as
 * JSON. Nothing is checked, so the output has to be read by eye.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.AddOrderAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.order.OrderObjectParam;
import com.evlavik.model.request.order.OrderObjectRequest;
import com.evlavik.model.response.order.OrderObjectResponse;

public class AddOrderTest {
	public static void main(String[] args) throws ServiceException {
		AddOrderAction apAction = new AddOrderAction();
		HandlerLog log = new HandlerLog();
		OrderObjectRequest request = new OrderObjectRequest();
		request.setParam(new OrderObjectParam());
		request.getParam().setLevelId("8721343a-8bc8-11e4-ad32-00ff5cc03bcf");
		request.getParam().setMemberId("c4ca423850b923820dcc509a6f75849b");
		request.getParam().setMonth("10");
		// Month and price are sent as the strings "10" and "123", not as numbers.
		request.getParam().setPrice("123");
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		// The cast throws ClassCastException if the action returns another response type.
		OrderObjectResponse response = (OrderObjectResponse) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
