/*
 * Shows a paged feed of mood-diary posts and lets the user like a post, open a poster's profile or
 * open a post's details. mood() fetches one page of five posts on a worker thread, stores the raw
 * JSON reply in MyApplication and signals moodDiaryHandler. On the main thread, that handler calls
 * init() to parse the stored reply into rows appended to listdata. The first page also builds the
 * list view and MyAdapterMood, which holds listdata by reference, so later pages only need
 * notifyDataSetChanged(). Pull-to-refresh and load-more reset or advance the pages counter before
 * fetching, and praise() sends like toggles whose results reach dzHandler.
 */
package com.evlavik.divorce.ui.mooddiary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.divorce.R;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.divorce.constant.MyApplication;
import com.evlavik.divorce.dao.membercenter.SomePraiseDao;
import com.evlavik.divorce.dao.mooddiary.MoodDiaryPageListDao;
import com.evlavik.divorce.ui.membercenter.PersonDataDetailsActivity;
import com.evlavik.divorce.ui.membercenter.UpgradeMembershipActivity;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.divorce.util.UTil;
import com.evlavik.divorce.util.XListView;
import com.evlavik.model.response.feelingList.FeelingList;
import com.evlavik.model.response.feelingList.FeelingListResponseObject;
import com.evlavik.model.response.praise.PraiseResponseObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 心情日记
 */
public class MoodDiaryActivity extends Activity implements XListView.IXListViewListener {

	/**
	 * Message.what code the worker threads send when the reply carries Constant.SUCCESS; any other
	 * server error is sent with what left at 0 and the error text in obj.
	 */
	public static final int SUCCESSHANDLE = 200;
	/**
	 * Message.what code for an exception thrown during a request, such as a network or parse
	 * failure; both handlers show Constant.REQUESTTIMEOUT for it.
	 */
	public static final int ABMORMAL = 300;
	/**
	 * Display width in pixels, read once in onCreate; the picture panel and the grid thumbnails
	 * are sized as fractions of it.
	 */
	private int widthPhone;
	@ViewInject(R.id.ln_right)
	private LinearLayout ln_right;
	@ViewInject(R.id.iv_jiahao)
	private ImageView iv_jiahao;
	@ViewInject(R.id.tv_barname)
	private TextView tv_barname;
	Drawable message = null;

	private MyAdapterMood adapter; // 自定义适配器
	/**
	 * One map per post, keyed by the names init() writes; the adapter reads these same maps and
	 * the like click writes back into them.
	 */
	private List<Map<String, Object>> listdata;
	List<String> moodName = new ArrayList<String>();
	/**
	 * Set to the new refresh count on each pull-to-refresh.
	 */
	int start = 0;
	/**
	 * One-based number of the last page asked for; moodDiaryHandler steps it back when a later
	 * page fails.
	 */
	int pages = 1;
	private List<String> listgv = null;

