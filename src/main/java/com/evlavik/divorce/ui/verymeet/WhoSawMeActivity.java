/*
 * Fetches the members who viewed the current user and lists them with their distances. onCreate
 * calls whoSawMeList, which posts the member id and coordinates on a worker thread. On success it
 * stores the raw JSON on MyApplication and signals whoswameHandler on the main thread, which calls
 * whoSawMeListDetails to parse that JSON into maps for the inner MyAdapter. Item taps open a
 * profile or, for level "0" members, an upgrade prompt. whoSawMeDetails sends a separate request
 * that reports through whoswameDetailsHandler, and the scroll callbacks drive a footer loading
 * indicator.
 */
package com.evlavik.divorce.ui.verymeet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.divorce.R;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.divorce.constant.MyApplication;
import com.evlavik.divorce.dao.verymeet.WhoReadMeDetailsDao;
import com.evlavik.divorce.dao.verymeet.WhoRreadMyListDao;
import com.evlavik.divorce.ui.membercenter.PersonDataDetailsActivity;
import com.evlavik.divorce.ui.membercenter.UpgradeMembershipActivity;
import com.evlavik.divorce.ui.mooddiary.ImageLoaderThree;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.divorce.util.NetworkUtil;
import com.evlavik.model.response.WhoSawMeInfo.WhoSawMeInfoResponseObject;
import com.evlavik.model.response.whoSawMeList.WhoSawMeListResponseObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WhoSawMeActivity extends Activity implements
		AbsListView.OnScrollListener {

	/**
	 * Used as Message.what; a message built with Message.obtain() keeps what 0 and so lands in
	 * each handler's default branch.
	 */
	public static final int SUCCESSHANDLE = 200;
	public static final int ABMORMAL = 300;
	private ListView whoSawMe;
	private List<Map<String, Object>> list;
	private MyAdapter adapter;
	int pages=1;
	private View moreView;
	private ProgressBar pg;
	private TextView loadText;
	/**
	 * Created on the main thread, so runnables posted to it run on the UI thread.
	 */
	private Handler handler = new Handler();
	private int lastVisibleIndex;
	/**
	 * onScroll compares the ListView's total, which counts the footer, with MaxNum+1: 22 rows plus
	 * one footer make 23.
	 */
	private int MaxNum=22;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// requestWindowFeature must run before setContentView, or the window throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_whosawme);
		whoSawMe = (ListView) findViewById(R.id.lv_whosawme);
		list = new ArrayList<>();
		
		whoSawMeList();
	}
	public void whoSawMeList() {
		// Without a connection only a toast is shown and no request is sent. With one, the network
		// call runs off the main thread, where Android forbids network access.
		if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
			new Thread(new Runnable() {
				public void run() {
					try {
						MyApplication myApplication = (MyApplication) WhoSawMeActivity.this
								.getApplication();
						HttpUtil hUtil = new HttpUtil();
						WhoRreadMyListDao whoRreadMyListDao = new WhoRreadMyListDao();
						// Double.parseDouble throws on a null or non-numeric coordinate; the catch
						// below turns that, like any network or JSON failure, into ABMORMAL.
						String request = whoRreadMyListDao.requestData(myApplication.getMemberIdString(),Double.parseDouble(myApplication.getLongitude()),Double.parseDouble(myApplication.getLatitude()));
						String result = hUtil.httpPostData(Constant.PATHURL
								+ Constant.WHOREADMYLISTINTERFACE, request);
						JSONObject jsonObject = new JSONObject(result);
						String error = jsonObject.getString("errorCode");
						String message = jsonObject.getString("errorMsg");
						System.out.println("-----------------谁看过我"+result);
						
						if (Constant.SUCCESS.equals(error)) {
							// The raw response is stored before the message is sent, because
							// whoSawMeListDetails reads it back from MyApplication rather than
							// from the message.
							myApplication.setWhosawmeLiString(result);
							whoswameHandler.sendEmptyMessage(SUCCESSHANDLE);
						} else {
							// msg.what stays 0, so whoswameHandler shows its fixed default text;
							// it does not read the server's errorMsg placed in obj.
							Message msg = Message.obtain();
							msg.obj = message;
							whoswameHandler.sendMessage(msg);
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
	@SuppressLint("HandlerLeak")
	private Handler whoswameHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				Toast.makeText(getApplicationContext(), "成功", Toast.LENGTH_SHORT).show();
				whoSawMeListDetails();
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(),
						Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				break;
			default:
				Toast.makeText(getApplicationContext(), "不要着急，马上就会有人来看你了哦~", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
	@SuppressLint("HandlerLeak")
	private Handler whoswameDetailsHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(),
						Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				break;
			default:
				String message=(String) msg.obj;
				Toast.makeText(getApplicationContext(),
						message, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
	/**
	 * Runs on the main thread after a successful fetch. Each call appends to list without clearing
	 * it and installs a new adapter, so a second call shows every viewer twice.
	 */
	public void whoSawMeListDetails() {
		MyApplication myApplication=(MyApplication) getApplication();
		String liString=myApplication.getWhosawmeLiString();
		WhoSawMeListResponseObject whoSawMeListResponseObject=JsonParse.deSerializeAppRequest(liString, WhoSawMeListResponseObject.class);
		for (int i = 0; i < whoSawMeListResponseObject.getWhoSawMeList().size(); i++) {
			Map<String, Object> map=new HashMap<String, Object>();
			// These four keys are exactly what the inner adapter and the click handler below read
			// back.
			map.put("url", whoSawMeListResponseObject.getWhoSawMeList().get(i).getHeadImgUrl());
			map.put("id", whoSawMeListResponseObject.getWhoSawMeList().get(i).getMemberId());
			map.put("name", whoSawMeListResponseObject.getWhoSawMeList().get(i).getMemberName());
			map.put("distance", whoSawMeListResponseObject.getWhoSawMeList().get(i).getDistance());
			list.add(map);
		}
		// Resolves to the inner MyAdapter class below, which shadows the package's top-level
		// MyAdapter.
		MyAdapter myAdapter=new MyAdapter();
		whoSawMe.setAdapter(myAdapter);
		whoSawMe.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				MyApplication myApplication=(MyApplication) getApplication();
				String levelString = myApplication.getMemberLevelString();
				// A level of "0" gets an upgrade dialog instead of the profile; any other level
				// opens PersonDataDetailsActivity.
				if(levelString.equals("0")){
					
					AlertDialog.Builder builder = new AlertDialog.Builder(WhoSawMeActivity.this);
					builder.setTitle("提示");
					builder.setMessage("成为VIP会员，您将享受更多服务");
					builder.setPositiveButton("成为VIP", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							Intent intent = new Intent(WhoSawMeActivity.this,UpgradeMembershipActivity.class);
							startActivity(intent);
							
						}
					});
					// The empty listener is enough, because a dialog button dismisses the dialog
					// on its own.
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					});
					builder.create().show();
					
				}else {
					Intent intent=new Intent(WhoSawMeActivity.this,PersonDataDetailsActivity.class);
					// position indexes list directly. That holds only while the ListView has no header
					// views.
					intent.putExtra("id", list.get(position).get("id").toString());
					intent.putExtra("img", list.get(position).get("url").toString());
					startActivity(intent);
				}
				
			}
		});
	}
	/**
	 * Uses the same thread-and-handler pattern as whoSawMeList, but deserializes the response
	 * straight into WhoSawMeInfoResponseObject, and only its error code decides which message is
	 * sent.
	 */
	public void whoSawMeDetails() {
		if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
			new Thread(new Runnable() {
				public void run() {
					try {
						MyApplication myApplication = (MyApplication) WhoSawMeActivity.this
								.getApplication();
						HttpUtil hUtil = new HttpUtil();
						WhoReadMeDetailsDao whoReadMeDetailsDao = new WhoReadMeDetailsDao();
						String request = whoReadMeDetailsDao.requestData(myApplication.getMemberIdString());
						String result = hUtil.httpPostData(Constant.PATHURL
								+ Constant.WHOREADMYDETAILSINTERFACE, request);
						WhoSawMeInfoResponseObject whoSawMeInfoResponseObject = JsonParse.deSerializeAppRequest(result, WhoSawMeInfoResponseObject.class);
						
						if (Constant.SUCCESS.equals(whoSawMeInfoResponseObject.getErrorCode())) {
							whoswameDetailsHandler.sendEmptyMessage(SUCCESSHANDLE);
						} else {
							Message msg = Message.obtain();
							msg.obj = whoSawMeInfoResponseObject.getErrorMsg();
							whoswameDetailsHandler.sendMessage(msg);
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
	class MyAdapter extends BaseAdapter {
		/**
		 * Holds the row built by the latest getView call; it is reassigned on every call.
		 */
		private View view;
		private ImageLoaderThree imageLoader = new ImageLoaderThree(
				WhoSawMeActivity.this);

		public MyAdapter() {

		}

		public ImageLoaderThree getImageLoader() {
			return imageLoader;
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
			ViewHolder mHolder;
			if (convertView == null) {
				mHolder = new ViewHolder();
				view = LayoutInflater.from(WhoSawMeActivity.this).inflate(
						R.layout.whosawme_list_item, null);
				mHolder.touXiang = (ImageView) view.findViewById(R.id.iv_touxiang);
				mHolder.name = (TextView) view.findViewById(R.id.tv_name);
				mHolder.distance = (TextView) view.findViewById(R.id.tv_distance);
				
				view.setTag(mHolder);
			} else {
				view = convertView;
				mHolder = (ViewHolder) view.getTag();
			}

			String imageUrl = (String) list.get(position).get("url");
			imageLoader.DisplayImage(imageUrl, mHolder.touXiang, false);

			String nick = (String) list.get(position).get("name");
			mHolder.name.setText(nick);
			// The raw distance is treated as hundredths of a metre and must be an integer string,
			// or parseInt throws NumberFormatException. Below 100000 it shows whole metres,
			// truncated: 54321 becomes 543m.
			int dis=Integer.parseInt(list.get(position).get("distance").toString());
			if(dis<100000){
				dis=dis/100;
				mHolder.distance.setText(dis+"m");
				
			}else{
				// From 100000 up, a is the first decimal of the kilometre value, always one digit
				// from 0 to 9, and both parts truncate: 1234567 gives a = 34567/10000 = 3 and dis
				// = 12, shown as 12.3km.
				int a=(dis%100000)/10000;
				String b=a+"";
				dis=dis/100000;
				String s=dis+"."+b.substring(0, 1);
				mHolder.distance.setText(s+"km");
			}
			return view;
		}

		class ViewHolder {
			ImageView touXiang;
			TextView name, distance;

		}
	}

	public void backHome(View v){
	
		finish();
	}

	
	@Override
	public void onScroll(AbsListView arg0, int firstVisibleItem,
			int visibleItemCount,int totalItemCount) {
        // Index of the last visible row, footer included: first 10 with 5 visible gives 14.
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
       if (totalItemCount == MaxNum+1) {
       
            whoSawMe.removeFooterView(moreView);
            Toast.makeText(this, "数据全部加载完成，没有更多数据！", Toast.LENGTH_LONG).show();
        }
	}
	
	

	@Override
	public void onScrollStateChanged(AbsListView arg0, int state) {
		// With n data rows the footer sits at index n, so this fires when scrolling stops with the
		// footer as the last visible row.
		if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& lastVisibleIndex == adapter.getCount()) {

			pg.setVisibility(View.VISIBLE);

			loadText.setVisibility(View.GONE);
			// After two seconds the runnable bumps pages, swaps the spinner back to the text and
			// refreshes the adapter; it fetches nothing itself.
			handler.postDelayed(new Runnable() {
				public void run() {
					pages=pages+1;
					loadText.setVisibility(View.VISIBLE);
					pg.setVisibility(View.GONE);
					adapter.notifyDataSetChanged();

				}
			}, 2000);
		}
	}
}
