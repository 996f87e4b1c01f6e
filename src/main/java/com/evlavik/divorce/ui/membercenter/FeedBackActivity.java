/*
 * Lists a member's past suggestions with their replies and lets the member submit a new one.
 * Loading runs on a worker thread that posts the member id, keeps the raw JSON reply in the
 * application object on success and signals ideaAndfeedbackHandler. Its success branch calls init,
 * which re-parses that stored string into row maps and attaches a new adapter. Submitting posts
 * the typed text on another thread; feedbackHandler then clears the input and the list and starts
 * a fresh load, so after a successful submit the list is rebuilt from the server. Each background
 * path reports back with 200, 300, or an unset what that carries the server's message.
 */
package com.evlavik.divorce.ui.membercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.divorce.R;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.divorce.constant.MyApplication;
import com.evlavik.divorce.dao.membercenter.FeedbackDao;
import com.evlavik.divorce.dao.membercenter.IdeaAndFeedBackDao;
import com.evlavik.divorce.ui.mooddiary.ImageLoaderOne;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.divorce.util.NetworkUtil;
import com.evlavik.model.response.suggest.SuggestListResponseObject;
import com.evlavik.model.response.suggest.SuggestObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedBackActivity extends Activity {
	@ViewInject(R.id.ln_left)
	private LinearLayout ln_left;
	@ViewInject(R.id.tv_barname)
	private TextView tv_barname;
	@ViewInject(R.id.lv_yjfk)
	private ListView lv_yjfk;
	@ViewInject(R.id.btn_submit)
	private Button btn_submit;
	@ViewInject(R.id.ed_yjfk)
	private EditText ed_yjfk;
	/**
	 * Shared by the load and submit paths; each start replaces it, and each handler branch
	 * dismisses the current one.
	 */
	private ProgressDialog progressDialog = null;
	/**
	 * Holds one map per suggestion, keyed headUrl, content, creatDate, replyDate and reply. The
	 * adapter reads these same keys, so a renamed key must change in both places.
	 */
	private List<Map<String, Object>> listdata;
	public static final int SUCCESSHANDLE = 200; // 服务器返回正常编码
	public static final int ABMORMAL = 300; // 服务器请求异常编码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.feedback);
		ViewUtils.inject(this);
		tv_barname.setText("意见反馈");
		ln_left.setVisibility(View.VISIBLE);
		// Created before the first load, so init and the adapter never see it null.
		listdata = new ArrayList<Map<String, Object>>();
		ideaAndFeedBack();
	}

	/**
	 * Reads the JSON saved by the last successful load instead of taking it as a parameter, so it
	 * must run only after setFeedBackString. Rows are appended, not replaced: two loads without a
	 * clear would list each suggestion twice. For example, a reply with 3 suggestions yields 3
	 * maps, and getCount returns 3.
	 */
	private void init() {
		MyApplication myApplication = (MyApplication) getApplication();
		String feedBackString = myApplication.getFeedBackString();
		SuggestListResponseObject suggestListResponseObject = JsonParse
				.deSerializeAppRequest(feedBackString, SuggestListResponseObject.class);
		List<SuggestObject> lists = suggestListResponseObject.getSuggestList();
		for (int i = 0; i < lists.size(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("headUrl", lists.get(i).getHeadUrl());
			map.put("content", lists.get(i).getContent());
			map.put("creatDate", lists.get(i).getCreateDate());
			map.put("replyDate", lists.get(i).getReplyDate());
			map.put("reply", lists.get(i).getReply());
			listdata.add(map);
		}
		// A zero divider height removes the lines between rows.
		lv_yjfk.setDividerHeight(0);
		MyAdapter adapter = new MyAdapter();
		lv_yjfk.setAdapter(adapter);
	}

	@SuppressLint("HandlerLeak")
	private Handler ideaAndfeedbackHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(Message msg) {
			// Runs on the main thread, so init may touch the ListView here; the worker thread only
			// stores data and sends codes.
			switch (msg.what) {
			case SUCCESSHANDLE:
				init();
				progressDialog.dismiss();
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

	private void ideaAndFeedBack() {
		// With no connection, only a toast is shown and no dialog opens, so no handler runs for
		// this attempt.
		if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
			progressDialog = ProgressDialog.show(this, "", "正在加载数据...", true);
			new Thread() {
				@Override
				public void run() {
					try {
						MyApplication myApplication = (MyApplication) getApplication();
						HttpUtil httpUtil = new HttpUtil();
						IdeaAndFeedBackDao ideaAndFeedBackDao = new IdeaAndFeedBackDao();
						String dataString = ideaAndFeedBackDao.requestData(myApplication.getMemberIdString());
						String content = httpUtil.httpPostData(Constant.PATHURL + Constant.IDEAANDFEEDBACK, dataString);
						SuggestListResponseObject suggestListResponseObject = JsonParse
								.deSerializeAppRequest(content, SuggestListResponseObject.class);
						// equals is called on the constant, so a null error code in the reply
						// falls to the error branch instead of throwing.
						if (Constant.SUCCESS.equals(suggestListResponseObject.getErrorCode())) {
							// The reply is stored before the success code is sent, so init on the
							// main thread reads the new data.
							myApplication.setFeedBackString(content);
							ideaAndfeedbackHandler.sendEmptyMessage(SUCCESSHANDLE);
						} else {
							// what stays 0 here, so the handler's default branch shows this
							// message.
							Message message = Message.obtain();
							message.obj = suggestListResponseObject.getErrorMsg();
							ideaAndfeedbackHandler.sendMessage(message);
						}
					} catch (IOException e) {
						// A failed post is reported with 300, which shows the timeout text and
						// dismisses the dialog.
						ideaAndfeedbackHandler.sendEmptyMessage(ABMORMAL);
						e.printStackTrace();
					}
				};
			}.start();
		} else {
			Toast.makeText(getApplicationContext(), Constant.notNetConnect, Toast.LENGTH_SHORT).show();
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler feedbackHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				// 隐藏软键盘
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(ed_yjfk.getWindowToken(), 0);

				ed_yjfk.setText("");
				// init() appends to listdata, so clearing it before the reload keeps earlier
				// entries from showing twice. The list is told of the emptied data.
				listdata.clear();
				if (lv_yjfk.getAdapter() != null) {
					((BaseAdapter) lv_yjfk.getAdapter()).notifyDataSetChanged();
				}
				// Opens a new progress dialog right after the previous one was dismissed; its
				// success path calls init to refill the cleared list.
				ideaAndFeedBack();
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

	public void feedBack() {
		if (ed_yjfk.getText().toString().equals("") || ed_yjfk.getText().toString() == null) {
			Toast.makeText(getApplicationContext(), "意见反馈不能为空", Toast.LENGTH_SHORT).show();
		} else {
			if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
				progressDialog = ProgressDialog.show(this, "", "正在提交数据...", true);
					// The text is read again on the worker thread, so the value sent is whatever
					// the field holds when the thread runs.
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								MyApplication myApplication = (MyApplication) getApplication();
								HttpUtil hUtil = new HttpUtil();
								FeedbackDao feedbackDao = new FeedbackDao();
								String str = feedbackDao.requestData(myApplication.getMemberIdString(),
										ed_yjfk.getText().toString());
								String content = hUtil.httpPostData(Constant.PATHURL + Constant.FEEDBACKINTERFACE, str);
								JSONObject jsonObject = new JSONObject(content);
								String errorString = jsonObject.getString("errorCode");
								// A missing errorCode or errorMsg key throws into the catch below
								// and is reported as 300.
								String error = jsonObject.getString("errorMsg");
								if (errorString.equals(Constant.SUCCESS)) {
									feedbackHandler.sendEmptyMessage(SUCCESSHANDLE);
								} else {
									Message message = Message.obtain();
									message.obj = error;
									feedbackHandler.sendMessage(message);
								}
							} catch (Exception e) {
								feedbackHandler.sendEmptyMessage(ABMORMAL);
							}
						}
					}).start();
			} else {
				Toast.makeText(getApplicationContext(), Constant.notNetConnect, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@OnClick({ R.id.ln_left, R.id.btn_submit })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ln_left:
			this.finish();
			break;
		case R.id.btn_submit:
			// Validates the text and checks the network before anything is posted.
			feedBack();
			break;
		}
	}

	/**
	 * Reads listdata directly, so changes there appear after notifyDataSetChanged or a new
	 * setAdapter; item ids are just positions.
	 */
	class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return listdata.size();
		}

		@Override
		public Object getItem(int position) {
			return listdata.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		private ImageLoaderOne imageLoaderOne = new ImageLoaderOne(FeedBackActivity.this);

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Every call inflates a new row, so the GONE settings below affect only that row and
			// no state carries over from earlier rows. A null creatDate hides the suggestion time,
			// text and avatar; a null replyDate hides the reply time, text and the other image.
			ViewHolder mHolder = new ViewHolder();
			view = LayoutInflater.from(FeedBackActivity.this).inflate(R.layout.idea_feedback_item, null);
			mHolder.time = (TextView) view.findViewById(R.id.tv_time);
			mHolder.relayTime = (TextView) view.findViewById(R.id.tv_replytime);
			mHolder.idea = (TextView) view.findViewById(R.id.tv_idea);
			mHolder.response = (TextView) view.findViewById(R.id.tv_response);
			mHolder.head = (ImageView) view.findViewById(R.id.iv_head);
			mHolder.headImg = (ImageView) view.findViewById(R.id.iv_headimg);
			mHolder.ln_idea = (LinearLayout) view.findViewById(R.id.ln_idea);
			mHolder.ln_response = (LinearLayout) view.findViewById(R.id.ln_response);
			view.setTag(mHolder);
			if (listdata.get(position).get("creatDate")!=null) {
				mHolder.time.setText(listdata.get(position).get("creatDate").toString());
				// headUrl and content are read only when creatDate is present.
				imageLoaderOne.DisplayImage(listdata.get(position).get("headUrl").toString(), mHolder.headImg, false);
				mHolder.idea.setText(listdata.get(position).get("content").toString());
			}else {
				mHolder.time.setVisibility(View.GONE);
				mHolder.ln_idea.setVisibility(View.GONE);
				mHolder.headImg.setVisibility(View.GONE);
			}
			if (listdata.get(position).get("replyDate")!=null) {
				mHolder.relayTime.setText(listdata.get(position).get("replyDate").toString());
				mHolder.response.setText(listdata.get(position).get("reply").toString());
			}else {
				mHolder.relayTime.setVisibility(View.GONE);
				mHolder.ln_response.setVisibility(View.GONE);
				mHolder.head.setVisibility(View.GONE);
			}
			return view;
		}

		/**
		 * Holds the row built by the most recent getView call; each call overwrites it before
		 * returning it.
		 */
		private View view;

		/**
		 * Groups the looked-up row views and is stored as the row's tag.
		 */
		class ViewHolder {
			TextView time, idea, relayTime, response;
			ImageView head, headImg;
			LinearLayout ln_response, ln_idea;
		}
	}
}
