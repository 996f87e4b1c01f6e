/*
 * Shows a paged list of posts from the server, five per page, each with an avatar, sex icon, VIP
 * badge, like and comment counts, text and an optional image grid. love() sends the member id and
 * current page number on a worker thread, stores the raw JSON in MyApplication and signals
 * loveEagerHandler. On the main thread, init() parses that JSON and appends rows to listdata, and
 * the adapter is then built or notified. Pull-to-refresh and onResume restart from page 1,
 * load-more advances the page, and a failed request moves the page back by one. Taps on rows and
 * images show an upgrade dialog for member level "0" and open detail screens otherwise.
 */
package com.evlavik.divorce.ui.loveeager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.evlavik.divorce.dao.loveeager.LoveEagerToListDao;
import com.evlavik.divorce.dao.membercenter.SomePraiseDao;
import com.evlavik.divorce.ui.membercenter.PersonDataDetailsActivity;
import com.evlavik.divorce.ui.membercenter.UpgradeMembershipActivity;
import com.evlavik.divorce.ui.mooddiary.ImageLoaderOne;
import com.evlavik.divorce.ui.mooddiary.ImageLoaderTwo;
import com.evlavik.divorce.ui.mooddiary.ReleaseMoodActivity;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.divorce.util.NetworkUtil;
import com.evlavik.divorce.util.UTil;
import com.evlavik.divorce.util.XListView;
import com.evlavik.model.response.aspirationList.AspirationList;
import com.evlavik.model.response.aspirationList.AspirationListResponseObject;
import com.evlavik.model.response.praise.PraiseResponseObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 爱情渴望-主界面
 * 
 */
