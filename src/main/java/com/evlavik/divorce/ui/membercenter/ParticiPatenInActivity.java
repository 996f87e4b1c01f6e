/*
 * Shows, page by page, the posts the signed-in member has taken part in, each with its reply
 * thread, and lets the member reply to a post's author or to any reply under it. partIn fetches
 * one page on a worker thread, stores the raw JSON in MyApplication and signals partinHandler,
 * which on the main thread has init flatten it into listdata, the row list rendered by MyAdapter
 * and its nested MyAdapterList. reply sends the text in ed_content the same way through
 * lovereplyHandler, which then reloads the current page. The field pages is shared by the first
 * fetch, reply, pull-to-refresh and load-more, so each sets it before calling partIn.
 */
package com.evlavik.divorce.ui.membercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import com.evlavik.divorce.dao.loveeager.ReplyMessageDao;
import com.evlavik.divorce.dao.membercenter.ParticipateInDao;
import com.evlavik.divorce.ui.mooddiary.ImageLoaderOne;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.divorce.util.NetworkUtil;
import com.evlavik.divorce.util.UTil;
import com.evlavik.divorce.util.XListView;
import com.evlavik.model.response.comment.personalComment.PCActivityListObject;
import com.evlavik.model.response.comment.personalComment.PCResponseObject;
import com.evlavik.model.response.comment.personalComment.ReplyListObject;
import com.evlavik.model.response.reply.ReplyResponseObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParticiPatenInActivity extends Activity implements XListView.IXListViewListener{
	@ViewInject(R.id.ln_left)
	private LinearLayout ln_left;
	@ViewInject(R.id.tv_barname)
	private TextView tv_barname;
	@ViewInject(R.id.ed_content)
	private EditText ed_content;
	@ViewInject(R.id.ln_wdcyhuifuxinxi)
	private LinearLayout ln_wdcyhuifuxinxi;
	@ViewInject(R.id.lv_part)
	private ListView lv_partin;
	@ViewInject(R.id.btn_comment)
	private Button btn_comment;
	/**
	 * Null until the first successful page reaches loading(); the reply, refresh and load-more
	 * paths can only run after that, because their triggers come from rows and from the listener
	 * set in loading().
	 */
	private MyAdapter adapter;
	private XListView mListView;
	private Handler mHandler;
	/**
	 * Static, so the count carries across every instance of this activity; each pull-to-refresh
	 * increments it and copies it into start.
	 */
	private static int refreshCnt = 0;
	/**
	 * listdata holds one map per row and is the same object every MyAdapter wraps, so clear() and
	 * init() changes show once the adapter is notified; list ends up holding the reply maps of the
	 * last row init built.
	 */
	private List<Map<String, Object>> list,listdata;
	int start = 0;
	/**
	 * 1-based page number read by partIn when its thread runs, and passed to reply so a successful
	 * reply reloads that page.
	 */
	int pages = 1;
	Handler handler = new Handler();
	List<String> moodName = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title feature is requested just above because Android rejects window features
		// once content has been set.
		setContentView(R.layout.mc_participatein);
		// Fills the @ViewInject fields and binds the @OnClick handler, so it must follow
		// setContentView and precede any use of those fields.
		ViewUtils.inject(this);
		tv_barname.setText("我参与的");
		ln_left.setVisibility(View.VISIBLE);
		
		// Created before the first fetch so init always has a list to append to.
		listdata = new ArrayList<Map<String,Object>>();
		partIn();
		
	}
	/**
	 * Appends one map per activity to listdata without clearing it, so every successful page adds
	 * rows after the earlier ones. onRefresh and a reply empty the list first. The response is read
	 * back from MyApplication, where partIn stored it, rather than handed over in the message.
	 */
	public void init() {
		MyApplication myApplication = (MyApplication) getApplication();
		String content  = myApplication.getMypartInDataString();
		PCResponseObject object  = JsonParse.deSerializeAppRequest(content, PCResponseObject.class);
		// For example, a page with 3 activities of 2 replies each appends 3 rows, each with size
		// "2" and a list of 2 reply maps.
		for (int i = 0; i < object.getActivityList().size(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("feelingContent", object.getActivityList().get(i).getUserInfo().getFeelingContent());
			map.put("feelingId", object.getActivityList().get(i).getUserInfo().getFeelingId());
			map.put("feelingtype", object.getActivityList().get(i).getUserInfo().getFeelingType());
			map.put("ImgUrl", object.getActivityList().get(i).getUserInfo().getHeadImgUrl());
			map.put("name", object.getActivityList().get(i).getUserInfo().getMemberName());
			map.put("orignalComment", object.getActivityList().get(i).getUserInfo().getOrignalComment());
			map.put("memberId", object.getActivityList().get(i).getUserInfo().getMemberId());
			// The reply count is stored as a string and the raw reply objects under replyList,
			// while the nested adapter reads only the flattened copies under "list".
			map.put("size", object.getActivityList().get(i).getReplyList().size()+"");
			map.put("replyList", object.getActivityList().get(i).getReplyList());
			// A fresh list per activity keeps rows from sharing reply lists.
			list = new ArrayList<Map<String, Object>>();
			for (int j = 0; j < object.getActivityList().get(i).getReplyList().size(); j++) {
				Map<String, Object> map2 = new HashMap<String, Object>();
				map2.put("replyContent", object.getActivityList().get(i).getReplyList().get(j).getReplyContent());
				map2.put("replyerName", object.getActivityList().get(i).getReplyList().get(j).getReplyerName());
				System.out.println("1"+object.getActivityList().get(i).getReplyList().get(j).getReplyerName());
				map2.put("beReplyName", object.getActivityList().get(i).getReplyList().get(j).getWhoBeReplyName());
				map2.put("whoBeReply", object.getActivityList().get(i).getReplyList().get(j).getWhoBeReply());
				map2.put("replyer", object.getActivityList().get(i).getReplyList().get(j).getReplyer());
				list.add(map2);
			}
			map.put("list", list);
			listdata.add(map);
		}
	}
	
	
	public void loading() {
		
		// Same view as the injected lv_partin, taken here as an XListView so pull-to-refresh and
		// load-more can be enabled.
		mListView = (XListView) findViewById(R.id.lv_part);
		mListView.setPullLoadEnable(true);
		mListView.setDividerHeight(0);
		// The adapter keeps the listdata reference itself, which is why later pages only need
		// notifyDataSetChanged.
		adapter = new MyAdapter(this, listdata);
		
		mListView.setAdapter(adapter);
		mListView.setXListViewListener(this);
		mHandler = new Handler();
		
		//去输入栏
		mListView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				ln_wdcyhuifuxinxi.setVisibility(View.GONE);
				// Returning false leaves the touch unconsumed, so the list still scrolls and rows
				// still take taps after the reply bar is hidden.
				return false;
			}
		});
		
	}
	@SuppressLint("HandlerLeak")
	private Handler partinHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			// 200 means success, 300 any exception in the worker, and any other value is a message
			// from Message.obtain with what left at 0 and the server's error text in obj.
			switch (msg.what) {
			case 200:
				// Page 1 also builds the adapter and list listeners through loading(). Later pages
				// only append to the same listdata object the adapter already holds, and tell it.
				if(pages ==1){
					init();
					loading();
				}else{
					init();
					adapter.notifyDataSetChanged();
				}
				break;
			case 300:
				Toast.makeText(getApplicationContext(),
						Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT)
						.show();
				break;
			default:
				String fail = (String) msg.obj;
				// A toast appears only when the server's error text is exactly "0", shown as no
				// more data; any other error text produces no feedback.
				if(fail.equals("0")){
					Toast.makeText(getApplicationContext(), "没有更多数据！",
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
		};
	};	
	public void partIn() {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// All network and parsing work stays off the main thread; every outcome returns
				// through partinHandler so the views are touched only on the main thread.
				try {
					MyApplication myApplication = (MyApplication) getApplication();
					HttpUtil hUtil = new HttpUtil();
					ParticipateInDao ParticipateInDao = new ParticipateInDao();
					String requestBody  = ParticipateInDao.requestData(myApplication.getMemberIdString(),pages,2);
					String path = Constant.PATHURL+Constant.PARTININTERFACE;
					String content  = hUtil.httpPostData(path, requestBody);
					// Parsed here only to check the error code; init parses the same string again
					// on the main thread.
					PCResponseObject object  = JsonParse.deSerializeAppRequest(content, PCResponseObject.class);
					if(Constant.SUCCESS.equals(object.getErrorCode())){
						// Stored before the message is sent so init, which reads it back, sees
						// this page.
						myApplication.setMypartInDataString(content);
						partinHandler.sendEmptyMessage(200);
					}else{
						Message msg = Message.obtain();
						msg.obj = object.getErrorMsg();
						partinHandler.sendMessage(msg);
					}
				} catch (Exception e) {
					// Any failure, whether network, parsing or a null field, is reported as the
					// request-timeout toast.
					partinHandler.sendEmptyMessage(300);
				}
			}
		}).start();
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		ln_wdcyhuifuxinxi.setVisibility(View.GONE);
		return super.onTouchEvent(event);
	}
	
	/**
	 * 回复
	 * @param idString
	 * @param aidString
	 * @param type
	 */
	public void reply(final String idString,final String aidString,final String type,final int page){
		// When offline only a toast is shown and no thread is started.
		if(NetworkUtil.isNetworkConnected(getApplicationContext())){
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					try {
						MyApplication myApplication = (MyApplication) getApplication();
						HttpUtil hUtil = new HttpUtil();
						ReplyMessageDao replyMessageDao = new ReplyMessageDao(); 
						// Sends the member's id, the target member id, the text in ed_content at
						// send time, the post's feeling id and its type.
						String requestBody  = replyMessageDao.requestData(myApplication.getMemberIdString(),idString, 
								ed_content.getText().toString(), aidString, type);
						String path = Constant.PATHURL+Constant.REPLYINTERFACE;
						String content  = hUtil.httpPostData(path, requestBody);
						ReplyResponseObject replyResponseObject  = JsonParse.deSerializeAppRequest(content, ReplyResponseObject.class);
						if(Constant.SUCCESS.equals(replyResponseObject.getErrorCode())){
							myApplication.setLovereplyDataString(content);
							// Remembers the page the reply came from so lovereplyHandler can
							// reload it.
							myApplication.setPages(page);
							lovereplyHandler.sendEmptyMessage(200);
						}else{
							Message msg = Message.obtain();
							msg.obj = replyResponseObject.getErrorMsg();
							lovereplyHandler.sendMessage(msg);
						}
					} catch (Exception e) {
						lovereplyHandler.sendEmptyMessage(300);
					}
				}
			}).start();
		}else{
			Toast.makeText(getApplicationContext(),
					Constant.notNetConnect, Toast.LENGTH_SHORT)
					.show();
			
		}
	}
	@SuppressLint("HandlerLeak")
	private Handler lovereplyHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 200:
				Toast.makeText(getApplicationContext(), "回复成功", Toast.LENGTH_SHORT).show();
				// Empties the input and hides the reply bar so the next reply starts blank.
				ed_content.setText("");
				ln_wdcyhuifuxinxi.setVisibility(View.GONE);
				MyApplication myApplication = (MyApplication) getApplication();
				// Reloads the page the reply was sent from, so the new reply appears in the
				// refreshed data; clearing first keeps init() from appending onto the old rows.
				pages = myApplication.getPages();
				listdata.clear();
				partIn();
				// The list shows empty at this point; rows return when partIn's success message is
				// handled.
				adapter.notifyDataSetChanged();
				break;
			case 300:
				Toast.makeText(getApplicationContext(),
						Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT)
						.show();
				break;
			default:
				String Sfail = (String) msg.obj;
				// Unlike partinHandler, every server error text is shown here.
				Toast.makeText(getApplicationContext(), Sfail, Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};	

	//显示日记的Adapter
	class MyAdapter extends BaseAdapter{
		private boolean mBusy = false;
		public  void setFlagBusy(boolean busy){
			this.mBusy = busy;
		}
		public  ImageLoaderOne getImageLoader(){
			return mImageLoader;
		}
		private ImageLoaderOne mImageLoader;
		private Context context ;
		/**
		 * The activity's listdata object itself, not a copy.
		 */
		private List<Map<String, Object>> listdata;
		public MyAdapter(Context context,List<Map<String, Object>> listdata) {
			this.context = context;
			this.listdata = listdata;
			this.mImageLoader = new ImageLoaderOne(context);
		}
		
		@Override
		public int getCount() {
			return listdata.size();
		}
		
		@Override
		public Object getItem(int position) {
			return null;
		}
		
		@Override
		public long getItemId(int position) {
			return 0;
		}
		/**
		 * Caches the row's child views in the row's tag so recycled rows skip findViewById.
		 */
		class ViewHolder{
			public LinearLayout ln_huifu;
			public TextView tv_name;
			public ImageView img;
			public TextView tv_content;
			public ListView  lv_content;
		}
		
		@SuppressLint("NewApi")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder vHolder;
			if(convertView == null){
				vHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.mc_participatein_item, null);
				vHolder.img = (ImageView) convertView.findViewById(R.id.iv_meg);
				vHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
				vHolder.lv_content = (ListView) convertView.findViewById(R.id.lv_content);
				vHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				vHolder.ln_huifu = (LinearLayout) convertView.findViewById(R.id.ln_huifu);
				convertView.setTag(vHolder);
			}else{
				vHolder = (ViewHolder) convertView.getTag();
			}
			// Values are read with toString(), so every key init wrote for a row must hold a
			// non-null value.
			String imgUrl = listdata.get(position).get("ImgUrl").toString();
			// The placeholder is set first so a recycled row does not keep the previous post's
			// image while the new one loads.
			vHolder.img.setImageResource(R.drawable.mc_tx);
			if (!mBusy) {
				mImageLoader.DisplayImage(imgUrl, vHolder.img, false);
			}else{
				mImageLoader.DisplayImage(imgUrl, vHolder.img, false);
			}
			vHolder.tv_name.setText(listdata.get(position).get("name").toString());
			vHolder.tv_content.setText(listdata.get(position).get("feelingContent").toString());
			//回复
			vHolder.ln_huifu.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Tapping a post's reply area opens the reply bar and toggles the soft
					// keyboard.
					ln_wdcyhuifuxinxi.setVisibility(View.VISIBLE);
					//弹出键盘
					((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
					ed_content.setFocusable(true);
					ed_content.setHint("回复："+listdata.get(position).get("name").toString());
					// Each tap replaces the button's listener, so the comment button sends to
					// whichever target was chosen last.
					btn_comment.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Replying to the post itself targets its author's memberId, with the
							// current pages value kept for the reload.
							reply(listdata.get(position).get("memberId").toString(), listdata.get(position).get("feelingId").toString(), listdata.get(position).get("feelingtype").toString(), pages);
						}
					});
				}
			});
			vHolder.lv_content.setDividerHeight(0);
			final List<Map<String,Object>> listnew = (List<Map<String, Object>>) listdata.get(position).get("list");
			// A new nested adapter on every bind, since a recycled row may now show another post's
			// replies.
			vHolder.lv_content.setAdapter(new MyAdapterList(context, listnew));
			vHolder.lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						final int i, long id) {
					ln_wdcyhuifuxinxi.setVisibility(View.VISIBLE);
					ln_wdcyhuifuxinxi.setFocusable(true);
					//弹出键盘
					((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
					ed_content.setFocusable(true);
					ed_content.setHint("回复："+listnew.get(i).get("replyerName").toString());
					btn_comment.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The target is the chosen reply's author, while feeling id and type
							// still come from the enclosing post at the captured position.
							reply(listnew.get(i).get("replyer").toString(), listdata.get(position).get("feelingId").toString(), listdata.get(position).get("feelingtype").toString(), pages);
						}
					});
				
				}
			});
			return convertView;
		}
		class MyAdapterList extends BaseAdapter{
			
			private Context context;
			private List<Map<String, Object>> list;
			
			public MyAdapterList(Context context, List<Map<String, Object>> list) {
				this.context = context;
				this.list = list;
				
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
			class ViewHolder{
				public LinearLayout ln_huifuxinxi;
				public TextView tv_huifuren;
				public TextView tv_beihuifuren;
				public TextView tv_content;
				
			}
			
			@SuppressLint("NewApi")
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder holder ;
				if(convertView == null){
					holder = new ViewHolder();
					convertView = LayoutInflater.from(context).inflate(R.layout.list_item, null);
					holder.ln_huifuxinxi = (LinearLayout) findViewById(R.id.ln_huifuxinxi);
					holder.tv_huifuren = (TextView) convertView.findViewById(R.id.tv_huifuren);
					convertView.setTag(holder);
				}else{
					holder = (ViewHolder) convertView.getTag();
				}
				// Renders replier in red, the reply word, the replied-to name in red, a colon and
				// the content in black; replier A, target B and content hi give A回复B : hi.
				holder.tv_huifuren.setText(Html.fromHtml("<font color = red>" +list.get(position).get("replyerName").toString()+
						"</font>" +
						"回复" +
						"<font color = red>" +list.get(position).get("beReplyName").toString()+"</font>"+" : "+"<font color = black>"+list.get(position).get("replyContent").toString()+"</font>"));
				return convertView;
			}
			
		}
	}
	//返回
		@OnClick({R.id.ln_left})
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.ln_left:
				this.finish();
				break;
			
			default:
				break;
			}
		}
		/**
		 * Called by both pull callbacks to stop their animations and stamp the refresh time.
		 */
		private void onLoad() {
			// 停止刷新和加载的动画
			mListView.stopRefresh();
			mListView.stopLoadMore();
			// 刷新数据的时间
			mListView.setRefreshTime(UTil.getCurrentTime());
		}
		@Override
		public void onRefresh() {
			// The reload runs two seconds after the pull.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					start = ++refreshCnt;
					listdata.clear();
					// Resetting to page 1 sends the response through loading(), which builds the
					// adapter afresh.
					pages = 1;
					partIn();
					adapter.notifyDataSetChanged();
					// The new adapter wraps the same, now empty, listdata; rows arrive later
					// through partinHandler.
					adapter = new MyAdapter(ParticiPatenInActivity.this, listdata);
					mListView.setAdapter(adapter);
					// The animation stops before the network answer comes back, since partIn
					// returns at once.
					onLoad();
				}
			}, 2000);
		}
		
		@Override
		public void onLoadMore() {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					
					// Advances to the next page; init appends its rows after the current ones when
					// the success message arrives.
					pages = pages + 1;
					partIn();
					adapter.notifyDataSetChanged();
					onLoad();
				}
			}, 2000);
		}
}
