/*
 * Shows one mood diary entry from Intent extras, loads its comments from the server, and lets the
 * user post a reply. onCreate fills the header through initData, then moodDetails runs the detail
 * request on a worker thread. On success the raw JSON is stored in MyApplication and
 * loveEagerDetailsHandler calls init, which reads it back into listdata and binds Adapterlove.
 * reply posts the typed text; on success lovereplyHandler bumps the shown comment count and calls
 * moodDetails again to reload the list. Network results reach the UI thread only through the three
 * Handlers, and both request paths share progressDialog.
 */
package com.evlavik.divorce.ui.mooddiary;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.divorce.R;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.divorce.constant.MyApplication;
import com.evlavik.divorce.dao.loveeager.ReplyMessageDao;
import com.evlavik.divorce.dao.mooddiary.MoodDiaryForDetailsDao;
import com.evlavik.divorce.ui.membercenter.PersonDataDetailsActivity;
import com.evlavik.divorce.util.Circle;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.model.response.aspirationInfo.AspirationInfoResponseObject;
import com.evlavik.model.response.feelingInfo.FeelingInfoResponseObject;
import com.evlavik.model.response.feelingInfo.FlComment;
import com.evlavik.model.response.reply.ReplyResponseObject;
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

public class SeeMoodActivity extends Activity{
	@ViewInject(R.id.lv_seemood)
	private ListView lv_seemood;//listview
	@ViewInject(R.id.ln_left)
	private LinearLayout ln_left;
	@ViewInject(R.id.iv_img)
	private ImageView iv_txtImageView;
	@ViewInject(R.id.iv_dz)
	private ImageView iv_dz;
	@ViewInject(R.id.iv_vip)
	private ImageView iv_vip;
	@ViewInject(R.id.tv_barname)
	private TextView tv_barname;
	@ViewInject(R.id.tv_content)
	private TextView tv_content;//内容
	@ViewInject(R.id.tv_namea)
	private TextView tv_namea;//名字
	@ViewInject(R.id.tv_xinxi)
	private TextView tv_xinxiTextView;//信息
	@ViewInject(R.id.gv_mood)
	private GridView gv_mood;
	@ViewInject(R.id.ln_right)
	private LinearLayout ln_right;
	@ViewInject(R.id.ln_xinxi)
	private LinearLayout ln_xinxiLayout;//信息
	@ViewInject(R.id.ln_picture)
	private LinearLayout ln_picture;//图片
	@ViewInject(R.id.iv_tx)
	private ImageView iv_txImageView;//头像
	@ViewInject(R.id.tv_dz)
	private TextView tv_dz;//点赞
	@ViewInject(R.id.btn_comment)
	private Button btn_comment;//评论
	@ViewInject(R.id.ed_content)
	private EditText ed_content;//内容
	@ViewInject(R.id.ln_dz)
	private LinearLayout ln_dz;
	@ViewInject(R.id.iv_jiahao)
	private ImageView iv_jiahao;//加号

