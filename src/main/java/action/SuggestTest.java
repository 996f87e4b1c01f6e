/*
 * Submits one feedback entry, made of content and a member id, through SuggestAction and prints
 * the JSON response. Because main declares ServiceException, any ServiceException from the action
 * ends the run with a stack trace and nothing is printed.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.SuggestAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.suggest.SuggestParamObject;
import com.evlavik.model.request.suggest.SuggestRequestObject;
import com.evlavik.model.response.suggest.SuggestResponseObject;

public class SuggestTest {
    public static void main(String[] args) throws ServiceException {
        SuggestAction apAction = new SuggestAction();
        HandlerLog log = new HandlerLog();
        SuggestRequestObject request = new SuggestRequestObject();
        request.setParam(new SuggestParamObject());
        request.getParam().setContent("反馈测试1");
        request.getParam().setMemberId("1234");
        request.setVersion("1.0.1");
        request.setPlatform("Android");
        SuggestResponseObject response = (SuggestResponseObject)apAction.businessHandler(JSON.toJSONString(request), log);
        System.out.println(JSON.toJSONString(response));
    }
}
