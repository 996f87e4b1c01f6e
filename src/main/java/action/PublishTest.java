/*
 * Publishes one post through PublishAction. Content, member id, image URLs and type fill the param
 * object, and the request goes to businessHandler as a JSON string. The PublishResponseObject is
 * printed as JSON.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.PublishAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.publish.PublishParamObject;
import com.evlavik.model.request.publish.PublishRequestObject;
import com.evlavik.model.response.publish.PublishResponseObject;

public class PublishTest {
	public static void main(String[] args) throws ServiceException {
		PublishAction apAction = new PublishAction();
		HandlerLog log = new HandlerLog();
		PublishRequestObject request = new PublishRequestObject();
		request.setParam(new PublishParamObject());
		request.getParam().setContent("终于找到了一个可以随心所欲发东西的地方，好多东西只能收藏却不能发。。。");
		request.getParam().setMemberId("bc47b146-9bb5-11e4-ad32-00ff5cc03bcf");
		// imageUrl holds two relative paths joined by a comma in one string, not a list.
		request.getParam().setImageUrl("20150116/82028B31-AE91-4B1F-A566-F677BEEA7C73.png,20150116/82028B31-AE91-4B1F-A566-F677BEEA7C73.png");
		// The type is the string "0" here, whereas CommentTest and PraiseTest send "1".
		request.getParam().setType("0");
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		PublishResponseObject response = (PublishResponseObject) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
