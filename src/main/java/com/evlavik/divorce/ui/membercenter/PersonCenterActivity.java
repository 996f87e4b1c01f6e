/*
 * Shows the signed-in member's profile and two paged lists of that member's own posts (mood diary
 * entries and love-eager entries), switched by three tabs. onCreate injects the views, adds a
 * load-more footer to each list, starts the avatar download and requests the profile. Each of the
 * three data requests runs on a worker thread, posts through HttpUtil, stores the raw JSON in
 * MyApplication on success and signals a main-thread Handler, which reads that string back, fills
 * the rows and then builds or refreshes the adapter. The tab choice kept in count decides which
 * list the shared scroll callbacks page, and the page counters page and pages are bumped before
 * each further request.
 */
package com.evlavik.divorce.ui.membercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.divorce.R;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.divorce.constant.MyApplication;
import com.evlavik.divorce.dao.loveeager.LoveEagerSelfListDao;
import com.evlavik.divorce.dao.membercenter.PersonalDataQueryDao;
import com.evlavik.divorce.dao.mooddiary.MoodDiaryselfListDao;
import com.evlavik.divorce.ui.loveeager.SeeLoveEagerActivity;
import com.evlavik.divorce.ui.mooddiary.ImageLoaderTwo;
import com.evlavik.divorce.ui.mooddiary.SeeMoodActivity;
import com.evlavik.divorce.util.Circle;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.model.response.aspirationList.AspirationList;
import com.evlavik.model.response.aspirationList.AspirationListResponseObject;
import com.evlavik.model.response.feelingList.FeelingList;
import com.evlavik.model.response.feelingList.FeelingListResponseObject;
import com.evlavik.model.response.personalInfo.PersonalInfoResponseObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the scroll listener itself so one pair of callbacks serves both lists, with count
 * telling them which list is on screen.
 */
public class PersonCenterActivity extends Activity implements AbsListView.OnScrollListener {
	@ViewInject(R.id.ln_grzl)
	private LinearLayout ln_grzl;
	@ViewInject(R.id.ln_xqrj)
	private LinearLayout ln_xqrj;
	@ViewInject(R.id.ln_aqkw)
	private LinearLayout ln_aqkw;
	@ViewInject(R.id.tv_grzl)
	private TextView tv_grzl;
	@ViewInject(R.id.tv_xqrj)
	private TextView tv_xqrj;
	@ViewInject(R.id.tv_aqkw)
	private TextView tv_aqkw;
	@ViewInject(R.id.lv_personmood)
	private ListView lv_personmood;
	@ViewInject(R.id.lv_personlove)
	private ListView lv_personlove;
	@ViewInject(R.id.tv_sex)
	private TextView tv_sex;
	@ViewInject(R.id.tv_nick)
	private TextView tv_nick;
	@ViewInject(R.id.tv_mxdb)
	private TextView tv_mxdb;
	@ViewInject(R.id.tv_xhzk)
	private TextView tv_xhzk;
	@ViewInject(R.id.tv_lytime)
	private TextView tv_lytime;
	@ViewInject(R.id.tv_birthday)
	private TextView tv_birthday;
	@ViewInject(R.id.tv_money)
	private TextView tv_money;
	@ViewInject(R.id.tv_city)
	private TextView tv_city;
	@ViewInject(R.id.tv_shenggao)
	private TextView tv_shenggao;
	@ViewInject(R.id.ln_left)
	private LinearLayout ln_left;
	@ViewInject(R.id.tv_barname)
	private TextView tv_barname;
	@ViewInject(R.id.tv_fabu)
	private TextView tv_fabu;
	@ViewInject(R.id.iv_photot)
	private ImageView iv_photot;
	@ViewInject(R.id.tv_zm)
	private TextView tv_zm;
	@ViewInject(R.id.ln_right)
	private LinearLayout ln_right;
	@ViewInject(R.id.ln_grzlbz)
	private LinearLayout ln_grzlbz;
	/**
	 * Holds the decoded avatar before it is rounded; written by the worker thread in getImage().
	 */
	Bitmap mBitmap;
	/**
	 * Screen width in pixels, read once in onCreate; grid thumbnails are widthPhone / 4 square, so
	 * a 1080-pixel-wide screen gives 270-pixel cells.
	 */
	private int widthPhone;
	/**
	 * Set on every onScroll call and compared with the active adapter's row count in
	 * onScrollStateChanged to tell whether the footer is in view.
	 */
	private int lastVisibleIndex;
	/**
	 * Receives the drawable from getImage(String) through getImagecontentHandler; no view is
	 * updated from it here.
	 */
	Drawable contentImgMessage = null;
	/**
	 * moreView is the mood list's footer.
	 */
	private View moreView; // footer view for loading more items
	private View moreViewLove; // the love list's own footer: a view sits in one list only
	/**
	 * Text button and spinner of the love footer; the button's visibility doubles as the "no load
	 * pending" flag checked in onScrollStateChanged.
	 */
	private TextView loadTextLove;
	private ProgressBar pgLove;
	/**
	 * Same pair for the mood footer.
	 */
	private TextView loadText;
	private ProgressBar pg;

