/*
 * Lets a user whose phone number has been verified choose a new password, and sends it to the
 * server's forgot-password endpoint. onCreate reads the phone number from the "phone" extra, which
 * ResetPwdActivity supplies. onClick checks the two password fields and, when the network is up,
 * shows a progress dialog and starts a worker thread. That thread builds the request with
 * ForgetPwdDao, posts it through HttpUtil and parses the reply with JsonParse. It reports the
 * outcome to getPwdHandler on the UI thread, which dismisses the dialog and either returns to
 * LoginActivity or shows a toast.
 */
package com.evlavik.divorce.ui.loginreg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.divorce.R;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.divorce.dao.loginreg.ForgetPwdDao;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.divorce.util.NetworkUtil;
import com.evlavik.model.response.forgetPwd.ForgetPwdResponseObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * <p/>
 * 文件描述：新密码
 */
public class NewPawActivity extends Activity {
    @ViewInject(R.id.tv_barname)
    private TextView tv_name;
    @ViewInject(R.id.ln_left)
    private LinearLayout ln_left;
    @ViewInject(R.id.ed_onepaw)
    private TextView ed_onePaw;
    @ViewInject(R.id.ed_twopaw)
    private TextView ed_twoPaw;

    /**
     * Phone number whose password is being reset; it is null if the starting intent carried no
     * "phone" extra, and is then passed to ForgetPwdDao.requestData as null.
     */
    private String phone;

    /**
     * These are the what codes for getPwdHandler: SUCCESSHANDLE for an accepted reset and ABMORMAL
     * for an exception in the worker thread. A failure reported by the server uses neither code
     * and arrives with what 0.
     */
    public static final int SUCCESSHANDLE = 200;
    public static final int ABMORMAL = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.newpaw_activity);
        ViewUtils.inject(this);
        phone = getIntent().getStringExtra("phone");
        tv_name.setText("新密码");
        ln_left.setVisibility(View.VISIBLE);
    }


    /**
     * Assigned in onClick before the worker thread starts, so it is already set when getPwdHandler
     * receives a message and dismisses it.
     */
    private ProgressDialog progressDialog = null;

    /**
     * The checks run in order and stop at the first failure: empty first field, empty second
     * field, then a mismatch. For example, "abc" and "abd" gets the mismatch toast, and no dialog
     * or request follows.
     */
    @OnClick(value = {R.id.ln_left, R.id.ln_makesurepaw})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ln_makesurepaw:
                if (ed_onePaw.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "请输入新密码！", Toast.LENGTH_SHORT).show();
                } else {
                    if (ed_twoPaw.getText().toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "请再次输入新密码！", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!ed_onePaw.getText().toString().equals(ed_twoPaw.getText().toString())) {
                            Toast.makeText(getApplicationContext(), "两次输入的密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                        } else {
                            /*
                            *判断网络
                            */
                            if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
                                progressDialog = ProgressDialog.show(NewPawActivity.this, "", "正在提交数据...", true);
                                // Network I/O runs off the UI thread. Any Exception thrown by the
                                // DAO, the HTTP post or the parsing, including a null reply
                                // object, is caught and sent as ABMORMAL, so the dialog still gets
                                // dismissed.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            HttpUtil hUtil = new HttpUtil();
                                            ForgetPwdDao forgetPwdDao = new ForgetPwdDao();
                                            String str = forgetPwdDao.requestData(phone, ed_onePaw.getText().toString());
                                            String content = hUtil.httpPostData(Constant.PATHURL + Constant.FORGOTPWDINTERFACE, str);
                                            ForgetPwdResponseObject forgetPwdResponseObject = JsonParse.deSerializeAppRequest(content,
                                                    ForgetPwdResponseObject.class);
                                            if (Constant.SUCCESS.equals(forgetPwdResponseObject.getErrorCode())) {
                                                getPwdHandler.sendEmptyMessage(SUCCESSHANDLE);
                                            } else {
                                                // Message.obtain() leaves what at 0, which matches
                                                // neither constant, so getPwdHandler's default
                                                // branch shows the server's error text carried in
                                                // obj.
                                                Message message = Message.obtain();
                                                message.obj = forgetPwdResponseObject.getErrorMsg();
                                                getPwdHandler.sendMessage(message);
                                            }

                                        } catch (Exception e) {
                                            getPwdHandler.sendEmptyMessage(ABMORMAL);
                                        }
                                    }
                                }).start();
                            } else {
                                Toast.makeText(getApplicationContext(), Constant.notNetConnect, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                break;
            // The back arrow leaves the flow by opening LoginActivity and finishing this screen.
            case R.id.ln_left:
                intent.setClass(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Created during field initialisation on the UI thread, so handleMessage runs there and may
     * show toasts, dismiss the dialog and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler getPwdHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only success leaves this screen, by returning to login. The other branches keep
                // it open with the entered passwords so the user can retry.
                case SUCCESSHANDLE:
                    Toast.makeText(getApplicationContext(), "成功", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    Intent intent = new Intent(NewPawActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case ABMORMAL:
                    Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT, Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    break;
                default:
                    String str = (String) msg.obj;
                    Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    break;

            }
        }
    };


}
