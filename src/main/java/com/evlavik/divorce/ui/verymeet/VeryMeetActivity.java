/*
 * Shows the screen listing nearby users a page at a time, with a grid of up to five recent
 * visitors and an advertisement gallery that advances itself every five seconds. onCreate starts
 * three worker threads. Each posts a request, checks the reply's error code, stores the raw JSON
 * in MyApplication and signals a main-thread Handler. That Handler then reads the stored string
 * back and builds the views. User pages are requested five rows at a time and added to one shared
 * list. A timer drives the gallery, and the dot row under it follows the selected image.
 */
package com.evlavik.divorce.ui.verymeet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.evlavik.divorce.dao.membercenter.CollectionDao;
import com.evlavik.divorce.dao.verymeet.AdvertisingListDao;
import com.evlavik.divorce.dao.verymeet.ListOfUsersDao;
import com.evlavik.divorce.dao.verymeet.WhoReadMeDetailsDao;
import com.evlavik.divorce.dao.verymeet.WhoRreadMyListDao;
import com.evlavik.divorce.ui.membercenter.PersonDataDetailsActivity;
import com.evlavik.divorce.ui.membercenter.UpgradeMembershipActivity;
import com.evlavik.divorce.ui.mooddiary.ImageLoaderOne;
import com.evlavik.divorce.ui.mooddiary.ImageLoaderTwo;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.divorce.util.NetworkUtil;
import com.evlavik.divorce.util.UTil;
import com.evlavik.model.response.WhoSawMeInfo.WhoSawMeInfoResponseObject;
import com.evlavik.model.response.advList.AdvList;
import com.evlavik.model.response.advList.AdvListResponseObject;
import com.evlavik.model.response.collect.CollectResponseObject;
import com.evlavik.model.response.userList.UserList;
import com.evlavik.model.response.userList.UserListResponseObject;
import com.evlavik.model.response.whoSawMeList.WhoSawMeList;
import com.evlavik.model.response.whoSawMeList.WhoSawMeListResponseObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own scroll listener, so scrolling the user list to its footer can trigger
 * the next page once loading() has registered it.
 */
public class VeryMeetActivity extends Activity implements AbsListView.OnScrollListener {

	/**
	 * Message codes shared by every Handler here. A message built with Message.obtain() has what
	 * 0, so it falls to each Handler's default branch, which treats msg.obj as the server's error
	 * text.
	 */
	public static final int SUCCESSHANDLE = 200;
	public static final int ABMORMAL = 300;
	/**
	 * Clickable area bound in onCreate that opens WhoSawMeActivity.
	 */
	private LinearLayout whoSawMee;
	Intent intent;
	@ViewInject(R.id.tv_barname)
	private TextView tv_barname;
	@ViewInject(R.id.tv_jujiao)
	private TextView tv_jujiao;
	@ViewInject(R.id.ln_jujiao)
	private LinearLayout ln_jujiao;
	@ViewInject(R.id.gv_list)
	private GridView gv_list;
	List<String> moodName = new ArrayList<String>();
	List<String> headImageUrList = new ArrayList<String>();

	List<Drawable> headImageList = new ArrayList<Drawable>();
	List<Drawable> listimageDrawables = new ArrayList<Drawable>();
	@ViewInject(R.id.lv_verymeet)
	private ListView lv_verymeet;
	private MyAdapter adapter;
	/**
	 * Grid data of at most five visitors, each a map with "url" and "id". whoSawMeListDetails
	 * replaces it on each successful load, and MyAdapterGrid reads this field directly.
	 */
	private List<Map<String, Object>> list;
	/**
	 * Rows of the user list across all loaded pages. It is created once in onCreate and handed by
	 * reference to MyAdapter, so getMainMeg's appends show up after notifyDataSetChanged.
	 */
	private List<Map<String, Object>> listdata;
	// 当前所展示的索引
	private int positon = 0;
	public boolean timeFlag = true;
	// Gallery当前位置
	int gallerypisition = 0;
	// ListView初始位置
	int start = 0;

	/**
	 * One-based page number sent with each user-list request. It is raised before each later
	 * fetch, and verymeetHandler checks it for 1 to decide whether to create the adapter.
	 */
	int pages = 1;
	/**
	 * Main-thread Handler used only to delay the load-more step after the footer or scroll
	 * triggers it.
	 */
	private Handler handler = new Handler();

	// 存储最后一个可见条目的索引
	private int lastVisibleIndex;
	/**
	 * Footer row holding the load text and progress bar. onScroll removes it once enough rows are
	 * loaded.
	 */
	private View moreView;
	private ProgressBar pg;
	private TextView loadText;

