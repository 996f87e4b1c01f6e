/*
 * Lists the profiles the member has collected, five per page, in an XListView with pull-to-refresh
 * and load-more. mycollect posts the request for page pages on a worker thread, saves the raw
 * reply on MyApplication and signals collectDetailsHandler. On success, init re-reads that stored
 * reply and appends one map per entry to list. Page 1 then builds the adapter through loading,
 * while later pages only notify it. The adapter holds the same list object, and onRefresh and
 * onLoadMore rely on mHandler and mListView, which exist only after loading has run.
 */
package com.evlavik.divorce.ui.membercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.divorce.R;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.divorce.constant.MyApplication;
import com.evlavik.divorce.dao.membercenter.MyCollectionDao;
import com.evlavik.divorce.ui.mooddiary.ImageLoaderOne;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.divorce.util.UTil;
import com.evlavik.divorce.util.XListView;
import com.evlavik.model.response.collect.CollectResponseObject;
import com.evlavik.model.response.collect.personalCollect.PersonalCollectList;
import com.evlavik.model.response.collect.personalCollect.PersonalCollectResponseObject;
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

public class MyCollectionActivity extends Activity implements XListView.IXListViewListener{
	// title标题
	@ViewInject(R.id.tv_barname)
	private TextView tv_barname;

	@ViewInject(R.id.ln_left)
	private LinearLayout ln_left;

	/**
	 * Static, so the count carries across instances of this screen; each refresh increments it and
	 * copies it into start.
	 */
	private static int refreshCnt = 0;

	@ViewInject(R.id.lv_collect)
	private ListView lv_collect;

	/**
	 * what codes sent by mycollect. An error reply instead uses Message.obtain's default what of
	 * 0, which reaches the default branch.
	 */
	public static final int SUCCESSHANDLE = 200;
	public static final int ABMORMAL = 300;

	private XListView mListView;
	private MyAdapter adapter;
	private Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mc_mycollection);
		// Xutils框架
		ViewUtils.inject(this);
		list = new ArrayList<Map<String, Object>>();
		tv_barname.setText("我的收藏");
		ln_left.setVisibility(View.VISIBLE);
		mycollect();
	}

	@OnClick(R.id.ln_left)
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ln_left:
			finish();
			break;
		}
	}

	private List<Map<String, Object>> list;
	List<String> moodName = new ArrayList<String>();
	int start = 0;

	Handler handler = new Handler();

