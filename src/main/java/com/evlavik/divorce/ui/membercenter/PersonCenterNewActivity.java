/*
 * Shows the member's own centre screen. It has a header with the stored real name and a rounded
 * head image, plus three tabs: personal details, the member's mood diary entries and the member's
 * AspirationList entries. Each load runs a blocking HTTP post on a new thread and checks the
 * reply's error code. On success it stores the raw JSON in MyApplication and signals a main-thread
 * Handler, whose code calls init(), moodDiary() or loveEager(); these re-read and re-parse that
 * JSON to fill views or build row maps for the two list adapters. Personal data and the head image
 * load once in onCreate, while the two list tabs fetch again on every click.
 */
package com.evlavik.divorce.ui.membercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.divorce.R;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.divorce.constant.MyApplication;
import com.evlavik.divorce.dao.loveeager.LoveEagerSelfListDao;
import com.evlavik.divorce.dao.membercenter.PersonalDataQueryDao;
import com.evlavik.divorce.dao.mooddiary.MoodDiaryselfListDao;
import com.evlavik.divorce.ui.mooddiary.ImageLoaderTwo;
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

public class PersonCenterNewActivity extends Activity {
	
	/**
	 * Message codes the workers send to the three data handlers: 200 for a reply whose error code
	 * matched Constant.SUCCESS, 300 for any exception thrown during the request or the parse.
	 */
	public static final int SUCCESSHANDLE = 200;
	public static final int ABMORMAL = 300;
	@ViewInject(R.id.ln_left) private LinearLayout ln_left ;
	@ViewInject(R.id.ln_right) private LinearLayout ln_right ;
	@ViewInject(R.id.tv_fabu) private TextView tv_fabu ;
	@ViewInject(R.id.tv_barname) private TextView tv_barname ;
	@ViewInject(R.id.tv_zm) private TextView tv_zm ;
	@ViewInject(R.id.iv_photot) private ImageView iv_photot ;
	@ViewInject(R.id.tv_nick) private TextView tv_nick ;
	@ViewInject(R.id.tv_mxdb) private TextView tv_mxdb ;
	@ViewInject(R.id.tv_grzl) private TextView tv_grzl ;
	@ViewInject(R.id.tv_xqrj) private TextView tv_xqrj ;
	@ViewInject(R.id.tv_aqkw) private TextView tv_aqkw ;
	@ViewInject(R.id.ln_grzl) private LinearLayout ln_grzl ;
	@ViewInject(R.id.ln_xqrj)private LinearLayout ln_xqrj ;
	@ViewInject(R.id.ln_aqkw) private LinearLayout ln_aqkw ;
	@ViewInject(R.id.tv_xhzk) private TextView tv_xhzk ;
	@ViewInject(R.id.tv_lytime) private TextView tv_lytime ;
	@ViewInject(R.id.tv_birthday) private TextView tv_birthday ;
	@ViewInject(R.id.tv_money) private TextView tv_money ;
	@ViewInject(R.id.tv_city) private TextView tv_city ;
	@ViewInject(R.id.tv_shenggao) private TextView tv_shenggao ;
	@ViewInject(R.id.tv_sex) private TextView tv_sex ;
	@ViewInject(R.id.ln_grzlbz) private LinearLayout ln_grzlbz ;
	@ViewInject(R.id.lv_personmood) private  ListView lv_personmood  ;
	@ViewInject(R.id.lv_personlove)  private ListView   lv_personlove ;
	/**
	 * Decoded head image kept before rounding; the worker thread in getImage() writes it and
	 * nothing shown reads it back.
	 */
	Bitmap mBitmap ;
	/**
	 * Last drawable fetched by getImage(String), stored by getImagecontentHandler on the main
	 * thread; stays null until such a fetch succeeds.
	 */
	Drawable contentImgMessage = null;
	/**
	 * Shared by all three loads: each call to love(), mood() or personData() replaces it, and the
	 * handlers dismiss whatever dialog the field holds when their message arrives.
	 */
	private ProgressDialog progressDialog = null;
	List<String>  moodName = new ArrayList<String>();
	/**
	 * Row maps for the mood diary list with keys "name", "time" and "img"; moodDiary() builds them
	 * and Adapter reads this field directly, so it must be set before that adapter is attached.
	 */
	List<Map<String, Object>> list = null;	
	/**
	 * Single-image list for the mood row being bound; Adapter.getView replaces it per row right
	 * before MyAdapter takes its reference.
	 */
	List<String>  listgv = null;	
	/**
	 * Holds no data in the shown code: Adapterlove declares its own field with this name, which
	 * MyAdapterTwo uses instead.
	 */
	List<String>  listgvlove = null;	
	/**
	 * Row maps for the AspirationList tab, same keys as list; filled by loveEager() and read
	 * directly by Adapterlove.
	 */
	List<Map<String, Object>> listlove = null;	
	Display display;
	Adapter adapter ;
	Adapterlove adapterlove ;
	
