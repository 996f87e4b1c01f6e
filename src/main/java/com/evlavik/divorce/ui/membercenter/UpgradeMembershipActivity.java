/*
 * Lets a member buy a membership upgrade. On creation, a background thread fetches the level list;
 * its raw JSON is kept in MyApplication and parsed again by showLevels on the UI thread, which
 * fills the three price rows. Tapping a row sets chosen, and go_pay starts pay. pay creates an
 * order and runs PaymentService.pay, and only if that returns true does it submit the order for
 * the upgrade and store the new level and VIP text in MyApplication. Worker threads never touch
 * views; they report through upgradeHandler with a message code or an error text.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.divorce.R;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.divorce.constant.MyApplication;
import com.evlavik.divorce.dao.membercenter.GetOrderNumberDao;
import com.evlavik.divorce.dao.membercenter.SubmitOrderNumDao;
import com.evlavik.divorce.dao.membercenter.UpGradeDao;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.response.memberLevel.MemberLevelObject;
import com.evlavik.model.response.memberLevel.MemberLevelResponse;
import com.evlavik.model.response.order.OrderObjectResponse;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

import billing.PaymentService;

/**
 * 升级会员：会员套餐（1032）中选一个，生成订单（1031），支付后提交订单升级（1014）。
 */
public class UpgradeMembershipActivity extends Activity {
	@ViewInject(R.id.tv_barname)
	private TextView tv_barname;
	@ViewInject(R.id.ln_left)
	private LinearLayout ln_left;
	@ViewInject(R.id.one_select)
	private LinearLayout one_select;
	@ViewInject(R.id.two_select)
	private LinearLayout two_select;
	@ViewInject(R.id.three_select)
	private LinearLayout three_select;
	@ViewInject(R.id.tv_yfy)
	private TextView tv_yfy;
	@ViewInject(R.id.tv_bnfy)
	private TextView tv_bnfy;
	@ViewInject(R.id.tv_zsfy)
	private TextView tv_zsfy;
	@ViewInject(R.id.go_pay)
	private Button go_pay;

	/**
	 * Created by pay and dismissed by whichever handler message arrives next; it stays null until
	 * the first payment attempt.
	 */
	private ProgressDialog progressDialog = null;
	/**
	 * Null until showLevels runs, so row taps before the list arrives select nothing.
	 */
	private List<MemberLevelObject> levels;
	/**
	 * The level that pay buys; it is set only by a row tap after the levels are loaded.
	 */
	private MemberLevelObject chosen;

