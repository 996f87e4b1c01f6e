/*
 * Shows the HTML string passed in the "info" intent extra in a full-screen WebView with no title
 * bar; back closes the screen.
 */
package com.evlavik.divorce.ui.verymeet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.evlavik.divorce.R;

public class AdverDetailsActivity extends Activity {

	WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.advertise_activity);
		webView = (WebView) findViewById(R.id.webView);
		Intent intent = getIntent();
		String info = intent.getStringExtra("info");
		// A null base URL makes relative links in the markup resolve against about:blank.
		webView.loadDataWithBaseURL(null, info, "text/html", "UTF-8", null);
		
	}
	public void back(View v){
		finish();
	}
}
