/*
 * MainActivity builds the four-tab home screen, where each tab hosts its own activity and is
 * selected through four radio buttons. The arrays text, image, radio and the intents share one
 * index order, and each tab's tag is its text entry. Checking a button switches to the tab with
 * that tag. Changing the tab recolors every button and checks the current one, so the buttons and
 * tabs stay in step whichever side changes first.
 */
package com.evlavik.divorce;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;

import com.evlavik.divorce.ui.loveeager.LoveEagerActivity;
import com.evlavik.divorce.ui.membercenter.MemberCenterActivity;
import com.evlavik.divorce.ui.mooddiary.MoodDiaryActivity;
import com.evlavik.divorce.ui.verymeet.VeryMeetActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MainActivity extends TabActivity implements
		OnCheckedChangeListener {
	TabHost tab;
	@ViewInject(R.id.radio_membercenter)
	RadioButton radio_membercenter;
	@ViewInject(R.id.radio_loveeager)
	RadioButton radio_loveeager;
	@ViewInject(R.id.radio_mooddiary)
	RadioButton radio_mooddiary;
	@ViewInject(R.id.radio_verymeet)
	RadioButton radio_verymeet;
	RadioButton[] radio;
	/**
	 * Each string is both a tab's label and its tag. onCheckedChanged looks tabs up by these tags,
	 * so the strings must stay unique and keep this order.
	 */
	String[] text = new String[] { "非常邂逅", "心情日记", "爱情渴望", "会员中心" };
	int[] image = new int[] { R.drawable.fcxh_dj, R.drawable.xqrj_dj,
			R.drawable.aqkw_dj, R.drawable.hyzx_dj };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content is set, which is why it comes ahead
		// of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// This fills the @ViewInject fields, so the radio array can only be built after this call.
		ViewUtils.inject(this);
		tab = getTabHost();
		// The order here must match the intent, text and image arrays, because the tab listener
		// indexes radio by tab position.
		radio = new RadioButton[4];
		radio[0] = radio_verymeet;
		radio[1] = radio_mooddiary;
		radio[2] = radio_loveeager;
		radio[3] = radio_membercenter;
		Intent[] intent = new Intent[4];
		intent[0] = new Intent(this, VeryMeetActivity.class);
		intent[1] = new Intent(this, MoodDiaryActivity.class);
		intent[2] = new Intent(this, LoveEagerActivity.class);
		intent[3] = new Intent(this, MemberCenterActivity.class);
		for (int j = 0; j < intent.length; j++) {
			tab.addTab(tab
					.newTabSpec(text[j])
					.setIndicator(text[j], getResources().getDrawable(image[j]))
					.setContent(intent[j]));
		}
		for (int i = 0; i < radio.length; i++) {
			radio[i].setOnCheckedChangeListener(this);
		}
		// The listener is attached after the tabs are added, so the automatic selection of the
		// first tab during addTab never passes through it.
		tab.setOnTabChangedListener(new OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				// This loop relies on the tab count equalling radio.length (4). An extra tab would
				// index past the array.
				for (int i = 0; i < tab.getTabWidget().getChildCount(); i++) {
					if (tab.getCurrentTab() == i) {
						radio[i].setTextColor(getResources().getColor(
								R.color.radiotextcolor));
						// Checking the button fires onCheckedChanged, which only selects the tab
						// that is already current.
						radio[i].setChecked(true);
					} else {
						radio[i]
								.setTextColor(getResources().getColor(
										R.color.black));
					}
				}
			}
		});
		// Tab 0 is already current, so the listener does not fire. The next two lines check and
		// color the first button by hand.
		tab.setCurrentTab(0);
		radio[0].setChecked(true);
		radio[0].setTextColor(getResources().getColor(R.color.radiotextcolor));
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking a button also fires this callback, and only the checked button switches tabs.
		if (isChecked) {
			// Each button id maps to the tag at the same index as the button in radio, for example
			// radio_mooddiary maps to text[1].
			switch (buttonView.getId()) {
			case R.id.radio_verymeet:
				tab.setCurrentTabByTag(text[0]);
				break;
			case R.id.radio_mooddiary:
				tab.setCurrentTabByTag(text[1]);
				break;
			case R.id.radio_loveeager:
				tab.setCurrentTabByTag(text[2]);
				break;
			case R.id.radio_membercenter:
				tab.setCurrentTabByTag(text[3]);
				break;

			default:
				break;
			}
		}
	}
}
