/*
 * Runs the login screen. It starts a location client whose callback stores the latest coordinates
 * as strings in the application object, and it prefills a saved user name. On the login button it
 * validates input, saves the name for auto login and posts the credentials from a worker thread.
 * On success the user's profile fields are copied into the application object before a Handler
 * opens the main screen. Each outcome the Handler receives dismisses the progress dialog shown
 * when the request started.
 */
package com.evlavik.divorce.ui.loginreg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evlavik.divorce.MainActivity;
import com.evlavik.divorce.R;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.divorce.constant.MyApplication;
import com.evlavik.divorce.dao.loginreg.LoginDao;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.divorce.util.NetworkUtil;
import com.evlavik.model.response.login.LoginResponseObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

public class LoginActivity extends Activity {
	@ViewInject(R.id.ed_name)
	private EditText ed_name;
	@ViewInject(R.id.ed_pwd)
	private EditText ed_pwd;
	@ViewInject(R.id.ed_login)
	private EditText ed_login;
	@ViewInject(R.id.ed_reg)
	private EditText ed_reg;
	@ViewInject(R.id.ln_forgotpwd)
	private LinearLayout ln_forgotpwd;
	@ViewInject(R.id.login_checkbox)
	private CheckBox auto; // 自动登录复选框

	private LocationClient locationClient = null;

	/**
	 * Holds the user name under "uname" and the auto-login flag under "auto".
	 */
	SharedPreferences sp = null;// 声明一个SharedPreferences
	Intent intent;// 用于界面跳转的意图
	/**
	 * Set when a login request starts and dismissed by loginHandler in each of its branches.
	 */
	private ProgressDialog progressDialog = null;

