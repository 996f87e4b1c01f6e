/*
 * Shows another member's profile screen, for the member id passed in the intent, with three tabs:
 * personal details, a paged mood-diary list and a paged love-aspiration list. onCreate starts a
 * background avatar download and the profile request. Each request runs on its own thread, stores
 * the raw JSON response in MyApplication and then signals a Handler, which re-reads that string on
 * the UI thread to fill views or to append map rows to list or listlove. The mood and love lists
 * are first fetched when their tab is tapped; further pages come from each list's footer, by
 * clicking it or by scrolling to it. The count field tells the shared scroll callbacks which list
 * is showing.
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
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/*
 * 个人资料详情
 */
public class PersonDataDetailsActivity extends Activity implements AbsListView.OnScrollListener
{
	/**
	 * Message code sent when a request thread throws; the handlers show Constant.REQUESTTIMEOUT
	 * for it. A server error reply uses a third path instead: Message.obtain() leaves what at 0
	 * and puts the error text in obj.
	 */
	public static final int ABMORMAL = 300;
	/**
	 * Message code sent once a response's error code equals Constant.SUCCESS and its JSON has
	 * already been stored in MyApplication.
	 */
	public static final int SUCCESSHANDLE = 200;

	private ListView lv_personmood;
	private ListView lv_personlove;
	private LinearLayout ln_grzl;
	private LinearLayout ln_grzlbz;
	private LinearLayout ln_xqrj;
	private LinearLayout ln_aqkw;
	private LinearLayout ln_left;
	private LinearLayout ln_right;
	private TextView loadText;
	private ProgressBar pg;
	private View moreView;
	private View moreViewLove; // the love list's own footer: a view sits in one list only
	private TextView loadTextLove;
	private ProgressBar pgLove;

	private TextView tv_grzl;
	private TextView tv_xqrj;
	private TextView tv_aqkw;

	private TextView tv_sex;
	private TextView tv_nick;
	private TextView tv_mxdb;
	private TextView tv_xhzk;
	private TextView tv_lytime;
	private TextView tv_birthday;
	private TextView tv_money;
	private TextView tv_city;
	private TextView tv_shenggao;
	private TextView tv_zm;
	
	private ImageView iv_photot;

	private TextView tv_barname;

	/**
	 * Member id from the intent's "id" extra; the profile, mood and love requests all ask about
	 * this member.
	 */
	String objectIdString = null;
	/**
	 * Avatar URL from the "img" extra, downloaded by getImage.
	 */
	String imgUrlString = null;
	/**
	 * Half-size decoded avatar, assigned on the download thread before it is rounded.
	 */
	Bitmap mBitmap;
	

	List<String> moodName = new ArrayList<String>();

	/**
	 * Mood rows gathered across pages by moodDiary. Adapter reads this list directly, so appending
	 * a page and then notifying is enough to show it.
	 */
	List<Map<String, Object>> list = null;
	/**
	 * Image URL list of the mood row bound most recently; getView replaces it on every call and
	 * hands it to that row's own MyAdapter.
	 */
	List<String> listgv = null;
	List<String> listgvlove = null;
	Adapter adapter;
	Adapterlove adapterlove;

	/**
	 * Next mood page to request, starting at 1 and raised before each further mood() call; while
	 * it is still 1, moodDiaryHandler binds a new adapter instead of notifying the old one.
	 */
	int pages = 1;
	/**
	 * The same page counter for the love list, read by love() and by loveEagerHandler.
	 */
	int page = 1;
	/**
	 * Main-thread handler used only to delay the page loads started from a footer.
	 */
	private Handler handler = new Handler();
	/**
	 * Position of the last visible item, footer included, saved by onScroll for
	 * onScrollStateChanged; one value serves whichever list scrolled last.
	 */
	private int lastVisibleIndex;

	/**
	 * Row count at which paging stops: onScroll removes a list's footer when that list reports
	 * MaxNum + 1 items, that is 22 rows plus the footer.
	 */
	private int MaxNum = 22;

	/**
	 * 0 while the profile tab is shown, 1 for the mood tab, 2 for the love tab.
	 */
	int count = 0;

	/**
	 * Love rows gathered across pages by loveEager and read directly by Adapterlove.
	 */
	List<Map<String, Object>> listlove = null;
	/**
	 * Screen width in pixels; each image-grid cell is sized to a quarter of it.
	 */
	private int widthPhone;
	Display display;

