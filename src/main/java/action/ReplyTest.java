/*
 * Runs ReplyAction once from main with a reply whose param holds an object id, a replier id, a
 * replied-to id and some content, then prints the JSON response. The same id string is used both
 * as the object id and as the id being replied to.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.ReplyAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.reply.ReplyParamObject;
import com.evlavik.model.request.reply.ReplyRequestObject;
import com.evlavik.model.response.reply.ReplyResponseObject;

public class ReplyTest {
    public static void main(String[] args) throws ServiceException {
        ReplyAction apAction = new ReplyAction();
        HandlerLog log = new HandlerLog();
        ReplyRequestObject request = new ReplyRequestObject();
        request.setParam(new ReplyParamObject());
        request.getParam().setObjectId("1234");
        request.getParam().setReplyerId("5678");
        request.getParam().setWhoBeReplyId("1234");
        request.getParam().setContent("hello too");
        request.setVersion("1.0.1");
        request.setPlatform("Android");
        // The request is serialized first because businessHandler takes the raw JSON text, as a
        // client would send it.
        ReplyResponseObject response = (ReplyResponseObject)apAction.businessHandler(JSON.toJSONString(request), log);
        System.out.println(JSON.toJSONString(response));
    }
}