	/**
	 * Message codes for loginHandler; any other what value is treated as a server error whose text
	 * is in obj.
	 */
	public static final int SUCCESSHANDLE = 200;
	public static final int ABMORMAL = 300;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);
		ViewUtils.inject(this);

		// 获取定位对象
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(myliBdLocationListener);

		// 设置定位的相关配置
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll"); // 设置坐标类型
		// 100000 ms, so a new fix is requested about every 100 seconds.
		option.setScanSpan(100000); // 设置定位的时间间隔（单位：ms）
		locationClient.setLocOption(option);
		// 开启定位
		locationClient.start();

		// The box is checked even when no name was saved, so auto login is on by default.
		sp = getSharedPreferences("userinfo", MODE_PRIVATE);
		// 直接初始化勾选自动登录,获取sp中保存的用户名
		auto.setChecked(true);// 直接勾选自动登录
		// When auto login was saved, the stored name is prefilled; the box is already checked
		// above, so the second setChecked changes nothing.
		if (sp.getBoolean("auto", false)) {// 判断SharedPreferences中是否保存了"auto"
			ed_name.setText(sp.getString("uname", null));
			auto.setChecked(true);
		}

	}

	/**
	 * 百度定位类 监听
	 */
	BDLocationListener myliBdLocationListener = new BDLocationListener() {

		@Override
		public void onReceivePoi(BDLocation location) {

		}

		@Override
		public void onReceiveLocation(BDLocation location) {
			// 定位模块 获取到定位信息
			// 取得经纬度
			if (location != null) {
				MyApplication myApplication = (MyApplication) getApplication();
				myApplication
						.setLatitude(location.getLatitude() + ""); // 坐标纬度
				myApplication
						.setLongitude(location.getLongitude() + "");// 坐标经度

			}
		}
	};

	@OnClick({ R.id.ed_login, R.id.ed_reg, R.id.ln_forgotpwd })
	public void onClick(View v) {

		// Register and forgot-password both finish this screen after starting the next one, so
		// going back does not return here.
		switch (v.getId()) {
		case R.id.ed_login:
			login();
			break;
		case R.id.ed_reg:// 注册
			intent = new Intent(this, OneRegisterActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.ln_forgotpwd:// 忘记密码
			intent = new Intent(this, ResetPwdActivity.class);
			startActivity(intent);
			finish();
			break;

		}
	}

	@SuppressLint("HandlerLeak")
	private Handler loginHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// The main screen starts and this activity finishes before the dialog is dismissed.
			case SUCCESSHANDLE:
				Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
				intent = new Intent(getApplicationContext(), MainActivity.class);
				startActivity(intent);
				finish();
				progressDialog.dismiss();
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(),
						Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			default:
				// Reached by messages whose what is left at 0; their obj holds the server's error
				// text.
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message,
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
			}
		};
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 当退出时 销毁实例
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
	}

	/**
	 * 登录
	 */
	public void login() {
		// The name is checked first, then the password, then the network; each failure shows its
		// own toast and sends nothing.
		if (!ed_name.getText().toString().equals("")
				&& ed_name.getText().toString() != null) {
			if (!ed_pwd.getText().toString().equals("")
					&& ed_pwd.getText().toString() != null) {
				if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
					// 如果选择自动登录时 向sp中保存用户名
					String name = ed_name.getText().toString();
					boolean autoLogin = auto.isChecked();
					// With the box checked, the typed name and the auto flag are saved before the
					// request is sent, so they are kept even if the login fails. Unchecking the
					// box does not clear values saved earlier.
					if (autoLogin) {
						String namevValue = sp.getString("uname", null);
						if (namevValue == null) {
							Editor spe = sp.edit();
							spe.putString("uname", name);
							spe.putBoolean("auto", true);
							spe.commit();
						} else {
							Editor spe = sp.edit();
							spe.putString("uname", name);
							spe.putBoolean("auto", true);
							spe.commit();
						}
					}
					// Indeterminate dialog shown on the main thread; it stays up until
					// loginHandler handles the result.
					progressDialog = ProgressDialog.show(LoginActivity.this,
							"", "正在登录...", true);
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								HttpUtil hUtil = new HttpUtil();
								LoginDao loginDao = new LoginDao();
								String str = loginDao.requestData(ed_name
										.getText().toString(), ed_pwd.getText()
										.toString());
								// 请求网络
								String content = hUtil.httpPostData(
										Constant.PATHURL
												+ Constant.LOGININTERFACE, str);
								LoginResponseObject loginResponseObject = JsonParse
										.deSerializeAppRequest(content,
												LoginResponseObject.class);
								System.out.println("----------------"+content);

								// 解析json
								if (Constant.SUCCESS.equals(loginResponseObject
										.getErrorCode())) {
									// The reply is parsed a second time with org.json to read sex
									// from userInfo. If that key is missing, getString throws, and
									// the catch below reports it as a timeout.
									JSONObject jsonObject = new JSONObject(content);
									String sexString = jsonObject.getJSONObject("userInfo").getString("sex");
									// Profile fields are stored before the success message is
									// sent, so the main screen opens with them already set. The
									// server's msg field is kept as the VIP value.
									MyApplication myApplication = (MyApplication) getApplication();
									myApplication
											.setMemberIdString(loginResponseObject
													.getUserInfo().getMemberId());
									myApplication
											.setMemberNameString(loginResponseObject
													.getUserInfo()
													.getMemberName());
									myApplication
											.setHeadImgUrlString(loginResponseObject
													.getUserInfo()
													.getHeadImgUrl());
									myApplication
											.setRealNameString(loginResponseObject
													.getUserInfo()
													.getRealName());
									myApplication.setMemberLevelString(loginResponseObject.getUserInfo().getMemberLevel());
									myApplication.setSexString(sexString);
									myApplication.setMyVIPString(loginResponseObject.getMsg());
									loginHandler.sendEmptyMessage(SUCCESSHANDLE);
								} else {
									// what stays 0, so the handler takes its default branch and
									// shows this error text.
									Message message = Message.obtain();
									message.obj = loginResponseObject
											.getErrorMsg();
									loginHandler.sendMessage(message);
								}
							} catch (ConnectTimeoutException e) {
								loginHandler.sendEmptyMessage(ABMORMAL);
							} catch (Exception e) {
								loginHandler.sendEmptyMessage(ABMORMAL);
							}
						}
					}).start();
				} else {
					Toast.makeText(getApplicationContext(),
							Constant.notNetConnect, Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), "密码不能为空",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(getApplicationContext(), "登录名不能为空",
					Toast.LENGTH_SHORT).show();
		}
	}
}