	/**
	 * Page number sent by mood(); starts at 1, and moodDiaryHandler builds the adapter only while
	 * it is still 1.
	 */
	int pages = 1;
	/**
	 * Page number sent by love(); same rule as pages, applied by loveEagerHandler.
	 */
	int page = 1;
Display display;
	/**
	 * Main-thread handler used only to delay the paging runnables.
	 */
	private Handler handler = new Handler();
	private int MaxNum = 22; // item count at which the load-more footer is removed
	int count = 0; // selected tab: 0 profile, 1 mood diary, 2 love eager

	/**
	 * Message codes the worker threads send; a Message.obtain() message carries what 0 and so
	 * falls to the default branch with the server's error text.
	 */
	public static final int SUCCESSHANDLE = 200;
	public static final int ABMORMAL = 300;
	/**
	 * One dialog field shared by the three loaders; each show replaces the reference and the
	 * handlers dismiss whichever dialog is current.
	 */
	private ProgressDialog progressDialog = null;

	List<String> moodName = new ArrayList<String>();
	/**
	 * Mood rows as maps filled by moodDiary() and read by Adapter; listlove holds the love rows
	 * the same way for Adapterlove.
	 */
	List<Map<String, Object>> list = null;
	/**
	 * Replaced on every Adapter.getView call; each MyAdapter keeps the list it was given.
	 */
	List<String> listgv = null;
	List<String> listgvlove = null;
	List<Map<String, Object>> listlove = null;
	/**
	 * Both stay null until the first page of their list arrives and loadingMood() or loading()
	 * creates them.
	 */
	Adapter adapter;
	Adapterlove adapterlove;
	/**
	 * Set to 1 on the first tap of a tab so that later taps show the list without requesting page
	 * 1 again.
	 */
	private int firstLove = 0;
	private int firstMood = 0;

	/**
	 * Created on the main thread with the activity, so its messages run on the UI thread, where
	 * the views may be touched.
	 */
	@SuppressLint("HandlerLeak")
	private Handler personDataHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// The profile JSON was stored in MyApplication before this message was sent; init()
			// reads it from there.
			case SUCCESSHANDLE:
				init();
				progressDialog.dismiss();
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT,
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;

			// Server-side failure: msg.obj carries the error text from the response.
			default:
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message,
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			}
		};
	};

	/**
	 * Receives the result of love(); the rows were already stored in MyApplication by the worker
	 * thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler loveEagerHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// The dialog is dismissed first, then the page is appended; page 1 builds the adapter, later pages notify it.
			case SUCCESSHANDLE:
				progressDialog.dismiss();
				loveEager();
				if (page == 1) {
					loading();
				} else {
					adapterlove.notifyDataSetChanged();
				}
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT,
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;

			default:
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message,
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			}
		};
	};

	/**
	 * Receives the result of mood(); mirrors loveEagerHandler for the mood list.
	 */
	@SuppressLint("HandlerLeak")
	private Handler moodDiaryHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Same order for the mood list: dismiss, append the page, build or notify.
			case SUCCESSHANDLE:
				progressDialog.dismiss();
				moodDiary();
				if (pages == 1) {
					loadingMood();
				} else {
					adapter.notifyDataSetChanged();
				}
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT,
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;

			default:
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message,
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			}
		};
	};

	/**
	 * Sets the rounded avatar built by getImage() as the photo view's background.
	 */
	@SuppressLint("HandlerLeak")
	private Handler getImageHandler = new Handler() {
		@Override
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			Drawable message = (Drawable) msg.obj;
			iv_photot.setBackgroundDrawable(message);
		}
	};
	/**
	 * Only keeps the drawable from getImage(String) in contentImgMessage.
	 */
	@SuppressLint("HandlerLeak")
	private Handler getImagecontentHandler = new Handler() {
		@Override
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {

			contentImgMessage = (Drawable) msg.obj;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before setContentView, so this call stays first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mc_personcenter);
		// Fills every @ViewInject field from the layout just set; the views below are null until
		// this runs.
		ViewUtils.inject(this);
		WindowManager wm = getWindowManager();
		widthPhone = wm.getDefaultDisplay().getWidth();
		display = getWindowManager().getDefaultDisplay();
		// The lists are made non-focusable.
		lv_personmood.setFocusable(false);
		lv_personlove.setFocusable(false);
		ln_left.setVisibility(View.VISIBLE);

		ln_right.setVisibility(View.VISIBLE);
		tv_fabu.setVisibility(View.VISIBLE);
		// Turns the right bar button into the edit action and sets the bar title.
		tv_fabu.setText("\u7f16\u8f91");
		tv_barname.setText("\u4f1a\u5458\u4e2d\u5fc3");
		listlove = new ArrayList<Map<String, Object>>();
		list = new ArrayList<Map<String, Object>>();
		// The mood footer is added now, before loadingMood() sets the adapter.
		moreView = getLayoutInflater().inflate(R.layout.moredata, null);
		loadText = (TextView) moreView.findViewById(R.id.bt_load);
		pg = (ProgressBar) moreView.findViewById(R.id.pg);
		lv_personmood.addFooterView(moreView);
		// Each list gets its own footer view. On older platform versions, a footer had to be
		// added before setAdapter(), which here runs only after data arrives.
		moreViewLove = getLayoutInflater().inflate(R.layout.moredata, null);
		loadTextLove = (TextView) moreViewLove.findViewById(R.id.bt_load);
		pgLove = (ProgressBar) moreViewLove.findViewById(R.id.pg);
		lv_personlove.addFooterView(moreViewLove);
		MyApplication myApplication = (MyApplication) getApplication();
		// The real name comes from MyApplication, not from the profile request.
		tv_zm.setText(myApplication.getRealNameString());
		// The avatar URL is the one MyApplication holds at start-up; init() later stores the
		// profile's URL there but does not fetch again.
		getImage();
		/** Loads the member's profile data */
		personData();
	}
