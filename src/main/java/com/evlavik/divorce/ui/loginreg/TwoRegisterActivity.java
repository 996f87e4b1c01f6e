/*
 * This is the second registration step, which collects a password twice. When both entries are
 * non-empty and identical, it opens RegisterDetailsActivity with the password as "pwd" and, as
 * "phone", the number received from OneRegisterActivity. The back arrow and the back key both
 * reopen OneRegisterActivity and finish this screen.
 */
package com.evlavik.divorce.ui.loginreg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.divorce.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * <p/>
 * 文件描述：第二步注册
 */
public class TwoRegisterActivity extends Activity {
    @ViewInject(R.id.tv_barname)
    private TextView tv_name;
    @ViewInject(R.id.ln_left)
    private LinearLayout ln_left;
    @ViewInject(R.id.ed_onepaw)
    private TextView ed_onePaw;
    @ViewInject(R.id.ed_twopaw)
    private TextView ed_twoPaw;

    /**
     * Phone number from the "phone" extra set by OneRegisterActivity; it is passed on to the next
     * step as the same string.
     */
    private String phone;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.register_two);
        ViewUtils.inject(this);
        tv_name.setText("注册2/3");
        ln_left.setVisibility(View.VISIBLE);
        phone=getIntent().getStringExtra("phone");
    }


    /**
     * The checks run in order and stop at the first failure: empty first field, empty second
     * field, then a mismatch. For example, "1234" and "1243" shows the mismatch toast and does not
     * move on.
     */
    @OnClick(value = {R.id.ln_left, R.id.ln_makesurepaw})
        public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()) {
            case R.id.ln_makesurepaw:
                if (ed_onePaw.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(),"请输入密码！",Toast.LENGTH_SHORT).show();
                }else{
                    if (ed_twoPaw.getText().toString().equals("")){
                        Toast.makeText(getApplicationContext(),"请再次输入密码！",Toast.LENGTH_SHORT).show();
                    }else{
                        if (!ed_onePaw.getText().toString().equals(ed_twoPaw.getText().toString())){
                            Toast.makeText(getApplicationContext(),"两次输入的密码不一致，请重新输入",Toast.LENGTH_SHORT).show();
                        }else{
                            intent.setClass(getApplicationContext(), RegisterDetailsActivity.class);
                            intent.putExtra("pwd", ed_onePaw.getText().toString());
                            intent.putExtra("phone",phone);
                            // This screen is not finished, so it stays on the back stack beneath
                            // RegisterDetailsActivity.
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.ln_left:
                // Opens a new step-one screen with no extras, so the phone number and code entered
                // there earlier are not carried back.
                intent.setClass(getApplicationContext(), OneRegisterActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent=new Intent(this, OneRegisterActivity.class);
        startActivity(intent);
        finish();
    }
}