	/**
	 * Avatar URL of the diary author, loaded by getImage and passed on when the avatar is tapped.
	 */
	private String imgUrl;
	private String isVIP;
	/**
	 * Comment count as received in the "xinxi" extra; numInt holds its parsed value and is
	 * incremented after each successful reply.
	 */
	private String contentNum;
	private int numInt;
	/**
	 * Diary id sent with both the detail request and the reply; idString is the author's member
	 * id, used for the profile screen and as the reply target.
	 */
	String aidString = null;
	String idString = null;
	List<String> moodName = new ArrayList<String>();//心情日记名
	private ProgressDialog progressDialog = null;// 旋转等待框
	private Adapterlove adapter;
	/**
	 * Image URLs split from the "contentimg" extra; initData's sizing and MyAdapter both read it.
	 */
	private List<String> listgv=null;
	/**
	 * Screen width in pixels, the base for every picture size below.
	 */
	private int widthPhone;
	/**
	 * One map per comment with keys name, comment, url, id and isVIP; Adapterlove reads it by
	 * position.
	 */
	private List<Map<String, Object>> listdata;//listView数据
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.md_seemood);
		// Fills the @ViewInject fields and binds the @OnClick method; it needs the layout already
		// set and must run before initData touches any view.
		ViewUtils.inject(this);
		WindowManager wm = this.getWindowManager(); 
		widthPhone = wm.getDefaultDisplay().getWidth();
		// Reset here and set to true after a successful reply.
		Constant.isChange = false;
		initData();
		moodDetails();
	}
	@OnClick({R.id.ln_left,R.id.btn_comment,R.id.iv_img,R.id.tv_namea})
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.ln_left:
			finish();
			break;
		case R.id.btn_comment:
			reply();
			break;
		case R.id.iv_img:
			Intent intent = new Intent(SeeMoodActivity.this, PersonDataDetailsActivity.class);
			intent.putExtra("id", idString);
			intent.putExtra("img", imgUrl);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	public void initData(){
		tv_barname.setText("心情日记");
		lv_seemood.setFocusable(false);
		ln_left.setVisibility(View.VISIBLE);
		Intent intent = getIntent();
		aidString = intent.getStringExtra("aid");
		idString = intent.getStringExtra("id");
		isVIP = intent.getStringExtra("isVIP");
		// The extras "isVIP", "restatus", "xinxi" and "contentimg" must be present: calling a
		// method on a missing one throws NullPointerException. "0" hides the badge and any other
		// value shows it.
		if (isVIP.equals("0")) {
			iv_vip.setVisibility(View.GONE);
		}
		else{
			iv_vip.setVisibility(View.VISIBLE);
		}
		if (intent.getStringExtra("restatus").equals("0")) {
			iv_dz.setBackgroundResource(R.drawable.mooddiary_zhan);
		}
		else{
			iv_dz.setBackgroundResource(R.drawable.zan);
		}
		tv_dz.setText(intent.getStringExtra("dz"));
		tv_namea.setText(intent.getStringExtra("name"));
		contentNum = intent.getStringExtra("xinxi");
		tv_xinxiTextView.setText(contentNum);
		// "xinxi" must be a decimal integer string, or parseInt throws NumberFormatException.
		numInt = Integer.parseInt(contentNum);
		imgUrl = intent.getStringExtra("url");
		getImage(imgUrl);
		tv_content.setText(intent.getStringExtra("content"));
		ed_content.setHint("回复："+intent.getStringExtra("name"));
		// Comma-separated URLs, e.g. "a.jpg,b.jpg" gives two entries. An empty string still yields
		// one empty entry, but then the check below finds no dot and the picture area is hidden.
		String[] strings = intent.getStringExtra("contentimg").toString().split(",");
		listgv = new ArrayList<String>();
		for (int i = 0; i < strings.length; i++) {
			listgv.add(strings[i]);
		}
		if (intent.getStringExtra("contentimg").toString().contains(".")) {
			ln_picture.setVisibility(View.VISIBLE);
			ViewGroup.LayoutParams para= ln_picture.getLayoutParams();
			// A single image fills one column; any other count uses three.
			if(listgv.size() == 1){
				gv_mood.setNumColumns(1);
			}else{
				gv_mood.setNumColumns(3); 
			}
			// With widthPhone 1080: 2 or 3 images give a 714x270 area (one row), one image gives
			// 540x540, and four or more give 714x540.
			if (listgv.size() == 2 || listgv.size() == 3) {
				para.height =widthPhone/4;
				para.width =2*widthPhone/3 -6;
				ln_picture.setLayoutParams(para);
			}
			else if(listgv.size() == 1){
				para.height =widthPhone/2;
				para.width =widthPhone/2;
				ln_picture.setLayoutParams(para);
			}
			else{
				para.height =widthPhone/2;
				para.width =2*widthPhone/3 -6;
				ln_picture.setLayoutParams(para);
			}
			gv_mood.setAdapter(new MyAdapter(this));
			// Any cell opens LargePhotoActivity with the whole URL array; the tapped position is
			// not passed.
			gv_mood.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					Intent intent = new Intent(SeeMoodActivity.this, LargePhotoActivity.class);
					intent.putExtra("photo", strings);
					startActivity(intent);
				}
			});
		}
		else{
			ln_picture.setVisibility(View.GONE);
		}
	}
	/**
	 * Must run only after moodDetails has stored a successful response in MyApplication, since it
	 * re-parses that string instead of receiving it. Each call rebuilds listdata and sets a fresh
	 * Adapterlove, so the list always shows the latest fetch.
	 */
	public void init(){
		MyApplication myApplication = (MyApplication) this.getApplication();
		String conString = myApplication.getMooddiaryDetailString();
		FeelingInfoResponseObject feelingInfoResponseObject = JsonParse.deSerializeAppRequest(conString, FeelingInfoResponseObject.class);
		listdata = new ArrayList<Map<String,Object>>();
		for (int i = 0; i < feelingInfoResponseObject.getCommentList().size(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("name", ((FlComment) feelingInfoResponseObject.getCommentList().get(i)).getMemberName());
			map.put("comment", ((FlComment) feelingInfoResponseObject.getCommentList().get(i)).getComment());
			map.put("url", ((FlComment) feelingInfoResponseObject.getCommentList().get(i)).getHeadImgUrl());
			map.put("id", ((FlComment) feelingInfoResponseObject.getCommentList().get(i)).getMemberId());
			map.put("isVIP", ((FlComment) feelingInfoResponseObject.getCommentList().get(i)).getMemberLevel());
			listdata.add(map);
		}
		lv_seemood.setDividerHeight(0);
		adapter = new Adapterlove(SeeMoodActivity.this);
		lv_seemood.setAdapter(adapter);
	}
	/**
	 * Downloads on a new thread, halves width and height (inSampleSize 2, so a quarter of the
	 * pixels), passes the bitmap through Circle.toRoundBitmap and hands the drawable to
	 * getImageHandler. On any exception the trace is printed and the avatar stays unchanged.
	 */
	public void getImage(final String urlmeg) {
		new Thread((new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(urlmeg);
					URLConnection conn = url.openConnection();
					conn.connect();
					try (InputStream is = conn.getInputStream()) {
						BitmapFactory.Options op = new BitmapFactory.Options();
						op.inSampleSize = 2; // 宽高缩小为原来的二分之一
						op.inJustDecodeBounds = false;
						Rect rect = new Rect(0, 0, 0, 0);

						Bitmap pnewBitmap = Circle.toRoundBitmap(BitmapFactory.decodeStream(is, rect, op));// 下载图片
						Drawable drawable = new BitmapDrawable(pnewBitmap);
						Message message = Message.obtain();
						message.obj = drawable;
						getImageHandler.sendMessage(message);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}) ).start();
	}
	@SuppressLint("HandlerLeak")
	private Handler getImageHandler = new Handler() {
		@Override
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			Drawable message = (Drawable) msg.obj;
			iv_txtImageView.setBackgroundDrawable(message);
		}
	};
	/**
	 * The worker signals loveEagerDetailsHandler with what 200 on success and 300 on any
	 * exception. Otherwise it sends a Message from obtain, whose what is 0, carrying the server's
	 * error text, which lands in the default branch.
	 */
	public void moodDetails() { 
		// Replaces the shared dialog; every handler branch dismisses it.
		progressDialog = ProgressDialog.show(this, "", "正在获取数据...", true);
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					MyApplication myApplication = (MyApplication) getApplication();
					HttpUtil hUtil = new HttpUtil();
					MoodDiaryForDetailsDao moodDiaryForDetailsDao = new MoodDiaryForDetailsDao();
					String str = moodDiaryForDetailsDao.requestData(aidString);
					String content = hUtil.httpPostData(Constant.PATHURL+ Constant.MOODDIARYDETAILSINTERFACE, str);
					AspirationInfoResponseObject aspirationInfoResponseObject = JsonParse.deSerializeAppRequest(content, AspirationInfoResponseObject.class);
				if (Constant.SUCCESS.equals(aspirationInfoResponseObject.getErrorCode())) {
					// Stored before signaling because init reads it back from the application
					// object.
					myApplication.setMooddiaryDetailString(content);
					loveEagerDetailsHandler.sendEmptyMessage(200);
				} else {
					Message message = Message.obtain();
					message.obj = aspirationInfoResponseObject.getErrorMsg();
					loveEagerDetailsHandler.sendMessage(message);
				}

					} catch (Exception e) {

				loveEagerDetailsHandler.sendEmptyMessage(300);

				}
			}
		}).start();
	}
	@SuppressLint("HandlerLeak")
	private Handler loveEagerDetailsHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 200:
				progressDialog.dismiss();
				// Dismiss first, then rebuild the comment list from the stored JSON.
				init();
				break;
			case 300:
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
	/**
	 * Sends the current member id, the author id, the typed text, the diary id and a fixed "0";
	 * results come back through lovereplyHandler with the same 200, 300 and default codes as
	 * moodDetails.
	 */
	public void reply() { 
		progressDialog = ProgressDialog.show(this, "", "正在提交数据...", true);
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					MyApplication myApplication = (MyApplication) getApplication();
					HttpUtil hUtil = new HttpUtil();
					ReplyMessageDao replyMessageDao = new ReplyMessageDao();
					String str = replyMessageDao.requestData(myApplication.getMemberIdString(), idString, ed_content.getText().toString(), aidString, "0");
					String content = hUtil.httpPostData(Constant.PATHURL+ Constant.REPLYINTERFACE, str);
					ReplyResponseObject replyResponseObject = JsonParse.deSerializeAppRequest(content, ReplyResponseObject.class);
				if (Constant.SUCCESS.equals(replyResponseObject.getErrorCode())) {
					myApplication.setLovereplyDataString(content);
					lovereplyHandler.sendEmptyMessage(200);
				} else {
					Message message = Message.obtain();
					message.obj = replyResponseObject.getErrorMsg();
					lovereplyHandler.sendMessage(message);
				}

					} catch (Exception e) {

				lovereplyHandler.sendEmptyMessage(300);

				}
			}
		}).start();
	}
	@SuppressLint("HandlerLeak")
	private Handler lovereplyHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 200:
				Toast.makeText(getApplicationContext(), "回复成功", Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				// Clear the input, raise the shown count locally (e.g. "5" becomes 6), flag the
				// change in Constant.isChange, then refetch so the new comment appears in the
				// list.
				ed_content.setText("");
				numInt++;
				tv_xinxiTextView.setText(numInt+"");
				Constant.isChange = true;
				moodDetails();
				break;
			case 300:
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
	//适配器
	class Adapterlove extends BaseAdapter {
		Context context;
		private boolean mBusy = false;
		public void setFlagBusy(boolean busy) {

			this.mBusy = busy;

		}

		public ImageLoaderOne mImageLoader;

		public Adapterlove(Context context) {
			this.context = context;
			mImageLoader = new ImageLoaderOne(context);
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

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.md_seemood_item, null);
			TextView tv_name=(TextView) view.findViewById(R.id.tv_name);
			TextView tv_content=(TextView) view.findViewById(R.id.tv_content);
			TextView tv_jl=(TextView) view.findViewById(R.id.tv_jl);
			ImageView iv_imgImageView=(ImageView) view.findViewById(R.id.iv_img);
			ImageView iv_vip=(ImageView) view.findViewById(R.id.iv_vip);
			tv_name.setText(listdata.get(position).get("name").toString());
			tv_jl.setText((position+1)+"F");
			tv_content.setText(listdata.get(position).get("comment").toString());
			String imgUrl = listdata.get(position).get("url").toString();

			if (!mBusy) {
				mImageLoader.DisplayImage(imgUrl,iv_imgImageView,false);
			} else {
				mImageLoader.DisplayImage(imgUrl,iv_imgImageView,false);
			}
			// memberLevel must be non-null for toString; "0" hides the VIP badge.
			if (listdata.get(position).get("isVIP").toString().equals("0")) {
				iv_vip.setVisibility(View.GONE);
			}
			else{
				iv_vip.setVisibility(View.VISIBLE);
			}
			iv_imgImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(SeeMoodActivity.this, PersonDataDetailsActivity.class);
					intent.putExtra("id", listdata.get(position).get("id").toString());
					intent.putExtra("img", listdata.get(position).get("url").toString());
					startActivity(intent);
				}
			});
			return view;
		}

	}
	/**
	 * Grid of the diary's attached images from listgv. Cell size is fixed when a cell is first
	 * inflated: half the screen width when there is one image, else a fifth (540 or 216 pixels at
	 * width 1080). Recycled cells reuse their ViewHolder and only get a new URL.
	 */
	class MyAdapter extends BaseAdapter {

		ImageLoaderTwo imageLoader = new ImageLoaderTwo(SeeMoodActivity.this);
		private View conView;
		private Context context;

		MyAdapter(Context context) {
			this.context = context;
		}
		@Override
		public int getCount() {
			return listgv.size();
		}

		@Override
		public Object getItem(int item) {
			// Returns the position itself, not the URL.
			return item;
		}

		@Override
		public long getItemId(int id) {
			return id;
		}

		@Override
		public View getView(final int position, View convertView,
							ViewGroup parent) {

			ViewHolder mHolder;
			if (convertView == null) {
				mHolder = new ViewHolder();
				conView = LayoutInflater.from(context).inflate(
						R.layout.mood_grid_img, null);
				mHolder.image = (ImageView) conView.findViewById(R.id.iv_img);
					ViewGroup.LayoutParams para= mHolder.image.getLayoutParams();
				if (listgv.size() == 1) {
					para.height =widthPhone/2;
					para.width =widthPhone/2;
					mHolder.image.setLayoutParams(para);
				}
				else{
					para.height =widthPhone/5;// 高度 单位:像素  
					para.width =widthPhone/5;//宽度 单位:像素
					mHolder.image.setLayoutParams(para);
				}
				conView.setTag(mHolder);
			} else {
				conView = convertView;
				mHolder = (ViewHolder) conView.getTag();
			}
			String imageUrl = listgv.get(position);
			imageLoader.DisplayImage(imageUrl,mHolder.image,false);
			return conView;
		}

		class ViewHolder {
			ImageView image;
		}
	}

}
