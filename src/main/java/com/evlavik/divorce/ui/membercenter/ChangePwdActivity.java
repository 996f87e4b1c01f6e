/*
 * Lets a member change the password. The bar's quit area runs the input checks, then a worker
 * thread posts the member id with the old and new passwords and reads errorCode and errorMsg from
 * the JSON reply. Results return to the UI thread through changePwdHandler, which dismisses the
 * progress dialog in each branch and closes the screen only on success. The dialog is assigned in
 * changePwd before the thread starts, so it is set by the time any message arrives.
 */
package com.evlavik.divorce.ui.membercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.divorce.R;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.divorce.constant.MyApplication;
import com.evlavik.divorce.dao.membercenter.ChangePwdDao;
import com.evlavik.divorce.util.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.json.JSONObject;

public class ChangePwdActivity extends Activity {
	@ViewInject(R.id.ln_left)
	private LinearLayout ln_left;
	@ViewInject(R.id.ln_quit)
	private LinearLayout ln_quit;
	@ViewInject(R.id.tv_barname)
	private TextView tv_barname;
	@ViewInject(R.id.ed_oldpwd)
	private EditText ed_oldpwd;
	@ViewInject(R.id.ed_newpwd)
	private EditText ed_newpwd;
	@ViewInject(R.id.ed_renewpwd)
	private EditText ed_renewpwd;
	/**
	 * Shown by changePwd and dismissed by every handler branch.
	 */
	private ProgressDialog progressDialog = null;
	public static final int SUCCESSHANDLE = 200; // 服务器返回正常编码
	public static final int ABMORMAL = 300; // 服务器请求异常编码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to precede setContentView, as Android rejects window features requested after the
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.changepassword);
		ViewUtils.inject(this);
		tv_barname.setText("修改密码");
		ln_left.setVisibility(View.VISIBLE);

	}

	/**
	 * Checks run in order (old, new, confirm, match), and only the first failure is reported;
	 * nothing is sent until all of them pass.
	 */
	public void changePwd() {
		if (ed_oldpwd.getText().toString().equals("")|| ed_oldpwd.getText().toString() == null) {
			Toast.makeText(getApplicationContext(), "当前密码不能为空", Toast.LENGTH_SHORT).show();
		} else if (ed_newpwd.getText().toString().equals("") || ed_newpwd.getText().toString() == null) {
			Toast.makeText(getApplicationContext(), "新密码不能为空", Toast.LENGTH_SHORT).show();
		} else if (ed_renewpwd.getText().toString().equals("") || ed_renewpwd.getText().toString() == null) {
			Toast.makeText(getApplicationContext(), "确认密码不能为空", Toast.LENGTH_SHORT).show();
		} else if (!ed_renewpwd.getText().toString().equals(ed_newpwd.getText().toString())) {
			Toast.makeText(getApplicationContext(), "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
		} else {
			progressDialog = ProgressDialog.show(this, "", "正在提交...", true);
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						MyApplication myApplication = (MyApplication) getApplication();
						HttpUtil hUtil = new HttpUtil();
						ChangePwdDao changePwdDao = new ChangePwdDao();
						// The field texts are read on the worker thread when it runs, not at the
						// moment of the tap.
						String str = changePwdDao.requestData(myApplication.getMemberIdString(),
								ed_oldpwd.getText().toString(), ed_newpwd.getText().toString());
						String content = hUtil.httpPostData(Constant.PATHURL + Constant.CHANGEPWDINTERFACE, str);
						JSONObject jsonObject = new JSONObject(content);
						// getString throws if either key is absent, which lands in the catch and
						// is reported with the request-failure code.
						String errorString = jsonObject.getString("errorCode");
						String error = jsonObject.getString("errorMsg");
						if (errorString.equals(Constant.SUCCESS)) {
							changePwdHandler.sendEmptyMessage(SUCCESSHANDLE);
						} else {
							// A message from obtain() keeps what at 0, which matches neither 200
							// nor 300, so the handler's default branch shows the server's
							// errorMsg.
							Message message = Message.obtain();
							message.obj = error;
							changePwdHandler.sendMessage(message);
						}
					} catch (Exception e) {
						changePwdHandler.sendEmptyMessage(ABMORMAL);
					}
				}
			}).start();
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler changePwdHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				Toast.makeText(getApplicationContext(), "成功", Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				finish();
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			default:
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			}
		}
	};

	@OnClick({ R.id.ln_left, R.id.ln_quit })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ln_left:
			this.finish();
			break;
		case R.id.ln_quit:
			// On this screen the quit area acts as the submit button.
			changePwd();
			break;
		}
	}

}