	/**
	 * One dialog slot shared by all three requests: each request replaces it, and the matching
	 * handler dismisses whichever dialog is current when its message arrives.
	 */
	private ProgressDialog progressDialog = null;
	/**
	 * Receives the profile request's result on the UI thread. Every branch dismisses the dialog,
	 * and on success init() fills the views from the JSON that personData stored.
	 */
	@SuppressLint("HandlerLeak")
	private Handler personDataHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case SUCCESSHANDLE:
				init();
				progressDialog.dismiss();
				break;

			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			// Error replies arrive here with what 0 and the server's message in obj.
			default:
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			}
		};
	};

	/**
	 * Receives love-list results. On success the new page, already stored in MyApplication, is
	 * appended to listlove; the first page creates and binds Adapterlove through loading(), and
	 * later pages only notify it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler loveEagerHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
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
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			default:
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			}
		};
	};

	/**
	 * Works like loveEagerHandler, but for the mood list: moodDiary() appends the page to list,
	 * and loadingMood() binds the adapter for page 1; later pages notify it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler moodDiaryHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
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
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			default:
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			}
		};
	};

	// 显示头像
	@SuppressLint("HandlerLeak")
	private Handler getImageHandler = new Handler()
	{
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg)
		{
			// Runs on the UI thread, so the rounded avatar built on getImage's worker thread can
			// be set as the image view's background here.
			Drawable message = (Drawable) msg.obj;
			iv_photot.setBackgroundDrawable(message);
		};
	};

	/**
	 * Sets up the screen, then starts the avatar download and the profile request side by side.
	 * Neither mood nor love data is requested until its tab is tapped.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// requestWindowFeature has to come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mc_persondatadetails);

		// Binds the @OnClick method below to its listed view ids.
		ViewUtils.inject(this);

		WindowManager wm = this.getWindowManager();

		widthPhone = wm.getDefaultDisplay().getWidth();
		display = getWindowManager().getDefaultDisplay();

		lv_personmood = (ListView) findViewById(R.id.lv_personmood);
		lv_personlove = (ListView) findViewById(R.id.lv_personlove);

		lv_personmood.setFocusable(false);
		lv_personlove.setFocusable(false);

		ln_left = (LinearLayout) findViewById(R.id.ln_left);
		ln_right = (LinearLayout) findViewById(R.id.ln_right);
		ln_left.setVisibility(View.VISIBLE);

		tv_grzl = (TextView) findViewById(R.id.tv_grzl);
		tv_aqkw = (TextView) findViewById(R.id.tv_aqkw);
		tv_xqrj = (TextView) findViewById(R.id.tv_xqrj);
		tv_barname = (TextView) findViewById(R.id.tv_barname);
		tv_sex = (TextView) findViewById(R.id.tv_sex);
		tv_nick = (TextView) findViewById(R.id.tv_nick);
		tv_mxdb = (TextView) findViewById(R.id.tv_mxdb);
		tv_xhzk = (TextView) findViewById(R.id.tv_xhzk);
		tv_lytime = (TextView) findViewById(R.id.tv_lytime);
		tv_birthday = (TextView) findViewById(R.id.tv_birthday);
		tv_money = (TextView) findViewById(R.id.tv_money);
		tv_city = (TextView) findViewById(R.id.tv_city);
		tv_shenggao = (TextView) findViewById(R.id.tv_shenggao);
		tv_zm = (TextView) findViewById(R.id.tv_zm);
		
		iv_photot = (ImageView) findViewById(R.id.iv_photot);
		ln_grzlbz = (LinearLayout) findViewById(R.id.ln_grzlbz);

		ln_grzl = (LinearLayout) findViewById(R.id.ln_grzl);
		ln_xqrj = (LinearLayout) findViewById(R.id.ln_xqrj);
		ln_aqkw = (LinearLayout) findViewById(R.id.ln_aqkw);

		Intent intent = getIntent();
		// objectIdString must be set before personData() starts, because the worker thread reads
		// it.
		objectIdString = intent.getStringExtra("id");
		imgUrlString = intent.getStringExtra("img");
		
		listlove = new ArrayList<Map<String, Object>>();
		list = new ArrayList<Map<String, Object>>();

		// Each list has its own footer view. It shows either the load text or the spinner,
		// never both.
		moreView = getLayoutInflater().inflate(R.layout.moredata, null);
		loadText = (TextView) moreView.findViewById(R.id.bt_load);
		pg = (ProgressBar) moreView.findViewById(R.id.pg);
		lv_personmood.addFooterView(moreView);
		moreViewLove = getLayoutInflater().inflate(R.layout.moredata, null);
		loadTextLove = (TextView) moreViewLove.findViewById(R.id.bt_load);
		pgLove = (ProgressBar) moreViewLove.findViewById(R.id.pg);
		lv_personlove.addFooterView(moreViewLove);

		getImage();
		personData();
	}
	
	// 获取图片
	public void getImage()
	{
		// Downloads on a worker thread because Android forbids network access on the main thread.
		// Any failure is only printed, and the avatar area is left unchanged.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					URL url = new URL(imgUrlString);
					URLConnection conn = url.openConnection();
					conn.connect();
					try (InputStream inputStream = conn.getInputStream()) {

						BitmapFactory.Options options = new BitmapFactory.Options();
						// inSampleSize 2 halves each dimension, so a 400x400 image decodes to
						// 200x200 and uses about a quarter of the memory.
						options.inSampleSize = 2;
						options.inJustDecodeBounds = false;
						Rect rect = new Rect(0, 0, 0, 0);
						mBitmap = BitmapFactory.decodeStream(inputStream, rect, options);
						Bitmap bp = Circle.toRoundBitmap(mBitmap);
	                    Drawable drawable = new BitmapDrawable(bp);
						// 返回消息给UI线程
						Message message = Message.obtain();
						message.obj = drawable;
						getImageHandler.sendMessage(message);

					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Fills the profile tab from the personal-info JSON that personData stored in MyApplication,
	 * so it must only run after that store, which the SUCCESSHANDLE path ensures. Sex is read
	 * straight from the raw JSON's memberInfo object rather than from the parsed model, and any
	 * failure in that lookup leaves it null. The real name is shown both in the title bar and in
	 * tv_zm.
	 */
	public void init()
	{
		MyApplication myApplication = (MyApplication) getApplication();
		String content = myApplication.getObjectPersonDataString();
		PersonalInfoResponseObject personalInfoResponseObject = JsonParse.deSerializeAppRequest(content, PersonalInfoResponseObject.class);
		 String sexString = null;
		try
		{
			 JSONObject json = new JSONObject(content);
			 JSONObject memberInfo = json.getJSONObject("memberInfo");
			 sexString = memberInfo.getString("sex"); 

		}
		catch (Exception e)
		{
			sexString = null;
		}
		tv_barname.setText(personalInfoResponseObject.getMemberInfo().getRealName());
		tv_sex.setText(sexString);
		tv_nick.setText(personalInfoResponseObject.getMemberInfo().getMemberName());
		tv_mxdb.setText(personalInfoResponseObject.getMemberInfo().getInternalMonologue());
		tv_xhzk.setText(personalInfoResponseObject.getMemberInfo().getKidsInfo());
		tv_lytime.setText(personalInfoResponseObject.getMemberInfo().getDivorceDate());
		tv_birthday.setText(personalInfoResponseObject.getMemberInfo().getBirthday());
		tv_money.setText(personalInfoResponseObject.getMemberInfo().getIncome());
		tv_city.setText(personalInfoResponseObject.getMemberInfo().getCity());
		tv_shenggao.setText(personalInfoResponseObject.getMemberInfo().getStature());
		tv_zm.setText(personalInfoResponseObject.getMemberInfo().getRealName());

	}


	/**
	 * Each tab sets count and switches the visible pane. The mood and love tabs start their first
	 * request only on the first tap, because firstMood and firstLove are set to 1 right after the
	 * call, even if that request then fails.
	 */
	@OnClick(
	{ 2130968582, 2130968605, 2130968601, 2130968603, 2130968716, 2130968599 })
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.ln_left:
			finish();
			break;

		case R.id.ln_grzl:
			count = 0; // the list that onScroll and onScrollStateChanged act on
			clickPersonData();
			break;

		case R.id.ln_xqrj:
			if (firstMood==0)
			{
				mood();
			}
			firstMood=1;
			count = 1;
			clickMood();
			break;

		case R.id.ln_aqkw:
			if (firstLove==0)
			{
				love();
			}
			firstLove=1;
			count = 2;
			clickLoveEager();
			break;

		}
	}

	/**
	 * Shows the mood pane: its tab is highlighted, the other two are greyed, and the profile block
	 * and the love list are hidden.
	 */
	public void clickMood()
	{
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
	 * Same pattern for the profile tab, which hides both lists.
	 */
	public void clickPersonData()
	{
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
	 * Same pattern for the love tab, which shows only lv_personlove.
	 */
	public void clickLoveEager()
	{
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
	 * Requests page number `page` of this member's love list, Constant.rows per page. The raw
	 * response is stored in MyApplication before the success message is sent, because loveEager
	 * re-reads it from there on the UI thread. Any network or parse exception becomes ABMORMAL.
	 */
	public void love()
	{
		progressDialog = ProgressDialog.show(this, "", "正在获取数据...", true);
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					MyApplication myApplication = (MyApplication) getApplication();

					HttpUtil hUtil = new HttpUtil();
					LoveEagerSelfListDao loveEagerToListDao = new LoveEagerSelfListDao();
					String requestBody = loveEagerToListDao.requestData(objectIdString, page, Constant.rows);
					String url = Constant.PATHURL + Constant.LOVEEAGERLISTINTERFACE;
					String content = hUtil.httpPostData(url, requestBody);

					AspirationListResponseObject aspirationListResponseObject = JsonParse.deSerializeAppRequest(content, AspirationListResponseObject.class);
					if (Constant.SUCCESS.equals(aspirationListResponseObject.getErrorCode()))
					{
						myApplication.setObjectLoveString(content);
						loveEagerHandler.sendEmptyMessage(SUCCESSHANDLE);
					}
					else
					{
						Message message = Message.obtain();
						message.obj = aspirationListResponseObject.getErrorMsg();
						loveEagerHandler.sendMessage(message);
					}

				}
				catch (Exception e)
				{
					loveEagerHandler.sendEmptyMessage(ABMORMAL);
				}
			}
		}).start();
	}

	/**
	 * Turns each AspirationList of the stored response into a map with the keys that Adapterlove
	 * and SeeLoveEagerActivity read, and appends it, so pages pile up in order. It re-parses
	 * whatever string is currently stored, so it must follow the matching setObjectLoveString.
	 */
	public void loveEager()
	{
		MyApplication myApplication = (MyApplication) getApplication();
		String content = myApplication.getObjectLoveString();
		AspirationListResponseObject aspirationListResponseObject = JsonParse.deSerializeAppRequest(content, AspirationListResponseObject.class);
		List<AspirationList> lists = aspirationListResponseObject.getAspirationList();
		for (int i = 0; i < lists.size(); i++)
		{
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("content", lists.get(i).getContent());
			map.put("time", lists.get(i).getCreateDate());
			map.put("img", lists.get(i).getContentImg());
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
	/**
	 * 0 until the love tab is first tapped; after that, taps only switch panes.
	 */
	private int firstLove = 0;
	
	/**
	 * Binds the love list, and its own footer's button pages it.
	 */
	public void loading()
	{
		// Runs once, for page 1. Later pages reuse this adapter and click handler, and this
		// activity becomes the scroll listener for both lists.
		lv_personlove.setDividerHeight(0);
		adapterlove = new Adapterlove(PersonDataDetailsActivity.this);
		lv_personlove.setAdapter(adapterlove);
		lv_personlove.setOnScrollListener(this);

		loadTextLove.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// While the 200 ms delay runs, the spinner replaces the text. In the runnable, the
				// text comes back as soon as love() has started its thread, not when the page
				// arrives; the real refresh happens in loveEagerHandler.
				pgLove.setVisibility(View.VISIBLE);
				loadTextLove.setVisibility(View.GONE);

				handler.postDelayed(new Runnable()
				{
					public void run()
					{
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

	/**
	 * Mood counterpart of loading(), called by moodDiaryHandler for page 1 only.
	 */
	public void loadingMood()
	{
		lv_personmood.setDividerHeight(0);
		adapter = new Adapter(PersonDataDetailsActivity.this);
		lv_personmood.setAdapter(adapter);
		lv_personmood.setOnScrollListener(this);

		loadText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Same spinner, delay and request steps as the love footer, using pages and
				// mood().
				pg.setVisibility(View.VISIBLE);
				loadText.setVisibility(View.GONE);

				handler.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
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
	 * 0 until the mood tab is first tapped; after that, taps only switch panes.
	 */
	private int firstMood = 0;
	
	/**
	 * Mood counterpart of love(): it sends pages and Constant.rows, stores the reply with
	 * setObjectMoodString and reports to moodDiaryHandler.
	 */
	public void mood()
	{
		progressDialog = ProgressDialog.show(this, "", "正在获取数据...", true);
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					MyApplication myApplication = (MyApplication) getApplication();

					HttpUtil hUtil = new HttpUtil();
					MoodDiaryselfListDao moodDiaryPageListDao = new MoodDiaryselfListDao();
					String requestBody = moodDiaryPageListDao.requestData(objectIdString, pages, Constant.rows);
					String url = Constant.PATHURL + Constant.MOODDIARYLISTINTERFACE;
					String content = hUtil.httpPostData(url, requestBody);
					FeelingListResponseObject feelingListResponseObject = JsonParse.deSerializeAppRequest(content, FeelingListResponseObject.class);

					if (Constant.SUCCESS.equals(feelingListResponseObject.getErrorCode()))
					{
						myApplication.setObjectMoodString(content);
						moodDiaryHandler.sendEmptyMessage(SUCCESSHANDLE);
					}
					else
					{
						Message message = Message.obtain();
						message.obj = feelingListResponseObject.getErrorMsg();
						moodDiaryHandler.sendMessage(message);
					}
				}
				catch (Exception e)
				{
					moodDiaryHandler.sendEmptyMessage(ABMORMAL);
				}
			}
		}).start();
	}

	/**
	 * Appends one map per FeelingList to list. The feeling id goes under "fid" where love rows use
	 * "aid", and mood rows carry no age or city.
	 */
	public void moodDiary()
	{
		MyApplication myApplication = (MyApplication) getApplication();
		String content = myApplication.getObjectMoodString();
		FeelingListResponseObject feelingListResponseObject = JsonParse.deSerializeAppRequest(content, FeelingListResponseObject.class);
		List<FeelingList> lists = feelingListResponseObject.getFeelingList();

		for (int i = 0; i < lists.size(); i++)
		{
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("content", lists.get(i).getContent());
			map.put("time", lists.get(i).getCreateDate());
			map.put("img", lists.get(i).getContentImg());
			map.put("imgUrl", lists.get(i).getHeadImgUrl());
			map.put("urlInfo", lists.get(i).getMemberName());
			map.put("commentcount", lists.get(i).getCommentCount());
			map.put("praiseCount", lists.get(i).getPraiseCount());
			map.put("id", lists.get(i).getMemberId());
			map.put("fid", lists.get(i).getFeelingId());
			map.put("isVIP", lists.get(i).getMemberLevel());
			map.put("restatus", lists.get(i).getReStatus());
			list.add(map);
		}

	}

	/**
	 * Asks for objectIdString's profile on behalf of the logged-in member, whose id comes from
	 * MyApplication.getMemberIdString(). On success the JSON is stored for init().
	 */
	public void personData()
	{
		progressDialog = ProgressDialog.show(this, "", "正在获取数据...", true);
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					MyApplication myApplication = (MyApplication) getApplication();

					HttpUtil hUtil = new HttpUtil();
					PersonalDataQueryDao personalDataQueryDao = new PersonalDataQueryDao();
					String requestBody = personalDataQueryDao.requestData(myApplication.getMemberIdString(), objectIdString);
					String url = Constant.PATHURL + Constant.PERSONALDATAINTERFACE;
					String content = hUtil.httpPostData(url, requestBody);
					PersonalInfoResponseObject personalInfoResponseObject = JsonParse.deSerializeAppRequest(content, PersonalInfoResponseObject.class);

					if (Constant.SUCCESS.equals(personalInfoResponseObject.getErrorCode()))
					{
						myApplication.setObjectPersonDataString(content);
						personDataHandler.sendEmptyMessage(SUCCESSHANDLE);
					}
					else
					{
						Message message = Message.obtain();
						message.obj = personalInfoResponseObject.getErrorMsg();
						personDataHandler.sendMessage(message);
					}

				}
				catch (Exception e)
				{
					personDataHandler.sendEmptyMessage(ABMORMAL);
				}
			}
		}).start();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// For example, a first visible item of 5 with 6 items visible gives lastVisibleIndex 10.
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
		// 数据全部加载完成时，把增加的尾去掉
		if (count == 2 && totalItemCount == MaxNum + 1)
		{
			// 把底部移除
			lv_personlove.removeFooterView(moreViewLove);
			Toast.makeText(this, "数据全部加载完成，没有更多数据！", Toast.LENGTH_LONG).show();
		}
		// 数据全部加载完成时，把增加的尾去掉
		if (count == 1 && totalItemCount == MaxNum + 1)
		{
			lv_personmood.removeFooterView(moreView);
			Toast.makeText(this, "数据全部加载完成，没有更多数据！", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * The footer sits at adapter position getCount(), because there is no header. lastVisibleIndex
	 * equal to that means the footer is the last visible item: with 10 love rows, the footer is
	 * item 10.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{

		// Scrolling to the footer loads the next page after a 2000 ms delay, while clicking the
		// footer waits 200 ms.
		// A hidden footer button means a load is already waiting, so none is added.
		if (count == 2 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleIndex == adapterlove.getCount() && loadTextLove.getVisibility() == View.VISIBLE)
		{
			pgLove.setVisibility(View.VISIBLE);
			loadTextLove.setVisibility(View.GONE);

			// Same steps as the love footer click in loading(), with a longer delay.
			handler.postDelayed(new Runnable()
			{
				public void run()
				{

					page++;
					love();
					loadTextLove.setVisibility(View.VISIBLE);
					pgLove.setVisibility(View.GONE);
					adapterlove.notifyDataSetChanged();
				}
			}, 2000);
		}
		if (count == 1 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleIndex == adapter.getCount() && loadText.getVisibility() == View.VISIBLE)
		{
			pg.setVisibility(View.VISIBLE);
			loadText.setVisibility(View.GONE);

			// Same steps as the mood footer click in loadingMood(), with a longer delay.
			handler.postDelayed(new Runnable()
			{
				public void run()
				{

					pages++;
					mood();
					loadText.setVisibility(View.VISIBLE);
					pg.setVisibility(View.GONE);
					adapter.notifyDataSetChanged();
				}

			}, 2000);
		}
	}
	
	// 心情日记
	class Adapter extends BaseAdapter
	{
		/**
		 * Mood-list adapter that reads the activity's list field directly. Its context is passed
		 * to each row's image grid, and one ImageLoaderTwo serves every grid it creates.
		 */
		private Context context;
		private ImageLoaderTwo mImageLoader;

		public Adapter(Context context)
		{
			this.context = context;
			mImageLoader = new ImageLoaderTwo(context);
		}

		@Override
		public int getCount()
		{
			return list.size();
		}

		@Override
		public Object getItem(int position)
		{
			return list.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			// A fresh row is inflated on every call and convertView is never reused, so nothing
			// from an earlier row carries over.
			View itemView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.mc_mooddiary_item, null);
			TextView tv_time = (TextView) itemView.findViewById(R.id.tv_time);
			TextView tv_content = (TextView) itemView.findViewById(R.id.tv_content);
			TextView tv_yue = (TextView) itemView.findViewById(R.id.tv_yue);
			GridView gv_personmood = (GridView) itemView.findViewById(R.id.gv_personmood);

			LinearLayout all = (LinearLayout) itemView.findViewById(R.id.all);

			tv_content.setText(list.get(position).get("content").toString());
			// The time is split on "-": part 0 plus 月 goes to tv_yue and part 1 to tv_time, so
			// "08-21" shows "08月" and "21". A value with no "-" gives one part, and strings[1]
			// then throws.
			String[] strings = list.get(position).get("time").toString().split("-");
			tv_time.setText(strings[1]);
			tv_yue.setText(strings[0] + "月");

			// img holds comma-separated URLs, so "a.jpg,b.jpg" makes two grid cells. The grid is
			// shown only if the whole string contains a dot.
			listgv = new ArrayList<String>();
			String imgStrings[] = list.get(position).get("img").toString().split(",");
			for (int i = 0; i < imgStrings.length; i++)
			{
				listgv.add(imgStrings[i]);
			}

			if (list.get(position).get("img").toString().contains("."))
			{
				gv_personmood.setVisibility(View.VISIBLE);
				gv_personmood.setAdapter(new MyAdapter(context, listgv));
			}
			else
			{
				gv_personmood.setVisibility(View.GONE);
			}

			// Tapping the row opens SeeMoodActivity with this row's fields; the feeling id goes
			// under "aid". The listener captures position, so it reads the row it was built for.
			all.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{

					Intent intent = new Intent(PersonDataDetailsActivity.this, SeeMoodActivity.class);
					intent.putExtra("id", list.get(position).get("id").toString());
					intent.putExtra("aid", list.get(position).get("fid").toString());
					intent.putExtra("name", list.get(position).get("urlInfo").toString());
					intent.putExtra("url", list.get(position).get("imgUrl").toString());
					intent.putExtra("dz", list.get(position).get("praiseCount").toString());
					intent.putExtra("content", list.get(position).get("content").toString());
					intent.putExtra("xinxi", list.get(position).get("commentcount").toString());
					intent.putExtra("contentimg", list.get(position).get("img").toString());
					intent.putExtra("isVIP", list.get(position).get("isVIP").toString());
					intent.putExtra("restatus", list.get(position).get("restatus").toString());
					startActivity(intent);
				}
			});
			
			// A tap on any image sends the same extras; the tapped index is not used.
			gv_personmood.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int index, long id)
				{
					Intent intent = new Intent(PersonDataDetailsActivity.this, SeeMoodActivity.class);
					intent.putExtra("id", list.get(position).get("id").toString());
					intent.putExtra("aid", list.get(position).get("fid").toString());
					intent.putExtra("name", list.get(position).get("urlInfo").toString());
					intent.putExtra("url", list.get(position).get("imgUrl").toString());
					intent.putExtra("dz", list.get(position).get("praiseCount").toString());
					intent.putExtra("content", list.get(position).get("content").toString());
					intent.putExtra("xinxi", list.get(position).get("commentcount").toString());
					intent.putExtra("contentimg", list.get(position).get("img").toString());
					intent.putExtra("isVIP", list.get(position).get("isVIP").toString());
					intent.putExtra("restatus", list.get(position).get("restatus").toString());
					startActivity(intent);
				}
			});
			
			return itemView;
		}

		// 图片列表
		class MyAdapter extends BaseAdapter
		{
			/**
			 * Keeps the URL list it was given, so a later row replacing listgv leaves this grid's
			 * images unchanged.
			 */
			private Context context;
			private List<String> gvList;

			MyAdapter(Context context, List<String> listgv)
			{
				this.context = context;
				gvList = listgv;
			}

			@Override
			public int getCount()
			{
				return gvList.size();
			}

			@Override
			public Object getItem(int item)
			{
				// Returns the position itself, not the URL.
				return item;
			}

			@Override
			public long getItemId(int id)
			{
				return id;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				ImageView imageView = null;
				// New cells are square, a quarter of the screen width, with 8 px padding: 270 x
				// 270 px on a 1080 px wide screen. Recycled cells keep those settings and only get
				// a new image.
				if (convertView == null)
				{
					imageView = new ImageView(context);
					imageView.setLayoutParams(new GridView.LayoutParams(widthPhone / 4, widthPhone / 4));
					imageView.setAdjustViewBounds(false);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					imageView.setPadding(8, 8, 8, 8);
				}
				else
				{
					imageView = (ImageView) convertView;
				}
				mImageLoader.DisplayImage(gvList.get(position), imageView, false);
				return imageView;
			}

		}
	}

	// 爱情渴望适配器
	class Adapterlove extends BaseAdapter
	{
		/**
		 * Per-row image list for Adapterlove; getView fills this field, not the activity's field
		 * of the same name.
		 */
		private List<String> listgvlove = null;

		private Context context;
		private ImageLoaderTwo mImageLoaderTwo;

		public Adapterlove(Context context)
		{
			this.context = context;
			mImageLoaderTwo = new ImageLoaderTwo(context);
		}

		@Override
		public int getCount()
		{
			return listlove.size();
		}

		@Override
		public Object getItem(int position)
		{
			return listlove.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			// Same row layout and time and image handling as the mood Adapter, fed from listlove,
			// including the throw on a time without "-".
			View itemView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.mc_mooddiary_item, null);

			TextView tv_time = (TextView) itemView.findViewById(R.id.tv_time);
			TextView tv_content = (TextView) itemView.findViewById(R.id.tv_content);
			TextView tv_yue = (TextView) itemView.findViewById(R.id.tv_yue);

			GridView gv_personmood = (GridView) itemView.findViewById(R.id.gv_personmood);
			LinearLayout all = (LinearLayout) itemView.findViewById(R.id.all);

			tv_content.setText(listlove.get(position).get("content").toString());
			String[] strings = listlove.get(position).get("time").toString().split("-");
			tv_time.setText(strings[1]);
			tv_yue.setText(strings[0] + "月");

			// 爱情渴望图片
			listgvlove = new ArrayList<String>();
			String imgStrings[] = listlove.get(position).get("img").toString().split(",");
			for (int i = 0; i < imgStrings.length; i++)
			{
				listgvlove.add(imgStrings[i]);
			}

			if (listlove.get(position).get("img").toString().contains("."))
			{
				gv_personmood.setVisibility(View.VISIBLE);
				gv_personmood.setAdapter(new MyAdapterTwo(context, listgvlove));
			}
			else
			{
				gv_personmood.setVisibility(View.GONE);
			}

			// Opens SeeLoveEagerActivity, where "aid" carries the aspiration id; the grid listener
			// below sends identical extras and ignores the tapped index.
			all.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent(PersonDataDetailsActivity.this, SeeLoveEagerActivity.class);
					intent.putExtra("id", listlove.get(position).get("id").toString());
					intent.putExtra("aid", listlove.get(position).get("aid").toString());
					intent.putExtra("name", listlove.get(position).get("urlInfo").toString());
					intent.putExtra("url", listlove.get(position).get("imgUrl").toString());
					intent.putExtra("content", listlove.get(position).get("content").toString());
					intent.putExtra("dz", listlove.get(position).get("praiseCount").toString());
					intent.putExtra("xinxi", listlove.get(position).get("commentcount").toString());
					intent.putExtra("contentimg", listlove.get(position).get("img").toString());
					intent.putExtra("isVIP", listlove.get(position).get("isVIP").toString());
					intent.putExtra("restatus", listlove.get(position).get("restatus").toString());
					startActivity(intent);
				}
			});
			
			gv_personmood.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int index, long id)
				{
					Intent intent = new Intent(PersonDataDetailsActivity.this, SeeLoveEagerActivity.class);
					intent.putExtra("id", listlove.get(position).get("id").toString());
					intent.putExtra("aid", listlove.get(position).get("aid").toString());
					intent.putExtra("name", listlove.get(position).get("urlInfo").toString());
					intent.putExtra("url", listlove.get(position).get("imgUrl").toString());
					intent.putExtra("content", listlove.get(position).get("content").toString());
					intent.putExtra("dz", listlove.get(position).get("praiseCount").toString());
					intent.putExtra("xinxi", listlove.get(position).get("commentcount").toString());
					intent.putExtra("contentimg", listlove.get(position).get("img").toString());
					intent.putExtra("isVIP", listlove.get(position).get("isVIP").toString());
					intent.putExtra("restatus", listlove.get(position).get("restatus").toString());
					startActivity(intent);
				}
			});

			return itemView;

		}

		// 爱情渴望图片列表
		class MyAdapterTwo extends BaseAdapter
		{
			/**
			 * Same grid-cell adapter as MyAdapter, drawing through Adapterlove's ImageLoaderTwo.
			 */
			private Context context;
			private List<String> loveList;

			MyAdapterTwo(Context context, List<String> listgvlove)
			{
				this.context = context;
				loveList = listgvlove;
			}

			@Override
			public int getCount()
			{
				return loveList.size();
			}

			@Override
			public Object getItem(int item)
			{
				// Returns the position itself, not the URL.
				return item;
			}

			@Override
			public long getItemId(int id)
			{
				return id;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				ImageView imageView = null;
				// New cells are built as in MyAdapter: squares a quarter of the screen width with
				// 8 px padding.
				if (convertView == null)
				{
					imageView = new ImageView(context);
					imageView.setLayoutParams(new GridView.LayoutParams(widthPhone / 4, widthPhone / 4));
					imageView.setAdjustViewBounds(false);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					imageView.setPadding(8, 8, 8, 8);
				}
				else
				{
					imageView = (ImageView) convertView;
				}
				mImageLoaderTwo.DisplayImage(loveList.get(position), imageView, false);
				return imageView;
			}

		}

	}

}
