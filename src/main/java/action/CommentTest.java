/*
 * Posts one comment through CommentAction. Content, object id, type and member id are filled into
 * the param object, and the whole request is serialized with fastjson. The returned
 * CommentResponseObject is printed as JSON and nothing is asserted.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.CommentAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.comment.CommentParamObject;
import com.evlavik.model.request.comment.CommentRequestObject;
import com.evlavik.model.response.comment.CommentResponseObject;

public class CommentTest {
	public static void main(String[] args) throws ServiceException {
		CommentAction apAction = new CommentAction();
		HandlerLog log = new HandlerLog();
		CommentRequestObject request = new CommentRequestObject();
		request.setParam(new CommentParamObject());
		request.getParam().setContent("评论测试1");
		// Object id and type are strings too, "1234" and "1", like every field in this param.
		request.getParam().setObjectId("1234");
		request.getParam().setType("1");
		request.getParam().setMemberId("8899");
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		CommentResponseObject response = (CommentResponseObject) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
