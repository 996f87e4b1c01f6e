/*
 * Shows one post from the "love eager" section: header text, like state, comment count and picture
 * URLs come from the launching Intent's extras, while the poster's avatar is downloaded on a
 * worker thread and handed to getImageHandler. loveDetails POSTs the post id, stores the raw JSON
 * reply in MyApplication and signals loveEagerDetailsHandler, whose success branch calls init to
 * re-parse that stored JSON into the comment list. reply POSTs the typed text, and its handler
 * bumps the shown count, sets Constant.isChange and calls loveDetails again. initData must run
 * before loveDetails because it fills aidString, which the request sends.
 */
package com.evlavik.divorce.ui.loveeager;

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
import com.evlavik.divorce.dao.loveeager.LoveDesireDetailedInformationDao;
import com.evlavik.divorce.dao.loveeager.ReplyMessageDao;
import com.evlavik.divorce.ui.membercenter.PersonDataDetailsActivity;
import com.evlavik.divorce.ui.mooddiary.ImageLoaderOne;
import com.evlavik.divorce.ui.mooddiary.ImageLoaderTwo;
import com.evlavik.divorce.ui.mooddiary.LargePhotoActivity;
import com.evlavik.divorce.util.Circle;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.divorce.util.NetworkUtil;
import com.evlavik.model.response.aspirationInfo.ApComment;
import com.evlavik.model.response.aspirationInfo.AspirationInfoResponseObject;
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

public class SeeLoveEagerActivity extends Activity {
	@ViewInject(R.id.tv_barname)
	private TextView tv_barname;
	@ViewInject(R.id.tv_namea)
	private TextView tv_namea;
	@ViewInject(R.id.tv_dz)
	private TextView tv_dz;
	@ViewInject(R.id.tv_content)
	private TextView tv_content;
	@ViewInject(R.id.iv_img)
	private ImageView iv_txtImage;
	@ViewInject(R.id.ln_xinxi)
	private LinearLayout ln_xinxiLayout; //评论消息
	@ViewInject(R.id.tv_xinxi)
	private TextView tv_xinxiTextView;
	
	/**
	 * Comment count parsed from the "xinxi" extra; after a successful reply it is incremented
	 * locally instead of being re-read from the server.
	 */
	private int numInt;
	@ViewInject(R.id.ln_left)
	private LinearLayout ln_left;
	@ViewInject(R.id.ln_right)
	private LinearLayout ln_right;
	@ViewInject(R.id.ln_dz)
	private LinearLayout ln_dz;
	@ViewInject(R.id.ln_picture)
	private LinearLayout ln_picture;

	@ViewInject(R.id.lv_seemood)
	private ListView lv_seemood;
	private Adapterlove adapter;
	@ViewInject(R.id.btn_comment)
	private Button btn_comment;
	@ViewInject(R.id.ed_content)
	private EditText ed_content;
	/**
	 * aidString is the post id sent by both requests; idString is the poster's member id, used for
	 * the profile screen and as the reply target.
	 */
	String aidString = null;
	String idString = null;
	@ViewInject(R.id.iv_tx)
	private ImageView iv_txImageView;
	@ViewInject(R.id.iv_dz)
	private ImageView iv_dz;
	@ViewInject(R.id.iv_jiahao)
	private ImageView iv_jiahao;

	List<String> moodName = new ArrayList<String>();