	/* 数组图片。 */
	public List<String> urls;
	private List<String> infos;
	public GuideGallery images_ga;
	ViewGroup viewGroup;
	/**
	 * Row count at which paging stops; onScroll compares it against the list's total item count.
	 */
	private int MaxNum = 22;
	@ViewInject(R.id.reminder)
	TextView reminder;
	Uri uri;
	/**
	 * Time of the previous back press. UTil.TwiceBack receives it and its return value replaces
	 * it.
	 */
	private long firstTime = 0;

	/**
	 * init puts the decoded mc_bg bitmap here under the key "background_non_load".
	 */
	public HashMap<String, Bitmap> imagesCache = new HashMap<String, Bitmap>();

	/**
	 * Receives the visitor-list result. On success it builds the grid. On a server error the grid
	 * is hidden and the reminder text is shown instead, and the error text in msg.obj is not
	 * displayed.
	 */
	@SuppressLint("HandlerLeak")
	private Handler whoswameHandler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				Toast.makeText(getApplicationContext(), "成功", Toast.LENGTH_SHORT)
						.show();
				whoSawMeListDetails();
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT,
						Toast.LENGTH_SHORT).show();
				break;

			default:
				gv_list.setVisibility(View.GONE);
				reminder.setVisibility(View.VISIBLE);
				break;
			}
		}

	};

	@SuppressLint("HandlerLeak")
	private Handler whoswameDetailsHandler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT,
						Toast.LENGTH_SHORT).show();
				break;

			default:
				String msgStrings = (String) msg.obj;
				Toast.makeText(getApplicationContext(), msgStrings,
						Toast.LENGTH_SHORT).show();
				break;
			}
		}

	};

	/**
	 * The collect toggle has already changed the icon and row state before the request, so success
	 * needs no further UI work here.
	 */
	@SuppressLint("HandlerLeak")
	private Handler collectDetailsHandler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT,
						Toast.LENGTH_SHORT).show();
				break;

			default:
				String msgStrings = (String) msg.obj;
				Toast.makeText(getApplicationContext(), msgStrings,
						Toast.LENGTH_SHORT).show();
				break;
			}
		}

	};

	/**
	 * On success the advertising JSON is already stored in MyApplication, and init parses it again
	 * to fill the gallery.
	 */
	@SuppressLint("HandlerLeak")
	private Handler adverHandler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				init();
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT,
						Toast.LENGTH_SHORT).show();
				break;

			default:
				String msgStrings = (String) msg.obj;
				Toast.makeText(getApplicationContext(), msgStrings,
						Toast.LENGTH_SHORT).show();
				break;
			}
		}

	};

	/**
	 * Receives user-list page results. In the default branch msg.obj is the server's error text,
	 * and a toast appears only when that text equals "0"; any other error text is dropped without
	 * a message.
	 */
	@SuppressLint("HandlerLeak")
	private Handler verymeetHandler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				// getMainMeg appends to listdata rather than replacing it, so each page adds to
				// the rows already shown. The first page gets the adapter over that list from
				// loading(); later pages tell that adapter, so the list keeps its place.
				getMainMeg();
				if (pages == 1) {
					loading();
				} else {
					adapter.notifyDataSetChanged();
				}
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT,
						Toast.LENGTH_SHORT).show();
				break;

			default:
				String msgStrings = (String) msg.obj;
				if (msgStrings.equals("0")) {
					Toast.makeText(getApplicationContext(), "没有更多数据！",
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}

	};
	@SuppressLint("HandlerLeak")
	private Handler getImageHandler = new Handler() {

		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(android.os.Message msg) {
			Drawable drawable = (Drawable) msg.obj;
			listimageDrawables.add(drawable);
		}

	};

	/**
	 * Order matters: setContentView must come before ViewUtils.inject and findViewById, and
	 * listdata must exist before any request's Handler can call getMainMeg.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.verymeet);
		// 通过注解绑定控件
		ViewUtils.inject(this);
		ln_jujiao.setFocusable(true);
		tv_jujiao.setFocusable(true);
		lv_verymeet.setFocusable(false);
		whoSawMee = (LinearLayout) findViewById(R.id.whosawme);

		moreView = getLayoutInflater().inflate(R.layout.moredata, null);
		loadText = (TextView) moreView.findViewById(R.id.bt_load);
		pg = (ProgressBar) moreView.findViewById(R.id.pg);
		// The footer is added here, before loading() sets the adapter, which older ListView
		// versions require.
		lv_verymeet.addFooterView(moreView); // 设置列表底部视图
		listdata = new ArrayList<Map<String, Object>>();
		viewGroup = (ViewGroup) findViewById(R.id.viewGroup);
		// The three requests run at once on separate threads, so their Handlers can run in any
		// order; each one only touches its own views.
		getVeryMeetList();
		whoSawMeList();
		adverDetails();
		// 谁看过我的监听事件
		whoSawMee.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(VeryMeetActivity.this,
						WhoSawMeActivity.class);
				startActivity(intent);
			}
		});
	}

	// 初始化
	private void init() {
		Bitmap image = BitmapFactory.decodeResource(getResources(),
				R.drawable.mc_bg);
		imagesCache.put("background_non_load", image);
		// images_ga is assigned only here, so the timer task and the selection listener both
		// depend on init having run.
		images_ga = (GuideGallery) findViewById(R.id.image_wall_gallery);
		// 初始化图片资源
		urls = new ArrayList<String>();
		infos = new ArrayList<String>();
		MyApplication myApplication = (MyApplication) getApplication();
		String content = myApplication.getAdverString();
		AdvListResponseObject advListResponseObject = JsonParse
				.deSerializeAppRequest(content, AdvListResponseObject.class);
		for (int i = 0; i < advListResponseObject.getAdvList().size(); i++) {
			urls.add(advListResponseObject.getAdvList().get(i).getImage());
			infos.add(advListResponseObject.getAdvList().get(i).getInfo());
		}
		ImageAdapter imageAdapter = new ImageAdapter(urls, this);
		images_ga.setAdapter(imageAdapter);
		// 设置可以显示多少个点
		LinearLayout pointLinear = (LinearLayout) findViewById(R.id.gallery_point_linear);
		// 设置背景颜色为透明
		pointLinear.setBackgroundColor(getResources().getColor(R.color.wu));
		// One dot per image URL. Dot 0 starts highlighted, which matches positon's initial value
		// of 0.
		for (int j = 0; j < urls.size(); j++) {
			ImageView pointView = new ImageView(this);
			if (j == 0)
				pointView.setBackgroundResource(R.drawable.verymeet_hdq);
			else
				pointView.setBackgroundResource(R.drawable.verymeet_hxq);
			pointLinear.addView(pointView);
		}
		// 开启一个定时器，每5秒自动滑动一次
		autoGallery.schedule(new TimerTask() {

			int gallerypisition = 0;

			@Override
			public void run() {
				gallerypisition = images_ga.getSelectedItemPosition() + 1;
				Message msg = new Message();
				Bundle date = new Bundle();
				date.putInt("pos", gallerypisition);
				msg.setData(date);
				msg.what = 1;
				autoGalleryHandler.sendMessage(msg);
			}
		}, 5000, 5000);
		images_ga.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The modulo maps ever-growing gallery positions back to a dot. For example, with
				// 3 images, position 7 gives 7 % 3 = 1.
				changePointView(position % urls.size());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		images_ga.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(VeryMeetActivity.this,
						AdverDetailsActivity.class);
				// Uses the same modulo as the dots, so the info text matches the image at that
				// position.
				intent.putExtra("info", infos.get(position % infos.size()));
				startActivity(intent);
			}
		});
	}

	/**
	 * Moves the highlight from the dot at positon to the dot at cur. If either child is missing,
	 * nothing changes, including positon. For example, with positon 0 and cur 2, dot 0 goes dim,
	 * dot 2 lights up, and positon becomes 2.
	 */
	public void changePointView(int cur) {
		LinearLayout pointLinear = (LinearLayout) findViewById(R.id.gallery_point_linear);
		View view = pointLinear.getChildAt(positon);
		View curView = pointLinear.getChildAt(cur);
		if (view != null && curView != null) {
			ImageView pointView = (ImageView) view;
			ImageView curPointView = (ImageView) curView;
			pointView.setBackgroundResource(R.drawable.verymeet_hxq);
			curPointView.setBackgroundResource(R.drawable.verymeet_hdq);
			positon = cur;
		}
	}

	// 滑动主线程
	@SuppressLint("HandlerLeak")
	final Handler autoGalleryHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				int cur = msg.getData().getInt("pos");
				images_ga.setSelection(cur);
				break;
			default:
				break;
			}
		}
	};

	// 定制Timer,控制Gallery自动播放
	Timer autoGallery = new Timer();

	/**
	 * Fetches who viewed the current member, sending longitude then latitude. A location string
	 * that is not a number makes parseDouble throw, and that is reported as ABMORMAL like a
	 * network failure.
	 */
	public void whoSawMeList() {
		if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
			new Thread(new Runnable() {

				public void run() {
					try {
						MyApplication myApplication = (MyApplication) getApplication();
						// 创建自定义网络类
						HttpUtil hUtil = new HttpUtil();
						// 创建自定义请求类
						WhoRreadMyListDao whoRreadMyListDao = new WhoRreadMyListDao();
						// 调用封装好的请求组装数据方法
						String str = whoRreadMyListDao.requestData(myApplication
								.getMemberIdString(), Double
								.parseDouble(myApplication.getLongitude()),
								Double.parseDouble(myApplication.getLatitude()));

						// 调用请求方法获取数据
						String content = hUtil.httpPostData(Constant.PATHURL
								+ Constant.WHOREADMYLISTINTERFACE, str);
						// This reply is read with JSONObject rather than JsonParse. A missing
						// errorCode or errorMsg key throws JSONException and ends in the ABMORMAL
						// branch.
						JSONObject jsonObject = new JSONObject(content);
						String errorString = jsonObject.getString("errorCode");
						String error = jsonObject.getString("errorMsg");
						System.out.println("-----------------谁看过我" + content);
						if (Constant.SUCCESS.equals(errorString)) {

							// The raw reply must be stored before the signal, because
							// whoSawMeListDetails reads it back from MyApplication on the main
							// thread.
							myApplication.setWhosawmeLiString(content);
							whoswameHandler.sendEmptyMessage(SUCCESSHANDLE);
						} else {

							Message message = Message.obtain();
							message.obj = error;
							whoswameHandler.sendMessage(message);

						}

					} catch (Exception e) {
						whoswameHandler.sendEmptyMessage(ABMORMAL);
					}
				}
			}).start();
		} else {
			Toast.makeText(getApplicationContext(), Constant.notNetConnect,
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Reads the stored visitor JSON and keeps at most the first five entries. For example, 8
	 * visitors give 5 grid cells and 3 visitors give 3. The two branches amount to one loop up to
	 * min(size, 5).
	 */
	public void whoSawMeListDetails() {
		MyApplication myApplication = (MyApplication) getApplication();
		String content = myApplication.getWhosawmeLiString();
		WhoSawMeListResponseObject whoSawMeListResponseObject = JsonParse
				.deSerializeAppRequest(content,
						WhoSawMeListResponseObject.class);
		// 创建集合保存数据
		list = new ArrayList<Map<String, Object>>();
		if (whoSawMeListResponseObject.getWhoSawMeList().size() >= 5) {
			for (int i = 0; i < 5; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("url", whoSawMeListResponseObject.getWhoSawMeList()
						.get(i).getHeadImgUrl());
				map.put("id", whoSawMeListResponseObject.getWhoSawMeList()
						.get(i).getMemberId());
				list.add(map);

			}
		} else {
			for (int i = 0; i < whoSawMeListResponseObject.getWhoSawMeList()
					.size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("url", whoSawMeListResponseObject.getWhoSawMeList()
						.get(i).getHeadImgUrl());
				map.put("id", whoSawMeListResponseObject.getWhoSawMeList()
						.get(i).getMemberId());
				list.add(map);
			}
		}

		// A new grid adapter is attached each time, bound to the list field that was just rebuilt.
		gv_list.setAdapter(new MyAdapterGrid(this));
		gv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				MyApplication myApplication = (MyApplication) getApplication();
				// Members whose level string is "0" get the upgrade dialog instead of the
				// visitor's profile. Other members open PersonDataDetailsActivity with the cell's
				// id and image URL.
				if (myApplication.getMemberLevelString().equals("0")) {
					AlertDialog.Builder builder = new AlertDialog.Builder(VeryMeetActivity.this);
					builder.setTitle("提示");
					builder.setMessage("成为VIP会员，您将享受更多服务");
					builder.setPositiveButton("成为VIP", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(VeryMeetActivity.this, UpgradeMembershipActivity.class);
							startActivity(intent);
						}
					});
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					builder.create().show();
				}else {
					Intent intent = new Intent(VeryMeetActivity.this,
							PersonDataDetailsActivity.class);
					intent.putExtra("id", list.get(position).get("id").toString());
					intent.putExtra("img", list.get(position).get("url").toString());
					startActivity(intent);
				}
			}
		});

	}

	public void whoSawMeDetails() {
		if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
			new Thread(new Runnable() {

				public void run() {
					try {
						MyApplication myApplication = (MyApplication) getApplication();
						// 创建自定义网络类
						HttpUtil hUtil = new HttpUtil();
						// 创建自定义请求类
						WhoReadMeDetailsDao whoReadMeDetailsDao = new WhoReadMeDetailsDao();
						// 调用封装好的请求组装数据方法
						String str = whoReadMeDetailsDao
								.requestData(myApplication.getMemberIdString());
						// 调用请求方法获取数据
						String content = hUtil.httpPostData(Constant.PATHURL
								+ Constant.WHOREADMYDETAILSINTERFACE, str);
						WhoSawMeInfoResponseObject whoSawMeInfoResponseObject = JsonParse
								.deSerializeAppRequest(content,
										WhoSawMeInfoResponseObject.class);
						if (Constant.SUCCESS.equals(whoSawMeInfoResponseObject
								.getErrorCode())) {
							whoswameDetailsHandler.sendEmptyMessage(SUCCESSHANDLE);
						} else {
							Message message = Message.obtain();
							message.obj = whoSawMeInfoResponseObject
									.getErrorMsg();
							whoswameDetailsHandler.sendMessage(message);

						}

					} catch (Exception e) {
						whoswameDetailsHandler.sendEmptyMessage(ABMORMAL);
					}
				}
			}).start();
		} else {
			Toast.makeText(getApplicationContext(), Constant.notNetConnect,
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Sends one collect request for a member id. The adapter calls it both to collect and to
	 * un-collect with the same arguments; the request is built only from the target id and the
	 * current member id.
	 */
	public void collectDetails(final String objectIdString) {
		if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
			new Thread(new Runnable() {

				public void run() {
					try {
						MyApplication myApplication = (MyApplication) getApplication();
						// 创建自定义网络类
						HttpUtil hUtil = new HttpUtil();
						// 创建自定义请求类
						CollectionDao collectionDao = new CollectionDao();
						// 调用封装好的请求组装数据方法
						String str = collectionDao.requestData(objectIdString,
								myApplication.getMemberIdString());
						// 调用请求方法获取数据
						String content = hUtil.httpPostData(Constant.PATHURL
								+ Constant.COLLECTIONINTERFACE, str);
						CollectResponseObject collectResponseObject = JsonParse
								.deSerializeAppRequest(content,
										CollectResponseObject.class);
						if (Constant.SUCCESS.equals(collectResponseObject
								.getErrorCode())) {
							collectDetailsHandler.sendEmptyMessage(SUCCESSHANDLE);
						} else {
							Message message = Message.obtain();
							message.obj = collectResponseObject.getErrorMsg();
							collectDetailsHandler.sendMessage(message);

						}

					} catch (Exception e) {
						collectDetailsHandler.sendEmptyMessage(ABMORMAL);
					}
				}
			}).start();
		} else {
			Toast.makeText(getApplicationContext(), Constant.notNetConnect,
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Loads the advertising list. The reply is parsed here only to check its error code, and init
	 * parses the stored copy again.
	 */
	public void adverDetails() {
		if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
			new Thread(new Runnable() {

				public void run() {
					try {
						MyApplication myApplication = (MyApplication) getApplication();
						// 创建自定义网络类
						HttpUtil hUtil = new HttpUtil();
						// 创建自定义请求类
						AdvertisingListDao advertisingListDao = new AdvertisingListDao();
						// 调用封装好的请求组装数据方法
						String str = advertisingListDao.requestData();
						// 调用请求方法获取数据
						String content = hUtil.httpPostData(Constant.PATHURL
								+ Constant.ADVERTISINGLISTINTERFACE, str);
						AdvListResponseObject advListResponseObject = JsonParse
								.deSerializeAppRequest(content,
										AdvListResponseObject.class);
						if (Constant.SUCCESS.equals(advListResponseObject
								.getErrorCode())) {
							myApplication.setAdverString(content);
							adverHandler.sendEmptyMessage(SUCCESSHANDLE);
						} else {
							Message message = Message.obtain();
							message.obj = advListResponseObject.getErrorMsg();
							adverHandler.sendMessage(message);

						}

					} catch (Exception e) {
						adverHandler.sendEmptyMessage(ABMORMAL);
					}
				}
			}).start();
		} else {
			Toast.makeText(getApplicationContext(), Constant.notNetConnect,
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Requests the page numbered by pages, five rows per page. pages is read when the thread runs,
	 * so it reflects the value at that moment. Each successful reply overwrites the one stored
	 * string that getMainMeg reads.
	 */
	public void getVeryMeetList() {
		if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
			new Thread(new Runnable() {

				public void run() {
					try {
						MyApplication myApplication = (MyApplication) getApplication();
						// 创建自定义网络类
						HttpUtil hUtil = new HttpUtil();
						// 创建自定义请求类
						ListOfUsersDao listOfUsers = new ListOfUsersDao();
						// 调用封装好的请求组装数据方法
						String str = listOfUsers.requestData(
								myApplication.getMemberIdString(),
								Double.parseDouble(myApplication.getLatitude()),
								Double.parseDouble(myApplication.getLongitude()),
								pages, 5);
						System.out.println(str);
						// 调用请求方法获取数据
						String content = hUtil.httpPostData(Constant.PATHURL
								+ Constant.LISTUSERINTERFACE, str);
						System.out.println("---------非常邂逅" + content);
						UserListResponseObject jsonUtil = JsonParse
								.deSerializeAppRequest(content,
										UserListResponseObject.class);
						if (Constant.SUCCESS.equals(jsonUtil.getErrorCode())) {
							myApplication.setVeryMeetLiString(content);
							verymeetHandler.sendEmptyMessage(SUCCESSHANDLE);
						} else {
							Message message = Message.obtain();
							message.obj = jsonUtil.getErrorMsg();
							verymeetHandler.sendMessage(message);

						}

					} catch (Exception e) {
						verymeetHandler.sendEmptyMessage(ABMORMAL);
					}
				}
			}).start();
		} else {
			Toast.makeText(getApplicationContext(), Constant.notNetConnect,
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops further gallery ticks after the activity is gone.
		autoGallery.cancel();
		// 清除图片缓存
		if (adapter == null) {
			return;
		}
		ImageLoaderOne imageLoader = adapter.getImageLoader();
		if (imageLoader != null) {
			imageLoader.clearCache();
		}
	}

	/**
	 * Converts the stored user-list JSON into row maps and appends them to listdata. Most fields
	 * come from the parsed model. Sex and collect status are read from the raw "userList" array at
	 * the same index i, so the two must list users in the same order.
	 */
	public void getMainMeg() {
		MyApplication myApplication = (MyApplication) getApplication();
		String content = myApplication.getVeryMeetLiString();

		UserListResponseObject userListResponseObject = JsonParse
				.deSerializeAppRequest(content, UserListResponseObject.class);
		List<UserList> lists = userListResponseObject.getUserList();
		// 解析json获取列表中的性别和收藏状态信息
		JSONArray listJson = null;
		try {
			listJson = new JSONObject(content).getJSONArray("userList");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		for (int i = 0; i < lists.size(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("imgUrl", lists.get(i).getHeadImgUrl());
			map.put("urlInfo", lists.get(i).getMemberName());
			map.put("age", lists.get(i).getAge());
			map.put("distance", lists.get(i).getDistance());
			map.put("collect", lists.get(i).getCollectedCount());
			map.put("nxdb", lists.get(i).getInternalMonologue());
			map.put("id", lists.get(i).getMemberId());
			map.put("isVIP", lists.get(i).getMemberLevel());
			map.put("city", lists.get(i).getCity());
			// 获取列表中的性别信息
			JSONObject tempJson = listJson.optJSONObject(i);
			String sex = null;
			String status = null;
			// If either key is missing, the exception is caught and the value stays null in the
			// map.
			try {
				sex = tempJson.getString("sex");
				status = tempJson.getString("status");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			map.put("sex", sex);
			map.put("status", status);
			listdata.add(map);
		}

	}

	// 加载更多数据
	public void loading() {
		lv_verymeet.setDividerHeight(0);
		adapter = new MyAdapter(this, listdata);
		lv_verymeet.setAdapter(adapter);
		lv_verymeet.setOnScrollListener(this);
		// 设置点击事件
		loadText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pg.setVisibility(View.VISIBLE); // 将进度显示
				loadText.setVisibility(View.GONE);// 将按钮进行隐藏
				// 等待网络连接并加载更多内容
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						// 延迟来获取更多的内容。
						pages++;
						getVeryMeetList();
						loadText.setVisibility(View.VISIBLE);
						pg.setVisibility(View.GONE);
						adapter.notifyDataSetChanged();
					}
				}, 200);
			}

		});
	}

	/**
	 * 自定义的适配器
	 * 
	 */
	class MyAdapter extends BaseAdapter {
		Context context;
		private List<Map<String, Object>> list;
		// 图片加载器
		private ImageLoaderOne mImageLoader;

		/**
		 * 构造函数
		 * 
		 * @param context
		 * @param list
		 */
		public MyAdapter(Context context, List<Map<String, Object>> list) {
			this.context = context;
			this.list = list;
			mImageLoader = new ImageLoaderOne(context);
		}

		// 获取图片加载器
		public ImageLoaderOne getImageLoader() {
			return mImageLoader;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the row map; nothing shown relies on the item
			// object.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses views through the ViewHolder stored in the tag. Click listeners are set again on
		 * every bind, so they capture the current position and not the one a recycled view was
		 * first made for.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder vHolder;
			if (convertView == null) {
				vHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.verymeet_item, null);
				vHolder.img = (ImageView) convertView
						.findViewById(R.id.iv_meg);
				vHolder.info = (TextView) convertView
						.findViewById(R.id.tv_name);
				vHolder.tv_distance = (TextView) convertView
						.findViewById(R.id.tv_distance);
				vHolder.tv_nxdb = (TextView) convertView
						.findViewById(R.id.tv_nxdb);
				vHolder.tv_age = (TextView) convertView
						.findViewById(R.id.tv_age);
				vHolder.iv_sex = (ImageView) convertView
						.findViewById(R.id.iv_sex);
				vHolder.ln_sc = (LinearLayout) convertView
						.findViewById(R.id.ln_sc);
				vHolder.iv_sc = (ImageView) convertView
						.findViewById(R.id.iv_sc);
				vHolder.iv_vip = (ImageView) convertView
						.findViewById(R.id.iv_vip);
				vHolder.tv_city = (TextView) convertView
						.findViewById(R.id.tv_city);
				convertView.setTag(vHolder);
			} else {
				vHolder = (ViewHolder) convertView.getTag();
			}

			String imgUrl = list.get(position).get("imgUrl").toString();
			mImageLoader.DisplayImage(imgUrl, vHolder.img, false);
			vHolder.info.setText(list.get(position).get("urlInfo").toString());
			vHolder.tv_age.setText(list.get(position).get("age").toString()
					+ "岁");
			// Values below 100000 are divided by 100 and shown with "m". Larger values show one
			// decimal with "km". For example, 45000 becomes "450m". For 234567, the remainder
			// 34567 divided by 10000 gives the digit 3, and 234567 / 100000 gives 2, so it shows
			// "2.3km".
			int parseInt = Integer.parseInt(list.get(position).get("distance")
					.toString());
			if (parseInt < 100000) {
				parseInt = parseInt / 100;
				vHolder.tv_distance.setText(parseInt + "m");
			} else {

				String xiaoshu = ((parseInt % 100000) / 10000) + "";
				String str = parseInt / 100000 + "."
						+ xiaoshu.substring(0, 1);
				vHolder.tv_distance.setText(str + "km");
			}
			vHolder.tv_nxdb
					.setText(list.get(position).get("nxdb").toString());
			vHolder.tv_city.setText(list.get(position).get("city").toString());
			if (list.get(position).get("sex").toString().equals("1")) {
				vHolder.iv_sex.setBackgroundResource(R.drawable.verymeet_nv);
			}
			if (list.get(position).get("sex").toString().equals("0")) {
				vHolder.iv_sex.setBackgroundResource(R.drawable.verymeet_nan);
			}
			if (list.get(position).get("status").toString().equals("0")) {

				vHolder.iv_sc.setImageResource(R.drawable.nocollect);

			} else {
				if (list.get(position).get("status").toString().equals("1")) {
					vHolder.iv_sc.setImageResource(R.drawable.collect);
				}

			}
			// Only a level string of "0" hides the badge; any other value shows it.
			if (list.get(position).get("isVIP").toString().equals("0")) {
				vHolder.iv_vip.setVisibility(View.GONE);
			} else {
				vHolder.iv_vip.setVisibility(View.VISIBLE);
			}

			// Tapping the photo is gated by member level in the same way as the visitor grid.
			vHolder.img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					MyApplication myApplication = (MyApplication) getApplication();
					if (myApplication.getMemberLevelString().equals("0")) {
						AlertDialog.Builder builder = new AlertDialog.Builder(VeryMeetActivity.this);
						builder.setTitle("提示");
						builder.setMessage("成为VIP会员，您将享受更多服务");
						builder.setPositiveButton("成为VIP", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent(VeryMeetActivity.this, UpgradeMembershipActivity.class);
								startActivity(intent);
							}
						});
						builder.setNegativeButton("取消", null);
						builder.create().show();
					}else {
						Intent intent = new Intent(context,
								PersonDataDetailsActivity.class);
						intent.putExtra("id", list.get(position).get("id").toString());
						intent.putExtra("img", list.get(position).get("imgUrl").toString());
						context.startActivity(intent);
					}
				}
			});
			// Toggles the collect state for non-"0" members. The icon and the row's status change
			// at once, before the request finishes. Status is stored as the strings "1" and "0" so
			// later binds compare it the same way.
			vHolder.ln_sc.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					MyApplication myApplication = (MyApplication) getApplication();
					if (myApplication.getMemberLevelString().equals("0")) {
						AlertDialog.Builder builder = new AlertDialog.Builder(VeryMeetActivity.this);
						builder.setTitle("提示");
						builder.setMessage("成为VIP会员，您将享受更多服务");
						builder.setPositiveButton("成为VIP", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent(VeryMeetActivity.this, UpgradeMembershipActivity.class);
								startActivity(intent);
							}
						});
						builder.setNegativeButton("取消", null);
						builder.create().show();
					}else {
						if (list.get(position).get("status").toString().equals("0")) {

							vHolder.iv_sc.setImageResource(R.drawable.collect);
							collectDetails(list.get(position).get("id").toString());
							list.get(position).put("status", "1");

						} else {
							if (list.get(position).get("status").toString()
									.equals("1")) {
								vHolder.iv_sc
										.setImageResource(R.drawable.nocollect);
								collectDetails(list.get(position).get("id").toString());
								list.get(position).put("status", "0");
							}

						}
					}
				}
			});

			return convertView;

		}

		class ViewHolder {
			public TextView tv_city;
			public TextView tv_age;
			public ImageView iv_vip;
			public ImageView iv_sex;
			public TextView info;
			public TextView tv_distance;
			public TextView tv_nxdb;
			public ImageView img;
			// 收藏的图标
			public ImageView iv_sc;
			public LinearLayout ln_sc;

		}

	}

	/**
	 * 网格的数据
	 * 
	 */
	class MyAdapterGrid extends BaseAdapter {

		/**
		 * Holds the view most recently built or reused, which getView then returns.
		 */
		private View conView;
		private Context context;
		// 图片加载器
		private ImageLoaderTwo mImageLoaderTwo;

		/**
		 * 构造函数
		 * 
		 * @param context
		 * 
		 */
		MyAdapterGrid(Context context) {
			this.context = context;
			mImageLoaderTwo = new ImageLoaderTwo(context);
		}

		// 获取图片加载器
		public ImageLoaderTwo getImageLoader() {
			return mImageLoaderTwo;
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
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder mHolder;
			if (convertView == null) {
				mHolder = new ViewHolder();
				conView = LayoutInflater.from(context).inflate(
						R.layout.whosawme_grid_img, null);
				mHolder.image = (ImageView) conView.findViewById(R.id.iv_img);
				conView.setTag(mHolder);
			} else {
				conView = convertView;
				mHolder = (ViewHolder) conView.getTag();
			}
			String imageUrl = list.get(position).get("url").toString();
			mImageLoaderTwo.DisplayImage(imageUrl, mHolder.image, false);
			return conView;
		}

		class ViewHolder {
			ImageView image;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Index of the last visible item, footer included. For example, with first 3 and 5
		// visible, it is 7.
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
		// totalItemCount includes the footer view. A count of MaxNum + 1 (22 + 1 = 23) or more means
		// at least 22 data rows plus the footer. Then the footer is removed, once, and no more
		// paging is triggered by scrolling.
		if (totalItemCount >= MaxNum + 1 && lv_verymeet.getFooterViewsCount() > 0) {
			lv_verymeet.removeFooterView(moreView); // 移出底部的视图显示
			Toast.makeText(this, "数据全部加载完成，没有更多数据！", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * With the footer attached, its index equals the data row count. So the condition means the
	 * list stopped while the footer was the last visible item. For example, 10 rows put the footer
	 * at index 10. Once onScroll removes the footer, the last index is count - 1 and this never
	 * matches again.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滑动到最后一个list且滚动条滑动停止
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& lastVisibleIndex == adapter.getCount()) {
			pg.setVisibility(View.VISIBLE); // 将进度显示
			loadText.setVisibility(View.GONE);// 将按钮进行隐藏
			// 等待网络连接并加载更多内容
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					// 延迟来获取更多的内容。
					pages++;
					getVeryMeetList();
					loadText.setVisibility(View.VISIBLE);
					pg.setVisibility(View.GONE);
					adapter.notifyDataSetChanged();
				}
			}, 2000);
		}
	}

	@Override
	public void onBackPressed() {
		firstTime = UTil.TwiceBack(VeryMeetActivity.this, firstTime);
	}

}
