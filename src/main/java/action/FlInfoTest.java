/*
 * Looks up one feeling entry through FlInfoAction by feeling id and member id. The request is
 * passed as JSON and the response is printed as JSON.
 */
package action;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.business.FlInfoAction;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.feelingInfo.FeelingInfoParamObject;
import com.evlavik.model.request.feelingInfo.FeelingInfoRequestObject;
import com.evlavik.model.response.feelingInfo.FeelingInfoResponseObject;

public class FlInfoTest {
	public static void main(String[] args) throws ServiceException {
		FlInfoAction flAction = new FlInfoAction();
		HandlerLog log = new HandlerLog();
		FeelingInfoRequestObject request = new FeelingInfoRequestObject();
		request.setParam(new FeelingInfoParamObject());
		request.getParam().setFeelingId("ab803309-9d5e-11e4-ad32-00ff5cc03bcf");
		// The member id is the one-character string "1", unlike the hyphenated ids used elsewhere
		// in these runners.
		request.getParam().setMemberId("1");
		request.setVersion("1.0.1");
		request.setPlatform("Android");
		// The cast throws ClassCastException if FlInfoAction returns another response type.
		FeelingInfoResponseObject response = (FeelingInfoResponseObject) flAction
				.businessHandler(JSON.toJSONString(request), log);
		System.out.println(JSON.toJSONString(response));
	}
}
