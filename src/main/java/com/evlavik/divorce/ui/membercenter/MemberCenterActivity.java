/*
 * Shows the member center screen. onCreate fills the name and VIP line from values held by
 * MyApplication, then starts getImage. getImage's worker thread downloads the avatar, rounds it
 * and hands the drawable to getImageHandler, so views are only touched on the main thread. Menu
 * rows reach onClick, which opens other screens or calls checkUpdate. checkUpdate shows
 * progressDialog, posts the version request on a worker thread, writes updateUrl and
 * updateContent, then signals checkUpdateHandler with a what code. That handler dismisses the
 * dialog and on 200 calls showUpdate, which reads those two fields, so they must be set before the
 * message is sent.
 */
package com.evlavik.divorce.ui.membercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.divorce.R;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.divorce.constant.MyApplication;
import com.evlavik.divorce.dao.membercenter.CheckUpdateDao;
import com.evlavik.divorce.util.Circle;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.divorce.util.UTil;
import com.evlavik.model.response.appVersion.CheckVersionResponseObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

public class MemberCenterActivity extends Activity {
	// title
	@ViewInject(R.id.tv_barname)
	private TextView tv_barname;

	@ViewInject(R.id.iv_touxiang)
	private ImageView iv_touxiang;
	
	@ViewInject(R.id.iv_photot)
	private ImageView iv_photot;
	
	@ViewInject(R.id.iv_vip)
	private ImageView iv_vip;
	// text
	@ViewInject(R.id.tv_zsname)
	private TextView tv_zsname;
	@ViewInject(R.id.tv_viptime)
	private TextView tv_viptime;
	// 个人中心 我参与的 我的收藏 意见反馈 检查更新 关于我们 修改密码 升级会员
	@ViewInject(R.id.ln_personcenter)
	private LinearLayout ln_personcenter;

	@ViewInject(R.id.ln_wcyd)
	private LinearLayout ln_wcyd;

	@ViewInject(R.id.ln_wdsc)
	private LinearLayout ln_wdsc;

	// 意见反馈
	@ViewInject(R.id.ln_yjfk)
	private LinearLayout ln_yjfk;

	// 检查更新
	@ViewInject(R.id.ln_jcgx)
	private LinearLayout ln_jcgx;

	// 关于我们
	@ViewInject(R.id.ln_gywm)
	private LinearLayout ln_gywm;

	// 修改密码
	@ViewInject(R.id.ln_xgmm)
	private LinearLayout ln_xgmm;

	// 升级为会员
	@ViewInject(R.id.ln_sjhy)
	private LinearLayout ln_sjhy;

	/**
	 * Created by checkUpdate and dismissed in every branch of checkUpdateHandler, so that handler
	 * assumes checkUpdate has already run.
	 */
	private ProgressDialog progressDialog = null;
	
