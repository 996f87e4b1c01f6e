/*
 * This is the first registration step: the user enters a phone number, asks the server for a
 * verification code and must type that code back before going on. Tapping the get-code view runs
 * UTil.checkMobile and then getCode, whose worker thread requests a code of type "0" through
 * GetVerificationCodeDao and HttpUtil. On success the thread stores the code and the number it was
 * sent to, and codeHandler on the UI thread starts a 180-second Mycount countdown that locks the
 * button. Confirming compares the typed code and the current phone with that stored pair, then
 * opens TwoRegisterActivity with the phone.
 */
package com.evlavik.divorce.ui.loginreg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.divorce.R;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.divorce.dao.loginreg.GetVerificationCodeDao;
import com.evlavik.divorce.util.HttpUtil;
import com.evlavik.divorce.util.JsonParse;
import com.evlavik.divorce.util.NetworkUtil;
import com.evlavik.divorce.util.UTil;
import com.evlavik.model.response.verifyCode.VerifyCodeResponseObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * <p/>
 * 文件描述：注册第一步
 */
public class OneRegisterActivity extends Activity {

    @ViewInject(R.id.tv_barname)
    private TextView tv_name;
    @ViewInject(R.id.ln_left)
    private LinearLayout ln_left;
    @ViewInject(R.id.tv_getcode)
    private TextView tv_getcode;//验证码
    @ViewInject(R.id.ln_hqyzm)
    private LinearLayout ln_getcode;//获取验证码
    @ViewInject(R.id.ed_phone)
    private EditText ed_phone;
    @ViewInject(R.id.ed_code)
    private EditText ed_code;
    /**
     * Holds the code returned by the server, and codePhone holds the number it was issued for. The
     * worker thread writes both, and both stay null until a request succeeds, so confirming before
     * then fails the comparison.
     */
    private String code;
    private String codePhone;//验证码发往的手机号
    int mark = 0;

    public static final int SUCCESSHANDLE = 200;
    public static final int ABMORMAL = 300;
    /**
     * The countdown is created only after a successful code request; onDestroy cancels it if one
     * exists.
     */
    Mycount count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.register_one);
        ViewUtils.inject(this);
        tv_name.setText("注册1/3");
        ln_left.setVisibility(View.VISIBLE);
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        /*
        * 判断输入的手机号
        * */
        if (!(ed_phone.getText().toString().equals("")) && ed_phone.getText().toString() != null) {
            /*
            * 判断网络
            * */
            if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
                // The phone number is read again inside the thread, and that same value is stored
                // in codePhone, so the code is tied to the number actually sent.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HttpUtil hUtil = new HttpUtil();
                            GetVerificationCodeDao getVerificationCode = new GetVerificationCodeDao();
                            String phone = ed_phone.getText().toString();
                            // The second argument "0" is the request type this screen sends;
                            // ResetPwdActivity sends "1" to the same endpoint.
                            String str = getVerificationCode.requestData(phone, "0");
                            String content = hUtil.httpPostData(Constant.PATHURL + Constant.GETVERIFICATIONCODEINTERFACE, str);
                            VerifyCodeResponseObject verifyCodeResponseObject = JsonParse.deSerializeAppRequest(content,
                                    VerifyCodeResponseObject.class);
                            if (Constant.SUCCESS.equals(verifyCodeResponseObject.getErrorCode())) {
                                codePhone = phone;
                                code = verifyCodeResponseObject.getData().getCode();
                                codeHandler.sendEmptyMessage(SUCCESSHANDLE);
                            } else {
                                // The what field stays 0 here, so codeHandler's default branch
                                // toasts the server's error text.
                                Message message = Message.obtain();
                                message.obj = verifyCodeResponseObject.getErrorMsg();
                                codeHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            // Any Exception from the request, the parsing or a missing data object
                            // ends here and is shown as the timeout toast.
                            codeHandler.sendEmptyMessage(ABMORMAL);
                        }
                    }
                }).start();
            } else {
                Toast.makeText(getApplicationContext(), Constant.notNetConnect, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "手机号码不能为空", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Built on the UI thread, so the countdown started in the success branch and all the toasts
     * run there.
     */
    @SuppressLint("HandlerLeak")
    private Handler codeHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SUCCESSHANDLE:
                    // A total of 180000 ms with 1000 ms ticks keeps the get-code view unclickable
                    // for about three minutes after each successful request.
                    count = new Mycount(180000, 1000);
                    count.start();
                    break;
                case ABMORMAL:
                    Toast.makeText(getApplicationContext(), Constant.REQUESTTIMEOUT,
                            Toast.LENGTH_SHORT).show();
                    break;
                default:
                    String str = (String) msg.obj;
                    Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT)
                            .show();
                    break;
            }

        }
    };

    /**
     * 定义一个倒计时
     */
    private class Mycount extends CountDownTimer {
        public Mycount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Integer division floors the remaining time; for example, 179600 ms displays 179. The
         * button is disabled again on every tick.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            tv_getcode.setText(millisUntilFinished / 1000 + "秒后重试");
            ln_getcode.setClickable(false);
        }

        /**
         * Re-enables the get-code view once the countdown ends, which allows a new request.
         */
        @Override
        public void onFinish() {
            tv_getcode.setText("重新发送");
            ln_getcode.setClickable(true);

        }
    }

    /**
     * xUtils binds this handler to the back arrow, the confirm view and the get-code view.
     */
    @OnClick(value = {R.id.ln_left, R.id.ln_makesurecode, R.id.ln_hqyzm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ln_hqyzm:
                // Concatenating with "" turns the Editable into a String before UTil.checkMobile
                // decides whether getCode may run.
                if (UTil.checkMobile("" + ed_phone.getText())) {
                    getCode();
                } else {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ln_left:
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.ln_makesurecode:
                if (!(ed_code.getText().toString().equals("")) && ed_code.getText().toString() != null) {
                    // Both the code and the phone must equal what the last successful request
                    // stored. Editing the number after requesting a code therefore makes
                    // confirmation fail, even when the typed code is right.
                    if (ed_code.getText().toString().equals(code) && ed_phone.getText().toString().equals(codePhone)) {
                        Intent intent1 = new Intent(this, TwoRegisterActivity.class);
                        intent1.putExtra("phone", ed_phone.getText().toString());
                        startActivity(intent1);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "验证码不正确，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Cancelling stops further onTick and onFinish calls from updating this screen's views after
     * it is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (count != null) {
            count.cancel();
        }
        super.onDestroy();
    }

    /**
     * The back key behaves like the back arrow: it opens LoginActivity and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