	/**
	 * One map per comment with keys name, comment, url, id and isVIP; rebuilt from scratch each
	 * time init runs.
	 */
	private List<Map<String, Object>> listdata;
	/**
	 * Shared by the fetch and the reply; it is created only after the network check passes, and
	 * each handler branch dismisses it.
	 */
	private ProgressDialog progressDialog = null;
	private String imgUrl;
	/**
	 * Screen width in pixels; it sizes the picture area and its cells, e.g. 1080.
	 */
	private int widthPhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.md_seemood);
		ViewUtils.inject(this);
		WindowManager wm = this.getWindowManager();
		widthPhone = wm.getDefaultDisplay().getWidth();
		// Reset on every open, so it is only true after a reply made from this instance succeeds.
		Constant.isChange = false;
		// initData fills aidString before loveDetails reads it in the request body.
		initData();
		loveDetails();
	}
	
	/**
	 * Any clicked id without its own case, such as iv_jiahao, reaches default and does nothing.
	 */
	@OnClick({ R.id.ln_left,R.id.btn_comment,R.id.iv_img,R.id.iv_jiahao})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ln_left:
			finish();
			break;
		case R.id.btn_comment:
			reply();
			break;
		// R.id.iv_img is bound to iv_txtImage, the poster's avatar, so tapping it opens that
		// member's profile.
		case R.id.iv_img: // 跳转用户数据个人页面
			Intent intent = new Intent(SeeLoveEagerActivity.this,
					PersonDataDetailsActivity.class);
			intent.putExtra("id", idString);  // 会员id
			intent.putExtra("img", imgUrl); // 头像地址
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	public void initData() {
		tv_barname.setText("爱情渴望");
		lv_seemood.setFocusable(false); // 使ListView 不能自动获取焦点
		ln_left.setVisibility(View.VISIBLE);
		Intent intent = getIntent();
		aidString = intent.getStringExtra("aid");
		idString = intent.getStringExtra("id");
		tv_dz.setText(intent.getStringExtra("dz"));
		tv_namea.setText(intent.getStringExtra("name"));
		contentNum = intent.getStringExtra("xinxi");
		tv_xinxiTextView.setText(contentNum);
		// The "xinxi" extra must hold a decimal integer string, since it becomes the starting
		// value of numInt.
		numInt = Integer.parseInt(contentNum);
		// A "restatus" of "0" picks the mooddiary_zhan background; any other value picks zan.
		if (intent.getStringExtra("restatus").equals("0")) {
			iv_dz.setBackgroundResource(R.drawable.mooddiary_zhan);
		} else {
			iv_dz.setBackgroundResource(R.drawable.zan);
		}
		imgUrl = intent.getStringExtra("url");
		// Returns at once; the avatar appears later when getImageHandler receives the decoded
		// drawable.
		getImage(imgUrl);
		tv_content.setText(intent.getStringExtra("content"));
		ed_content.setHint("回复：" + intent.getStringExtra("name"));
		
		// 获取内容图片地址
		String[] strings = intent.getStringExtra("contentimg").toString()
				.split(",");
		listgv = new ArrayList<String>();
		for (int i = 0; i < strings.length; i++) {
			listgv.add(strings[i]);
		}
		// A '.' anywhere in the string is taken as the sign that at least one picture exists.
		if (intent.getStringExtra("contentimg").toString().contains(".")) {
		
			ln_picture.setVisibility(View.VISIBLE);
			ViewGroup.LayoutParams para = ln_picture.getLayoutParams();
			// A single picture gets one column so it can fill the area; otherwise three per row.
			if(listgv.size()==1){
				gv_love.setNumColumns(1);
			}else{
				gv_love.setNumColumns(3);// 设置每行列数
			}
			
			// With widthPhone 1080: two or three pictures give 270 high by 714 wide, one picture
			// gives 540 by 540, and four or more give 540 by 714.
			if(listgv.size()==2||listgv.size()==3){
				para.height = widthPhone/4;  
		        para.width = widthPhone*2/3-6;
		        ln_picture.setLayoutParams(para);
			}else if(listgv.size()==1){
				para.height = widthPhone/2;  
		        para.width = widthPhone/2;
		        ln_picture.setLayoutParams(para);
			}else{
				para.height = widthPhone/2;  
		        para.width = widthPhone*2/3-6;
		        ln_picture.setLayoutParams(para);
			}
			gv_love.setAdapter(new MyAdapter(this));
			gv_love.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							Intent intent = new Intent(SeeLoveEagerActivity.this,
									LargePhotoActivity.class);
							// The whole URL array is passed, whichever cell was tapped.
							intent.putExtra("photo",strings);
							startActivity(intent);
						}
					});
     	}else{
     		ln_picture.setVisibility(View.GONE);
     	}
	}

	/**
	 * Grid of post pictures, bound to MyAdapter in initData.
	 */
	@ViewInject(R.id.gv_mood)
	private GridView gv_love;
	/**
	 * Filled in initData before MyAdapter is created, since the adapter reads its size.
	 */
	private List<String> listgv = null;
	
	
	/**
	 * Runs on the main thread from the fetch handler's success branch and re-parses the JSON that
	 * loveDetails stored in MyApplication, so it relies on that store happening first. Each call
	 * builds a new Adapterlove.
	 */
	public void init() {
		MyApplication myApplication = (MyApplication) getApplication();
		String conString = myApplication.getLoveeagerDetailsdataString();
		System.out.println();
		AspirationInfoResponseObject aspirationInfoResponseObject = JsonParse
				.deSerializeAppRequest(conString,
						AspirationInfoResponseObject.class); // 解析
		listdata = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < aspirationInfoResponseObject.getCommentList()
				.size(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			// Each entry of the comment list is cast to ApComment, and its fields are copied into
			// the map keys that Adapterlove reads.
			map.put("name", ((ApComment) aspirationInfoResponseObject.getCommentList()
					.get(i)).getMemberName());
			map.put("comment", ((ApComment) aspirationInfoResponseObject.getCommentList()
					.get(i)).getComment());
			map.put("url", ((ApComment) aspirationInfoResponseObject.getCommentList().get(i))
					.getHeadImgUrl());
			map.put("id", ((ApComment) aspirationInfoResponseObject.getCommentList().get(i))
					.getMemberId());
			map.put("isVIP", ((ApComment) aspirationInfoResponseObject.getCommentList()
					.get(i)).getMemberLevel()); 
			listdata.add(map);
		}
		lv_seemood.setDividerHeight(0);   
		adapter = new Adapterlove(this);
		lv_seemood.setAdapter(adapter);
	}

	/**
	 * Comment list adapter that reads the activity's listdata directly, so replacing listdata
	 * needs a new adapter or a notify call.
	 */
	class Adapterlove extends BaseAdapter {

		public ImageLoaderOne mImageLoader;
		Context context;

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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new row is inflated on every call; convertView is overwritten, not reused.
			convertView = LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.md_seemood_item, null);
			TextView tv_name = (TextView) convertView
					.findViewById(R.id.tv_name);
			TextView tv_content = (TextView) convertView
					.findViewById(R.id.tv_content);
			TextView tv_jl = (TextView) convertView.findViewById(R.id.tv_jl);
			ImageView iv_imgImageView = (ImageView) convertView
					.findViewById(R.id.iv_img);
			ImageView iv_vip = (ImageView) convertView
					.findViewById(R.id.iv_vip);
			tv_name.setText(listdata.get(position).get("name").toString());
			// Floor label from the position, e.g. position 0 shows "1F".
			tv_jl.setText((position + 1) + "F");
			tv_content
					.setText(listdata.get(position).get("comment").toString());
			final String imageUrl = listdata.get(position).get("url")
					.toString();
			mImageLoader.DisplayImage(imageUrl, iv_imgImageView, false);
			// A member level of "0" hides the badge; any other value shows it.
			if (listdata.get(position).get("isVIP").toString().equals("0")) {
				iv_vip.setVisibility(View.GONE); // 不是会员
			} else {
				iv_vip.setVisibility(View.VISIBLE);
			}
			// The final position is captured so the listener opens the profile for this row's
			// member id and avatar URL.
			iv_imgImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(SeeLoveEagerActivity.this,
							PersonDataDetailsActivity.class);
					intent.putExtra("id", listdata.get(position).get("id")
							.toString());
					intent.putExtra("img", listdata.get(position).get("url")
							.toString());
					 startActivity(intent);
				}
			});
			
			return convertView;
		}
	}
	/**
	 * 网络请求路径地址
	 * @param urlmeg
	 */

	public void getImage(final String urlmeg) {
		// Network and decoding run off the main thread; the result goes back through a Message.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					java.net.URL url = new java.net.URL(urlmeg);
					URLConnection conn = url.openConnection();
					conn.connect();
					try (InputStream is = conn.getInputStream()) {

						BitmapFactory.Options op = new BitmapFactory.Options(); // 加载图片
						// A sample size of 2 halves each dimension, e.g. a 200x200 avatar decodes
						// to 100x100.
						op.inSampleSize = 2;
						op.inJustDecodeBounds = false;
						Rect rect = new Rect(0, 0, 0, 0);

						// The decoded bitmap passes through Circle.toRoundBitmap before being
						// wrapped as a drawable.
						Bitmap liveCareImg = Circle.toRoundBitmap(BitmapFactory
								.decodeStream(is, rect, op));
					
						Drawable drawable = new BitmapDrawable(liveCareImg);
						Message message = Message.obtain();
						message.obj = drawable;
						getImageHandler.sendMessage(message);
					}

				} catch (Exception e) {
					e.printStackTrace();

				}
			}
		}).start();
	}
	
	
	@SuppressLint("HandlerLeak") // 显示头像
	private Handler getImageHandler = new Handler() {
		@Override
		@SuppressLint("HandlerLeak")
		public void handleMessage(android.os.Message msg) {
			Drawable message = (Drawable) msg.obj;
			iv_txtImage.setBackgroundDrawable(message);
		};
	};
	
	@SuppressLint("HandlerLeak")
	private Handler loveEagerDetailsHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 200: // 成功
				progressDialog.dismiss();
				init();
				break;
			case 300: // 网络超时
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
	
	// 请求列表数据
	public void loveDetails() {
		// Without a connection it toasts and returns before any dialog or thread exists, so the
		// handler is never reached.
		if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
			progressDialog = ProgressDialog.show(this, "", "正在获取数据...", true);
		} else {
			Toast.makeText(getApplicationContext(), Constant.notNetConnect,
					Toast.LENGTH_SHORT).show();
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					MyApplication myApplication = (MyApplication) getApplication();
					HttpUtil hUtil = new HttpUtil();
					LoveDesireDetailedInformationDao loveDesireDetailedInformationDao = new LoveDesireDetailedInformationDao();
					String requestBody = loveDesireDetailedInformationDao.requestData(aidString);
					String content = hUtil.httpPostData(Constant.PATHURL
							+ Constant.LOVEEAGERDETAILSINTERFACE, requestBody);
					AspirationInfoResponseObject aspirationInfoResponseObject = JsonParse
							.deSerializeAppRequest(content,
									AspirationInfoResponseObject.class); // 解析
					// Only an error code equal to Constant.SUCCESS counts as success; otherwise
					// the server's error message is forwarded.
					if (Constant.SUCCESS.equals(aspirationInfoResponseObject
							.getErrorCode())) {
						// Must be stored before sending 200, because init reads this string back
						// rather than getting it in the message.
						myApplication.setLoveeagerDetailsdataString(content);  // 保存到Application
						loveEagerDetailsHandler.sendEmptyMessage(200);
					} else {
						Message message = Message.obtain();
						message.obj = aspirationInfoResponseObject.getErrorMsg();
						loveEagerDetailsHandler.sendMessage(message);
					}
				} catch (Exception e) {
					// Any failure, including a parse error or a missing response, is reported with
					// the timeout text.
					loveEagerDetailsHandler.sendEmptyMessage(300);
				}
			}
		}).start();
	}
	/**
	 * Raw text of the "xinxi" extra, kept as the source for numInt.
	 */
	private String contentNum;
	@SuppressLint("HandlerLeak")
	private Handler lovereplyHandler = new Handler() {
	
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 200: // 成功
				Toast.makeText(getApplicationContext(), "回复成功",
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				ed_content.setText("");// 设置文本框为空
				numInt = numInt + 1;  // 评论数量+1
				tv_xinxiTextView.setText(numInt+""); // 显示评论数量
				Constant.isChange = true;
				loveDetails(); 
				break;
			case 300: // 网络超时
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
	// 提交回复
	public void reply() {
		// Same connection check as loveDetails; offline, nothing is sent and the typed text stays.
		if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
			progressDialog = ProgressDialog.show(this, "", "正在提交数据...", true);
		} else {
			Toast.makeText(getApplicationContext(), Constant.notNetConnect,
					Toast.LENGTH_SHORT).show();
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					MyApplication myApplication = (MyApplication) getApplication();
					HttpUtil hUtil = new HttpUtil();
					ReplyMessageDao replyMessageDao = new ReplyMessageDao();
					// The body holds the logged-in member id from MyApplication, the poster id,
					// the typed text (read on the worker thread), the post id and a fixed "1".
					String requestBody = replyMessageDao.requestData(myApplication.getMemberIdString(),
							idString, ed_content.getText().toString(),
							aidString, "1");
					System.out.println("------------"+requestBody);
					String content = hUtil.httpPostData(Constant.PATHURL
							+ Constant.REPLYINTERFACE, requestBody);
					ReplyResponseObject replyResponseObject = JsonParse
							.deSerializeAppRequest(content,
									ReplyResponseObject.class); // 解析
					if (Constant.SUCCESS.equals(replyResponseObject
							.getErrorCode())) {
						myApplication.setLovereplyDataString(content);  // 保存到Application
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
	/**
	 * Picture grid adapter over listgv; cell size is chosen only when a cell is first inflated.
	 */
	class MyAdapter extends BaseAdapter {

		private Context context;
		/**
		 * Holds the view returned by the latest getView call, either freshly inflated or the
		 * recycled convertView.
		 */
		private View conView;
		ImageLoaderTwo imageLoader = new ImageLoaderTwo(
				SeeLoveEagerActivity.this);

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
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder mHolder;
			if (convertView == null) {
				mHolder = new ViewHolder();
				conView = LayoutInflater.from(context).inflate(
						R.layout.mood_grid_img, null);
				mHolder.image = (ImageView) conView.findViewById(R.id.iv_img);

				ViewGroup.LayoutParams para = mHolder.image.getLayoutParams();  
				
				// With widthPhone 1080, a lone picture gets a 540x540 cell and several pictures
				// get 216x216 cells.
				if(listgv.size()==1){
					para.height = widthPhone/2;  
			        para.width = widthPhone/2;
			        mHolder.image.setLayoutParams(para);
				}else{
					para.height = widthPhone/5;  
			        para.width = widthPhone/5;
			        mHolder.image.setLayoutParams(para);
				}
				conView.setTag(mHolder);
			} else {
				// Recycled cells keep their holder in the tag and their earlier size; only the
				// image URL is rebound below.
				conView = convertView;
				mHolder = (ViewHolder) conView.getTag();
			}

			final String imageUrl = listgv.get(position);
			imageLoader.DisplayImage(imageUrl, mHolder.image, false);

			return conView;
		}

		class ViewHolder {
			ImageView image;
		}
	}
}
