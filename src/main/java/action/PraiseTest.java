/*
 * Sends one praise request to PraiseAction with a member id, an object id and a type, then prints
 * the returned PraiseResponseObject as JSON.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.PraiseAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.praise.PraiseParamObject;
import com.evlavik.model.request.praise.PraiseRequestObject;
import com.evlavik.model.response.praise.PraiseResponseObject;

public class PraiseTest {
	public static void main(String[] args) throws ServiceException {
		PraiseAction apAction = new PraiseAction();
		HandlerLog log = new HandlerLog();
		PraiseRequestObject request = new PraiseRequestObject();
		request.setParam(new PraiseParamObject());
		request.getParam().setMemberId("d4e3510a-5fe4-11e4-b4f9-00e066d1945f");
		request.getParam().setObjectId("52be9dda-60ce-11e4-9d9d-00e066d1945f");
		// The type is the string "1", the same value CommentTest sends for its type.
		request.getParam().setType("1");		
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		// As in the other runners, nothing checks the response; it is only printed.
		PraiseResponseObject response = (PraiseResponseObject) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
