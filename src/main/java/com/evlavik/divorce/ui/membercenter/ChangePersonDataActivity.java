/*
 * Lets a member edit their profile and avatar. Fields start from member JSON cached on the
 * application object. Tapping a field opens one of three things: a fixed list, a date picker, or a
 * list fetched on a worker thread. For a fetched list, the raw reply is parked on the application
 * object and a Handler receives 200, 300 or an error text, then builds parallel name and id arrays
 * for the dialog. Chosen ids wait in fields until the finish button posts them with the edited
 * texts. A new photo is cropped, saved, uploaded over FTP, and its returned name goes out with the
 * next save.
 */
package com.evlavik.divorce.ui.membercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.divorce.R;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.divorce.constant.MyApplication;
import com.evlavik.divorce.dao.loginreg.CityListDao;
import com.evlavik.divorce.dao.loginreg.HeightListDao;
import com.evlavik.divorce.dao.loginreg.MonthlyIncomeListDao;
import com.evlavik.divorce.dao.loginreg.StateListDao;
import com.evlavik.divorce.dao.membercenter.ModifyDataDao;
import com.evlavik.divorce.util.FtpUtil;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.divorce.util.NetworkUtil;
import com.evlavik.divorce.util.UTil;
import com.evlavik.model.response.city.CityListResponseObject;
import com.evlavik.model.response.income.IncomeListResponseObject;
import com.evlavik.model.response.personalInfo.PersonalInfoResponseObject;
import com.evlavik.model.response.personalInfo.UpdatePersonalInfo.UpdatePersonalInfoResponseObject;
import com.evlavik.model.response.province.ProvinceListResponseObject;
import com.evlavik.model.response.stature.StatureListResponseObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChangePersonDataActivity extends Activity {
	/**
	 * Two avatar views. iv_photo shows until an image arrives; then it is hidden and iv_photot
	 * takes the image as its background. Tapping either opens the photo chooser.
	 */
	@ViewInject(R.id.iv_photot)
	private ImageView iv_photot;
	@ViewInject(R.id.iv_photo)
	private ImageView iv_photo;
	@ViewInject(R.id.ln_left)
	private LinearLayout ln_left;
	@ViewInject(R.id.ln_right)
	private LinearLayout ln_right;
	@ViewInject(R.id.ed_nick)
	private EditText ed_nick; // 昵称
	@ViewInject(R.id.ed_sex)
	private EditText ed_sex; // 性别
	@ViewInject(R.id.ed_birthday)
	private EditText ed_birthday; // 出生日期
	@ViewInject(R.id.ed_sg)
	private EditText ed_sg; // 身高
	@ViewInject(R.id.ed_city)
	private EditText ed_city; // 省份城市
	@ViewInject(R.id.ed_money)
	private EditText ed_money; // 月收入
	@ViewInject(R.id.ed_lysj)
	private EditText ed_lysj; // 离异时间
	@ViewInject(R.id.ed_xhxk)
	private EditText ed_xhxk; // 小孩信息
	@ViewInject(R.id.ed_nxdb)
	private EditText ed_nxdb; // 内心独白
	@ViewInject(R.id.tv_barname)
	private TextView tv_barname;
	@ViewInject(R.id.tv_fabu)
	private TextView tv_fabu; // 发布

	/**
	 * Filled by heightHandler from the stature list. height[i] and heightId[i] describe the same
	 * entry, so one dialog index selects both.
	 */
	String[] height = null; // 身高
	String[] heightId = null; // 身高编号

	/**
	 * Fixed sex choices; index i of sex pairs with index i of sexId, so picking 女 at index 1
	 * stores "1".
	 */
	String[] sex = new String[] { "男", "女" };
	String[] sexId = new String[] { "0", "1" };
	/**
	 * The sex, height, income and city id fields stay null unless the user picks from the matching
	 * list during this visit. changeData passes them as they are.
	 */
	String sexIdString = null;
	String sexNameString = null;
	String heightIdString = null; // 身高编号

	String[] income = null; // 月收入
	String[] incomeId = null; // 月收入编号
	String incomeIdString = null;

	String[] city = null; // 城市
	String[] cityid = null; // 城市编号
	String cityIdString = null;

	String[] province = null; // 省份
	String[] provinceid = null; // 省份编号
	/**
	 * provinceIdString is set when a province is picked and is the argument of the city request.
	 * provinceNameString is put in front of the chosen city in ed_city.
	 */
	String provinceIdString = null; // 省份编号
	String provinceNameString = null;
	/**
	 * The file uploadImg sends; set in onActivityResult for gallery or camera and possibly
	 * replaced in setPicToView.
	 */
	String path = null;

	/**
	 * Relative image name from the last successful upload (time folder plus returned name). It
	 * stays null until then and is sent by changeData.
	 */
	String imgNameString = null;

	/**
	 * Names returned by the FTP upload; the whole list is replaced on each upload.
	 */
	List<String> liststrings = new ArrayList<String>();

	/**
	 * Codes carried in Message.what from the worker threads. A message sent with only obj set
	 * keeps what at 0, so it falls into each handler's default branch as a server error text.
	 */
	public static final int ABMORMAL = 300;
	public static final int SUCCESSHANDLE = 200;

	/**
	 * One slot shared by all fetches and the save. Each new request stores its dialog here, and
	 * the handlers dismiss whichever dialog is stored when they run.
	 */
	private ProgressDialog progressDialog = null;

	/**
	 * xUtils wires this method to every listed view when ViewUtils.inject runs in onCreate.
	 */
	@OnClick({ R.id.ln_left, R.id.ln_right, R.id.tv_fabu, R.id.iv_photot, R.id.iv_photo, R.id.ed_sex, R.id.ed_birthday, R.id.ed_sg, R.id.ed_city, R.id.ed_money, R.id.ed_lysj })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ln_left:
			finish();
			break;
		// Opens the member center screen and finishes this one.
		case R.id.ln_right:
			Intent intent = new Intent(this, PersonCenterActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.tv_fabu:
			changeData();
			break;
		case R.id.iv_photot:
			ShowPickDialog();
			break;
		case R.id.iv_photo:
			ShowPickDialog();
			break;
		// Sex is chosen from the local arrays with no network call; the visible text and the id
		// are set together in the item listener.
		case R.id.ed_sex:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("性别");
			builder.setItems(sex, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					ed_sex.setText(sex[which]);
					sexIdString = sexId[which];
				}
			});
			builder.create().show();
			break;
		case R.id.ed_birthday:
			// showDialog reaches onCreateDialog with DATE_DIALOG_ID, which builds the birthday
			// picker.
			showDialog(DATE_DIALOG_ID);
			break;
		case R.id.ed_sg: // 身高
			getHeigth();
			break;
		case R.id.ed_city:
			getProvince();
			break;
		case R.id.ed_money:
			getInCome();
			break;
		case R.id.ed_lysj:
			// showDialog reaches onCreateDialog with DIALOG_ID, which builds the divorce date
			// picker.
			showDialog(DIALOG_ID);
			break;
		default:
			break;
		}
	}

	// 第一个Date
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Date state shared by both pickers: each listener writes its choice here. A picker built
	 * later therefore starts from today or from the date last chosen in the other picker.
	 */
	private int mYear = Calendar.getInstance().get(Calendar.YEAR);
	private int mMonth = Calendar.getInstance().get(Calendar.MONTH);
	private int mDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

	/**
	 * DatePicker reports months from zero, so one is added. Year Y, month 0, day 9 displays as
	 * Y-1-9 followed by a space.
	 */
	private void updateDisplay() {
		ed_birthday.setText(new StringBuilder().append(mYear).append("-").append(mMonth + 1).append("-").append(mDay).append(" "));
	}

	/**
	 * Birthday picker callback: saves the chosen date into the shared fields, then writes it to
	 * ed_birthday.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDisplay();
		}
	};

	// 第二个Date
	static final int DIALOG_ID = 1;

	/**
	 * Same format as updateDisplay, written into the divorce date field instead.
	 */
	private void updateDisplayTwo() {
		ed_lysj.setText(new StringBuilder().append(mYear).append("-").append(mMonth + 1).append("-").append(mDay).append(" "));
	}

	/**
	 * Divorce date picker callback; it shares mYear, mMonth and mDay with the birthday picker.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListenertwo = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDisplayTwo();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mc_changepersondata);
		// Binds the @ViewInject fields and the @OnClick method. Every view access below depends on
		// this call.
		ViewUtils.inject(this);
		tv_barname.setText("会员中心");
		ln_left.setVisibility(View.VISIBLE);
		ln_right.setVisibility(View.VISIBLE);
		tv_fabu.setVisibility(View.VISIBLE);
		tv_fabu.setText("完成");
		// init runs before getImage because it stores the avatar URL that getImage reads from the
		// application object.
		init();
		getImage();
	}

	/**
	 * 获取证件照
	 */
	public void getImage() {
		// Downloads the current avatar off the main thread. Any failure is only printed, so the
		// placeholder image stays.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					MyApplication application = (MyApplication) getApplication();
					URL url = new URL(application.getHeadImgUrlString());
					URLConnection conn = url.openConnection();
					conn.connect();
					InputStream is = conn.getInputStream();
					BitmapFactory.Options op = new BitmapFactory.Options();
					// The decoder rounds a sample size down to a power of two, so 5 acts as 4: an
					// image 800 pixels wide decodes to about 200.
					op.inSampleSize = 5; // Bitmap压缩比例 5表示为1/5的比例
					op.inJustDecodeBounds = false; // 完整解码Bitmap
					Rect rect = new Rect(0, 0, 0, 0);
					Bitmap image = BitmapFactory.decodeStream(is, rect, op);
					Drawable drawable = new BitmapDrawable(image);
					android.os.Message message = android.os.Message.obtain();
					message.obj = drawable;
					// The drawable goes through getImageHandler because views may only be changed
					// on the main thread.
					getImageHandler.sendMessage(message);
					is.close(); // 关闭流
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	@SuppressLint("HandlerLeak")
	private Handler getImageHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			// Swaps the placeholder for the downloaded image: iv_photo is hidden and the image
			// becomes iv_photot's background.
			Drawable message = (Drawable) msg.obj;
			iv_photo.setVisibility(View.GONE);
			iv_photot.setVisibility(View.VISIBLE);
			iv_photot.setBackgroundDrawable(message);
		}

	};

	/**
	 * Parses the cached member JSON and copies each profile value into its field; sex comes from a
	 * separate string on the application object. Only display text is filled, so the id fields
	 * stay null. Also stores the avatar URL that getImage reads next.
	 */
	public void init() {
		MyApplication application = (MyApplication) getApplication();
		String content = application.getPersonData();
		PersonalInfoResponseObject responseObject = JsonParse.deSerializeAppRequest(content, PersonalInfoResponseObject.class);
		ed_sex.setText(application.getSexString());
		ed_nick.setText(responseObject.getMemberInfo().getMemberName());
		ed_nxdb.setText(responseObject.getMemberInfo().getInternalMonologue());
		ed_xhxk.setText(responseObject.getMemberInfo().getKidsInfo());
		ed_lysj.setText(responseObject.getMemberInfo().getDivorceDate());
		ed_birthday.setText(responseObject.getMemberInfo().getBirthday());
		ed_money.setText(responseObject.getMemberInfo().getIncome());
		ed_city.setText(responseObject.getMemberInfo().getCity());
		ed_sg.setText(responseObject.getMemberInfo().getStature());
		application.setHeadImgUrlString(responseObject.getMemberInfo().getHeadImgUrl());
	}

	/**
	 * 获取身高
	 */

	public void getHeigth() {
		// The progress dialog is shown on the main thread before the worker starts, and
		// heightHandler dismisses it in every branch.
		progressDialog = ProgressDialog.show(this, "", "正在获取数据...", true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					MyApplication application = (MyApplication) getApplication();
					HttpUtil hUtil = new HttpUtil();
					HeightListDao heightListDao = new HeightListDao();
					String str = heightListDao.requestData();
					// Posts the request body built by HeightListDao to the stature list endpoint.
					// The reply is parsed here only to check its error code.
					String content = hUtil.httpPostData(Constant.PATHURL + Constant.HEIGHTLISTINTERFACE, str);
					StatureListResponseObject statureListResponseObject = JsonParse.deSerializeAppRequest(content, StatureListResponseObject.class);
					if (Constant.SUCCESS.equals(statureListResponseObject.getErrorCode())) {
						// The raw JSON is parked on the application object and the handler parses
						// it again, so only a code crosses threads.
						application.setHeight(content);
						heightHandler.sendEmptyMessage(SUCCESSHANDLE);
					} else {
						// Message.obtain leaves what at 0, which routes to the handler's default
						// branch with the server's message.
						Message message = Message.obtain();
						message.obj = statureListResponseObject.getErrorMsg();
						heightHandler.sendMessage(message);
					}
				} catch (Exception e) {
					// Any exception during the request or parsing becomes ABMORMAL, which shows
					// the timeout text.
					heightHandler.sendEmptyMessage(ABMORMAL);
				}
			}
		}).start();
	}

	@SuppressLint("HandlerLeak")
	private Handler heightHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE: // 成功
				progressDialog.dismiss();
				AlertDialog.Builder builder = new AlertDialog.Builder(ChangePersonDataActivity.this);
				MyApplication application = (MyApplication) ChangePersonDataActivity.this.getApplication();
				String content = application.getHeight();
				StatureListResponseObject statureListResponseObject = JsonParse.deSerializeAppRequest(content, StatureListResponseObject.class);
				// Both arrays are rebuilt with the list size on every fetch, keeping name i and id
				// i from the same entry.
				height = new String[statureListResponseObject.getStatureList().size()];
				heightId = new String[statureListResponseObject.getStatureList().size()];

				for (int i = 0; i < statureListResponseObject.getStatureList().size(); i++) {
					height[i] = statureListResponseObject.getStatureList().get(i).getRangeComment();
					heightId[i] = statureListResponseObject.getStatureList().get(i).getStatureId();
				}
				builder.setTitle("身高");
				// 设置内容，参数一：被选项数组，参数二：监听事件
				builder.setItems(height, new DatePickerDialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the tapped row's index into both arrays, so the shown text and
						// the saved id come from the same entry.
						ed_sg.setText(height[which]);
						heightIdString = heightId[which];
					}
				});

				builder.create().show();
				break;
			case ABMORMAL: // 异常
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			default: // 失败
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			}
		}
	};

	/**
	 * 获取月收入
	 */

	public void getInCome() {
		// Same flow as getHeigth, for the monthly income list and incomeHandler.
		progressDialog = ProgressDialog.show(this, "", "正在获取数据...", true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					MyApplication application = (MyApplication) getApplication();
					HttpUtil hUtil = new HttpUtil();
					MonthlyIncomeListDao moneyIncomeListDao = new MonthlyIncomeListDao();
					String str = moneyIncomeListDao.requestData();
					String content = hUtil.httpPostData(Constant.PATHURL + Constant.MONTHLYINCOMELISTINTERFACE, str);
					IncomeListResponseObject incomeListResponseObject = JsonParse.deSerializeAppRequest(content, IncomeListResponseObject.class);
					if (Constant.SUCCESS.equals(incomeListResponseObject.getErrorCode())) {
						application.setInComeString(content);
						incomeHandler.sendEmptyMessage(SUCCESSHANDLE);
					} else {
						Message message = Message.obtain();
						message.obj = incomeListResponseObject.getErrorMsg();
						incomeHandler.sendMessage(message);
					}
				} catch (Exception e) {
					incomeHandler.sendEmptyMessage(ABMORMAL);
				}
			}
		}).start();
	}

	@SuppressLint("HandlerLeak")
	private Handler incomeHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE: // 成功
				progressDialog.dismiss();
				AlertDialog.Builder builder = new AlertDialog.Builder(ChangePersonDataActivity.this);
				MyApplication application = (MyApplication) ChangePersonDataActivity.this.getApplication();
				String content = application.getInComeString();
				IncomeListResponseObject incomeListResponseObject = JsonParse.deSerializeAppRequest(content, IncomeListResponseObject.class);
				// Income names and ids are rebuilt as parallel arrays, as in heightHandler.
				income = new String[incomeListResponseObject.getIncomeList().size()];
				incomeId = new String[incomeListResponseObject.getIncomeList().size()];

				for (int i = 0; i < incomeListResponseObject.getIncomeList().size(); i++) {
					income[i] = incomeListResponseObject.getIncomeList().get(i).getRangeComment();
					incomeId[i] = incomeListResponseObject.getIncomeList().get(i).getIncomeId();
				}
				builder.setTitle("月收入");
				// 设置内容，参数一：被选项数组，参数二：监听事件
				builder.setItems(income, new DatePickerDialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ed_money.setText(income[which]);
						incomeIdString = incomeId[which];
					}
				});

				builder.create().show();
				break;
			case ABMORMAL: // 异常
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			default: // 失败
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			}
		}
	};

	/**
	 * 获取省份
	 */

	public void getProvince() {
		// Same flow for the province list. Picking a province then starts the city fetch.
		progressDialog = ProgressDialog.show(this, "", "正在获取数据...", true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					MyApplication application = (MyApplication) getApplication();
					HttpUtil hUtil = new HttpUtil();
					StateListDao stateListDao = new StateListDao();
					String str = stateListDao.requestData();
					String content = hUtil.httpPostData(Constant.PATHURL + Constant.STATELISTINTERFACE, str);
					ProvinceListResponseObject provinceListResponseObject = JsonParse.deSerializeAppRequest(content, ProvinceListResponseObject.class);
					if (Constant.SUCCESS.equals(provinceListResponseObject.getErrorCode())) {
						// The province JSON is stored in the same application slot as the income
						// list, and provinceHandler reads it back from there.
						application.setInComeString(content);
						provinceHandler.sendEmptyMessage(SUCCESSHANDLE);
					} else {
						Message message = Message.obtain();
						message.obj = provinceListResponseObject.getErrorMsg();
						provinceHandler.sendMessage(message);
					}
				} catch (Exception e) {
					provinceHandler.sendEmptyMessage(ABMORMAL);
				}
			}
		}).start();
	}

	@SuppressLint("HandlerLeak")
	private Handler provinceHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE: // 成功
				progressDialog.dismiss();
				AlertDialog.Builder builder = new AlertDialog.Builder(ChangePersonDataActivity.this);
				MyApplication application = (MyApplication) ChangePersonDataActivity.this.getApplication();
				String content = application.getInComeString();
				ProvinceListResponseObject provinceListResponseObject = JsonParse.deSerializeAppRequest(content, ProvinceListResponseObject.class);
				province = new String[provinceListResponseObject.getProvinceList().size()];
				provinceid = new String[provinceListResponseObject.getProvinceList().size()];

				for (int i = 0; i < provinceListResponseObject.getProvinceList().size(); i++) {
					province[i] = provinceListResponseObject.getProvinceList().get(i).getProvince();
					provinceid[i] = provinceListResponseObject.getProvinceList().get(i).getProvinceId();
				}
				builder.setTitle("省份");
				// 设置内容，参数一：被选项数组，参数二：监听事件
				builder.setItems(province, new DatePickerDialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the province name and id are kept here; ed_city changes later, when
						// a city is picked in cityHandler.
						provinceNameString = province[which];
						provinceIdString = provinceid[which];
						// Starts the city request with the provinceIdString set just above, so a
						// second progress dialog and a second list follow.
						getCity();
					}
				});

				builder.create().show();
				break;
			case ABMORMAL: // 异常
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			default: // 失败
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			}
		}
	};

	/**
	 * 获取城市
	 */

	public void getCity() {
		progressDialog = ProgressDialog.show(this, "", "正在获取数据...", true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					MyApplication application = (MyApplication) getApplication();
					HttpUtil hUtil = new HttpUtil();
					CityListDao cityListDao = new CityListDao();
					// Sends the province id chosen in provinceHandler's dialog, which is the only
					// caller shown.
					String str = cityListDao.requestData(provinceIdString);
					String content = hUtil.httpPostData(Constant.PATHURL + Constant.CITYLISTINTERFACE, str);
					CityListResponseObject cityListResponseObject = JsonParse.deSerializeAppRequest(content, CityListResponseObject.class);
					if (Constant.SUCCESS.equals(cityListResponseObject.getErrorCode())) {
						// Stored in the shared income slot too, replacing the province list held
						// there; cityHandler reads it next.
						application.setInComeString(content);
						cityHandler.sendEmptyMessage(SUCCESSHANDLE);
					} else {
						Message message = Message.obtain();
						message.obj = cityListResponseObject.getErrorMsg();
						cityHandler.sendMessage(message);
					}
				} catch (Exception e) {
					cityHandler.sendEmptyMessage(ABMORMAL);
				}
			}
		}).start();
	}

	@SuppressLint("HandlerLeak")
	private Handler cityHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE: // 成功
				progressDialog.dismiss();
				AlertDialog.Builder builder = new AlertDialog.Builder(ChangePersonDataActivity.this);
				MyApplication application = (MyApplication) ChangePersonDataActivity.this.getApplication();
				String content = application.getInComeString();
				CityListResponseObject cityListResponseObject = JsonParse.deSerializeAppRequest(content, CityListResponseObject.class);
				city = new String[cityListResponseObject.getCityList().size()];
				cityid = new String[cityListResponseObject.getCityList().size()];

				for (int i = 0; i < cityListResponseObject.getCityList().size(); i++) {
					city[i] = cityListResponseObject.getCityList().get(i).getCity();
					cityid[i] = cityListResponseObject.getCityList().get(i).getCityId();
				}
				builder.setTitle("城市");
				// 设置内容，参数一：被选项数组，参数二：监听事件
				builder.setItems(city, new DatePickerDialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Shows province and city separated by three spaces: province P and city C
						// display as "P   C". Only the city id is sent on save.
						ed_city.setText(provinceNameString + "   " + city[which]);
						cityIdString = cityid[which];
					}
				});
				builder.create().show();
				break;
			case ABMORMAL: // 异常
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			default: // 失败
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			}
		}
	};

	/**
	 * 修改数据
	 */

	public void changeData() {
		// Without a connection the save is skipped and a toast is shown; no progress dialog is
		// opened.
		if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
			progressDialog = ProgressDialog.show(this, "", "正在提交...", true);
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						MyApplication application = (MyApplication) getApplication();
						HttpUtil hUtil = new HttpUtil();
						ModifyDataDao modifyDataDao = new ModifyDataDao();
						// Sends the edited texts, the ids chosen during this visit, the member id
						// from the application object, and the last uploaded image name.
						String str = modifyDataDao.requestData(ed_birthday.getText().toString(), cityIdString, ed_lysj.getText().toString(), application.getMemberIdString(), incomeIdString, ed_nxdb
								.getText().toString(), ed_xhxk.getText().toString(), ed_nick.getText().toString(), sexIdString, heightIdString, imgNameString);
						String content = hUtil.httpPostData(Constant.PATHURL + Constant.MODIFYDATAINTERFACE, str);
						UpdatePersonalInfoResponseObject updatePersonalInfoResponseObject = JsonParse.deSerializeAppRequest(content, UpdatePersonalInfoResponseObject.class);
						if (Constant.SUCCESS.equals(updatePersonalInfoResponseObject.getErrorCode())) {
							// On success, the shown sex text is cached on the application object,
							// because init reads sex from there rather than from the member JSON.
							application.setSexString(ed_sex.getText().toString());
							changeDataHandler.sendEmptyMessage(SUCCESSHANDLE);
						} else {
							Message message = Message.obtain();
							message.obj = updatePersonalInfoResponseObject.getErrorMsg();
							changeDataHandler.sendMessage(message);
						}
					} catch (Exception e) {
						changeDataHandler.sendEmptyMessage(ABMORMAL);
					}
				}
			}).start();
		} else {
			Toast.makeText(getApplicationContext(), Constant.notNetConnect, Toast.LENGTH_SHORT).show();
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler changeDataHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE: // 成功
				Toast.makeText(getApplicationContext(), "修改数据成功", Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				// After a successful save, the member center screen is opened and this one is
				// finished.
				Intent intent = new Intent(ChangePersonDataActivity.this, PersonCenterActivity.class);
				startActivity(intent);
				finish();
				break;
			case ABMORMAL: // 异常
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			default: // 失败
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			}
		}
	};

	/**
	 * Android calls this the first time each id is shown and then reuses the dialog, so each
	 * picker starts from the shared date fields as they were at that moment. An unknown id returns
	 * null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
			break;
		case DIALOG_ID:
			dialog = new DatePickerDialog(this, mDateSetListenertwo, mYear, mMonth, mDay);
			break;
		default:
			break;
		}
		return dialog;
	}

	// 开启照相
	private static final int IMAGE = 1;
	/**
	 * Request codes for onActivityResult: IMAGE for the gallery, IMAGE_CODE for the camera, RESULT
	 * for the crop.
	 */
	private static final int IMAGE_CODE = 2;
	private static final int RESULT = 3;

	/**
	 * 弹出选择对话框
	 */

	private void ShowPickDialog() {
		// The negative button opens the gallery and the positive button the camera; both results
		// come back through onActivityResult.
		new AlertDialog.Builder(this).setTitle("设置头像...").setNegativeButton("相册", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// 激活系统图库，选择一张图片
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				// 设置数据类型
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent, IMAGE);
			}
		}).setPositiveButton("拍照", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				// 激活相机
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				// 存储照片文件
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "xiaoxiao.png")));
				// The camera writes its photo to a fixed file on external storage, which
				// onActivityResult reads back by the same name.
				startActivityForResult(intent, IMAGE_CODE);
			}
		}).show();
	}

	/**
	 * 处理调用
	 */

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed pick, shot or crop is only logged, and no field changes.
		if (resultCode != RESULT_OK) { // 此处的 RESULT_OK 是系统自定义得一个常量
			Log.e("TAG->onresult", "ActivityResult resultCode error");
		} else {
			if (requestCode == IMAGE) // 从相册
			{
				// Gallery: the picked URI is sent to crop, and path is then filled from the media
				// store's file path column for that URI.
				Uri originalUri = data.getData(); // 获得图片的uri

				// Cropping starts before the path query. path holds the uncropped gallery file
				// until setPicToView saves the crop.
				startPhotoZoom(data.getData());
				// 获得图片的路径
				String[] proj = { MediaStore.Images.Media.DATA };
				// 查询媒体库
				Cursor cursor = managedQuery(originalUri, proj, null, null, null);
				// 获得图片路径列的索引值
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				// 将光标移至开头 ，这个很重要，不小心很容易引起越界
				cursor.moveToFirst();
				// 最后根据索引值获取图片路径
				path = cursor.getString(column_index);
			}
			// Camera: the result intent is not read; the photo is taken from the fixed file and
			// sent to crop.
			if (requestCode == IMAGE_CODE) // 从相机
			{
				File temp = new File(Environment.getExternalStorageDirectory() + "/xiaoxiao.png");
				path = Environment.getExternalStorageDirectory() + "/xiaoxiao.png";
				startPhotoZoom(Uri.fromFile(temp));
			}
			// Crop result: the bitmap travels in the intent's extras, and a null intent is
			// skipped.
			if (requestCode == RESULT) {
				if (data != null) {
					setPicToView(data);
				}
			}
		}
	}

	/**
	 * 上传头像
	 */

	public void uploadImg() {
		// Runs the FTP upload off the main thread and reports through uploadHandler; no progress
		// dialog is involved.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					List<File> lists = new ArrayList<File>();
					File files = new File(path);
					lists.add(files);
					// Files go into a folder named by UTil.getCurrentTime under the member image
					// directory.
					liststrings = FtpUtil.ftpupload(lists, "/divorce/memberimg/" + UTil.getCurrentTime() + "/");
					System.out.println("------------" + liststrings);
					if (!liststrings.isEmpty()) {
						for (int i = 0; i < liststrings.size(); i++) {
							// The loop keeps only the last returned name, prefixed with the time
							// folder from another getCurrentTime call; with names a and b it ends
							// as time/b.
							imgNameString = UTil.getCurrentTime() + "/" + liststrings.get(i);
						}
						uploadHandler.sendEmptyMessage(SUCCESSHANDLE);
					} else {
						// An empty result counts as failure. what is set explicitly so the handler
						// shows the exception text rather than a null message.
						Message message = Message.obtain();
						message.what = ABMORMAL;
						uploadHandler.sendMessage(message);
					}
				} catch (Exception e) {
					uploadHandler.sendEmptyMessage(ABMORMAL);
				}
			}
		}).start();
	}

	@SuppressLint("HandlerLeak")
	private Handler uploadHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(android.os.Message msg) {
			// Unlike the other handlers, there is no progress dialog to dismiss here; only a toast
			// is shown.
			switch (msg.what) {
			case SUCCESSHANDLE:
				Toast.makeText(getApplicationContext(), "成功", Toast.LENGTH_LONG).show();
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(), "异常", Toast.LENGTH_LONG).show();
				break;
			default:
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	/**
	 * 调用系统裁剪
	 * 
	 * @param uri
	 */

	public void startPhotoZoom(Uri uri) {
		// Asks the system crop activity for a square crop: aspect 1 to 1, scaled to 150 by 150
		// pixels.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		// return-data makes the crop come back as a bitmap in the result's data extra, which
		// setPicToView reads.
		intent.putExtra("return-data", true);
		// The crop result arrives in onActivityResult under the RESULT code.
		startActivityForResult(intent, RESULT);
	}

	/**
	 * 获取裁剪
	 * 
	 * @param picdata
	 */

	private void setPicToView(Intent picdata) {
		// A result without extras is ignored, so there is no preview and no upload.
		Bundle bundle = picdata.getExtras();
		if (bundle != null) {
			// The cropped bitmap is used both for the preview and for the saved file below.
			Bitmap photo = bundle.getParcelable("data"); // 得到图片
			Drawable drawable = new BitmapDrawable(photo);
			iv_photo.setVisibility(View.GONE);
			iv_photot.setVisibility(View.VISIBLE);
			iv_photot.setBackgroundDrawable(drawable);
			// The upload sends this crop, saved to a file, not the picked original.
			String cropped = UTil.saveCrop(this, photo);
			// If saving fails, path keeps the gallery or camera file, and that file is uploaded
			// instead.
			if (cropped != null) {
				path = cropped;
			}
			// The upload starts right after the preview changes. The new image name reaches the
			// server only when the user next presses finish.
			uploadImg();
		}
	}
}