	/**
	 * Message codes for upgradeHandler; a message whose what stays 0 is treated as carrying an
	 * error text in obj.
	 */
	public static final int SUCCESSHANDLE = 200;
	public static final int ABMORMAL = 300;
	public static final int LEVELS = 400;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mc_upgradevip);
		ViewUtils.inject(this);
		tv_barname.setText("升级会员");
		ln_left.setVisibility(View.VISIBLE);
		getLevels();
	}

	/** 会员套餐列表 */
	public void getLevels() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					MyApplication myApplication = (MyApplication) getApplication();
					String content = new HttpUtil().httpPostData(Constant.PATHURL + Constant.UPGRADEVIP,
							new UpGradeDao().requestData());
					MemberLevelResponse response = JsonParse.deSerializeAppRequest(content, MemberLevelResponse.class);
					// Only on success is the JSON stored and LEVELS posted; the stored string is
					// what showLevels parses again.
					if (Constant.SUCCESS.equals(response.getErrorCode())) {
						myApplication.setUpgradeVIPString(content);
						upgradeHandler.sendEmptyMessage(LEVELS);
					} else {
						// A message from obtain has what 0, which falls to the handler's default
						// case and shows the server's error text.
						Message message = Message.obtain();
						message.obj = response.getErrorMsg();
						upgradeHandler.sendMessage(message);
					}
				} catch (Exception e) {
					// Any failure, whether from the network or from parsing, is shown as the
					// timeout text.
					upgradeHandler.sendEmptyMessage(ABMORMAL);
				}
			}
		}).start();
	}

	/** 三个套餐依次显示在 tv_yfy、tv_bnfy、tv_zsfy */
	public void showLevels() {
		MyApplication myApplication = (MyApplication) getApplication();
		levels = JsonParse.deSerializeAppRequest(myApplication.getUpgradeVIPString(), MemberLevelResponse.class).getLevel();
		TextView[] prices = { tv_yfy, tv_bnfy, tv_zsfy };
		// Bounding by both lengths means that with fewer than three levels the remaining rows keep
		// their layout text, and levels beyond the third are not shown; each row reads as
		// name：price元.
		for (int i = 0; i < prices.length && i < levels.size(); i++) {
			prices[i].setText(levels.get(i).getLevelName() + "：" + levels.get(i).getPrice() + "元");
		}
	}

	/** 生成订单，支付，支付成功后提交订单升级 */
	public void pay() {
		progressDialog = ProgressDialog.show(this, "", "正在支付...", true);
		// The choice is copied into a final local before the thread starts, so a tap that changes
		// chosen during payment does not change what is ordered.
		final MemberLevelObject level = chosen;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					MyApplication myApplication = (MyApplication) getApplication();
					HttpUtil hUtil = new HttpUtil();
					String content = hUtil.httpPostData(Constant.PATHURL + Constant.GETORGERNUMBER, new GetOrderNumberDao()
							.requestData(myApplication.getMemberIdString(), level.getLevelId(), level.getPrice(), level.getMonth()));
					OrderObjectResponse order = JsonParse.deSerializeAppRequest(content, OrderObjectResponse.class);
					Message message = Message.obtain();
					// Each failing step leaves its text in obj, and only a completed upgrade sets
					// what, so a single message reports the outcome.
					if (!Constant.SUCCESS.equals(order.getErrorCode())) {
						message.obj = order.getErrorMsg();
					} else {
						myApplication.setOrderString(content);
						// A false result from PaymentService.pay skips the upgrade request and
						// reports that the payment did not finish.
						if (!PaymentService.pay(order.getOrderId(), level.getPrice())) {
							message.obj = "支付未完成，会员未升级";
						} else {
							content = hUtil.httpPostData(Constant.PATHURL + Constant.UPGRADEVIPINTERFACE, new SubmitOrderNumDao()
									.requestData(myApplication.getMemberIdString(), order.getOrderId(), level.getMonth()));
							OrderObjectResponse upgrade = JsonParse.deSerializeAppRequest(content, OrderObjectResponse.class);
							// The upgrade call is judged by UPGRADE_SUCCESS, not by
							// Constant.SUCCESS as the other two calls are.
							if (AppErrorCode.UPGRADE_SUCCESS.getCode().equals(upgrade.getErrorCode())) {
								myApplication.setMemberLevelString(upgrade.getUserInfo().getMemberLevel());
								myApplication.setMyVIPString(upgrade.getMemberMsg());
								message.what = SUCCESSHANDLE;
							} else {
								message.obj = upgrade.getErrorMsg();
							}
						}
					}
					upgradeHandler.sendMessage(message);
				} catch (Exception e) {
					upgradeHandler.sendEmptyMessage(ABMORMAL);
				}
			}
		}).start();
	}

	/**
	 * The handler is created as a field while the activity is built on the main thread, so its
	 * messages are handled there and may touch views.
	 */
	@SuppressLint("HandlerLeak")
	private Handler upgradeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Dismissal runs for every message; the null check covers a LEVELS message that
			// arrives before any payment dialog exists.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			switch (msg.what) {
			case LEVELS:
				showLevels();
				break;
			case SUCCESSHANDLE:
				Toast.makeText(getApplicationContext(), "升级会员成功", Toast.LENGTH_SHORT).show();
				finish();
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				break;
			default:
				Toast.makeText(getApplicationContext(), (String) msg.obj, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	@OnClick({ R.id.ln_left, R.id.one_select, R.id.two_select, R.id.three_select, R.id.go_pay })
	public void onClick(View v) {
		LinearLayout[] selects = { one_select, two_select, three_select };
		switch (v.getId()) {
		case R.id.ln_left:
			finish();
			break;
		case R.id.go_pay:
			// Paying is refused until a level has been chosen.
			if (chosen == null) {
				Toast.makeText(getApplicationContext(), "请选择会员类型", Toast.LENGTH_SHORT).show();
			} else {
				pay();
			}
			break;
		default:
			for (int i = 0; i < selects.length; i++) {
				// Every row is repainted on each tap: the tapped row gets the selected background,
				// and the other two get the unselected one.
				selects[i].setBackgroundResource(selects[i] == v ? R.drawable.regd_xuanz : R.drawable.regd_wxz);
				// The tapped row's index picks the level, so the first row buys levels.get(0); a
				// tap before loading, or on a row with no level, leaves chosen as it was.
				if (selects[i] == v && levels != null && i < levels.size()) {
					chosen = levels.get(i);
				}
			}
			break;
		}
	}
}
