/*
 * Collects the last registration step: it fetches pick lists from the server, uploads a cropped
 * head image and posts the finished registration. Each list loader (height, income, province,
 * city) shows the shared progressDialog and runs an HTTP post on a new thread. It stores the raw
 * JSON in MyApplication and signals a Handler on the main thread, which parses it again and shows
 * a choice dialog; a pick fills a label and an ID field. Choosing a province chains into the city
 * request. The image goes from gallery or camera to crop, then setPicToView and uploadImg, whose
 * FTP result gates register(); on success register() opens LoginActivity.
 */
package com.evlavik.divorce.ui.loginreg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.DatePicker.OnDateChangedListener;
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
import com.evlavik.divorce.dao.loginreg.RegisteredDao;
import com.evlavik.divorce.dao.loginreg.StateListDao;
import com.evlavik.divorce.util.Circle;
import com.evlavik.divorce.util.FtpUtil;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.divorce.util.NetworkUtil;
import com.evlavik.divorce.util.UTil;
import com.evlavik.model.response.city.CityListObject;
import com.evlavik.model.response.city.CityListResponseObject;
import com.evlavik.model.response.income.IncomeListObject;
import com.evlavik.model.response.income.IncomeListResponseObject;
import com.evlavik.model.response.province.ProvinceListObject;
import com.evlavik.model.response.province.ProvinceListResponseObject;
import com.evlavik.model.response.register.RegisterResponseObject;
import com.evlavik.model.response.stature.StatureListObject;
import com.evlavik.model.response.stature.StatureListResponseObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings("deprecation")
public class RegisterDetailsActivity extends Activity {

	/**
	 * Message what codes shared by all handlers: SUCCESSHANDLE means the response was accepted,
	 * ABMORMAL means an exception, shown as a timeout toast. A Message.obtain() with no what set
	 * arrives as 0 and falls to each handler's default branch, carrying the server's error text in
	 * obj.
	 */
	public static final int ABMORMAL = 300;
	public static final int SUCCESSHANDLE = 200;

	@ViewInject(R.id.iv_photot)
	private ImageView iv_photot;
	@ViewInject(R.id.iv_photo)
	private ImageView iv_photo;
	@ViewInject(R.id.tv_barname)
	private TextView tv_name;
	@ViewInject(R.id.tv_wdsr)
	private TextView tv_wdsr;
	@ViewInject(R.id.tv_wdsg)
	private TextView tv_wdsg;
	@ViewInject(R.id.tv_ysr)
	private TextView tv_ysr;
	@ViewInject(R.id.tv_szcs)
	private TextView tv_szcs;
	@ViewInject(R.id.tv_lysj)
	private TextView tv_lysj;
	@ViewInject(R.id.ed_xhzk)
	private EditText ed_xhzk;
	@ViewInject(R.id.ed_name)
	private EditText ed_name;
	@ViewInject(R.id.ed_nick)
	private EditText ed_nick;
	@ViewInject(R.id.btn_nan)
	private Button btn_nan;
	@ViewInject(R.id.btn_nv)
	private Button btn_nv;
	@ViewInject(R.id.ln_wdsr)
	private LinearLayout ln_wdsr;
	
	
	@ViewInject(R.id.ln_wdsg)
	private LinearLayout ln_wdsg;
	
	@ViewInject(R.id.ln_zcbdl)
	private LinearLayout ln_zcbdl;
	@ViewInject(R.id.ln_lysj)
	private LinearLayout ln_lysj;
	@ViewInject(R.id.ln_ysr)
	private LinearLayout ln_ysr;
	@ViewInject(R.id.ln_szcs)
	private LinearLayout ln_szcs;
	