	/**
	 * Handles the personal data request started by personData(); runs on the main thread because
	 * the Handler is created while the activity is constructed there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler personDataHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// init() reads the response that the worker stored in the application before sending
			// this code.
			case SUCCESSHANDLE:
				init();
				progressDialog.dismiss();
				break;

			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT,Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			// Error replies are built with Message.obtain() and what is never set, so what is 0,
			// matching neither 200 nor 300; they land here with the server's error text in obj.
			default:
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message,Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			}
		}
	};
	
	
	
	/**
	 * Same message protocol as personDataHandler, but for love(); it dismisses the dialog before
	 * loveEager() builds the list.
	 */
	@SuppressLint("HandlerLeak")
	private Handler loveEagerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				progressDialog.dismiss();
				loveEager();
				break;

			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT,Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			default:
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message,Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			}
		}
	};
	
	/**
	 * Same message protocol again, for mood(); on success moodDiary() parses the stored reply and
	 * attaches a fresh Adapter.
	 */
	@SuppressLint("HandlerLeak")
	private Handler moodDiaryHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				progressDialog.dismiss();
				moodDiary();
				break;

			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT,Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			default:
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message,Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			}
		}
	};
	
	/**
	 * Receives the rounded head image from getImage() and sets it as the photo view's background,
	 * so the drawable is stretched to the view's bounds.
	 */
	@SuppressLint("HandlerLeak")
	private Handler getImageHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			Drawable message = (Drawable) msg.obj;
			iv_photot.setBackgroundDrawable(message);
			
		}
	};
	
	/**
	 * Only stores the drawable from getImage(String) in contentImgMessage; no view is updated
	 * here.
	 */
	@SuppressLint("HandlerLeak")
	private Handler getImagecontentHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			contentImgMessage = (Drawable) msg.obj;
		}
	};
	
  /**
   * Loads the head image on a new thread from the URL held in MyApplication at call time; onCreate
   * runs this before personData(), so the URL that init() stores later is not used by this call.
   */
  public void getImage(){
	  
	  new Thread(new Runnable() {
		
		@Override
		public void run() {
			try {
				MyApplication myApplication = (MyApplication) getApplication();
				URL url = new URL(myApplication.getHeadImgUrlString());
				 URLConnection conn = url.openConnection();
				  conn.connect();
				   // Try-with-resources closes the stream even if decoding or rounding throws; any
				   // failure is only printed, and the photo keeps its previous background.
				   try (InputStream inputStream = conn.getInputStream()) {
				 
						mBitmap = BitmapFactory.decodeStream(inputStream);
						// Circle.toRoundBitmap shapes the decoded bitmap before it is wrapped in a
						// BitmapDrawable and handed to the main thread, since views may only be
						// touched there.
						Bitmap bm = Circle.toRoundBitmap(mBitmap);
						Drawable drawable = new BitmapDrawable(bm);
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
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView, otherwise Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mc_personcenter);
		// Binds every @ViewInject field and the @OnClick method; all view fields stay null until
		// this runs, so it must follow setContentView and precede any view access.
		ViewUtils.inject(this);
		display = getWindowManager().getDefaultDisplay();
		
		// Both lists are made non-focusable so they don't take focus when they become visible.
		lv_personmood.setFocusable(false);
		lv_personlove.setFocusable(false);
		
		ln_left.setVisibility(View.VISIBLE);
		ln_right.setVisibility(View.VISIBLE);
		tv_fabu.setVisibility(View.VISIBLE);
		tv_fabu.setText("\u7f16\u8f91");
		tv_barname.setText("\u4f1a\u5458\u4e2d\u5fc3");
		MyApplication myApplication = (MyApplication) getApplication();
		// The header name comes from MyApplication, not from the personal data reply, so it shows
		// before any request finishes.
		tv_zm.setText(myApplication.getRealNameString());
		getImage();
		personData();
	}
	
	
	
	/**
	 * Runs on the main thread after personData() stored a successful reply; it parses that JSON
	 * again and copies each member field into its text view.
	 */
	public void init(){
		MyApplication myApplication = (MyApplication) getApplication();
		String content = myApplication.getPersonData();
		PersonalInfoResponseObject personalInfoResponseObject = JsonParse.deSerializeAppRequest(content, PersonalInfoResponseObject.class);
		// Sex is read from MyApplication rather than from the parsed reply.
		tv_sex.setText(myApplication.getSexString());
        tv_nick.setText(personalInfoResponseObject.getMemberInfo().getMemberName());
        tv_mxdb.setText(personalInfoResponseObject.getMemberInfo().getInternalMonologue());
        tv_xhzk.setText(personalInfoResponseObject.getMemberInfo().getKidsInfo());
        tv_lytime.setText(personalInfoResponseObject.getMemberInfo().getDivorceDate());
        tv_birthday.setText(personalInfoResponseObject.getMemberInfo().getBirthday());
        tv_money.setText(personalInfoResponseObject.getMemberInfo().getIncome());
        tv_city.setText(personalInfoResponseObject.getMemberInfo().getCity());
        tv_shenggao.setText(personalInfoResponseObject.getMemberInfo().getStature());
        // Stores the reply's head image URL for later getImage() calls; this call does not start a
        // new image load.
        myApplication.setHeadImgUrlString(personalInfoResponseObject.getMemberInfo().getHeadImgUrl());
	}
	
	
	/**
	 * iv_photot and ln_right are registered here but fall through to default, so tapping them does
	 * nothing.
	 */
	@OnClick({R.id.ln_left,R.id.ln_grzl,R.id.ln_xqrj, R.id.ln_aqkw,R.id.tv_fabu,R.id.iv_photot,R.id.ln_right})
	public void onClick(View v){
		
		switch (v.getId()) {
		case R.id.ln_left:
			finish();	
			break;
			
		// Opens the edit screen; this activity does not reload its data when the user returns.
		case R.id.tv_fabu:
			
			Intent intent = new Intent(PersonCenterNewActivity.this, ChangePersonDataActivity.class);
			startActivity(intent);		
			break;
		
		// Only switches panels: the personal details were filled once from onCreate and are not
		// fetched again.
		case R.id.ln_grzl:
			clickPersonData();
			break;
		
		// Switches to the mood tab first, then starts a fresh fetch; the list keeps its old
		// adapter until the new reply arrives.
		case R.id.ln_xqrj:
			clickMood();
			mood();
			break;
		
		case R.id.ln_aqkw:
			clickLoveEager();
			love();
			break;

		default:
			break;
		} 
	}
	
	 /**
	  * The three tab methods share one pattern: the chosen tab gets its selected background and
	  * white text, the other two get their plain backgrounds and radiotextcolor text, and exactly
	  * one of the three panels stays visible.
	  */
	 public void clickLoveEager(){
			ln_aqkw.setBackgroundResource(R.drawable.mc_aqkw);
			ln_grzl.setBackgroundResource(R.drawable.mc_grzlsan);
			ln_xqrj.setBackgroundResource(R.drawable.mc_xqrj_b);
			tv_aqkw.setTextColor(this.getResources().getColor(R.color.white));
			tv_grzl.setTextColor(this.getResources().getColor(R.color.radiotextcolor));
			tv_xqrj.setTextColor(this.getResources().getColor(R.color.radiotextcolor));
			ln_grzlbz.setVisibility(View.GONE);
			lv_personmood.setVisibility(View.GONE);
			lv_personlove.setVisibility(View.VISIBLE);
		}
		
		public void clickPersonData(){
			ln_grzl.setBackgroundResource(R.drawable.mc_grzl);
			ln_aqkw.setBackgroundResource(R.drawable.mc_aqkwsan);
			ln_xqrj.setBackgroundResource(R.drawable.mc_xqrj_b);
			tv_grzl.setTextColor(this.getResources().getColor(R.color.white));
			tv_aqkw.setTextColor(this.getResources().getColor(R.color.radiotextcolor));
			tv_xqrj.setTextColor(this.getResources().getColor(R.color.radiotextcolor));
			
			ln_grzlbz.setVisibility(View.VISIBLE);
			lv_personmood.setVisibility(View.GONE);
			lv_personlove.setVisibility(View.GONE);
		}
		

		public void clickMood(){
			ln_xqrj.setBackgroundResource(R.drawable.mc_xqrj);
			ln_grzl.setBackgroundResource(R.drawable.mc_grzlsan);
			ln_aqkw.setBackgroundResource(R.drawable.mc_aqkwsan);
			tv_xqrj.setTextColor(this.getResources().getColor(R.color.white));
			tv_grzl.setTextColor(this.getResources().getColor(R.color.radiotextcolor));
			tv_aqkw.setTextColor(this.getResources().getColor(R.color.radiotextcolor));

			ln_grzlbz.setVisibility(View.GONE);
			lv_personmood.setVisibility(View.VISIBLE);
			lv_personlove.setVisibility(View.GONE);
		}
	
		/**
		 * Fetches the member's AspirationList entries off the main thread, sending its fixed
		 * arguments 1 and 10 with the member id, and reports back through loveEagerHandler.
		 */
		public void love(){
			progressDialog = ProgressDialog.show(this, "", "\u6b63\u5728\u83b7\u53d6\u6570\u636e...", true);
			 new Thread(new Runnable() {
	  				@Override
	  				public void run() {
	  					try {
	  						MyApplication myApplication = (MyApplication) getApplication();
	  	  					HttpUtil hUtil = new HttpUtil();
	  	  					LoveEagerSelfListDao loveEagerToListDao = new LoveEagerSelfListDao();
	  	  					// The DAO only builds the request body string; the post itself blocks
	  	  					// this worker thread until the server replies.
	  	  					String requestBody = loveEagerToListDao.requestData(myApplication.getMemberIdString(),1,10);
	  	  					String content = hUtil.httpPostData(Constant.PATHURL+Constant.LOVEEAGERLISTINTERFACE, requestBody);
	  	  					AspirationListResponseObject aspirationListResponseObject = JsonParse.deSerializeAppRequest(content, AspirationListResponseObject.class);
	  	                    // Constant.SUCCESS is the receiver of equals, so a missing error code
	  	                    // takes the else branch instead of throwing.
	  	                    if (Constant.SUCCESS.equals(aspirationListResponseObject.getErrorCode())) {
	  	                    	myApplication.setLoveeagerListString(content);
	  	                    	loveEagerHandler.sendEmptyMessage(SUCCESSHANDLE);
	  	                    	
	  	                    } else {
	  	                    	Message message = Message.obtain();
	  	                    	message.obj = aspirationListResponseObject.getErrorMsg();
	  	                    	loveEagerHandler.sendMessage(message);
	  	                    }
	  	  					
	  						
	  					} catch (Exception e) {
	  						// Any exception, from the network or from parsing, ends here and shows
	  						// the timeout toast, so a malformed reply looks like a timeout.
	  						loveEagerHandler.sendEmptyMessage(ABMORMAL);
	  					}
	  				}
	  			}).start();
		}	
			
		/**
		 * Reads the JSON stored by love(), turns each entry into a map with keys "name", "time"
		 * and "img", and attaches a new Adapterlove; lists.size() assumes the reply carried a
		 * list.
		 */
		public void loveEager(){
			MyApplication myApplication = (MyApplication) getApplication();
			String content = myApplication.getLoveeagerListString();
			AspirationListResponseObject aspirationListResponseObject = JsonParse.deSerializeAppRequest(content, AspirationListResponseObject.class);
			List<AspirationList>  lists = aspirationListResponseObject.getAspirationList();
			
			listlove = new ArrayList<Map<String, Object>>();
			for (int i = 0; i < lists.size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("name", lists.get(i).getContent());
				map.put("time", lists.get(i).getCreateDate());
				map.put("img", lists.get(i).getContentImg());
				listlove.add(map);
			}
			// Divider height 0 removes the lines between rows.
			lv_personlove.setDividerHeight(0);
			adapterlove = new  Adapterlove(this); 
			lv_personlove.setAdapter(adapterlove);
		}
		
		/**
		 * Same flow as love(), but for mood diary entries: the reply goes into MyApplication and
		 * moodDiaryHandler triggers moodDiary().
		 */
		public void mood(){
			progressDialog = ProgressDialog.show(this, "", "\u6b63\u5728\u83b7\u53d6\u6570\u636e...", true);
			 new Thread(new Runnable() {
	  				@Override
	  				public void run() {
	  					try {
	  						MyApplication myApplication = (MyApplication) getApplication();
	  	  					HttpUtil hUtil = new HttpUtil();
	  	  			        MoodDiaryselfListDao moodDiaryPageListDao = new MoodDiaryselfListDao();
	  	  					String requestBody = moodDiaryPageListDao.requestData(myApplication.getMemberIdString(),1,10);
	  	  					String content = hUtil.httpPostData(Constant.PATHURL+Constant.MOODDIARYLISTINTERFACE, requestBody);
	  	  					FeelingListResponseObject feelingListResponseObject = JsonParse.deSerializeAppRequest(content, FeelingListResponseObject.class);
	  	                    if (Constant.SUCCESS.equals(feelingListResponseObject.getErrorCode())) {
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
		 * Builds list from the stored mood reply the same way loveEager() builds listlove, then
		 * sets a new Adapter so the list re-reads the field.
		 */
		public void moodDiary(){
			MyApplication myApplication = (MyApplication) getApplication();
			String content = myApplication.getMooddiaryLiString();
			System.out.println("-------------"+content);
			FeelingListResponseObject feelingListResponseObject = JsonParse.deSerializeAppRequest(content, FeelingListResponseObject.class);
			list = new ArrayList<Map<String,Object>>(); 
			List<FeelingList>  lists = feelingListResponseObject.getFeelingList();
			for (int i = 0; i < lists.size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("name", lists.get(i).getContent());
				map.put("time", lists.get(i).getCreateDate());
				map.put("img", lists.get(i).getContentImg());
				list.add(map);
			}
			lv_personmood.setDividerHeight(0);
			adapter = new  Adapter(this); 
			lv_personmood.setAdapter(adapter);
		}
	
		/**
		 * Requests the member's personal data, passing the member id for both arguments, and
		 * stores the raw reply for init().
		 */
		public void personData(){
			
			progressDialog = ProgressDialog.show(this, "", "\u6b63\u5728\u83b7\u53d6\u6570\u636e...", true);
			 new Thread(new Runnable() {
	  				@Override
	  				public void run() {
	  					try {
	  						MyApplication myApplication = (MyApplication) getApplication();
	  	  					HttpUtil hUtil = new HttpUtil();
	  	  					PersonalDataQueryDao personalDataQueryDao = new PersonalDataQueryDao();
	  	  					String requestBody = personalDataQueryDao.requestData(myApplication.getMemberIdString(), myApplication.getMemberIdString());
	  	  					String content = hUtil.httpPostData(Constant.PATHURL+Constant.PERSONALDATAINTERFACE, requestBody);
	  	  					PersonalInfoResponseObject personalInfoResponseObject = JsonParse.deSerializeAppRequest(content, PersonalInfoResponseObject.class);
	  	                    if (Constant.SUCCESS.equals(personalInfoResponseObject.getErrorCode())) {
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
		 * Downloads any image URL into contentImgMessage through getImagecontentHandler; unlike
		 * getImage(), the bitmap is not rounded, and the stream is closed only when no exception
		 * occurs first.
		 */
		public void getImage(final String imgurl){
			
		   new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					URL url = new URL(imgurl);
					 URLConnection conn = url.openConnection();
					 conn.connect();
					 InputStream inputStream = conn.getInputStream();
					 Bitmap image = BitmapFactory.decodeStream(inputStream);
					 Drawable drawable = new BitmapDrawable(image);
					 Message message = Message.obtain();
					 message.obj = drawable;
					 getImagecontentHandler.sendMessage(message);
					 
					 inputStream.close();
					 
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
			
		}
		
		


	/**
	 * Binds mood diary rows from list. Each call inflates a new row view and ignores convertView,
	 * so rows are never reused.
	 */
	class Adapter extends BaseAdapter{
		private Context context;
		private ImageLoaderTwo mImageLoader ;
		public Adapter(Context context){
			
			this.context = context;
			mImageLoader = new ImageLoaderTwo(context);
			
		}
		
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
			
			
			// Inflating with a null parent means the item's root layout parameters are not
			// applied.
			final	View view = (View) LayoutInflater.from(getApplicationContext()).inflate(R.layout.mc_mooddiary_item, null);
			TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
			TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
			TextView tv_yue = (TextView) view.findViewById(R.id.tv_yue);
			GridView gv_personmood = (GridView) view.findViewById(R.id.gv_personmood);
			tv_name.setText(list.get(position).get("name").toString());
			// The time is split on "-": for "x-y", tv_time shows "y" and tv_yue shows "x" plus a
			// fixed suffix. A time without "-" gives one part, and strings[1] throws
			// ArrayIndexOutOfBoundsException.
			String[] strings=list.get(position).get("time").toString().split("-");
			tv_time.setText(strings[1]);
			tv_yue.setText(strings[0]+"\u6708");
		
			
			
			// A new list is made per row so the MyAdapter built below keeps this row's image and
			// not a later row's.
			listgv = new ArrayList<String>();
			listgv.add(list.get(position).get("img").toString());
			
		 // The grid appears only when the image value contains a dot; a null value would throw on
		 // toString() here and above.
		 if(list.get(position).get("img").toString().contains(".")){
			 gv_personmood.setVisibility(View.VISIBLE);
			 gv_personmood.setAdapter(new MyAdapter(context));
		 }else{
			 gv_personmood.setVisibility(View.GONE);
		 }
			
			return view;
		}
		
			
	/**
	 * MyAdapter is an inner class of Adapter. It keeps the listgv of the row it was made for, so
	 * each row's grid shows that row's image.
	 */
	class MyAdapter extends BaseAdapter {

		private Context context;
		private List<String> listgv;

		MyAdapter(Context context) {
			this.context = context;
			this.listgv = PersonCenterNewActivity.this.listgv;
		}

		public int getCount() {
			return listgv.size();
		}

		public Object getItem(int item) {
			return item;
		}

		public long getItemId(int id) {
			return id;
		}

		// create a new ImageView for each item referenced by the Adapter
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView;
			if (convertView == null) {
				// if it's not recycled, initialize some attributes
				imageView = new ImageView(context);
				// Fixed 120 by 100 pixel cells with 8 pixel padding; the size does not scale with
				// screen density.
				imageView.setLayoutParams(new AbsListView.LayoutParams(120, 100));
				imageView.setAdjustViewBounds(false);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setPadding(8, 8, 8, 8);
			} else {
				imageView = (ImageView) convertView;
		
			}
		    // The loader gets the row's one image URL, so each grid has at most one cell.
		    mImageLoader.DisplayImage(listgv.get(position), imageView, false);
			
			return imageView;
		}
	}
	
	   }
	
	
	
	/**
	 * Mirror of Adapter for listlove: same row layout, same time split and the same dot test for
	 * showing the grid.
	 */
	class Adapterlove extends BaseAdapter{
		/**
		 * Replaced on every getView call; MyAdapterTwo copies the reference in its constructor, so
		 * each grid keeps its own row's image.
		 */
		private List<String> listgvlove =null;
		private Context context;
		private ImageLoaderTwo mImageLoaderTwo ;
		public Adapterlove(Context context){
			
			this.context = context;
			mImageLoaderTwo = new ImageLoaderTwo(context);
			
		}
		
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
		public View getView(int position, View convertView, ViewGroup parent) {
			
			
			final	View view = (View) LayoutInflater.from(getApplicationContext()).inflate(R.layout.mc_mooddiary_item, null);
			TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
			TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
			TextView tv_yue = (TextView) view.findViewById(R.id.tv_yue);
			GridView gv_personmood = (GridView) view.findViewById(R.id.gv_personmood);
			tv_name.setText(listlove.get(position).get("name").toString());
			// Same rule as in Adapter: the time must contain "-", or strings[1] is out of bounds.
			String[] strings=listlove.get(position).get("time").toString().split("-");
			tv_time.setText(strings[1]);
			tv_yue.setText(strings[0]+"\u6708");
			
			
			listgvlove = new ArrayList<String>();
			listgvlove.add(listlove.get(position).get("img").toString());
			
		 // A value with no dot hides the grid, so that row shows text only.
		 if(listlove.get(position).get("img").toString().contains(".")){
			 gv_personmood.setVisibility(View.VISIBLE);
			 gv_personmood.setAdapter(new MyAdapterTwo(context));
		 }else{
			 gv_personmood.setVisibility(View.GONE);
		 }
			
			return view;
		}
		
			
	/**
	 * MyAdapterTwo is nested in Adapterlove. It keeps the listgvlove (Adapterlove's field, filled
	 * by its getView) of the row it was made for, so each row's grid shows that row's image.
	 */
	class MyAdapterTwo extends BaseAdapter {

		private Context context;
		private List<String> listgvlove;

		MyAdapterTwo(Context context) {
			this.context = context;
			this.listgvlove = Adapterlove.this.listgvlove;
		}

		public int getCount() {
			return listgvlove.size();
		}

		public Object getItem(int item) {
			return item;
		}

		public long getItemId(int id) {
			return id;
		}

		// create a new ImageView for each item referenced by the Adapter
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView;
			if (convertView == null) {
				// if it's not recycled, initialize some attributes
				imageView = new ImageView(context);
				// Same cell sizing as MyAdapter; a recycled convertView keeps the sizing it was
				// created with and only gets a new image.
				imageView.setLayoutParams(new AbsListView.LayoutParams(120, 100));
				imageView.setAdjustViewBounds(false);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setPadding(8, 8, 8, 8);
			} else {
				imageView = (ImageView) convertView;
		
			}
		    mImageLoaderTwo.DisplayImage(listgvlove.get(position), imageView, false);
			
			return imageView;
		}
	}
	
   }
	
	
}
