/*
 * Shows the app agreement text. On create it checks the network, then builds the request on a
 * worker thread, posts it and parses the reply, and hands the outcome to a Handler. On success the
 * HTML is kept in a field and loaded into the WebView. A failure code shows the server's error
 * text, and any exception shows the timeout message. With no network only a toast appears and
 * nothing is requested.
 */
package com.evlavik.divorce.ui.loginreg;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Toast;

import com.evlavik.divorce.R;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.divorce.dao.loginreg.DealDetailDao;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.divorce.util.NetworkUtil;
import com.evlavik.model.response.agreement.AgreementResponseObject;

public class DealDetailActivity extends Activity{
	private String info;
	public static final int SUCCESSHANDLE = 200;
	public static final int ABMORMAL = 300 ; 
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window feature requests once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dealdetail_activity);
		webView=(WebView) findViewById(R.id.webView);
		//获取网络来的协议详情
		getInfo();
	}
	/**
	 * 获取协议详情
	 */
	private void getInfo() {
		if(NetworkUtil.isNetworkConnected(getApplicationContext())){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpUtil hUtil = new HttpUtil();
					DealDetailDao dealDetailDao = new DealDetailDao();
					String str  = dealDetailDao.requestData();
					//请求网络
					String content = hUtil.httpPostData(Constant.PATHURL+Constant.DEALDETAIL, str);
					System.out.println("-----------------APP协议详情"+content);
					AgreementResponseObject agreementResponseObject = JsonParse.deSerializeAppRequest(content, AgreementResponseObject.class);
					// Only on the success code is info set, and it is set before the message is
					// sent, so the handler reads the new text.
					if (Constant.SUCCESS.equals(agreementResponseObject.getErrorCode())) {
						info = agreementResponseObject.getMsg();
						dealdetailHandler.sendEmptyMessage(SUCCESSHANDLE);
					}else {
						// The obtained message keeps what at 0, which matches neither constant, so
						// it lands in the handler's default case and is cast to a String there.
						Message message = Message.obtain();
						message.obj = agreementResponseObject.getErrorMsg();
						dealdetailHandler.sendMessage(message);
					}
				}catch (Exception e) {
					// Any exception thrown while requesting or parsing ends here and shows the
					// timeout text.
					dealdetailHandler.sendEmptyMessage(ABMORMAL);
				}
			}
		}).start();
	}else {
		Toast.makeText(getApplicationContext(), Constant.notNetConnect, Toast.LENGTH_SHORT).show();
	}
}
	private Handler dealdetailHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				webView.loadDataWithBaseURL(null, info, "text/html", "UTF-8", null);
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				break;
			default:
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};
/**
 * Takes a View so it can act as a click handler; it just closes this screen.
 */
public void back(View v){
		finish();
	}
}