   @ViewInject(R.id.ln_left)
	private LinearLayout ln_left;
    @ViewInject(R.id.ck_select)
	private CheckBox cb_select;
	/**
	 * Parallel arrays per list: height[i] is the label shown in the dialog and heightId[i] is its
	 * server ID, so one dialog index selects both. The chosen ID lands in heightIdString, which
	 * register sends. The income, city and province fields follow the same pattern.
	 */
	String[] height = null;
	String[] heightId = null;
	String heightIdString = null;
	String[] income = null;
	String[] incomeId = null;
	String incomeIdString = null;
	String[] city = null;
	String[] cityid = null;
	String cityIdString = null;
	String[] province = null;
	String[] provinceid = null;
	String provinceIdString = null;
	/**
	 * Kept so the city dialog can show the province name in front of the chosen city.
	 */
	String provinceNameString = null;
	/**
	 * One dialog reference shared by every loader and by register; each new request replaces it,
	 * and the handlers dismiss whichever was shown last.
	 */
	private ProgressDialog progressDialog = null;
	/**
	 * phone and pwd come from the previous step's Intent extras in onCreate and are passed
	 * unchanged into the registration request.
	 */
	String phone = null,pwd;
	/**
	 * Either "0" or "1", set by the btn_nan and btn_nv clicks; it stays "0" if neither is tapped.
	 */
	String sex = "0";
	/**
	 * Local file to upload: set by the gallery or camera result, then replaced by the saved crop
	 * when saving succeeds.
	 */
	String path = null;
	/**
	 * Server-side image name built in uploadImg from the time folder plus the returned file name;
	 * it is the first value in the registration request.
	 */
	String imgNameString = null;
	List<String> liststrings = new ArrayList<String>();//上传后返回的文件名集合
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, otherwise requesting the window feature throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // hide the title view
		setContentView(R.layout.register_details);
		// Binds the @ViewInject fields and the @OnClick method; every injected view is null until
		// this call.
		ViewUtils.inject(this);
		tv_name.setText("注册3/3");
		ln_left.setVisibility(View.VISIBLE);
		// mYear, mMonth and mDay start at today and serve as the upper bound the date pickers
		// clamp to; mMonth is zero-based like Calendar.MONTH.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		Intent intent = getIntent();
		phone = intent.getStringExtra("phone");
		pwd = intent.getStringExtra("pwd");
	}

	// 获取身高的Handler
	@SuppressLint("HandlerLeak")
	private Handler heightHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			// The Handler is created as a field while the activity is built on the main thread, so
			// handleMessage runs on the UI thread and may touch dialogs and views for the loader
			// thread.
			switch (msg.what) {
			case SUCCESSHANDLE:
				
				// Parses the JSON cached by getHeigth again instead of receiving it in the
				// message; the dialog lists the range comments in server order.
				progressDialog.dismiss();
				Builder builder = new Builder(RegisterDetailsActivity.this);
				MyApplication myApplication = (MyApplication) getApplication();
				String content = myApplication.getHeight();
				StatureListResponseObject statureListResponseObject = JsonParse
						.deSerializeAppRequest(content,
								StatureListResponseObject.class);
				height = new String[statureListResponseObject.getStatureList()
				                    .size()];                              
				heightId = new String[statureListResponseObject.getStatureList()
				                      .size()]; 
				for (int i = 0; i < statureListResponseObject.getStatureList()
						.size(); i++) {
					height[i] = statureListResponseObject.getStatureList()
							.get(i).getRangeComment();
					heightId[i] = statureListResponseObject.getStatureList().get(i).getStatureId();
				}
				builder.setTitle("身高");
				// which is an index into height, so heightId[which] is the matching ID; the label
				// shows the range text, but only the ID is sent later.
				builder.setItems(height, new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						tv_wdsg.setText(height[which]);
						heightIdString =  heightId[which];
					}
				});
				builder.create().show();
				break;

			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT)
						.show();
				progressDialog.dismiss();
				break;
			// A non-success errorCode arrives here with what 0 and the server's message in obj;
			// every branch dismisses the progress dialog.
			default:
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
			}
		};
	};

	// 获取身高列表的方法
	public void getHeigth() {
		// Shown on the UI thread before the worker starts, indeterminate and without a title; one
		// of the handler branches always dismisses it.
		progressDialog = ProgressDialog.show(RegisterDetailsActivity.this,
				"", "正在获取数据...", true);
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					MyApplication myApplication = (MyApplication) getApplication();
					HttpUtil hUtil = new HttpUtil();
					HeightListDao listDao = new HeightListDao();
					// The DAO builds the request body; the whole response string is kept so the
					// handler can parse it again.
					String str = listDao.requestData();
					String content = hUtil.httpPostData(Constant.PATHURL + Constant.HEIGHTLISTINTERFACE, str);
					StatureListResponseObject statureListResponseObject = JsonParse
							.deSerializeAppRequest(content,
									StatureListResponseObject.class);
					// Only a matching success code caches the response and signals success. Any
					// exception, including a failed parse of an unexpected body, is reported as
					// ABMORMAL.
					if (Constant.SUCCESS.equals(statureListResponseObject
							.getErrorCode())) {
						myApplication.setHeight(content);
						heightHandler.sendEmptyMessage(SUCCESSHANDLE);
					} else {
						Message message = Message.obtain();
						message.obj = statureListResponseObject.getErrorMsg();
						heightHandler.sendMessage(message);
					}

				} catch (Exception e) {
					heightHandler.sendEmptyMessage(ABMORMAL);
				}

			}
		}).start();
	}

	// 获取月收入的Handler
	@SuppressLint("HandlerLeak")
	private Handler incomeHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				progressDialog.dismiss();
				Builder builder = new Builder(RegisterDetailsActivity.this);
				MyApplication myApplication = (MyApplication) getApplication();
				// Reads the slot that getInCome filled; getProvince and getCity write the same
				// slot, so it holds whichever of those responses was stored last.
				String content = myApplication.getInComeString();
				IncomeListResponseObject incomeListResponseObject = JsonParse
						.deSerializeAppRequest(content,
								IncomeListResponseObject.class);
				income = new String[incomeListResponseObject.getIncomeList()
				                    .size()];                              
				incomeId = new String[incomeListResponseObject.getIncomeList()
				                      .size()]; 
				for (int i = 0; i < incomeListResponseObject.getIncomeList()
						.size(); i++) {
					income[i] = incomeListResponseObject.getIncomeList().get(i)
							.getRangeComment();
					// Same index pairing as the height list: income[which] is the label and
					// incomeId[which] is the value sent at registration.
					incomeId[i] = incomeListResponseObject.getIncomeList().get(i).getIncomeId();
				}
				builder.setTitle("月收入");
				builder.setItems(income, new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						tv_ysr.setText(income[which]);
						incomeIdString =  incomeId[which];
					}
				});
				builder.create().show();
				break;

			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT)
						.show();
				progressDialog.dismiss();
				break;
			default:
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
			}
		};
	};

	// 获取月收入列表的方法
	public void getInCome() {
		progressDialog = ProgressDialog.show(RegisterDetailsActivity.this,
				"", "正在获取数据...", true);
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					MyApplication myApplication = (MyApplication) getApplication();
					HttpUtil hUtil = new HttpUtil();
					MonthlyIncomeListDao incomeListDao = new MonthlyIncomeListDao();
					String str = incomeListDao.requestData();
					String content = hUtil.httpPostData(
							Constant.PATHURL + Constant.MONTHLYINCOMELISTINTERFACE,
							str);
					IncomeListResponseObject incomeListResponseObject = JsonParse
							.deSerializeAppRequest(content,
									IncomeListResponseObject.class);
					if (Constant.SUCCESS.equals(incomeListResponseObject
							.getErrorCode())) {
						myApplication.setInComeString(content);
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

	// 获取省份的Handler
	@SuppressLint("HandlerLeak")
	private Handler provinceHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				progressDialog.dismiss();
				Builder builder = new Builder(RegisterDetailsActivity.this);
				MyApplication myApplication = (MyApplication) getApplication();
				// Reads the JSON that getProvince stored with setInComeString just before
				// signalling.
				String content = myApplication.getInComeString();
				ProvinceListResponseObject provinceListResponseObject = JsonParse
						.deSerializeAppRequest(content,
								ProvinceListResponseObject.class);
				province = new String[provinceListResponseObject.getProvinceList()
				                       .size()];
				provinceid = new String[provinceListResponseObject.getProvinceList()
				                        .size()];
				for (int i = 0; i < provinceListResponseObject.getProvinceList()
						.size(); i++) {
					province[i] = provinceListResponseObject.getProvinceList()
							.get(i).getProvince();
					provinceid[i] = provinceListResponseObject.getProvinceList().get(i).getProvinceId();
				}
				builder.setTitle("省份");
				builder.setItems(province, new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						provinceNameString = province[which];
						provinceIdString = provinceid[which];
						// Picking a province starts the city request with provinceIdString, so
						// choosing a location takes two dialogs; tv_szcs is only written once a
						// city is picked.
						getCity();
					}
				});
				builder.create().show();
				break;

			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT)
						.show();
				progressDialog.dismiss();
				break;
			default:
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
			}
		};
	};

	// 获取省份列表的方法
	public void getProvince() {
		progressDialog = ProgressDialog.show(RegisterDetailsActivity.this,
				"", "正在获取数据...", true);
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					MyApplication myApplication = (MyApplication) getApplication();
					HttpUtil hUtil = new HttpUtil();
					StateListDao stateListDao = new StateListDao();
					String str = stateListDao.requestData();
					String content = hUtil.httpPostData(Constant.PATHURL + Constant.STATELISTINTERFACE, str);
					ProvinceListResponseObject provinceListResponseObject = JsonParse
							.deSerializeAppRequest(content,
									ProvinceListResponseObject.class);
					if (Constant.SUCCESS.equals(provinceListResponseObject
							.getErrorCode())) {
						myApplication.setInComeString(content);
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

	// 获取市列表的Handler
		@SuppressLint("HandlerLeak")
		private Handler cityHandler = new Handler() {
			@SuppressLint("HandlerLeak")
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case SUCCESSHANDLE:
					progressDialog.dismiss();
					Builder builder = new Builder(RegisterDetailsActivity.this);
					MyApplication myApplication = (MyApplication) getApplication();
					// The city response also goes through the income slot, written by getCity.
					String content = myApplication.getInComeString();
					CityListResponseObject cityListResponseObject = JsonParse
							.deSerializeAppRequest(content,
									CityListResponseObject.class);
					city = new String[cityListResponseObject.getCityList()
					                  .size()];
					cityid = new String[cityListResponseObject.getCityList()
					                    .size()];
					for (int i = 0; i < cityListResponseObject.getCityList()
							.size(); i++) {
						city[i] = cityListResponseObject.getCityList()
								.get(i).getCity();
						cityid[i] = cityListResponseObject.getCityList().get(i).getCityId();
					}
					builder.setTitle("城市");
					builder.setItems(city, new OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Shows the province name, three spaces, then the city. Only
							// cityIdString is sent at registration; the province ID is used only
							// to scope the city request.
							tv_szcs.setText(provinceNameString+"   "+city[which]);
							cityIdString = cityid[which];
						}
					});
					builder.create().show();
					break;

				case ABMORMAL:
					Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT)
							.show();
					progressDialog.dismiss();
					break;
				default:
					String message = (String) msg.obj;
					Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
					progressDialog.dismiss();
				}
			};
		};
		
		// 获取市列表的方法
				public void getCity() {
					progressDialog = ProgressDialog.show(RegisterDetailsActivity.this,
							"", "正在获取数据...", true);
					new Thread(new Runnable() {

						@Override
						public void run() {
							try {
								MyApplication myApplication = (MyApplication) getApplication();
								HttpUtil hUtil = new HttpUtil();
								CityListDao cityListDao = new CityListDao();
								// provinceIdString was set in the province dialog before this
								// call, so the city list belongs to that province.
								String str = cityListDao.requestData(provinceIdString);
								String content = hUtil.httpPostData(Constant.PATHURL + Constant.CITYLISTINTERFACE, str);
								CityListResponseObject cityListResponseObject = JsonParse
										.deSerializeAppRequest(content,
												CityListResponseObject.class);
								if (Constant.SUCCESS.equals(cityListResponseObject
										.getErrorCode())) {
									myApplication.setInComeString(content);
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
	
	// 注册接口的Handler
	@SuppressLint("HandlerLeak")
	private Handler registerHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				// On success it opens LoginActivity and finishes this screen, so back does not
				// return to the filled form.
				Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				Intent intent = new Intent(RegisterDetailsActivity.this,
						LoginActivity.class);
				startActivity(intent);
				finish();

				break;

			case ABMORMAL:
				Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT)
						.show();
				progressDialog.dismiss();
				break;
			default:
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
			}
		};
	};

	// 注册方法
	public void register() {
		//判断昵称是否为空
		if(ed_nick.getText().toString().equals("")||ed_nick.getText().toString()==null){
			Toast.makeText(getApplicationContext(), "昵称不能为空", Toast.LENGTH_SHORT).show();
		}
		//判断真实姓名是否为空
		else if(ed_name.getText().toString().equals("")||ed_name.getText().toString()==null){
			Toast.makeText(getApplicationContext(), "真实姓名不能为空", Toast.LENGTH_SHORT).show();
		}
		//判断生日是否为空
		else if(tv_wdsr.getText().toString().equals("请选择")){
			// Each label keeps the placeholder 请选择 until a picker or list dialog replaces it, so
			// this check and the ones after it detect a choice not yet made; only the first
			// failing check is shown.
			Toast.makeText(getApplicationContext(), "请选择我的生日", Toast.LENGTH_SHORT).show();
		}
		//判断身高是否为空
		else if(tv_wdsg.getText().toString().equals("请选择")){
			Toast.makeText(getApplicationContext(), "请选择我的身高", Toast.LENGTH_SHORT).show();
		}
		////判断所在城市是否为空
		else if(tv_szcs.getText().toString().equals("请选择")){
			Toast.makeText(getApplicationContext(), "请选择所在城市", Toast.LENGTH_SHORT).show();
		}
		////判断月收入是否为空
		else if(tv_ysr.getText().toString().equals("请选择")){
			Toast.makeText(getApplicationContext(), "请选择月收入", Toast.LENGTH_SHORT).show();
		}
		////判断离异时间是否为空
		else if(tv_lysj.getText().toString().equals("请选择")){
			Toast.makeText(getApplicationContext(), "请选择离异时间", Toast.LENGTH_SHORT).show();
		}
		//判断头像是否已上传
		else if(liststrings.size()<=0){
			// liststrings is only non-empty after uploadImg's FTP call has returned names, so
			// registration waits for a finished upload.
			Toast.makeText(getApplicationContext(), "请上传头像", Toast.LENGTH_SHORT).show();
		}
		else if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
			progressDialog = ProgressDialog.show(RegisterDetailsActivity.this,
					"", "正在提交数据...", true);
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						HttpUtil hUtil = new HttpUtil();
						RegisteredDao registeredDao = new RegisteredDao();
						// Sends the stored IDs for city, income and height rather than their label
						// texts, and the two dates as the labels' year-month-day text.
						String requestDataString = registeredDao.requestData(
								imgNameString.toString(), tv_wdsr.getText().toString(), cityIdString,
								tv_lysj.getText().toString(), incomeIdString, ed_xhzk.getText().toString(),
								ed_nick.getText().toString(), phone, pwd, ed_name.getText().toString(),
								sex, heightIdString);
						String content = hUtil.httpPostData(
								Constant.PATHURL + Constant.REGISTERINTERFACE,
								requestDataString);
						RegisterResponseObject registerResponseObject = JsonParse
								.deSerializeAppRequest(content,
										RegisterResponseObject.class);
						if (Constant.SUCCESS.equals(registerResponseObject
								.getErrorCode())) {
							registerHandler.sendEmptyMessage(SUCCESSHANDLE);
						} else {
							Message message = Message.obtain();
							message.obj = registerResponseObject.getErrorMsg();
							registerHandler.sendMessage(message);
						}

					}

					catch (Exception e) {
						registerHandler.sendEmptyMessage(ABMORMAL);
					}

				}

				
			}).start();
		} else {
			Toast.makeText(getApplicationContext(),
					Constant.notNetConnect,
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 显示选择对话框
	 */
	private void ShowPickDialog() {
		// The negative button opens the gallery with request 1 and the positive button opens the
		// camera with request 2; both results lead to crop request 3 in onActivityResult.
		new AlertDialog.Builder(this)
		.setTitle("设置头像...")
		.setNegativeButton(
				"相册",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
						// 调用系统相册选取图片
						Intent intent1 = new Intent(
								Intent.ACTION_PICK, null);

						intent1.setDataAndType(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								"image/*");
						startActivityForResult(intent1, 1);
					}
				})
				.setPositiveButton(
						"拍照",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
								Intent intent = new Intent(
										MediaStore.ACTION_IMAGE_CAPTURE);
								// 指定调用相机拍照后照片的储存路径
								intent.putExtra(
										MediaStore.EXTRA_OUTPUT,
										Uri.fromFile(new File(
												Environment
												.getExternalStorageDirectory(),
												"xiaoxiao.png")));
								startActivityForResult(intent, 2);
							}
						}).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 结果码不是RESULT_OK时直接返回
		if (resultCode != RESULT_OK) {
			Log.e("TAG->onresult", "ActivityResult resultCode error");
			return;
		}
		if (requestCode == 1) {
			// The crop starts first, then the picked image's file path is looked up through the
			// media DATA column; setPicToView later replaces path with the saved crop when that
			// save works.
			Uri originalUri = data.getData();
			// 对图片进行裁剪处理
			startPhotoZoom(data.getData());
			String[] proj = { MediaStore.Images.Media.DATA };

			Cursor cursor = managedQuery(originalUri, proj, null, null, null);
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			path = cursor.getString(column_index);
		}
		// 相机的返回值处理
		if (requestCode == 2) {
			// Builds the same path the camera Intent was given, so path and the crop input both
			// point at the photo just taken.
			File temp = new File(Environment.getExternalStorageDirectory()
					+ "/xiaoxiao.png");
			path = Environment.getExternalStorageDirectory()
					+ "/xiaoxiao.png";
			startPhotoZoom(Uri.fromFile(temp));
		}
		// 函数处理返回的图片
		if (requestCode == 3) {
			// Crop result: its extras carry the small bitmap because startPhotoZoom asks for
			// return-data.
			if (data != null) {
				setPicToView(data);
			}
		}
	}

	public void uploadImg(){
		new Thread (new Runnable() {

			@Override
			public void run() {
				try {
					// Uploads one file into a folder named by UTil.getCurrentTime under the member
					// image directory; the returned names replace liststrings.
					List<File> lists = new ArrayList<File>();
					// path is the crop that setPicToView saved from the crop result (request 3);
					// the round bitmap made from it is only displayed.
					File files = new File(path);
					lists.add(files);
					liststrings = FtpUtil.ftpupload(lists, "/divorce/memberimg/"+UTil.getCurrentTime()+"/");
					System.out.println("------------" + liststrings);
					if (!liststrings.isEmpty()) {
						// Each pass overwrites imgNameString, so with one uploaded file it ends up
						// as that file's time folder plus its returned name.
						for (int i = 0; i < liststrings.size(); i++) {
							imgNameString = UTil.getCurrentTime()+"/"+liststrings.get(i);
						}
						uploadHandler.sendEmptyMessage(SUCCESSHANDLE);
					} else {
						// If ftpupload throws, liststrings keeps its previous value; if it returns
						// an empty list, liststrings becomes empty and register refuses until a
						// later upload succeeds.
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
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Nothing to show on success; the result is already in liststrings and imgNameString,
			// which register reads.
			case SUCCESSHANDLE:
				break;
			case ABMORMAL:

				Toast.makeText(getApplicationContext(), "异常", Toast.LENGTH_LONG).show();
				break;
			default:
				String message = (String) msg.obj;
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
			}
		};
	};

	/**
	 * Asks a crop activity for a square 150 by 150 image returned inside the result Intent rather
	 * than as a file, and expects it under request code 3.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	private void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			// 取得裁剪后的图片做显示
			Bitmap photo = extras.getParcelable("data");
			// The round bitmap only feeds the preview, which swaps iv_photo out for iv_photot.
			Bitmap pnewBitmap = Circle.toRoundBitmap(photo);
			Drawable drawable = new BitmapDrawable(pnewBitmap);
			iv_photo.setVisibility(View.GONE);
			iv_photot.setVisibility(View.VISIBLE);
			iv_photot.setBackgroundDrawable(drawable);
			// The upload sends this crop, saved to a file, not the picked original.
			String cropped = UTil.saveCrop(this, photo);
			if (cropped != null) {
				path = cropped;
			}
			// The upload starts after path is updated, so it sends the saved crop if saving
			// succeeded, otherwise the earlier picked or camera file.
			uploadImg();
		}
	}

	@OnClick({ 2130968582, 2130968758, 2130968655, 2130968747, 2130968745, 2130968751, 2130968753, 2130968749,
		 2130968742, 2130968743, 2130968599, 2130968746, 2130968744, 2130968750, 2130968752, 2130968748, 2130968757 })
	public void onClick(View v) {
		// Dispatches on the clicked view's ID; ln_left and the system back key both return to
		// TwoRegisterActivity and finish this screen.
		switch (v.getId()) {
		case R.id.ln_left:
			Intent intent2 = new Intent(RegisterDetailsActivity.this,
					TwoRegisterActivity.class);
			startActivity(intent2);
			finish();
			break;
		case R.id.iv_photot:
			ShowPickDialog();
		break;
		case R.id.iv_photo:
			ShowPickDialog();
			break;
		case R.id.btn_nan:
			// sex is the only state change; the colour and background swaps make the chosen button
			// look selected and the other one not.
			sex = "0";
			btn_nv.setTextColor(getResources().getColor(R.color.radiotextcolor));
			btn_nan.setTextColor(getResources().getColor(R.color.white));
			btn_nan.setBackgroundResource(R.drawable.regd_xuanz);
			btn_nv.setBackgroundResource(R.drawable.regd_wxz);
			break;
		case R.id.btn_nv:
			sex = "1";
			btn_nan.setTextColor(getResources().getColor(R.color.radiotextcolor));
			btn_nv.setTextColor(getResources().getColor(R.color.white));
			btn_nv.setBackgroundResource(R.drawable.regd_xuanz);
			btn_nan.setBackgroundResource(R.drawable.regd_wxz);
			break;
		// Argument 0 writes the picked date into tv_wdsr and 1 writes it into tv_lysj.
		case R.id.ln_wdsr:
			showDatePickerDialog(0);
			break;
		// Each list dialog opens only after its network fetch succeeds; tapping again fetches the
		// list again instead of reusing the cached response.
		case R.id.ln_wdsg:
			getHeigth();
			break;
		case R.id.ln_szcs:
			getProvince();
			break;
		case R.id.ln_ysr:
			getInCome();
			break;
		case R.id.ln_lysj:
			showDatePickerDialog(1);
			break;
		case R.id.tv_xieyi:
			Intent intent = new Intent(RegisterDetailsActivity.this,
					DealDetailActivity.class);
			startActivity(intent);
			
			break;

		case R.id.ln_zcbdl:
			// The agreement checkbox must be ticked before any of register's form checks run.
			if (cb_select.isChecked()) {
				register();
			} else {
				Toast.makeText(getApplicationContext(), "您还没有同意本协议", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		// Back goes to the previous registration step through an explicit Intent rather than the
		// default pop, and finishing drops the data entered here.
		Intent intent = new Intent(RegisterDetailsActivity.this,
				TwoRegisterActivity.class);
		startActivity(intent);
		finish();
	}

	private int mYear;
	private int mMonth;
	private int mDay;
	static final int DATE_DIALOG_ID = 0;
	static final int DIALOG_ID = 1;

	private void updateDisplay() {

		tv_wdsr.setText(new StringBuilder().append(mYear).append("-")
				.append(mMonth + 1).append("-").append(mDay).append(" "));
	}
	
	private void updateDisplayTwo() {

		tv_lysj.setText(new StringBuilder().append(mYear).append("-")
				.append(mMonth + 1).append("-").append(mDay).append(" "));
	}

	private OnDateSetListener mDateSetListener = new OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDisplay();
		}
	};
	
	private OnDateSetListener mDateSetListenertwo = new OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDisplayTwo();
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);
			break;
		case DIALOG_ID:
			dialog = new DatePickerDialog(this, mDateSetListenertwo, mYear, mMonth,
					mDay);
			break;
		}

		return dialog;
	}

	private void showDatePickerDialog(final int i) {
		DatePickerDialog dialog = null;
		// The set callback and the change listener both write the label, so the text follows the
		// wheel while scrolling and is written again on confirm. monthOfYear is zero-based, so
		// index 0 is written as 1.
		dialog = new DatePickerDialog(this,
				new OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear,
							int dayOfMonth) {
						if(i==0){
						tv_wdsr.setText(new StringBuilder().append(year)
								.append("-").append(monthOfYear + 1).append("-")
								.append(dayOfMonth));
						}else {
							tv_lysj.setText(new StringBuilder().append(year)
									.append("-").append(monthOfYear + 1).append("-")
									.append(dayOfMonth));
						}
						

					}
				}, mYear, mMonth, mDay);
		DatePicker datePicker = dialog.getDatePicker();
		// init replaces the picker's change listener; both the start date and the upper bound are
		// mYear, mMonth and mDay, today's date from onCreate.
		datePicker.init(mYear, mMonth, mDay, new OnDateChangedListener() {

			@Override
			public void onDateChanged(DatePicker view, int year,
					int monthOfYear, int dayOfMonth) {
				// A date later than the bound moves the wheel back to it and the label shows the
				// bound instead; passing this keeps the same listener, and earlier dates pass
				// through unchanged.
				if (isDateAfter(view)) {
					view.init(mYear, mMonth, mDay, this);
					year = mYear; monthOfYear = mMonth; dayOfMonth = mDay;
				}
				if(i==0){
					tv_wdsr.setText(new StringBuilder().append(year).append("-").append(monthOfYear + 1).append("-").append(dayOfMonth));
					}else {
						tv_lysj.setText(new StringBuilder().append(year).append("-").append(monthOfYear + 1).append("-").append(dayOfMonth));
					}
			}

			private boolean isDateAfter(DatePicker tempView) {
				// True when the picker is past the bound: a later year, or a later month in the
				// same year, or a later day in the same month. && binds tighter than ||, which
				// gives three alternatives; with bound month 4 day 10, the same year, month 4 and
				// day 11 matches the third.
				return tempView.getYear() > mYear
						|| tempView.getYear() == mYear
						&& tempView.getMonth() > mMonth
						|| tempView.getYear() == mYear
						&& tempView.getMonth() == mMonth
						&& tempView.getDayOfMonth() > mDay;
			}
		});

		dialog.show();
	}
}
