/*
 * Logs in and visits MainActivity's four tabs, printing what each screen shows instead of
 * asserting on it. App.start is not called, so the database is not reset, and the device position
 * is set here by hand. If the login starts no activity, the run ends after reporting the login
 * toast.
 */
package com.evlavik.divorce;

import static com.evlavik.divorce.App.text;
import static com.evlavik.divorce.App.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.divorce.ui.loginreg.LoginActivity;
import com.evlavik.divorce.ui.loveeager.LoveEagerActivity;
import com.evlavik.divorce.ui.membercenter.MemberCenterActivity;
import com.evlavik.divorce.ui.mooddiary.MoodDiaryActivity;
import com.evlavik.divorce.ui.verymeet.VeryMeetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric, its host here, against the running server that
 * -Ddivorce.pathurl names: LoginActivity logs in as -Dphone / -Dpwd, and each of MainActivity's
 * four tabs is opened from the Intent MainActivity gives it; what each screen shows is printed.
 * Not part of the tests: mvn test -Dtest=AppRun -Ddivorce.pathurl=http://localhost:8080/divorce_interface/do?c=
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

	@Test
	public void run() throws Exception {
		// Same coordinates as App.start uses, so screens that read the last known GPS fix get a
		// position.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(31.83);
		here.setLongitude(117.30);
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Without -Dphone / -Dpwd, the run logs in with the phone and password the tests use for
		// their VIP member.
		App.type(login, R.id.ed_name, System.getProperty("phone", "13800000003"));
		App.type(login, R.id.ed_pwd, System.getProperty("pwd", "1"));
		App.click(login, R.id.ed_login);
		// Any toast counts as the login's answer, success or failure, so a refused login is
		// reported too. With no toast at all, the wait fails after 20 seconds.
		waitUntil("the login's answer", () -> ShadowToast.getLatestToast() != null);
		report("LoginActivity", ShadowToast.getTextOfLatestToast());
		// The first Intent the login screen started is taken as MainActivity's; null means the
		// login went nowhere.
		Intent next = shadowOf(login).getNextStartedActivity();
		if (next == null) {
			return;
		}
		MainActivity main = App.open(MainActivity.class, next);
		StringBuilder tabs = new StringBuilder();
		for (String tag : new String[] { "非常邂逅", "心情日记", "爱情渴望", "会员中心" }) {
			// A tag with no tab spec adds nothing, so the line lists only the tabs MainActivity
			// actually made.
			tabs.append(shadowOf(main.getTabHost()).getSpecByTag(tag) == null ? "" : tag + " ");
		}
		report("MainActivity", "tabs " + tabs);
		showList(App.tab(main, VeryMeetActivity.class, "非常邂逅"), R.id.lv_verymeet);
		showList(App.tab(main, MoodDiaryActivity.class, "心情日记"), R.id.lv_mooddiary);
		showList(App.tab(main, LoveEagerActivity.class, "爱情渴望"), R.id.lv_loveeager);
		MemberCenterActivity center = App.tab(main, MemberCenterActivity.class, "会员中心");
		report("MemberCenterActivity", text(center, R.id.tv_zsname) + " " + text(center, R.id.tv_viptime));
	}

	private static void showList(Activity activity, int list) throws InterruptedException {
		final ListView view = (ListView) activity.findViewById(list);
		// Waits for at least one data row, so an empty list ends the run with a timeout.
		waitUntil(activity.getLocalClassName(), () -> App.rows(view) > 0);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < App.rows(view); i++) {
			View row = App.row(view, i);
			// Rows whose layout has no tv_name are skipped; tv_content is optional and is appended
			// only when it exists.
			TextView name = (TextView) row.findViewById(R.id.tv_name);
			TextView content = (TextView) row.findViewById(R.id.tv_content);
			if (name != null) {
				rows.append("\n    ").append(name.getText()).append(content == null ? "" : " " + content.getText());
			}
		}
		report(activity.getClass().getSimpleName(), rows.toString());
	}

	/**
	 * The "[app]" prefix makes the printed lines easy to find in the test output.
	 */
	private static void report(String screen, String shows) {
		System.out.println("[app] " + screen + ": " + shows);
	}
}