public class LoveEagerActivity extends Activity implements XListView.IXListViewListener {
	@ViewInject(R.id.iv_jiahao)
	private ImageView iv_jiahao;
	@ViewInject(R.id.tv_barname)
	private TextView tv_barname;
	@ViewInject(R.id.ln_right)
	private LinearLayout ln_right;
	private XListView mListView;
	private MyAdapterLove adapter;
	private Handler mHandler;
	/**
	 * Static, so the count is kept across instances of this activity; each refresh increments it
	 * and copies it into start.
	 */
	private static int refreshCnt = 0;
	/**
	 * Pixel width of the default display, read once in onCreate and used to size the image strips
	 * and grid cells.
	 */
	private int widthPhone;
	/**
	 * Rebuilt by every row's getView, so it holds only the image URLs of the row bound most
	 * recently.
	 */
	private List<String> listgv = null;
	/**
	 * Timestamp handed to UTil.TwiceBack and replaced by its return value on each back press.
	 */
	private long firstTime = 0;
	/**
	 * One map per post, shared by reference with the adapter; init() appends to it, while refresh
	 * and onResume clear it.
	 */
	private List<Map<String, Object>> listdata;
	public static final int SUCCESSHANDLE = 200;
	/**
	 * Messages whose what is neither code, such as the 0 from Message.obtain(), carry the server's
	 * error text in obj.
	 */
	public static final int ABMORMAL = 300;
	List<String> moodName = new ArrayList<String>();
	int start = 0;
	/**
	 * 1-based page number sent with each request; the request asks for 5 posts per page.
	 */
	int pages = 1;
	Handler handler = new Handler();

	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loveeager);
		// Fills the @ViewInject fields from the inflated layout, so it must follow setContentView
		// and precede any use of tv_barname or iv_jiahao.
		ViewUtils.inject(this);
		WindowManager wm = this.getWindowManager();
		widthPhone = wm.getDefaultDisplay().getWidth();
		wm.getDefaultDisplay().getHeight();
		tv_barname.setText("爱情渴望");
		iv_jiahao.setVisibility(View.VISIBLE);

		// The list must exist before love(), because the success handler's init() appends into it;
		// the adapter is only created once the first page succeeds.
		listdata = new ArrayList<Map<String, Object>>();
		love();

	}

	/**
	 * Reads the JSON that love() stored in MyApplication. Most fields come from the deserialised
	 * objects, but "sex" is read from the raw JSON array at the same index. If the array cannot be
	 * parsed it stays null, and optJSONObject(i) then throws.
	 */
	public void init() {
		MyApplication application = (MyApplication) this.getApplication();
		String loveeagerList = application.getLoveeagerListString();
		AspirationListResponseObject responseObject = JsonParse
				.deSerializeAppRequest(loveeagerList,
						AspirationListResponseObject.class);
		JSONArray array = null;
		try {
			array = new JSONObject(loveeagerList)
					.getJSONArray("aspirationList");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		List<AspirationList> list = responseObject.getAspirationList();
		// Rows are appended rather than replaced, so successive pages build up in listdata until a
		// refresh clears it.
		for (int i = 0; i < list.size(); i++) {

			Map<String, Object> map = new HashMap<String, Object>();
			map.put("imgUrl", list.get(i).getHeadImgUrl());
			map.put("urlInfo", list.get(i).getMemberName());
			map.put("commentcount", list.get(i).getCommentCount());
			map.put("content", list.get(i).getContent());
			map.put("praiseCount", list.get(i).getPraiseCount());
			map.put("contentimg", list.get(i).getContentImg());
			map.put("id", list.get(i).getMemberId());
			map.put("aid", list.get(i).getAspirationId());
			map.put("age", list.get(i).getAge());
			map.put("isVIP", list.get(i).getMemberLevel());
			map.put("city", list.get(i).getCity());
			map.put("restatus", list.get(i).getReStatus());
			String sex = null;
			try {
				sex = array.optJSONObject(i).getString("sex");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			map.put("sex", sex);

			listdata.add(map);
		}

	}

	/**
	 * Binds the list view to a new adapter over listdata and registers this activity for refresh
	 * and load-more callbacks. mHandler is created here, and those callbacks post through it.
	 */
	public void loading() {
		mListView = (XListView) findViewById(R.id.lv_loveeager);
		mListView.setPullLoadEnable(true);
		mListView.setDividerHeight(0);
		adapter = new MyAdapterLove(LoveEagerActivity.this, listdata);
		mListView.setAdapter(adapter);
		mListView.setXListViewListener(this);
		mHandler = new Handler();
	}

	/**
	 * Only the avatar loader's cache is cleared; the adapter is null if the first page never
	 * loaded.
	 */
	protected void onDestroy() {
		if (adapter != null) {
			ImageLoaderOne imageLoader = adapter.getImageLoader();
			if (imageLoader != null) {
				imageLoader.clearCache();
			}
		}
		super.onDestroy();
	}

	/**
	 * 爱情渴望
	 */
	public void love() {
		// When offline, a page number that load-more already advanced is stepped back, so the next
		// attempt asks for the same page.
		if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
			// Network I/O runs on a worker thread; all outcomes reach the UI through
			// loveEagerHandler.
			new Thread(new Runnable() {
				public void run() {
					try {
						MyApplication application = (MyApplication) LoveEagerActivity.this
								.getApplication();
						HttpUtil hUtil = new HttpUtil();

						LoveEagerToListDao loveEagerToListDao = new LoveEagerToListDao();
						String params = loveEagerToListDao.requestData(
								application.getMemberIdString(), pages, 5);
						String result = hUtil.httpPostData(Constant.PATHURL
								+ Constant.LOVEEAGERLISTINTERFACE, params);
						AspirationListResponseObject responseObject = JsonParse
								.deSerializeAppRequest(result,
										AspirationListResponseObject.class);
						System.out.println("---------爱情渴望：" + result);
						if (Constant.SUCCESS.equals(responseObject
								.getErrorCode())) {
							// The raw result is stored before signalling, because the handler's
							// init() reads it back from MyApplication.
							application.setLoveeagerListString(result);
							loveEagerHandler.sendEmptyMessage(SUCCESSHANDLE);
						} else {
							// Message.obtain() leaves what at 0, so this message takes the
							// handler's default branch and shows errorMsg.
							Message msg = Message.obtain();
							msg.obj = responseObject.getErrorMsg();
							loveEagerHandler.sendMessage(msg);
						}
					} catch (Exception e) {
						loveEagerHandler.sendEmptyMessage(ABMORMAL);
					}

				}
			}).start();
		} else {
			if (pages > 1) pages--;
			Toast.makeText(getApplicationContext(), Constant.notNetConnect, Toast.LENGTH_SHORT)
					.show();
		}
	}

	// 爱情渴望点赞
	public void praise(final String objectId) {
		// Sends a like request for the given aspiration id. The click handler has already updated
		// the count and icon locally, so success needs no UI work and only failures show a toast.
		new Thread(new Runnable() {
			public void run() {
				try {
					MyApplication application = (MyApplication) LoveEagerActivity.this
							.getApplication();
					HttpUtil hUtil = new HttpUtil();

					SomePraiseDao somePraiseDao = new SomePraiseDao();
					String params = somePraiseDao.requestData(
							application.getMemberIdString(), objectId, "1");
					String result = hUtil.httpPostData(Constant.PATHURL
							+ Constant.SOMEPRAISEINTERFACE, params);
					PraiseResponseObject responseObject = JsonParse
							.deSerializeAppRequest(result,
									PraiseResponseObject.class);
					if (Constant.SUCCESS.equals(responseObject.getErrorCode())) {
						dzHandler.sendEmptyMessage(SUCCESSHANDLE);
					} else {
						Message msg = Message.obtain();
						msg.obj = responseObject.getErrorMsg();
						dzHandler.sendMessage(msg);
					}
				} catch (Exception e) {
					dzHandler.sendEmptyMessage(ABMORMAL);
				}

			}
		}).start();
	}

	@SuppressLint("HandlerLeak")
	private Handler loveEagerHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				// Only the first page rebuilds the adapter via loading(); later pages are appended
				// by init() into the same listdata the current adapter already holds, and the
				// adapter is told of them.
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
				Toast.makeText(LoveEagerActivity.this.getApplicationContext(),
						Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				break;
			// Server-side rejection: roll back the page and show the server's message.
			default:
				if (pages > 1) pages--;
				String string = (String) msg.obj;
				Toast.makeText(LoveEagerActivity.this.getApplicationContext(),
						string, Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};

	@SuppressLint("HandlerLeak")
	private Handler dzHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				break;
			case ABMORMAL:
				Toast.makeText(LoveEagerActivity.this.getApplicationContext(),
						Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				break;
			default:
				String string = (String) msg.obj;
				Toast.makeText(LoveEagerActivity.this.getApplicationContext(),
						string, Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};

	@OnClick({ R.id.iv_jiahao })
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.iv_jiahao:
			// Opens the compose screen with a "type" extra of "1".
			Intent i3 = new Intent(this, ReleaseMoodActivity.class);
			i3.putExtra("type", "1");
			startActivity(i3);
			break;
		}
	}

	protected void onResume() {
		super.onResume();
		// The shared flag is reset once the reload starts, so one change triggers one reload,
		// from page 1.
		if (Constant.isChange == true) {
			// Clearing before love() means init() fills an empty list, and with pages at 1 the
			// handler then builds a new adapter.
			listdata.clear();
			pages = 1;
			love();
			Constant.isChange = false;
		}
	}

	/**
	 * Row adapter over the activity's listdata. It inflates a fresh row on every call instead of
	 * reusing convertView, and attaches listeners that capture the row position.
	 */
	class MyAdapterLove extends BaseAdapter {
		private List<Map<String, Object>> listdata;
		private Context context;
		private boolean mBusy = false;
		/**
		 * Avatars use mImageLoader and grid images use mImageLoaderTwo; each adapter instance
		 * creates its own pair, so each refresh starts new loaders.
		 */
		public ImageLoaderOne mImageLoader;
		public ImageLoaderTwo mImageLoaderTwo;

		public MyAdapterLove(Context context, List<Map<String, Object>> list) {
			this.context = context;
			this.listdata = list;

			// 图片加载器(要显示的图片)
			mImageLoader = new ImageLoaderOne(context);
			// 图片加载器(网格中的图片)
			mImageLoaderTwo = new ImageLoaderTwo(context);
		}

		public void setFlagBusy(boolean flagBusy) {
			this.mBusy = flagBusy;
		}

		public ImageLoaderOne getImageLoader() {
			return mImageLoader;
		}

		public int getCount() {
			return listdata.size();
		}

		/**
		 * Rows are read directly from listdata by position, so getItem and getItemId return
		 * placeholders.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		@SuppressLint("NewApi")
		public View getView(final int position, View convertView, ViewGroup parent) {
			View viewmood = LayoutInflater.from(context).inflate(
					R.layout.loveeager_item, null);
			final ViewHolder viewHolder = new ViewHolder();
			viewHolder.img = (ImageView) viewmood.findViewById(R.id.iv_meg);
			viewHolder.gv_love = (GridView) viewmood.findViewById(R.id.gv_love);
			viewHolder.sex = (ImageView) viewmood.findViewById(R.id.iv_sex);
			viewHolder.info = (TextView) viewmood.findViewById(R.id.tv_name);
			viewHolder.tv_content = (TextView) viewmood
					.findViewById(R.id.tv_content);
			viewHolder.tv_dz = (TextView) viewmood.findViewById(R.id.tv_dz);
			viewHolder.iv_dz = (ImageView) viewmood.findViewById(R.id.iv_dz);
			viewHolder.tv_xinxi = (TextView) viewmood
					.findViewById(R.id.tv_xinxi);
			viewHolder.ln_dz = (LinearLayout) viewmood.findViewById(R.id.ln_dz);
			viewHolder.ln_xinxi = (LinearLayout) viewmood
					.findViewById(R.id.ln_xinxi);
			viewHolder.ln_details = (LinearLayout) viewmood
					.findViewById(R.id.ln_details);
			viewHolder.ln_picture = (LinearLayout) viewmood
					.findViewById(R.id.ln_picture);
			viewHolder.tv_age = (TextView) viewmood.findViewById(R.id.tv_age);
			viewHolder.iv_vip = (ImageView) viewmood.findViewById(R.id.iv_vip);
			viewHolder.tv_city = (TextView) viewmood.findViewById(R.id.tv_city);
			viewHolder.all = (RelativeLayout) viewmood.findViewById(R.id.all);
			viewmood.setTag(viewHolder);
			// Each map key read in this method must hold a non-null value, or toString() throws a
			// NullPointerException.
			String imgUrl = listdata.get(position).get("imgUrl").toString();
			if (!mBusy) {
				mImageLoader.DisplayImage(imgUrl, viewHolder.img, false);
			} else {
				mImageLoader.DisplayImage(imgUrl, viewHolder.img, false);
			}
			// A sex value of "0" selects verymeet_nan; any other value selects verymeet_nv.
			if (listdata.get(position).get("sex").toString().equals("0")) {
				viewHolder.sex.setBackgroundResource(R.drawable.verymeet_nan);
			} else {
				viewHolder.sex.setBackgroundResource(R.drawable.verymeet_nv);
			}
			// isVIP holds the poster's member level; "0" hides the badge.
			if (listdata.get(position).get("isVIP").toString().equals("0")) {
				viewHolder.iv_vip.setVisibility(View.GONE);
			} else {
				viewHolder.iv_vip.setVisibility(View.VISIBLE);
			}
			// restatus "0" shows the mooddiary_zhan icon; any other value shows zan and marks the
			// post as liked by this viewer.
			if (listdata.get(position).get("restatus").toString().equals("0")) {
				viewHolder.iv_dz.setBackgroundResource(R.drawable.mooddiary_zhan);
			} else {
				viewHolder.iv_dz.setBackgroundResource(R.drawable.zan);
			}
			viewHolder.info.setText(listdata.get(position).get("urlInfo")
					.toString());
			viewHolder.tv_dz.setText(listdata.get(position).get("praiseCount")
					.toString());
			viewHolder.tv_content.setText(listdata.get(position).get("content")
					.toString());
			viewHolder.tv_xinxi.setText(listdata.get(position)
					.get("commentcount").toString());
			viewHolder.tv_age.setText(listdata.get(position).get("age")
					.toString()
					+ "岁");
			viewHolder.tv_city.setText(listdata.get(position).get("city")
					.toString());
			// The viewer's own level, not the poster's, decides the outcome: "0" gets an upgrade
			// dialog, and any other level opens the poster's profile with their member id and
			// avatar URL.
			viewHolder.img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					MyApplication application = (MyApplication) LoveEagerActivity.this
							.getApplication();
					if (application.getMemberLevelString().equals("0")) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								LoveEagerActivity.this);
						builder.setTitle("提示");
						builder.setMessage("成为VIP会员，您将享受更多服务");
						builder.setPositiveButton("成为VIP",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface arg0,
											int arg1) {
										Intent i = new Intent(
												LoveEagerActivity.this,
												UpgradeMembershipActivity.class);
										startActivity(i);

									}
								});
						builder.setNegativeButton("取消", null);
						builder.create().show();
					} else {
						Intent i1 = new Intent(context,
								PersonDataDetailsActivity.class);
						i1.putExtra("id", listdata.get(position).get("id")
								.toString());
						i1.putExtra("img",
								listdata.get(position).get("imgUrl").toString());
						context.startActivity(i1);
					}

				}
			});
			// Both branches send the same praise request; only the local toggle differs. The count
			// is parsed from the TextView, so with "7" shown and restatus "1", a tap shows 6 and
			// sets restatus "0". Writing the new values back into the map keeps the state when the
			// row is rebound.
			viewHolder.ln_dz.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (!listdata.get(position).get("restatus").toString()
							.equals("0")) {
						praise(listdata.get(position).get("aid").toString());
						int num = Integer.parseInt(viewHolder.tv_dz.getText()
								.toString());
						viewHolder.tv_dz.setText((num - 1) + "");
						viewHolder.iv_dz
								.setBackgroundResource(R.drawable.mooddiary_zhan);
						listdata.get(position).put("restatus", "0");
						listdata.get(position).put("praiseCount",
								(num - 1) + "");
					} else {
						praise(listdata.get(position).get("aid").toString());
						int num = Integer.parseInt(viewHolder.tv_dz.getText()
								.toString());
						viewHolder.tv_dz.setText((num + 1) + "");
						viewHolder.iv_dz.setBackgroundResource(R.drawable.zan);
						listdata.get(position).put("restatus", "1");
						listdata.get(position).put("praiseCount",
								(num + 1) + "");
					}
				}
			});
			listgv = new ArrayList<String>();
			// Example: "a.jpg,b.jpg" splits into 2 URLs. A value without any "." is treated as
			// having no images, and the strip is hidden.
			String[] gvStrings = listdata.get(position).get("contentimg")
					.toString().split(",");
			for (int i = 0; i < gvStrings.length; i++) {
				listgv.add(gvStrings[i]);
			}
			if (listdata.get(position).get("contentimg").toString()
					.contains(".")) {
				viewHolder.ln_picture.setVisibility(View.VISIBLE);
				android.view.ViewGroup.LayoutParams para;
				para = viewHolder.ln_picture.getLayoutParams();
				// A single image fills one column; two or more images are laid out three per row.
				if (listgv.size() == 1) {
					viewHolder.gv_love.setNumColumns(1);
				} else {
					viewHolder.gv_love.setNumColumns(3);
				}
				// With widthPhone 1080, 2–3 images give a 270 high, 714 wide strip; 1 image gives
				// 540 by 540; 4 or more give 540 by 714, room for two grid rows.
				if (listgv.size() == 2 || listgv.size() == 3) {
					para.height = (widthPhone) / 4;
					para.width = widthPhone * 2 / 3 - 6;
					viewHolder.ln_picture.setLayoutParams(para);
				} else if (listgv.size() == 1) {
					para.height = (widthPhone) / 2;
					para.width = (widthPhone) / 2;
					viewHolder.ln_picture.setLayoutParams(para);
				} else {
					para.height = (widthPhone) / 2;
					para.width = widthPhone * 2 / 3 - 6;
					viewHolder.ln_picture.setLayoutParams(para);
				}
				// Each row gets its own grid adapter over its own URL list.
				viewHolder.gv_love.setAdapter(new MyAdapter(context, listgv));
			} else {
				viewHolder.ln_picture.setVisibility(View.GONE);
			}
			// The position opened is the row's, not the tapped image index (arg2); the same VIP
			// gate applies.
			viewHolder.gv_love.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					MyApplication application = (MyApplication) LoveEagerActivity.this
							.getApplication();
					if (application.getMemberLevelString().equals("0")) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								LoveEagerActivity.this);
						builder.setTitle("提示");
						builder.setMessage("成为VIP会员，您将享受更多服务");
						builder.setPositiveButton("成为VIP",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface arg0,
											int arg1) {
										Intent i = new Intent(
												LoveEagerActivity.this,
												UpgradeMembershipActivity.class);
										startActivity(i);

									}
								});
						builder.setNegativeButton("取消", null);
						builder.create().show();
					} else {
						enterIntoDetails(position);
					}
				}
			});
			// Tapping anywhere on the row goes through the same gate to the detail screen.
			viewHolder.all.setOnClickListener(new MyOnClickListener(position));
			return viewmood;
		}

		/**
		 * Holds the row position fixed when the row is bound, for use when the click fires.
		 */
		class MyOnClickListener implements View.OnClickListener {
			private int position;
			public MyOnClickListener(int position) {
				this.position = position;
			}
			
			public void onClick(View v) {
				MyApplication application = (MyApplication) LoveEagerActivity.this
						.getApplication();
				if (application.getMemberLevelString().equals("0")) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							LoveEagerActivity.this);
					builder.setTitle("提示");
					builder.setMessage("成为VIP会员，您将享受更多服务");
					builder.setPositiveButton("成为VIP",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface arg0,
										int arg1) {
									Intent i = new Intent(
											LoveEagerActivity.this,
											UpgradeMembershipActivity.class);
									startActivity(i);

								}
							});
					builder.setNegativeButton("取消", null);
					builder.create().show();
				} else {
					enterIntoDetails(position);
				}
			}
		}

		/**
		 * 跳转评论和详细信息的方法
		 * 
		 * @param position
		 */
		private void enterIntoDetails(int position) {
			// Passes the row's fields as string extras to SeeLoveEagerActivity, including the
			// current local like state and count.
			Intent i = new Intent(LoveEagerActivity.this,
					SeeLoveEagerActivity.class);
			i.putExtra("id", listdata.get(position).get("id").toString());
			i.putExtra("aid", listdata.get(position).get("aid").toString());
			i.putExtra("name", listdata.get(position).get("urlInfo").toString());
			i.putExtra("url", listdata.get(position).get("imgUrl").toString());
			i.putExtra("content", listdata.get(position).get("content")
					.toString());
			i.putExtra("dz", listdata.get(position).get("praiseCount")
					.toString());
			i.putExtra("xinxi", listdata.get(position).get("commentcount")
					.toString());
			i.putExtra("contentimg", listdata.get(position).get("contentimg")
					.toString());
			i.putExtra("isVIP", listdata.get(position).get("isVIP").toString());
			i.putExtra("restatus", listdata.get(position).get("restatus")
					.toString());
			startActivity(i);
		}

		/**
		 * Appends to the same list the activity holds; the caller must notify the adapter to show
		 * the new row.
		 */
		public void addItem(Map<String, Object> map) {
			listdata.add(map);
			System.out.println("-----------------" + listdata.size());
		}

		/**
		 * Holds the row's views so the like listener can update the count text and icon of its own
		 * row.
		 */
		class ViewHolder {
			public ImageView img;
			public ImageView sex;
			public ImageView iv_dz;
			public TextView info;
			public TextView tv_dz;
			public TextView tv_xinxi;
			public TextView tv_content;
			public LinearLayout ln_dz;
			public LinearLayout ln_xinxi;
			public LinearLayout ln_picture;
			public LinearLayout ln_details;
			public GridView gv_love;
			public TextView tv_age;
			public ImageView iv_vip;
			public TextView tv_city;
			private RelativeLayout all;
		}

		/**
		 * Grid adapter for one post's image URLs. Unlike the row adapter, it reuses convertView
		 * and keeps its holder in the view tag.
		 */
		class MyAdapter extends BaseAdapter {
			private List<String> list;
			private Context context;
			private View conView;

			MyAdapter(Context context, List<String> list) {
				this.context = context;
				this.list = list;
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

			@SuppressLint("NewApi")
			@Override
			public View getView(int position, View convertview, ViewGroup group) {
				ViewHolder mHolder;
				if (convertview == null) {
					mHolder = new ViewHolder();
					conView = LayoutInflater.from(context).inflate(
							R.layout.mood_grid_img, null);
					mHolder.image = (ImageView) conView
							.findViewById(R.id.iv_img);
					android.view.ViewGroup.LayoutParams para;
					para = mHolder.image.getLayoutParams();
					// The cell size is fixed when a cell is inflated. With widthPhone 1080, a
					// single image is 540 square; otherwise each cell is 216 square.
					if (list.size() == 1) {
						para.height = (widthPhone) / 2;
						para.width = (widthPhone) / 2;
						mHolder.image.setLayoutParams(para);
					} else {
						para.height = (widthPhone) / 5;
						para.width = (widthPhone) / 5;
						mHolder.image.setLayoutParams(para);
					}
					conView.setTag(mHolder);
				} else {
					// A recycled cell keeps the holder and size from when it was first inflated.
					conView = convertview;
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
	}

	/**
	 * Ends both the pull-down and load-more indicators and stamps the header with the current
	 * time.
	 */
	private void onLoad() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime(UTil.getCurrentTime());
	}

	@Override
	public void onRefresh() {
		// Runs after 2000 ms. A new empty adapter is installed at once and the indicators stop
		// before the response arrives; when page 1 succeeds, the handler's loading() replaces the
		// adapter again with the filled list.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				refreshCnt++;
				start = refreshCnt;
				listdata.clear();
				pages = 1;
				love();
				adapter = new MyAdapterLove(LoveEagerActivity.this, listdata);
				mListView.setAdapter(adapter);

				onLoad();
			}
		}, 2000);

	}

	@Override
	public void onLoadMore() {
		// After 2000 ms, advances the page and starts the request. The notify here runs before any
		// rows arrive; the new rows appear when the handler appends them, and a failure steps
		// pages back.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				pages++;
				love();

				adapter.notifyDataSetChanged();
				onLoad();
			}
		}, 2000);

	}

	@Override
	public void onBackPressed() {
		// TwiceBack receives the previous press time and returns the value to keep for the next
		// press.
		firstTime = UTil.TwiceBack(this, firstTime);
	}
}
