/*
 * Calls MemberLevelListAction with a RequestBaseObject that has nothing set, and prints the
 * MemberLevelResponse as JSON.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.MemberLevelListAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.memberLevel.MemberLevelResponse;

public class MemberLevelListTest {
	public static void main(String[] args) throws ServiceException {
		MemberLevelListAction apAction = new MemberLevelListAction();
		HandlerLog log = new HandlerLog();
		// No version or platform is set here. fastjson skips null fields by default, so these
		// appear in the JSON only if the class gives them values.
		RequestBaseObject request = new RequestBaseObject();
		MemberLevelResponse response = (MemberLevelResponse) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
