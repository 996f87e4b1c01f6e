/*
 * Sends a PersonalInfoAction request naming a member id and a whoBeSaw id, serializes it with
 * fastjson, and prints the PersonalInfoResponseObject as JSON.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.PersonalInfoAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.personalInfo.PersonalInfoParamObject;
import com.evlavik.model.request.personalInfo.PersonalInfoRequestObject;
import com.evlavik.model.response.personalInfo.PersonalInfoResponseObject;

public class PersonalInfoTest {
	public static void main(String[] args) throws ServiceException {
		PersonalInfoAction apAction = new PersonalInfoAction();
		HandlerLog log = new HandlerLog();
		PersonalInfoRequestObject request = new PersonalInfoRequestObject();
		request.setParam(new PersonalInfoParamObject());
		request.getParam().setMemberId("bc47b146-9bb5-11e4-ad32-00ff5cc03bcf");
		// whoBeSaw gets the same id as memberId, so both fields name one member in this run.
		request.getParam().setWhoBeSaw("bc47b146-9bb5-11e4-ad32-00ff5cc03bcf");
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		// The cast throws ClassCastException if the action returns another response type.
		PersonalInfoResponseObject response = (PersonalInfoResponseObject) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
