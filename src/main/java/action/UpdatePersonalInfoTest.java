/*
 * Sends a personal-info update for member id 1234 that fills only the kids-info field, then prints
 * the JSON response from UpdatePersonalInfoAction.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.UpdatePersonalInfoAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.personalInfo.updatePersonalInfo.UpdatePersonalInfoParamObject;
import com.evlavik.model.request.personalInfo.updatePersonalInfo.UpdatePersonalInfoRequestObject;
import com.evlavik.model.response.personalInfo.UpdatePersonalInfo.UpdatePersonalInfoResponseObject;

public class UpdatePersonalInfoTest {
    public static void main(String[] args) throws ServiceException {
        UpdatePersonalInfoAction apAction = new UpdatePersonalInfoAction();
        HandlerLog log = new HandlerLog();
        UpdatePersonalInfoRequestObject request = new UpdatePersonalInfoRequestObject();
        request.setParam(new UpdatePersonalInfoParamObject());
        request.getParam().setMemberId("1234");
        // Only memberId and kidsInfo are set here. By default fastjson leaves null fields out of
        // the JSON, so param fields that are unset object references do not appear in the request
        // text, and the action receives a partial update.
        request.getParam().setKidsInfo("有一个女儿归我");
        request.setVersion("1.0.1");
        request.setPlatform("Android");
        UpdatePersonalInfoResponseObject response = (UpdatePersonalInfoResponseObject)apAction.businessHandler(JSON.toJSONString(request), log);
        System.out.println(JSON.toJSONString(response));
    }
}
