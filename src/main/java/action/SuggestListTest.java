/*
 * Asks SuggestListAction for the feedback list of one member id and prints the JSON response. The
 * request is built as an object, serialized by fastjson and handed to businessHandler as text.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.SuggestListAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.suggest.SuggestListParamObject;
import com.evlavik.model.request.suggest.SuggestListRequestObject;
import com.evlavik.model.response.suggest.SuggestListResponseObject;

public class SuggestListTest {
    public static void main(String[] args) throws ServiceException {
        SuggestListAction apAction = new SuggestListAction();
        HandlerLog log = new HandlerLog();
        SuggestListRequestObject request = new SuggestListRequestObject();
        // setParam has to come first because the next line fills the param through getParam().
        request.setParam(new SuggestListParamObject());
        request.getParam().setMemberId("cd770be4-9a24-11e4-b7f5-00e066d1945f");
        request.setVersion("1.0.1");
        request.setPlatform("Android");
        SuggestListResponseObject response = (SuggestListResponseObject)apAction.businessHandler(JSON.toJSONString(request), log);
        System.out.println(JSON.toJSONString(response));

    }
}
