/*
 * Composes and publishes a mood-diary or love-desire post, chosen by the "type" extra ("0" or
 * "1"), with up to six photos. A gallery pick or camera shot leaves a file path in
 * onActivityResult. onResume then decodes that file, adds a thumbnail to ln_fbzp, counts it in num
 * and calls uploadImg. uploadImg FTP-uploads the file on a worker thread and appends the stored
 * name plus a comma to imageNameString. release builds the request with ReleaseLoveDesireDao on
 * another thread, posts it over HTTP and parses the reply. Both threads report to the UI thread
 * through uploadHandler and releaseHandler.
 */
package com.evlavik.divorce.ui.mooddiary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.divorce.R;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.divorce.constant.MyApplication;
import com.evlavik.divorce.dao.loveeager.ReleaseLoveDesireDao;
import com.evlavik.divorce.util.FtpUtil;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.divorce.util.UTil;
import com.evlavik.model.response.publish.PublishResponseObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReleaseMoodActivity extends Activity {

	@ViewInject(R.id.ln_left)
	private LinearLayout ln_left;
	@ViewInject(R.id.tv_barname)
	private TextView tv_barname;
	@ViewInject(R.id.tv_fabu)
	private TextView tv_fabu;
	@ViewInject(R.id.ed_content)
	private EditText ed_content;
	@ViewInject(R.id.ln_right)
	private LinearLayout ln_right;
	@ViewInject(R.id.im_fbzp)
	private ImageView iv_fbzp;
    @ViewInject(R.id.im_xcxz)
	private ImageView im_xcxz;
	@ViewInject(R.id.im_pz)
	private ImageView im_pz;
	@ViewInject(R.id.ln_fbzp)
	private LinearLayout ln_fbzp;

	private ProgressDialog progressDialog;
	/**
	 * Message codes: 200 for success and 300 for failure. Any other what value, such as 0 from a
	 * bare Message.obtain in release, falls to default and shows msg.obj.
	 */
	public static final int SUCCESSHANDLE = 200;
	public static final int ABMORMAL = 300;

	/**
	 * Display width; each thumbnail is a third of it.
	 */
	private int widthPhone;

	private Bitmap photo;

	String imgNameString = null;
	/**
	 * Grows by one time-prefixed name and a comma for each successful upload, and is sent as it
	 * stands by release.
	 */
	String imageNameString = "";

	List<String> liststrings = new ArrayList<String>();

	 /**
	  * Replaced in onCreate by the extra, which must be present, since equals is then called on it
	  * here and in uploadImg.
	  */
	 String type="0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.md_releasemood);
		ViewUtils.inject(this);
		
		WindowManager wm = this.getWindowManager();
		widthPhone = wm.getDefaultDisplay().getWidth();
		
		type=this.getIntent().getStringExtra("type");
		if (type.equals("1")) {
			tv_barname.setText("爱情渴望");
		}
		if (type.equals("0")) {
			tv_barname.setText("心情日记");
		}
		
		ln_left.setVisibility(View.VISIBLE);
		tv_fabu.setVisibility(View.VISIBLE);
		
	}
	@OnClick({R.id.ln_left, R.id.tv_fabu,R.id.im_pz, R.id.im_xcxz})
	public  void onClick(View v){
		switch (v.getId()) {
		case R.id.ln_left:
			this.finish();
			break;

		case R.id.tv_fabu:
			// Only an empty string is refused; text made only of spaces is still posted.
			if (ed_content.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(), "内容不能为空！",
						Toast.LENGTH_SHORT).show();
			} else {
				release();
			}
			break;
			
		case R.id.im_xcxz:
			// num counts the thumbnails added so far, so a seventh pick is refused.
			if (num==6) {
				Toast.makeText(this,"已达到图片添加上限", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(intent, 1);
			break;
		case R.id.im_pz:
			if (num==6) {
				Toast.makeText(this,"已达到图片添加上限", Toast.LENGTH_SHORT).show();
				break;
			}
            Intent intentPhone = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera writes to a fixed file on external storage, and request code 2 reads that
            // same path back; each shot overwrites the previous one.
            intentPhone.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "xiaoxiao.png")));
            startActivityForResult(intentPhone, 2);
			break;
		default:
			break;
		}
	}

	public void release() {
		// Dismissed in releaseHandler; SafeProgressDialog skips the dismiss once the activity is
		// finishing.
		progressDialog = new SafeProgressDialog(this);
		progressDialog.setMessage("正在获取数据...");
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() { synchronized (ReleaseMoodActivity.this) { // waits for a running upload, so the post names every photo
				try {
					MyApplication myApplication = (MyApplication) getApplication();
					HttpUtil hUtil = new HttpUtil();
					ReleaseLoveDesireDao  releaseLoveDesireDao = new ReleaseLoveDesireDao();
					// Read under the lock, so it holds the names from every upload that finished
					// before this thread got the lock.
					String postData = releaseLoveDesireDao.requestData(
							myApplication.getMemberIdString(),
							ed_content.getText().toString(),
							imageNameString,type);
					System.out.println("--------------------图片"+postData);
					String datas = hUtil.httpPostData(Constant.PATHURL
							+ Constant.RELEASEINTERFACE, postData);
					PublishResponseObject publishResponseObject = JsonParse
							.deSerializeAppRequest(datas,
									PublishResponseObject.class);
					// Success is an error code equal to Constant.SUCCESS. Otherwise the server's
					// message travels as msg.obj with what left at 0.
					if (Constant.SUCCESS.equals(publishResponseObject
							.getErrorCode())) {
						releaseHandler.sendEmptyMessage(SUCCESSHANDLE);
					} else {
						Message msg = Message.obtain();
						msg.obj = publishResponseObject.getErrorMsg();
						releaseHandler.sendMessage(msg);

					}
				} catch (Exception e) {
					// Any failure, including a network error or an unparsable reply, is reported
					// as ABMORMAL.
					releaseHandler.sendEmptyMessage(ABMORMAL);
				}
			}}
		}).start();
	}

	 private final String IMAGE_TYPE = "image/*";   
	 String path = null;
	 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker or camera leaves path unchanged, so onResume adds nothing.
		if (resultCode != Activity.RESULT_OK) {
			Log.e("TAG->onresult", "ActivityResult resultCode error");
			return;
		}
		// Gallery result: resolves the content Uri to a file path through the MediaStore DATA
		// column of the first row.
		if (requestCode == 1) {
			Uri originalUri = data.getData();
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(originalUri, proj, null,
					null, null);
			int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			path = cursor.getString(column_index);
			cursor.close();
		}
		if(requestCode==2) {
			path=Environment.getExternalStorageDirectory() + "/xiaoxiao.png";
		}
	}
    
	private ArrayList<File> files = new ArrayList<File>();
	private int num = 0;
	
	public void uploadImg() {
		// Copied now, because onResume sets path to null right after setPicToView returns, before
		// this thread runs.
		final String file = path;
		new Thread(new Runnable() {
			public void run() { synchronized (ReleaseMoodActivity.this) { // one upload at a time, so no name is lost
				try {
					List<File> lists = new ArrayList<File>();
					File files = new File(file);
					lists.add(files);
					// The upload folder depends on type, with the current time as a subfolder.
					if (type.equals("0")) {
						liststrings = FtpUtil.ftpupload(lists,
								"/divorce/myfellingimg/" + UTil.getCurrentTime()
										+ "/");
					}
					if (type.equals("1")) {
						liststrings = FtpUtil.ftpupload(lists,
								"/divorce/aspirationimg/" + UTil.getCurrentTime()
										+ "/");
					}
					System.out.println("------------"+liststrings);
					// An empty result from the upload counts as a failure, and no name is added.
					if (!liststrings.isEmpty()) {
						uploadHandler.sendEmptyMessage(SUCCESSHANDLE);
					   for(int i=0;i<liststrings.size();i++)
					   {
						   // For the single file uploaded here this gives one name, prefixed with
						   // the current time and a slash.
						   imgNameString = UTil.getCurrentTime() + "/"
								+ liststrings.get(i);
						}
					   imageNameString = imageNameString + imgNameString
								+ ",";						
					} else {
						Message message = Message.obtain();
						message.what = ABMORMAL;
						uploadHandler.sendMessage(message);
					}
				} catch (Exception e) {
					uploadHandler.sendEmptyMessage(ABMORMAL);
				}
			}}
		}).start();
	}

	@Override
	protected void onResume() {
		// When returning from the picker, onActivityResult runs before onResume. The new path is
		// therefore shown and uploaded once, then cleared so later resumes do not add it again.
		if (!TextUtils.isEmpty(path)) {
			showImage(path);
			setPicToView(photo);
			path = null;
		}
		super.onResume();
	}

	@SuppressLint("HandlerLeak")
	private Handler uploadHandler = new Handler(){
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				Toast.makeText(getApplicationContext(), "成功", Toast.LENGTH_LONG).show();
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(), "异常", Toast.LENGTH_LONG).show();
				break;
			default:
				String error = (String) msg.obj;
				Toast.makeText(getApplicationContext(), error,
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
	
	@SuppressLint("HandlerLeak")
	private Handler releaseHandler = new Handler() {
		
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESSHANDLE:
				Toast.makeText(getApplicationContext(), "成功",
						Toast.LENGTH_SHORT).show();
				// Each outcome closes the dialog before the screen finishes below.
				progressDialog.dismiss();
				break;
			case ABMORMAL:
				Toast.makeText(getApplicationContext(),
						Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			default:
				String error = (String) msg.obj;
				Toast.makeText(getApplicationContext(), error,
						Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			}
			// the screen closes once the post is answered and its dialog is gone
			finish();
		};
		
	};

	/**
	 * Decodes the file into the photo field and records the File in files. If the file cannot be
	 * opened, no decode is attempted.
	 */
	private void showImage(String path) {
		Log.i("showImage", "loading:" + path);
		BitmapFactory.Options bfOptions = new BitmapFactory.Options();
		bfOptions.inDither = false;
		bfOptions.inPurgeable = true;
		bfOptions.inInputShareable = true;
		// A 32 KB scratch buffer for the decoder; purgeable, shareable input lets the bitmap's
		// pixel memory be reclaimed and rebuilt from the file.
		bfOptions.inTempStorage = new byte[32 * 1024];

		FileInputStream fs = null;

		File file = new File(path);
		files.add(file);
		try {
			fs = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		if (fs != null) {
			try {
				photo = BitmapFactory.decodeFileDescriptor(fs.getFD(), null,
						bfOptions);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fs != null) {
					try {
						fs.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private void setPicToView(Bitmap photo) {
		Drawable drawable = new BitmapDrawable(photo);
		ImageView iv = new ImageView(this); // 创建imageview对象
		// A square a third of the screen wide, e.g. 1080 px wide gives 360 × 360.
		iv.setLayoutParams(new ViewGroup.LayoutParams(widthPhone / 3, widthPhone / 3)); // 设置大小
		iv.setBackgroundDrawable(drawable);
		iv.setMinimumHeight(200);
		iv.setMinimumWidth(200);
		
		// An empty TextView 10 px wide, added before each thumbnail as a gap.
		TextView tvTextView = new TextView(this);
		tvTextView.setWidth(10);
		tvTextView.setText("");
		
		ln_fbzp.addView(tvTextView);
		ln_fbzp.addView(iv);
		num++;
		// Runs after num is increased, so the limit check in onClick already counts this photo
		// while its upload is still running.
		uploadImg();
	}
	
	class SafeProgressDialog extends ProgressDialog {  
		   
	    Activity mActivity;  
	  
	    public SafeProgressDialog(Context context) {  
	        super(context);  
	        mActivity = (Activity)context;  
	    }  
	  
	    /**
	     * Skips the dismiss when the owning activity is missing or already finishing.
	     */
	    public void dismiss() {  
	  
	        if(mActivity != null && !mActivity.isFinishing()) {  
	            super.dismiss();  
	        }  
	    }  
	}  
}
