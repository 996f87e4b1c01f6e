/*
 * Has the same shape as the personal-collect runner, but goes through PersonalCommentAction with
 * the PC request and response types. Page 1, ten rows and a member id are sent as JSON, and the
 * reply is printed as JSON.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.PersonalCommentAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.comment.personalComment.PCParamObject;
import com.evlavik.model.request.comment.personalComment.PCRequestObject;
import com.evlavik.model.response.comment.personalComment.PCResponseObject;

public class PersonalCommentTest {
	public static void main(String[] args) throws ServiceException {
		PersonalCommentAction apAction = new PersonalCommentAction();
		HandlerLog log = new HandlerLog();
		PCRequestObject request = new PCRequestObject();
		request.setParam(new PCParamObject());
		request.getParam().setRows(10);
		request.getParam().setPage(1);
		// This member id is the same string PraiseTest sends as its member id and CollectTest
		// sends as its self id.
		request.getParam().setMemberId("d4e3510a-5fe4-11e4-b4f9-00e066d1945f");
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		PCResponseObject response = (PCResponseObject) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