/**
 * Downloads the avatar on a worker thread, decodes it at half size, rounds it with
 * Circle.toRoundBitmap and posts the drawable to getImageHandler; any exception is printed and the
 * photo stays unchanged.
 */
public void getImage() {
	new Thread(new Runnable() {
		@Override
		public void run() {
			try {
				MyApplication myApplication = (MyApplication) getApplication();
				URL url = new URL(myApplication.getHeadImgUrlString());
				URLConnection conn = url.openConnection();
				conn.connect();
				// try-with-resources closes the stream after decoding, including when decoding
				// throws.
				try (InputStream is = conn.getInputStream()) {
				
					BitmapFactory.Options op = new BitmapFactory.Options();
					// Each side is halved, so a 400x300 image decodes as 200x150.
					op.inSampleSize = 2;
					op.inJustDecodeBounds = false;
					// Passed as the padding out-parameter of decodeStream.
					Rect rect = new Rect(0, 0, 0, 0);
					mBitmap = BitmapFactory.decodeStream(is, rect, op);
					Bitmap newBitmap = Circle.toRoundBitmap(mBitmap);
					Drawable drawable = new BitmapDrawable(newBitmap);
				
					Message message = Message.obtain();
					message.obj = drawable;
					// The drawable goes through the handler because the view may only be changed
					// on the UI thread.
					getImageHandler.sendMessage(message);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}).start();
	
	
}
	/**
	 * Parses the profile JSON stored by personData() and copies the member fields into the profile
	 * views; it runs only from personDataHandler after a successful response.
	 */
	public void init() {

		MyApplication myApplication = (MyApplication) getApplication();
		String content = myApplication.getPersonData();
		PersonalInfoResponseObject personalInfoResponseObject = JsonParse
				.deSerializeAppRequest(content,
						PersonalInfoResponseObject.class);
		// Sex is taken from MyApplication rather than from the response.
		tv_sex.setText(myApplication.getSexString());
		tv_nick.setText(personalInfoResponseObject.getMemberInfo().getMemberName());
		tv_mxdb.setText(personalInfoResponseObject.getMemberInfo()
				.getInternalMonologue());
		tv_xhzk.setText(personalInfoResponseObject.getMemberInfo()
				.getKidsInfo());
		tv_lytime.setText(personalInfoResponseObject.getMemberInfo()
				.getDivorceDate());
		tv_birthday.setText(personalInfoResponseObject.getMemberInfo()
				.getBirthday());
		tv_money.setText(personalInfoResponseObject.getMemberInfo()
				.getIncome());
		tv_city.setText(personalInfoResponseObject.getMemberInfo().getCity());
		tv_shenggao.setText(personalInfoResponseObject.getMemberInfo()
				.getStature());
		// Stores the profile's head image URL for later readers of MyApplication.
		myApplication.setHeadImgUrlString(personalInfoResponseObject.getMemberInfo().getHeadImgUrl());
	}

	/**
	 * Handles clicks on the title bar and the tabs.
	 * 
	 * @param v
	 */
	@OnClick({ 2130968582, 2130968605, 2130968601, 2130968603, 2130968587,
			2130968716, 2130968599 })
	public void onClick(View v) {
		// Bar buttons close or open the edit screen; tab taps set count, which the scroll
		// callbacks use to pick the list to page, and then repaint the tabs.
		switch (v.getId()) {
		case R.id.ln_left:
			finish();
			break;
		case R.id.tv_fabu:
			Intent intent = new Intent(PersonCenterActivity.this,
					ChangePersonDataActivity.class);
			startActivity(intent);
			break;
		case R.id.ln_grzl:
			count = 0;
			clickPersonData();
			break;
		case R.id.ln_xqrj:
			// The first tap starts the page-1 request before the tab is shown; the flag is set at
			// once, so a failed first request is not sent again by tapping the tab.
			if (firstMood == 0) {
				mood();
			}
			firstMood = 1;
			count = 1;
			clickMood();
			break;
		case R.id.ln_aqkw:
			if (firstLove == 0) {
				love();
			}
			firstLove = 1;
			count = 2;
			clickLoveEager();
			break;

		default:
			break;
		}
	}

	/**
	 * Highlights the love tab, dims the other two and leaves only the love list visible.
	 */
	public void clickLoveEager() {
		ln_aqkw.setBackgroundResource(R.drawable.mc_aqkw);
		ln_grzl.setBackgroundResource(R.drawable.mc_grzlsan);
		ln_xqrj.setBackgroundResource(R.drawable.mc_xqrj_b);
		tv_aqkw.setTextColor(getResources().getColor(R.color.white));
		tv_grzl.setTextColor(getResources().getColor(R.color.radiotextcolor));
		tv_xqrj.setTextColor(getResources().getColor(R.color.radiotextcolor));
		ln_grzlbz.setVisibility(View.GONE);
		lv_personmood.setVisibility(View.GONE);
		lv_personlove.setVisibility(View.VISIBLE);
	}

	/**
	 * Highlights the profile tab and shows the profile block with both lists hidden.
	 */
	public void clickPersonData() {
		ln_grzl.setBackgroundResource(R.drawable.mc_grzl);
		ln_aqkw.setBackgroundResource(R.drawable.mc_aqkwsan);
		ln_xqrj.setBackgroundResource(R.drawable.mc_xqrj_b);
		tv_grzl.setTextColor(getResources().getColor(R.color.white));
		tv_aqkw.setTextColor(getResources().getColor(R.color.radiotextcolor));
		tv_xqrj.setTextColor(getResources().getColor(R.color.radiotextcolor));
		ln_grzlbz.setVisibility(View.VISIBLE);
		lv_personmood.setVisibility(View.GONE);
		lv_personlove.setVisibility(View.GONE);
	}

	/**
	 * Highlights the mood tab and shows only the mood list.
	 */
	public void clickMood() {
		ln_xqrj.setBackgroundResource(R.drawable.mc_xqrj);
		ln_grzl.setBackgroundResource(R.drawable.mc_grzlsan);
		ln_aqkw.setBackgroundResource(R.drawable.mc_aqkwsan);
		tv_xqrj.setTextColor(getResources().getColor(R.color.white));
		tv_grzl.setTextColor(getResources().getColor(R.color.radiotextcolor));
		tv_aqkw.setTextColor(getResources().getColor(R.color.radiotextcolor));
		ln_grzlbz.setVisibility(View.GONE);
		lv_personmood.setVisibility(View.VISIBLE);
		lv_personlove.setVisibility(View.GONE);
	}

	/**
	 * Loads the member's own love-eager list
	 */
	public void love() {
		// The dialog is shown on the UI thread before the worker starts; the worker requests the
		// current page of Constant.rows entries, stores the JSON on success, sends the error text
		// on a server error and ABMORMAL on any exception, including a parse failure.
		progressDialog = ProgressDialog.show(this, "", "\u6b63\u5728\u83b7\u53d6\u6570\u636e...", true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					MyApplication myApplication = (MyApplication) getApplication();
					HttpUtil hUtil = new HttpUtil();
					LoveEagerSelfListDao loveEagerToListDao = new LoveEagerSelfListDao();
					String requestBody = loveEagerToListDao.requestData(
							myApplication.getMemberIdString(), page, Constant.rows);
					String content = hUtil.httpPostData(Constant.PATHURL
							+ Constant.LOVEEAGERLISTINTERFACE, requestBody);
					AspirationListResponseObject aspirationListResponseObject = JsonParse
							.deSerializeAppRequest(content,
									AspirationListResponseObject.class);
					if (Constant.SUCCESS
							.equals(aspirationListResponseObject.getErrorCode())) {
						// Stored before the message is sent, because the handler reads the rows
						// back from MyApplication rather than from the message.
						myApplication.setLoveeagerListString(content);
						loveEagerHandler.sendEmptyMessage(SUCCESSHANDLE);
					} else {
						Message message = Message.obtain();
						message.obj = aspirationListResponseObject.getErrorMsg();
						loveEagerHandler.sendMessage(message);
					}
				} catch (Exception e) {
					loveEagerHandler.sendEmptyMessage(ABMORMAL);
				}
			}
		}).start();
	}

	/**
	 * Parses the stored love JSON and appends one map per entry to listlove; nothing is cleared,
	 * so page 2 rows follow page 1 rows.
	 */
	public void loveEager() {

		MyApplication myApplication = (MyApplication) getApplication();
		String content = myApplication.getLoveeagerListString();
		AspirationListResponseObject aspirationListResponseObject = JsonParse
				.deSerializeAppRequest(content,
						AspirationListResponseObject.class);
		List<AspirationList> lists = aspirationListResponseObject
				.getAspirationList();
		for (int i = 0; i < lists.size(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("content", lists.get(i).getContent());
			map.put("time", lists.get(i).getCreateDate());
			map.put("img", lists.get(i).getContentImg());
			// "id" is the author's member id and "aid" the entry's own id; enterIntoDetails passes
			// both on.
			map.put("id", lists.get(i).getMemberId());
			map.put("aid", lists.get(i).getAspirationId());
			map.put("imgUrl", lists.get(i).getHeadImgUrl());
			map.put("urlInfo", lists.get(i).getMemberName());
			map.put("commentcount", lists.get(i).getCommentCount());
			map.put("praiseCount", lists.get(i).getPraiseCount());
			map.put("age", lists.get(i).getAge());
			map.put("isVIP", lists.get(i).getMemberLevel());
			map.put("city", lists.get(i).getCity());
			map.put("restatus", lists.get(i).getReStatus());
			listlove.add(map);
		}
							
	}

	// Shows the love-eager list with its load-more footer
	public void loading() {
		lv_personlove.setDividerHeight(0);
		// The adapter is built for page 1. It reads listlove directly, so later pages appear
		// after the earlier rows once it is notified.
		adapterlove = new Adapterlove(this);
		lv_personlove.setAdapter(adapterlove);
		lv_personlove.setOnScrollListener(this);
		// The love list's own footer button pages the love list.
		loadTextLove.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pgLove.setVisibility(View.VISIBLE);
				loadTextLove.setVisibility(View.GONE);
				// The click is answered after 200 ms; love() only starts the request, so the
				// footer button returns and the adapter is notified before the new rows arrive,
				// and loveEagerHandler notifies again once they are appended.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						// Bumped before the request so it asks for the next page, for example 1
						// becomes 2.
						page++;
						love();
						loadTextLove.setVisibility(View.VISIBLE);
						pgLove.setVisibility(View.GONE);
						adapterlove.notifyDataSetChanged();
					}
				}, 200);
			}
		});
	}

	// Shows the mood diary list with its load-more footer
	public void loadingMood() {
		// Same as loading() for the mood list, using pages and its own footer.
		lv_personmood.setDividerHeight(0);
		adapter = new Adapter(this);
		lv_personmood.setAdapter(adapter);
		lv_personmood.setOnScrollListener(this);
		loadText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pg.setVisibility(View.VISIBLE);
				loadText.setVisibility(View.GONE);
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						// Bumped before mood() so the request asks for the next page.
						pages++;
						mood();
						loadText.setVisibility(View.VISIBLE);
						pg.setVisibility(View.GONE);
						adapter.notifyDataSetChanged();

					}
				}, 200);
			}
		});
	}

	/**
	 * Loads the member's own mood diary list
	 */
	public void mood() {
		// Same flow as love() for mood entries, sending the current pages value and reporting to
		// moodDiaryHandler.
		progressDialog = ProgressDialog.show(this, "", "\u6b63\u5728\u83b7\u53d6\u6570\u636e...", true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					MyApplication myApplication = (MyApplication) getApplication();
					HttpUtil hUtil = new HttpUtil();
					MoodDiaryselfListDao moodDiaryPageListDao = new MoodDiaryselfListDao();
					String requestBody = moodDiaryPageListDao.requestData(
							myApplication.getMemberIdString(), pages, Constant.rows);
					String content = hUtil.httpPostData(Constant.PATHURL
							+ Constant.MOODDIARYLISTINTERFACE, requestBody);
					FeelingListResponseObject feelingListResponseObject = JsonParse
							.deSerializeAppRequest(content,
									FeelingListResponseObject.class);
					if (Constant.SUCCESS
							.equals(feelingListResponseObject.getErrorCode())) {
						// Stored before signalling, since moodDiary() reads the JSON back from
						// MyApplication.
						myApplication.setMooddiaryLiString(content);
						moodDiaryHandler.sendEmptyMessage(SUCCESSHANDLE);
					} else {
						Message message = Message.obtain();
						message.obj = feelingListResponseObject.getErrorMsg();
						moodDiaryHandler.sendMessage(message);
					}
				} catch (Exception e) {
					moodDiaryHandler.sendEmptyMessage(ABMORMAL);
				}
			}
		}).start();
	}

	/**
	 * Parses the stored mood JSON and appends one map per entry to list; rows accumulate across
	 * pages.
	 */
	public void moodDiary() {
		MyApplication myApplication = (MyApplication) getApplication();
		String content = myApplication.getMooddiaryLiString();
		// Prints the raw response to standard output.
		System.out.println("-------------"+content);
		FeelingListResponseObject feelingListResponseObject = JsonParse
				.deSerializeAppRequest(content,
						FeelingListResponseObject.class);
		List<FeelingList> lists = feelingListResponseObject.getFeelingList();
		for (int i = 0; i < lists.size(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("content", lists.get(i).getContent());
			map.put("time", lists.get(i).getCreateDate());
			map.put("img", lists.get(i).getContentImg());
			map.put("imgUrl", lists.get(i).getHeadImgUrl());
			map.put("urlInfo", lists.get(i).getMemberName());
			map.put("commentcount", lists.get(i).getCommentCount());
			map.put("praiseCount", lists.get(i).getPraiseCount());
			map.put("id", lists.get(i).getMemberId());
			// The feeling id is kept under "fid" and sent to the detail screen as its "aid" extra.
			map.put("fid", lists.get(i).getFeelingId());
			map.put("isVIP", lists.get(i).getMemberLevel());
			map.put("restatus", lists.get(i).getReStatus());
			list.add(map);
		}

	}

	/**
	 * Loads the member's own profile
	 */
	public void personData() {
		// Same worker-thread pattern as love(); the response is stored for init() and reported to
		// personDataHandler.
		progressDialog = ProgressDialog.show(this, "", "\u6b63\u5728\u83b7\u53d6\u6570\u636e...", true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					MyApplication myApplication = (MyApplication) getApplication();
					HttpUtil hUtil = new HttpUtil();
					PersonalDataQueryDao personalDataQueryDao = new PersonalDataQueryDao();
					// The member id from MyApplication is passed for both request arguments.
					String requestBody = personalDataQueryDao.requestData(
							myApplication.getMemberIdString(),
							myApplication.getMemberIdString());
					String content = hUtil.httpPostData(Constant.PATHURL
							+ Constant.PERSONALDATAINTERFACE, requestBody);
					PersonalInfoResponseObject personalInfoResponseObject = JsonParse
							.deSerializeAppRequest(content,
									PersonalInfoResponseObject.class);
					if (Constant.SUCCESS.equals(personalInfoResponseObject
							.getErrorCode())) {
						myApplication.setPersonData(content);
						personDataHandler.sendEmptyMessage(SUCCESSHANDLE);
					} else {
						Message message = Message.obtain();
						message.obj = personalInfoResponseObject.getErrorMsg();
						personDataHandler.sendMessage(message);
					}
				} catch (Exception e) {
					personDataHandler.sendEmptyMessage(ABMORMAL);
				}
			}
		}).start();
	}

	/**
	 * Downloads an image at full size on a worker thread and hands the drawable to
	 * getImagecontentHandler; the stream is closed only after the message is sent, and an
	 * exception skips the close.
	 */
	public void getImage(final String imgurl) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(imgurl);
					URLConnection conn = url.openConnection();
					conn.connect();
					InputStream is = conn.getInputStream();
					Bitmap image = BitmapFactory.decodeStream(is);
					Drawable drawable = new BitmapDrawable(image);
					Message message = Message.obtain();
					message.obj = drawable;
					getImagecontentHandler.sendMessage(message);
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Builds mood rows from list; getCount() reads list live, so rows appended by moodDiary()
	 * appear after notifyDataSetChanged().
	 */
	class Adapter extends BaseAdapter {
		private Context context;
		private ImageLoaderTwo mImageLoader;
		public Adapter(Context context) {
			this.context = context;
			mImageLoader = new ImageLoaderTwo(context);
		}
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new row view is inflated on every call and convertView is not reused.
			View view = LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.mc_mooddiary_item, null);
			TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
			TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
			TextView tv_yue = (TextView) view.findViewById(R.id.tv_yue);

			GridView gv_personmood = (GridView) view
					.findViewById(R.id.gv_personmood);
			tv_content.setText(list.get(position).get("content").toString());
			// The time must contain "-"; the part after the first "-" goes to tv_time and the part
			// before it, with a suffix, to tv_yue, so "a-b" shows b and a. A value without "-"
			// gives a one-element array and the index 1 read throws.
			String strings[] = list.get(position).get("time").toString()
					.split("-");
			tv_time.setText(strings[1]);
			tv_yue.setText(strings[0] + "\u6708");
			// The "img" value is split on commas, one grid cell per part, so "a.jpg,b.jpg" gives
			// two cells.
			listgv = new ArrayList<String>();
			String imgStrings[] = list.get(position).get("img").toString()
					.split(",");
			for (int i = 0; i < imgStrings.length; i++) {
				listgv.add(imgStrings[i]);
			}
			// The grid is shown only when the image value contains a dot; otherwise it is hidden.
			if (list.get(position).get("img").toString().contains(".")) {
				gv_personmood.setVisibility(View.VISIBLE);
				gv_personmood.setAdapter(new MyAdapter(context, listgv));
			} else {
				gv_personmood.setVisibility(View.GONE);
			}

			// Tapping the text or any grid cell opens the same entry.
			tv_content.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					enterIntoDetails(position);
				}
			});

			gv_personmood.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parentView, View itemView,
						int itemPosition, long id) {
					enterIntoDetails(position);
				}
			});
			return view;
		}

		/**
		 * Copies the row's map values into extras for SeeMoodActivity; the feeling id travels as
		 * "aid".
		 */
		private void enterIntoDetails(int position) {
			Intent intent = new Intent(PersonCenterActivity.this,
					SeeMoodActivity.class);
			intent.putExtra("id", list.get(position).get("id").toString());
			intent.putExtra("aid", list.get(position).get("fid").toString());
			intent.putExtra("name", list.get(position).get("urlInfo")
					.toString());
			intent.putExtra("url", list.get(position).get("imgUrl").toString());
			intent.putExtra("dz", list.get(position).get("praiseCount")
					.toString());
			intent.putExtra("content", list.get(position).get("content")
					.toString());
			intent.putExtra("xinxi", list.get(position).get("commentcount")
					.toString());
			intent.putExtra("contentimg", list.get(position).get("img")
					.toString());
			intent.putExtra("isVIP", list.get(position).get("isVIP")
					.toString());
			intent.putExtra("restatus", list.get(position).get("restatus")
					.toString());
			startActivity(intent);
		}

		// Grid of images for one entry
		class MyAdapter extends BaseAdapter {
			private Context context;
			private List<String> gvlist;

			MyAdapter(Context context, List<String> listgv) {
				this.context = context;
				this.gvlist = listgv;
			}

			@Override
			public int getCount() {
				return gvlist.size();
			}

			@Override
			public Object getItem(int item) {
				return item;
			}

			@Override
			public long getItemId(int id) {
				return id;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				

				ImageView imageView;
				// A new cell is a square of widthPhone / 4 with 8-pixel padding, stretched to fit;
				// a recycled cell keeps its settings and only gets a new image.
				if (convertView == null) {

					imageView = new ImageView(context);

					imageView.setLayoutParams(new GridView.LayoutParams(
							widthPhone / 4, widthPhone / 4));
					imageView.setAdjustViewBounds(false);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					imageView.setPadding(8, 8, 8, 8);
				} else {
					imageView = (ImageView) convertView;
				}
				// Hands the URL and target view to this row adapter's ImageLoaderTwo.
				mImageLoader.DisplayImage(gvlist.get(position), imageView, false);
				return imageView;
			}
		}
	}

	/**
	 * Builds love rows from listlove in the same way Adapter builds mood rows.
	 */
	class Adapterlove extends BaseAdapter {
		private Context context;
		/**
		 * Shadows the activity field of the same name; getView replaces it on every call.
		 */
		private List<String> listgvlove = null;
		private ImageLoaderTwo mImageLoaderTwo;

		public Adapterlove(Context context) {
			this.context = context;
			mImageLoaderTwo = new ImageLoaderTwo(context);
		}

		@Override
		public int getCount() {
			return listlove.size();
		}

		@Override
		public Object getItem(int position) {
			return listlove.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View view = LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.mc_mooddiary_item, null);

			TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
			TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
			TextView tv_yue = (TextView) view.findViewById(R.id.tv_yue);

			GridView gv_personmood = (GridView) view
					.findViewById(R.id.gv_personmood);
			// Same "-" rule for the time and the same image rule as in Adapter.
			tv_content.setText(listlove.get(position).get("content").toString());
			String strings[] = listlove.get(position).get("time").toString()
					.split("-");
			tv_time.setText(strings[1]);
			tv_yue.setText(strings[0] + "\u6708");
			listgvlove = new ArrayList<String>();
			String imgStrings[] = listlove.get(position).get("img").toString()
					.split(",");
			for (int i = 0; i < imgStrings.length; i++) {
				listgvlove.add(imgStrings[i]);
			}
			// The grid appears only when the image value contains a dot.
			if (listlove.get(position).get("img").toString().contains(".")) {
				gv_personmood.setVisibility(View.VISIBLE);
				gv_personmood
						.setAdapter(new MyAdapterTwo(context, listgvlove));
			} else {
				gv_personmood.setVisibility(View.GONE);
			}
			tv_content.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					enterIntoDetails(position);
				}
			});
			gv_personmood.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parentView, View itemView,
						int itemPosition, long id) {
					enterIntoDetails(position);
				}
			});
			return view;
		}

		/**
		 * Opens SeeLoveEagerActivity with the row's values; "aid" is the aspiration id.
		 */
		private void enterIntoDetails(int position) {
			Intent intent = new Intent(PersonCenterActivity.this,
					SeeLoveEagerActivity.class);
			intent.putExtra("id", listlove.get(position).get("id").toString());
			intent.putExtra("aid", listlove.get(position).get("aid").toString());
			intent.putExtra("name", listlove.get(position).get("urlInfo")
					.toString());
			intent.putExtra("url", listlove.get(position).get("imgUrl")
					.toString());
			intent.putExtra("content", listlove.get(position).get("content")
					.toString());
			intent.putExtra("dz", listlove.get(position).get("praiseCount")
					.toString());
			intent.putExtra("xinxi",
					listlove.get(position).get("commentcount").toString());
			intent.putExtra("contentimg", listlove.get(position).get("img")
					.toString());
			intent.putExtra("isVIP",
					listlove.get(position).get("isVIP").toString());
			intent.putExtra("restatus", listlove.get(position).get("restatus")
					.toString());
			startActivity(intent);
		}

		/**
		 * Thumbnail grid for one love row, identical to MyAdapter apart from its loader.
		 */
		class MyAdapterTwo extends BaseAdapter {
			private Context context;
			private List<String> gvLoveList;

			MyAdapterTwo(Context context, List<String> listgvlove) {
				this.context = context;
				this.gvLoveList = listgvlove;
			}

			@Override
			public int getCount() {
				return gvLoveList.size();
			}

			@Override
			public Object getItem(int item) {
				return item;
			}

			@Override
			public long getItemId(int id) {
				return id;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				ImageView imageView;
				if (convertView == null) {

					imageView = new ImageView(context);

					imageView.setLayoutParams(new GridView.LayoutParams(
							widthPhone / 4, widthPhone / 4));
					imageView.setAdjustViewBounds(false);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					imageView.setPadding(8, 8, 8, 8);
				} else {
					imageView = (ImageView) convertView;
				}
						
				// Loads the URL into the cell through the row adapter's ImageLoaderTwo.
				mImageLoaderTwo.DisplayImage(gvLoveList.get(position), imageView, false);
				return imageView;
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// remember the last visible index for loading more
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
		// once the limit is reached, drop the load-more footer
		if (count == 2 && totalItemCount == MaxNum + 1) {
			// totalItemCount counts the footer, so with MaxNum 22 this matches 22 rows plus the
			// footer, 23; it tests equality, so a total that passes 23 without landing on it never
			// matches, and the toast can repeat while the total stays at 23.
			lv_personlove.removeFooterView(moreViewLove);
			Toast.makeText(this, "\u6570\u636e\u5168\u90e8\u52a0\u8f7d\u5b8c\u6210\uff0c\u6ca1\u6709\u66f4\u591a\u6570\u636e\uff01", Toast.LENGTH_LONG)
					.show();

		}
		if (count == 1 && totalItemCount == MaxNum + 1) {
			// Same limit for the mood list, checked only while the mood tab is active.
			lv_personmood.removeFooterView(moreView);
			Toast.makeText(this, "\u6570\u636e\u5168\u90e8\u52a0\u8f7d\u5b8c\u6210\uff0c\u6ca1\u6709\u66f4\u591a\u6570\u636e\uff01", Toast.LENGTH_LONG)
					.show();

		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// The footer sits at index getCount(), just after the last entry, so this fires only when
		// the list settles with the footer in view. For example, with 10 entries the footer is
		// index 10, and it is reached when firstVisibleItem 5 and visibleItemCount 6 give 5 + 6 -
		// 1 = 10.
		// A hidden footer button means a load is already waiting, so none is added.
		if (count == 2 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& lastVisibleIndex == adapterlove.getCount() && loadTextLove.getVisibility() == View.VISIBLE) {
			// Same steps as the footer button but with a 2000 ms delay; the button is hidden until
			// the runnable runs, which blocks a second trigger in that time.
			pgLove.setVisibility(View.VISIBLE);
			loadTextLove.setVisibility(View.GONE);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					page++;
					love();
					loadTextLove.setVisibility(View.VISIBLE);
					pgLove.setVisibility(View.GONE);
					adapterlove.notifyDataSetChanged();
				}
			}, 2000);
		}
		if (count == 1 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& lastVisibleIndex == adapter.getCount() && loadText.getVisibility() == View.VISIBLE) {
			pg.setVisibility(View.VISIBLE);
			loadText.setVisibility(View.GONE);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// pages is bumped before mood() so the next page is requested; the rows appear
					// when moodDiaryHandler appends them and notifies the adapter.
					pages++;
					mood();
					loadText.setVisibility(View.VISIBLE);
					pg.setVisibility(View.GONE);
					adapter.notifyDataSetChanged();
				}
			}, 2000);
		}

	}
}
