/*
 * Shows a static screen whose title bar has a back area and a quit area; both close the activity,
 * and no data is loaded.
 */
package com.evlavik.divorce.ui.membercenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.divorce.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class AboutUsActivity extends Activity {
	@ViewInject(R.id.ln_left)
	private LinearLayout ln_left;
	@ViewInject(R.id.ln_quit)
	private LinearLayout ln_quit;
	@ViewInject(R.id.tv_barname)
	private TextView tv_barname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.mc_aboutus);
		// Must come after setContentView, since the xUtils injector looks up the annotated views
		// in the content just set and also binds the click method below.
		ViewUtils.inject(this);
		tv_barname.setText("关于我们");
		ln_left.setVisibility(View.VISIBLE);

	}

	/**
	 * Both ids lead to finish, so either tap returns to the previous screen.
	 */
	@OnClick({ R.id.ln_left, R.id.ln_quit })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ln_left:
			this.finish();
			break;
		case R.id.ln_quit:
			this.finish();
			break;
		}
	}

}