	/**
	 * Set in onCreate; onClick reads the member level from it when the upgrade row is tapped.
	 */
	private MyApplication myApplication;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.membercenter);
		// Xutils框架
		ViewUtils.inject(this);
		tv_barname.setText("会员中心");
		myApplication = (MyApplication) getApplication();
		tv_zsname.setText(myApplication.getMemberNameString());
		
		// Level "1" shows lifetime membership. Any other value except "0", e.g. "2", shows the
		// remaining days from getMyVIPString. "0" leaves the VIP icon and time text as the layout
		// defines them. The level string must not be null here.
		if (myApplication.getMemberLevelString().equals("1")) {
			iv_vip.setVisibility(View.VISIBLE);
			tv_viptime.setText("您是终身会员");
		}else if ((!myApplication.getMemberLevelString().equals("0")) && (!myApplication.getMemberLevelString().equals("1"))) {
			iv_vip.setVisibility(View.VISIBLE);
			tv_viptime.setText("您的VIP有效时间还剩"+myApplication.getMyVIPString()+"天到期");
		}
		
		// Started after the text views are filled; the avatar arrives later through
		// getImageHandler.
		getImage();
	}

	public void checkUpdate() {
		progressDialog = ProgressDialog.show(this, "", "正在检查更新...", true);

		// The network work runs off the main thread, and its results come back only through
		// checkUpdateHandler messages.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					MyApplication myApplication = (MyApplication) MemberCenterActivity.this
							.getApplication();
					// 数据请求处理交由HttpUtil类进行
					HttpUtil hUtil = new HttpUtil();
					CheckUpdateDao checkUpdateDao = new CheckUpdateDao();
					// 获取报文
					String requestBody = checkUpdateDao.requestData();
					String content = hUtil.httpPostData(Constant.PATHURL
							+ Constant.CHECKUPDATEINTERFACE, requestBody);
					// A reply that is not JSON, or that lacks errorCode or errorMsg, throws here
					// and ends in the 300 branch.
					JSONObject jsonObject = new JSONObject(content);
					String errorString = jsonObject.getString("errorCode");
					String error = jsonObject.getString("errorMsg");
					if (errorString.equals(Constant.SUCCESS)) {
						// The raw reply is kept on the application, and the latest version number
						// is stored next to it.
						myApplication.setVersionUpdateString(content);
						// 将返回的版本信息进行解析
						CheckVersionResponseObject checkVersionResponseObject = JsonParse
								.deSerializeAppRequest(content,
										CheckVersionResponseObject.class);
						myApplication.setLatestVersion(checkVersionResponseObject.getVersionInfo().getLatestVersion());
						// These fields are written on the worker thread and read by showUpdate
						// after the 200 message is handled on the main thread.
						updateUrl = checkVersionResponseObject.getVersionInfo().getDownloadUrl();
						updateContent = checkVersionResponseObject.getVersionInfo().getUpdateContent();
						checkUpdateHandler
								.sendEmptyMessage(200);
					} else {
						Message message = Message.obtain();
						message.what = -1; // 0 and 1 are the download's results
						message.obj = error;
						checkUpdateHandler.sendMessage(message);
					}
				} catch (Exception e) {
					// Any failure, from the request through the parsing, is reported the same way
					// as a timeout.
					checkUpdateHandler
							.sendEmptyMessage(300);
				}
			}
		}).start();

	}

	/** 检查更新及下载apk结果处理 */
	@SuppressLint("HandlerLeak")
	private Handler checkUpdateHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			// Codes: 200 means a version was found and 300 means an exception. 0 and 1 are
			// download outcomes, and any other value carries an error text in obj.
			switch (msg.what) {
			case 200:
				progressDialog.dismiss();
				showUpdate();
				break;
			case 300:
				Toast.makeText(getApplicationContext(),Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT)
						.show();
				progressDialog.dismiss();
				break;
			case 0:
				progressDialog.dismiss();
				Toast.makeText(MemberCenterActivity.this, "下载完成",
						Toast.LENGTH_LONG).show();
				// Case 0 expects the package as divorce.apk at the root of external storage and
				// hands it to the system installer by its package-archive MIME type.
				File apkFile=new File(Environment.getExternalStorageDirectory(), "divorce.apk");
				//调用系统安装器
				Intent intent=new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(apkFile),"application/vnd.android.package-archive");
				startActivity(intent);
				break;
			case 1:
				Toast.makeText(getApplicationContext(), "下载失败，请稍后重试",
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			default:
				// Reached with what -1 from checkUpdate; obj holds the server's errorMsg.
				String message = (String) msg.obj;
				Toast toast = Toast.makeText(getApplicationContext(), message,
						Toast.LENGTH_SHORT);
				toast.show();
				progressDialog.dismiss();
				break;
			}
		}
	};
	
    private String updateUrl;
    private String updateContent;

	/**
	 * Offers the update found by checkUpdate. The Download button opens updateUrl with an
	 * ACTION_VIEW intent, so whichever app handles that URL does the download. Cancel only closes
	 * the dialog.
	 */
	public void showUpdate() {
		MyApplication myApplication = (MyApplication) this.getApplication();
		new AlertDialog.Builder(this)
				.setTitle("检测到新版本:" + myApplication.getLatestVersion())
				.setMessage(updateContent)
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						Uri content_url = Uri
								.parse(updateUrl);
						intent.setData(content_url);
						startActivity(intent);
					}
				}).setNegativeButton("取消", null).show();
	}
	
	public void getImage() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					MyApplication myApplication = (MyApplication) MemberCenterActivity.this
							.getApplication();
					// The whole download sits in one try. A bad URL or a failed connection only
					// prints the stack trace, and the placeholder avatar stays visible.
					URL url = new URL(myApplication.getHeadImgUrlString());
					URLConnection conn = url.openConnection();
					conn.connect();
					try (InputStream inputStream = conn.getInputStream()) {
						BitmapFactory.Options options = new BitmapFactory.Options();
						// inSampleSize 2 decodes at half the width and height; e.g. a 400x400
						// image becomes 200x200, a quarter of the pixels.
						options.inSampleSize = 2;
						options.inJustDecodeBounds = false;
						// Passed as the outPadding argument of decodeStream.
						Rect rect = new Rect(0, 0, 0, 0);
						Bitmap bitmap = Circle.toRoundBitmap(BitmapFactory
								.decodeStream(inputStream, rect, options));
						// Wrapped as a drawable so the main-thread handler can set it as a
						// background directly.
						Drawable drawable = new BitmapDrawable(bitmap);
						Message message = Message.obtain();
						message.obj = drawable;
						getImageHandler.sendMessage(message);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	/** 显示圆形头像 */
	@SuppressLint("HandlerLeak")
	private Handler getImageHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			// Swaps the placeholder for iv_photot; both views stay in the layout and only their
			// visibility changes.
			Drawable drawable = (Drawable) msg.obj;
			iv_touxiang.setVisibility(View.GONE);
			iv_photot.setVisibility(View.VISIBLE);
			iv_photot.setBackgroundDrawable(drawable);
		}
	};

	@OnClick({ R.id.ln_personcenter, R.id.ln_wcyd, R.id.ln_yjfk, R.id.ln_wdsc,
			R.id.ln_jcgx, R.id.ln_gywm, R.id.ln_xgmm, R.id.ln_sjhy })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ln_personcenter:
			Intent intent = new Intent(this, PersonCenterActivity.class);
			startActivity(intent);
			break;
		case R.id.ln_wcyd:
			Intent intent2 = new Intent(this, ParticiPatenInActivity.class);
			startActivity(intent2);
			break;
		case R.id.ln_wdsc:
			Intent intent3 = new Intent(this, MyCollectionActivity.class);
			startActivity(intent3);
			break;
		case R.id.ln_yjfk:
			Intent intent4 = new Intent(this, FeedBackActivity.class);
			startActivity(intent4);
			break;
		case R.id.ln_jcgx:
			checkUpdate();
			break;
		case R.id.ln_gywm:
			Intent intent5 = new Intent(this, AboutUsActivity.class);
			startActivity(intent5);
			break;
		case R.id.ln_xgmm:
			Intent intent6 = new Intent(this, ChangePwdActivity.class);
			startActivity(intent6);
			break;
		case R.id.ln_sjhy:
			// Lifetime members (level "1") are not sent to the upgrade screen, so the tap does
			// nothing for them.
			if (!myApplication.getMemberLevelString().equals("1")) {
				Intent intent7 = new Intent(this, UpgradeMembershipActivity.class);
				startActivity(intent7);
			}
			break;
		}
	}
	
	/**
	 * Timestamp state kept between back presses; it is 0 until the first press.
	 */
	private long firstTime=0; 

	public void onBackPressed() {
		// Stores whatever UTil.TwiceBack returns and passes it back in on the next press.
		firstTime = UTil.TwiceBack(this, firstTime);
	}

}