	private XListView mListView;
	/**
	 * Static, so the count is shared by every instance of this screen.
	 */
	private static int refreshCnt = 0;
	/**
	 * Created in loading(); refresh and load-more post their delayed work on it.
	 */
	private Handler mHandler;
	/**
	 * Value returned by UTil.TwiceBack on the last back press, handed back to it on the next
	 * press.
	 */
	private long firstTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mooddiary);
		// Fills the @ViewInject fields and binds the @OnClick method, so it has to run after
		// setContentView and before those fields are used.
		ViewUtils.inject(this);

		WindowManager wm = this.getWindowManager();
		widthPhone = wm.getDefaultDisplay().getWidth();
		tv_barname.setText("心情日记");
		iv_jiahao.setVisibility(View.VISIBLE);
		listdata = new ArrayList<Map<String, Object>>();
		// Only page 1 is requested here; the list view itself is built when that reply arrives.
		mood(pages);
	}

	/**
	 * 评论点赞
	 */
	public void praise(final String objectId) {

		// The like request runs off the main thread; its result reaches the screen only through
		// dzHandler.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					MyApplication myApplication = (MyApplication) getApplication();

					HttpUtil hUtil = new HttpUtil();
					SomePraiseDao somePraiseDao = new SomePraiseDao();
					String str = somePraiseDao.requestData(
							myApplication.getMemberIdString(),
							objectId,
							"0");
					String content = hUtil.httpPostData(Constant.PATHURL
							+ Constant.SOMEPRAISEINTERFACE, str);
					PraiseResponseObject praiseResponseObject = JsonParse.deSerializeAppRequest(
							content, PraiseResponseObject.class);
					// Calling equals on the constant keeps a null error code from throwing; a null
					// reply object still throws and ends in ABMORMAL.
					if (Constant.SUCCESS.equals(praiseResponseObject
							.getErrorCode())) {
						dzHandler.sendEmptyMessage(SUCCESSHANDLE);

					} else {
						// Message.obtain() leaves what at 0, so dzHandler falls to its default
						// branch and shows obj as the error text.
						Message message = Message.obtain();
						message.obj = praiseResponseObject.getErrorMsg();
						dzHandler.sendMessage(message);
					}
				} catch (Exception e) {
					dzHandler.sendEmptyMessage(ABMORMAL);
				}

			}
		}).start();
	}

	/**
	 * Parses the JSON most recently stored by mood() and appends its posts to listdata, so parsing
	 * one reply twice would add its rows twice. It is called from moodDiaryHandler right after a
	 * successful fetch.
	 */
	public void init() {
		MyApplication myApplication = (MyApplication) getApplication();
		String content = myApplication.getMooddiaryLiString();
		FeelingListResponseObject feelingListResponseObject = JsonParse.deSerializeAppRequest(
				content, FeelingListResponseObject.class);
		List<FeelingList> list = feelingListResponseObject.getFeelingList();
		for (int i = 0; i < list.size(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("imgUrl", list.get(i).getHeadImgUrl());// 头像

			map.put("urlInfo", list.get(i).getMemberName());// 人名

			map.put("commentcount", list.get(i).getCommentCount());// 评论总数

			map.put("content", list.get(i).getContent());// 内容

			map.put("praiseCount", list.get(i).getPraiseCount());// 点赞总数

			map.put("contentimg", list.get(i).getContentImg());// 内容图片
			// "id" holds the poster's member id, "fid" the post id used for likes and details; the
			// adapter compares "isVIP" and "restatus" with "0".
			map.put("id", list.get(i).getMemberId());
			map.put("fid", list.get(i).getFeelingId());
			map.put("isVIP", list.get(i).getMemberLevel());
			map.put("restatus", list.get(i).getReStatus());
			listdata.add(map);
		}
	}

	/**
	 * Runs once the first page is in: it enables pull-load, binds an adapter over the shared
	 * listdata and sets this activity as listener. mHandler is created here as well. XListView
	 * callbacks can only come after the listener is set, so onRefresh and onLoadMore always find
	 * mHandler.
	 */
	public void loading() {
		mListView = (XListView) findViewById(R.id.lv_mooddiary);
		mListView.setPullLoadEnable(true);
		mListView.setDividerHeight(0);
		adapter = new MyAdapterMood(this, listdata);
		mListView.setAdapter(adapter);
		mListView.setXListViewListener(this);
		mHandler = new Handler();
	}

	@Override
	protected void onDestroy() {
		// the adapter only exists once the first page has loaded
		ImageLoaderOne imageLoader = adapter != null ? adapter.getImageLoader() : null;

		if (imageLoader != null) {
			imageLoader.clearCache();

		}
		super.onDestroy();
	}

	@SuppressLint("HandlerLeak")
	private Handler moodDiaryHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				// Only the first page builds the list view and its adapter. Later pages only
				// append rows to listdata, which the existing adapter already holds by reference,
				// and tell the adapter.
				if (pages == 1) {
					init();
					loading();
				} else {
					init();
					adapter.notifyDataSetChanged();
				}
				break;
			case ABMORMAL:
				if (pages > 1) pages--; // the page that failed is asked for again next time
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				break;
			default:
				// Server errors arrive here with what 0 and also give back the page number.
				// Worked: load-more raised pages to 3, the server answers with an error, pages
				// returns to 2.
				if (pages > 1) pages--;
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	/**
	 * The parameter shadows the field, so the page requested is fixed when the thread starts; the
	 * page size is 5.
	 */
	public void mood(final int pages) {

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					MyApplication myApplication = (MyApplication) getApplication();

					HttpUtil hUtil = new HttpUtil();
					MoodDiaryPageListDao moodDiaryPageListDao = new MoodDiaryPageListDao();
					String str = moodDiaryPageListDao.requestData(
							myApplication.getMemberIdString(),
							pages,
							5);
					String content = hUtil.httpPostData(Constant.PATHURL  + Constant.MOODDIARYLISTINTERFACE, str);
					System.out.println("----------------------心情" + content);
					FeelingListResponseObject feelingListResponseObject = JsonParse.deSerializeAppRequest(
							content,FeelingListResponseObject.class);
					if (Constant.SUCCESS.equals(feelingListResponseObject.getErrorCode())) {
						// The reply is stored before signalling because init() reads it back from
						// MyApplication, not from the message.
						myApplication.setMooddiaryLiString(content);
						moodDiaryHandler.sendEmptyMessage(SUCCESSHANDLE);
					} else {
						Message message = Message.obtain();
						message.obj = feelingListResponseObject.getErrorMsg();
						moodDiaryHandler.sendMessage(message);
					}
				} catch (Exception e) {
					// Any exception, including a failed parse, is reported as ABMORMAL.
					moodDiaryHandler.sendEmptyMessage(ABMORMAL);
				}

			}
		}).start();
	}

	/**
	 * Bound by ViewUtils.inject; the plus icon opens ReleaseMoodActivity with extra "type" set to
	 * "0".
	 */
	@OnClick({ R.id.iv_jiahao })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_jiahao:
			Intent intent = new Intent(MoodDiaryActivity.this,
					ReleaseMoodActivity.class);
			intent.putExtra("type", "0");
			startActivity(intent);
			break;
		default:
			break;
		}
	}


	/**
	 * Ends both pull indicators and stamps the refresh time; callers run it right after starting a
	 * fetch, not when the reply arrives.
	 */
	private void onLoad() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime(UTil.getCurrentTime());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Constant.isChange is a global flag. It is cleared after one reload so later resumes do
		// not fetch again. The reload starts again from page 1.
		if (Constant.isChange) {
			listdata.clear();
			pages = 1;
			mood(pages);
			Constant.isChange = false;
		}
	}

	@Override
	public void onRefresh() {
		// After a 2000 ms delay, restarts from page 1. listdata is emptied, page 1 is fetched and
		// a new adapter over the now empty list is set at once. The list stays blank until the
		// reply arrives and the handler's first-page branch calls loading() again.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				start = ++refreshCnt;
				listdata.clear();
				pages = 1;
				mood(pages);
				adapter = new MyAdapterMood(MoodDiaryActivity.this, listdata);
				mListView.setAdapter(adapter);
				onLoad();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		// After a 2000 ms delay, asks for the next page, for example pages 1 becomes 2. The
		// notifyDataSetChanged here runs before the reply; the new rows are appended and shown
		// when moodDiaryHandler handles success.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				pages++;
				mood(pages);
				adapter.notifyDataSetChanged();
				onLoad();
			}
		}, 2000);
	}

	@Override
	public void onBackPressed() {
		firstTime = UTil.TwiceBack(this, firstTime);
	}

	/**
	 * Feed adapter. Each click handler it sets captures its row's position and reads or writes
	 * that row's map in listdata.
	 */
	class MyAdapterMood extends BaseAdapter {
		private Context context;
		private List<Map<String, Object>> listdata;
		private ImageLoaderOne mImageLoader;
		private View view;
		/**
		 * Loader for the thumbnails in each row's picture grid; onDestroy clears only
		 * mImageLoader's cache.
		 */
		public ImageLoaderTwo mImageLoaderTwo;

		public MyAdapterMood(Context context, List<Map<String, Object>> listdata) {
			this.context = context;
			this.listdata = listdata;
			this.mImageLoader = new ImageLoaderOne(context);
			this.mImageLoaderTwo = new ImageLoaderTwo(context);
		}

		private boolean mBusy = false;

		public void setFlagBusy(boolean busy) {
			this.mBusy = busy;
		}

		public ImageLoaderOne getImageLoader() {
			return mImageLoader;
		}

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

		@SuppressLint("NewApi")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh view and holder are built on every call and convertView is not reused, so
			// each bind attaches new listeners.
			final ViewHolder vHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.mooddiary_item, null);

			vHolder.gv_mood = (GridView) view.findViewById(R.id.gv_mood);
			vHolder.img = (ImageView) view.findViewById(R.id.iv_meg);
			vHolder.info = (TextView) view.findViewById(R.id.tv_name);
			vHolder.tv_content = (TextView) view.findViewById(R.id.tv_content);
			vHolder.tv_dz = (TextView) view.findViewById(R.id.tv_dz);
			vHolder.iv_dz = (ImageView) view.findViewById(R.id.iv_dz);
			vHolder.tv_xinxi = (TextView) view.findViewById(R.id.tv_xinxi);
			vHolder.ln_dz = (LinearLayout) view.findViewById(R.id.ln_dz);
			vHolder.ln_xinxi = (LinearLayout) view.findViewById(R.id.ln_xinxi);
			vHolder.ln_picture = (LinearLayout) view.findViewById(R.id.ln_picture);
			vHolder.ln_details = (LinearLayout) view.findViewById(R.id.tv_details);
			vHolder.iv_vip = (ImageView) view.findViewById(R.id.iv_vip);
			vHolder.all = (RelativeLayout) view.findViewById(R.id.all);
			view.setTag(vHolder);
			String imgUrl = listdata.get(position).get("imgUrl").toString();
			if (!mBusy) {
				mImageLoader.DisplayImage(imgUrl, vHolder.img, false);
			} else {
				mImageLoader.DisplayImage(imgUrl, vHolder.img, false);
			}

			// "0" shows the mooddiary_zhan image and any other value shows zan; the like click
			// flips between exactly these two states.
			String restatus = listdata.get(position).get("restatus").toString();
			if (restatus.equals("0")) {
				vHolder.iv_dz.setBackgroundResource(R.drawable.mooddiary_zhan);
			} else {
				vHolder.iv_dz.setBackgroundResource(R.drawable.zan);
			}

			vHolder.info.setText(listdata.get(position).get("urlInfo")
					.toString());
			vHolder.tv_dz.setText(listdata.get(position).get("praiseCount")
					.toString());
			vHolder.tv_content.setText(listdata.get(position).get("content")
					.toString());
			vHolder.tv_xinxi.setText(listdata.get(position).get("commentcount")
					.toString());
			// A member level of "0" hides the badge; any other value shows it.
			String isVIP = listdata.get(position).get("isVIP").toString();
			if (isVIP.equals("0")) {
				vHolder.iv_vip.setVisibility(View.GONE);
			} else {
				vHolder.iv_vip.setVisibility(View.VISIBLE);
			}

			// Opening the profile needs a stored member level other than "0"; at "0" a dialog
			// offers UpgradeMembershipActivity instead.
			vHolder.img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MyApplication myApplication = (MyApplication) getApplication();
					if (myApplication.getMemberLevelString().equals("0")) {
						AlertDialog.Builder builder = new AlertDialog.Builder(MoodDiaryActivity.this);
						builder.setTitle("提示");
						builder.setMessage("成为VIP会员，您将享受更多服务");
						builder.setPositiveButton(
								"成为VIP",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										Intent intent = new Intent(
												MoodDiaryActivity.this,
												UpgradeMembershipActivity.class);
										startActivity(intent);
									}
								});
						builder.setNegativeButton("取消", null);
						builder.create().show();
					} else {
						Intent intent = new Intent(context, PersonDataDetailsActivity.class);
						intent.putExtra("id", listdata.get(position).get("id").toString());
						intent.putExtra("img",listdata.get(position).get("imgUrl").toString());
						context.startActivity(intent);
					}
				}
			});

			vHolder.ln_dz.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The counter and the row's map change at once, without waiting for the reply.
					// Worked: restatus "1" with count 5 sends praise and shows 4 with restatus
					// "0"; a second tap sends praise again and returns to 5 and "1". Writing into
					// the map keeps this state when getView rebuilds the row.
					if (!listdata.get(position).get("restatus").toString().equals("0")) {
						praise(listdata.get(position).get("fid").toString());
						// The count is read back from the TextView, so it must hold a plain
						// integer or parseInt throws.
						int num = Integer.parseInt(vHolder.tv_dz.getText().toString());
						vHolder.tv_dz.setText(num - 1 + "");
						vHolder.iv_dz.setBackgroundResource(R.drawable.mooddiary_zhan);
						listdata.get(position).put("restatus", "0");
						listdata.get(position).put("praiseCount", (num - 1) + "");
					} else {
						praise(listdata.get(position).get("fid").toString());
						int num = Integer.parseInt(vHolder.tv_dz.getText().toString());
						vHolder.tv_dz.setText(num + 1 + "");
						vHolder.iv_dz.setBackgroundResource(R.drawable.zan);
						listdata.get(position).put("restatus", "1");
						listdata.get(position).put("praiseCount", (num + 1) + "");
					}
				}
			});
			// listgv is a field replaced on every bind; the grid adapter made below keeps this
			// row's own list.
			listgv = new ArrayList<String>();
			// Example: "a.jpg,b.jpg" splits into two entries, while an empty string splits into
			// one empty entry.
			String[] sourcestrArray = listdata.get(position).get("contentimg").toString().split(",");
			for (int i = 0; i < sourcestrArray.length; i++) {
				listgv.add(sourcestrArray[i]);
			}
			// The panel is shown only when the string holds a ".", so an empty string hides it.
			// With widthPhone 1080, one image gets a 540 by 540 panel in one column. Two or three
			// images get 714 wide by 270 high, and four or more 714 by 540, both in three columns.
			if (listdata.get(position).get("contentimg").toString().contains(".")) {
				vHolder.ln_picture.setVisibility(View.VISIBLE);
				ViewGroup.LayoutParams para = vHolder.ln_picture.getLayoutParams();
				if (listgv.size() == 1) {
					vHolder.gv_mood.setNumColumns(1);
				} else {
					vHolder.gv_mood.setNumColumns(3);
				}
				if (listgv.size() == 2 || listgv.size() == 3) {
					para.height = widthPhone / 4;
					para.width = widthPhone * 2 / 3 - 6;
					vHolder.ln_picture.setLayoutParams(para);
				} else if (listgv.size() == 1) {
					para.height = widthPhone / 2;
					para.width = widthPhone / 2;
					vHolder.ln_picture.setLayoutParams(para);
				}else{
					para.height = widthPhone / 2;
					para.width = widthPhone * 2 / 3 - 6;
					vHolder.ln_picture.setLayoutParams(para);
				}
				vHolder.gv_mood.setAdapter(new MyAdapter(MoodDiaryActivity.this, listgv));
			} else {
				vHolder.ln_picture.setVisibility(View.GONE);
			}

			// gridview放图片
			vHolder.gv_mood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
					MyApplication myApplication = (MyApplication) getApplication();
					if (myApplication.getMemberLevelString().equals("0")) {
						AlertDialog.Builder builder = new AlertDialog.Builder(	MoodDiaryActivity.this);
						builder.setTitle("提示");
						builder.setMessage("成为VIP会员，您将享受更多服务");
						builder.setPositiveButton(
								"成为VIP",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										Intent intent = new Intent(
												MoodDiaryActivity.this,
												UpgradeMembershipActivity.class);
										startActivity(intent);
									}
								});
						builder.setNegativeButton("取消", null);
						builder.create().show();
					} else {
						enterIntoDetails(position);
					}
				}
			});
			// Tapping anywhere on the row passes the same member-level check and leads to the
			// details screen.
			vHolder.all.setOnClickListener(new MyOnClickListener(position));

			return view;
		}

		/**
		 * Copies every field of the row's map into extras for SeeMoodActivity, with the post id
		 * under "aid" and the poster under "id"; toString throws if a key is missing.
		 */
		private void enterIntoDetails(int position) {
			Intent i = new Intent(MoodDiaryActivity.this,
					SeeMoodActivity.class);
			i.putExtra("id", listdata.get(position).get("id").toString());
			i.putExtra("aid", listdata.get(position).get("fid").toString());
			i.putExtra("name", listdata.get(position).get("urlInfo").toString());
			i.putExtra("url", listdata.get(position).get("imgUrl").toString());
			i.putExtra("dz", listdata.get(position).get("praiseCount").toString());
			i.putExtra("content", listdata.get(position).get("content").toString());
			i.putExtra("xinxi", listdata.get(position).get("commentcount").toString());
			i.putExtra("contentimg", listdata.get(position).get("contentimg").toString());
			i.putExtra("isVIP", listdata.get(position).get("isVIP").toString());
			i.putExtra("restatus", listdata.get(position).get("restatus").toString());
			startActivity(i);
		}

		class ViewHolder {
			public ImageView img;
			public TextView info;
			public TextView tv_content;
			public TextView tv_dz;
			public ImageView iv_dz;
			public TextView tv_xinxi;
			public GridView gv_mood;
			public LinearLayout ln_dz;
			public LinearLayout ln_xinxi;
			public LinearLayout ln_picture;
			public LinearLayout ln_details;
			public ImageView iv_vip;
			private RelativeLayout all;
		}

		/**
		 * Grid adapter for one row's pictures, loading each URL in its list with mImageLoaderTwo.
		 */
		class MyAdapter extends BaseAdapter {
			private Context context;
			private List<String> list;
			private View conView;

			MyAdapter(Context context, List<String> listgv) {
				this.context = context;
				list = listgv;
			}

			@Override
			public int getCount() {
				return list.size();
			}

			@Override
			public Object getItem(int item) {
				return list.get(item);
			}

			@Override
			public long getItemId(int id) {
				return id;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder mHolder;
				// Image size is set only when a cell is first inflated, which holds because the
				// list size is fixed for one adapter. Worked with widthPhone 1080: a single image
				// is 540 square, otherwise each is 216 square.
				if (convertView == null) {
					mHolder = new ViewHolder();
					conView = LayoutInflater.from(context).inflate(R.layout.mood_grid_img, null);
					mHolder.image = (ImageView) conView.findViewById(R.id.iv_img);
					ViewGroup.LayoutParams para = mHolder.image.getLayoutParams();
					if (list.size() == 1) {
						para.height = widthPhone / 2;
						para.width = widthPhone / 2;
						mHolder.image.setLayoutParams(para);
					}else{
						para.height = widthPhone / 5;
						para.width = widthPhone / 5;
						mHolder.image.setLayoutParams(para);
					}
					conView.setTag(mHolder);
				} else {
					conView = convertView;
					mHolder = (ViewHolder) conView.getTag();
				}
				String imageUrl = list.get(position);
				mImageLoaderTwo.DisplayImage(imageUrl, mHolder.image, false);
				return conView;
			}

			class ViewHolder {
				ImageView image;
			}
		}

		/**
		 * Keeps the row position for a click, so each row's listener opens its own post.
		 */
		class MyOnClickListener implements View.OnClickListener {
			private int position;

			public MyOnClickListener(int position) {
				this.position = position;
			}

			@Override
			public void onClick(View v) {
				MyApplication myApplication = (MyApplication) getApplication();
				if (myApplication.getMemberLevelString().equals("0")) {
					AlertDialog.Builder builder = new AlertDialog.Builder(MoodDiaryActivity.this);
					builder.setTitle("提示");
					builder.setMessage("成为VIP会员，您将享受更多服务");
					builder.setPositiveButton("成为VIP",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,int which) {
									Intent intent = new Intent(MoodDiaryActivity.this,UpgradeMembershipActivity.class);
									startActivity(intent);
								}
							});
					builder.setNegativeButton("取消", null);
					builder.create().show();
				} else {
					enterIntoDetails(position);
				}
			}
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler dzHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				break;
			default:
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

}