//数据
	public void init() {
		MyApplication myApplication = (MyApplication) this.getApplication();
		// Reads the reply that mycollect stored on success, so init must run only after a
		// SUCCESSHANDLE message.
		String content = myApplication.getMyCollectDataString();
		PersonalCollectResponseObject personalCollectResponseObject = JsonParse
				.deSerializeAppRequest(content,
						PersonalCollectResponseObject.class);
		
		JSONArray listJson = null;
		// The same reply is parsed again as raw JSON, only to read each entry's sex.
		try {
			JSONObject jsonObject = new JSONObject(content);
			listJson = jsonObject.getJSONArray("collectList");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Entries are appended, never replaced; list is emptied only in onRefresh. E.g. page 1
		// with 5 entries followed by page 2 with 5 more leaves 10 rows.
		for (int i = 0; i < personalCollectResponseObject.getCollectList()
				.size(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("imgUrl",
					((PersonalCollectList) personalCollectResponseObject.getCollectList().get(i))
							.getHeadImgUrl());
			map.put("urlInfo",
					((PersonalCollectList) personalCollectResponseObject.getCollectList().get(i))
							.getMemberName());
			map.put("age",
					((PersonalCollectList) personalCollectResponseObject.getCollectList().get(i))
							.getAge());
			map.put("distance",
					((PersonalCollectList) personalCollectResponseObject.getCollectList().get(i))
							.getCity());
			map.put("collect",
					((PersonalCollectList) personalCollectResponseObject.getCollectList().get(i))
							.getCollectedCount());
			map.put("nxdb",
					((PersonalCollectList) personalCollectResponseObject.getCollectList().get(i))
							.getInternalMonologue());
			map.put("id",
					((PersonalCollectList) personalCollectResponseObject.getCollectList().get(i))
							.getMemberId());
			// Looked up by the same index i, so the typed collectList and the raw collectList
			// array must keep the same order. A missing sex key leaves null in the map.
			JSONObject tempJson = listJson.optJSONObject(i);
			String sex = null;
			try {
				sex = tempJson.getString("sex");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			map.put("sex", sex);
			list.add(map);
		}
	}
	
	public void loading() {
		// The layout view with id lv_collect must be an XListView for this cast to succeed.
		mListView = (XListView) findViewById(R.id.lv_collect);
		mListView.setPullLoadEnable(true);
		adapter = new MyAdapter(this, list);
		mListView.setAdapter(adapter);
		mListView.setXListViewListener(this);
		// Created here on the main thread; the refresh and load-more callbacks post their delayed
		// work through it.
		mHandler = new Handler();
	}

	//收藏列表适配器
	class MyAdapter extends BaseAdapter {
		private Context context;
		/**
		 * The activity's own list object, not a copy, so the activity's clear and add calls change
		 * what this adapter shows once it is notified.
		 */
		private List<Map<String, Object>> list;

		private boolean mBusy = false;

		public void setFlagBusy(boolean busy) {
			this.mBusy = busy;
		}

		public ImageLoaderOne mImageLoader;

		public MyAdapter(Context context, List<Map<String, Object>> list) {
			this.context = context;
			this.list = list;
			mImageLoader = new ImageLoaderOne(context);
		}

		public ImageLoaderOne getImageLoader() {
			return mImageLoader;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressLint("NewApi")
		public View getView(final int position, View v, ViewGroup parent) {
			ViewHolder vHolder;
			// Rows are recycled: the child views are looked up once per inflated row and kept in
			// the row's tag as a ViewHolder.
			if (v == null) {
				vHolder = new ViewHolder();
				v = LayoutInflater.from(context).inflate(R.layout.verymeet_item,
						null);
				vHolder.img = (ImageView) v.findViewById(R.id.iv_meg);
				vHolder.info = (TextView) v.findViewById(R.id.tv_name);
				vHolder.tv_distance = (TextView) v.findViewById(R.id.tv_distance);
				vHolder.tv_nxdb = (TextView) v.findViewById(R.id.tv_nxdb);
				vHolder.tv_age = (TextView) v.findViewById(R.id.tv_age);
				vHolder.iv_sex = (ImageView) v.findViewById(R.id.iv_sex);
				vHolder.ln_sc = (LinearLayout) v.findViewById(R.id.ln_sc);
				vHolder.iv_sc = (ImageView) v.findViewById(R.id.iv_sc);
				// Every row on this screen is already collected, so the collect icon is set once
				// when the row is inflated.
				vHolder.iv_sc.setImageResource(R.drawable.collect);
				
				v.setTag(vHolder);
			} else {
				vHolder = (ViewHolder) v.getTag();
			}

			// Each map must hold non-null imgUrl, urlInfo, age, distance, nxdb and sex values,
			// since each is read with toString.
			String imgUrl = list.get(position).get("imgUrl").toString();
			if (!mBusy) {
				mImageLoader.DisplayImage(imgUrl, vHolder.img, false);
			} else {
				mImageLoader.DisplayImage(imgUrl, vHolder.img, false);
			}
			vHolder.info.setText(list.get(position).get("urlInfo").toString());
			vHolder.tv_age.setText(list.get(position).get("age").toString());
			vHolder.tv_distance.setText(list.get(position).get("distance")
					.toString());
			vHolder.tv_nxdb.setText(list.get(position).get("nxdb").toString());
			// Only these two sex values set an icon; for any other value the icon is left as it
			// was.
			if (list.get(position).get("sex").toString().equals("女")) {
				vHolder.iv_sex.setBackgroundResource(R.drawable.verymeet_nv);
			}
			if (list.get(position).get("sex").toString().equals("男")) {
				vHolder.iv_sex.setBackgroundResource(R.drawable.verymeet_nan);
			}

			// A new listener is set on every bind, so a recycled row opens the entry at its
			// current position. PersonDataDetailsActivity receives the member id, the image URL
			// and flag "1".
			vHolder.img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,
							PersonDataDetailsActivity.class);
					intent.putExtra("id", list.get(position).get("id")
							.toString());
					intent.putExtra("img", list.get(position).get("imgUrl")
							.toString());
					intent.putExtra("flag", "1");
					context.startActivity(intent);
				}
			});

			return v;

		}

		class ViewHolder {
			public ImageView img;
			public TextView info;
			public TextView tv_distance;
			public TextView tv_nxdb;
			public TextView tv_age;
			public LinearLayout ln_sc;
			public ImageView iv_sex;
			public ImageView iv_sc;
		}

	}

	/**
	 * 1-based page number sent to the server; onRefresh resets it to 1 and onLoadMore increments
	 * it.
	 */
	int pages = 1;

	//我的收藏
	public void mycollect() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					MyApplication myApplication = (MyApplication) MyCollectionActivity.this
							.getApplication();
					// 数据请求处理交由HttpUtil类进行
					HttpUtil hUtil = new HttpUtil();
					MyCollectionDao myCollectionDao = new MyCollectionDao();
					// 获取报文
					String requestBody = myCollectionDao
							.requestData(myApplication.getMemberIdString(),
									Double.parseDouble(myApplication
											.getLatitude()), Double
											.parseDouble(myApplication
													.getLongitude()), pages, 5);
					String content = hUtil.httpPostData(Constant.PATHURL
							+ Constant.MYCOLLECTIONINTERFACE, requestBody);
					// 将返回的收藏信息进行解析
					CollectResponseObject collectResponseObject = JsonParse
							.deSerializeAppRequest(content,
									CollectResponseObject.class);
					if (Constant.SUCCESS.equals(collectResponseObject
							.getErrorCode())) {
						// Stored before the signal is sent, so init can read it on the main
						// thread.
						myApplication.setMyCollectDataString(content);
						collectDetailsHandler
								.sendEmptyMessage(SUCCESSHANDLE);
					} else {
						Message message = Message.obtain();
						// No what is set, so this message arrives with 0 and goes to the default
						// branch.
						message.obj = collectResponseObject.getErrorMsg();
						collectDetailsHandler.sendMessage(message);
					}
				} catch (Exception e) {
					collectDetailsHandler.sendEmptyMessage(ABMORMAL);
				}

			}
		}).start();
	}

	/** 我的收藏异常捕获 */
	@SuppressLint("HandlerLeak")
	private Handler collectDetailsHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				// The first page creates the adapter and binds the list view; later pages append
				// to the list and notify the existing adapter.
				if (pages==1) {
					init();
					loading();
				}else{
					init();
					adapter.notifyDataSetChanged();
				}
				
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT,
						Toast.LENGTH_SHORT).show();
				break;
			default:
				// Only an errorMsg of "0" produces the no-more-data toast; other error texts show
				// nothing.
				if (((String) msg.obj).equals("0") ) {
					Toast.makeText(getApplicationContext(), "没有更多数据！",
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
		};
	};

	/**
	 * 停止刷新时，做一些相应的操作
	 */
	private void onLoad() {
		// Ends both the refresh and the load-more indicators and stamps the refresh time,
		// whichever gesture started them.
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime(UTil.getCurrentTime());
	}

	@Override
	public void onRefresh() {
		// The work below runs 2000 ms later on the main thread, through the handler created in
		// loading.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				start = ++refreshCnt;
				
				// The list is cleared and an adapter on the empty list is set at once. The fetched
				// page arrives later through collectDetailsHandler, whose page 1 branch runs
				// loading again. onLoad runs before that reply, so the indicator stops while the
				// request may still be in progress.
				list.clear();
				pages = 1;
				mycollect();
				adapter = new MyAdapter(MyCollectionActivity.this, list);
				mListView.setAdapter(adapter);
				onLoad();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Asks for the next page, e.g. page 2 after the first load. This notify runs
				// before the reply arrives, and collectDetailsHandler notifies again once the rows
				// are appended.
				pages ++;
				mycollect();
				adapter.notifyDataSetChanged();
				onLoad();
			}
		}, 2000);
	}

}
