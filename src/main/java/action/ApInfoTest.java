/*
 * Exercises ApInfoAction with one aspiration lookup. The request carries an aspiration id and a
 * member id in its param object and is passed through fastjson as a JSON string. The cast response
 * is then printed back as JSON.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.ApInfoAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.aspirationInfo.AspirationInfoParamObject;
import com.evlavik.model.request.aspirationInfo.AspirationInfoRequestObject;
import com.evlavik.model.response.aspirationInfo.AspirationInfoResponseObject;

public class ApInfoTest {
	public static void main(String[] args) throws ServiceException {
		ApInfoAction apAction = new ApInfoAction();
		HandlerLog log = new HandlerLog();
		AspirationInfoRequestObject request = new AspirationInfoRequestObject();
		// The param object is attached first because the setters that follow reach it through
		// getParam().
		request.setParam(new AspirationInfoParamObject());
		request.getParam().setAspirationId("ab803309-9d5e-11e4-ad32-00ff5cc03bcf");
		request.getParam().setMemberId("bc47b146-9bb5-11e4-ad32-00ff5cc03bcf");
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		AspirationInfoResponseObject response = (AspirationInfoResponseObject) apAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
