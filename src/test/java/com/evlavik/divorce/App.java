package com.evlavik.divorce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evlavik.TestDatabase;
import com.evlavik.TestServer;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.divorce.ui.loginreg.LoginActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app under Robolectric against the test server: the seeded database, the server's URL, and a
 * position for the device; then helpers to drive the screens.
 */
public class App {

	/** The app talks to the test server on a fresh database; the device stands in Hefei. */
	public static void start() throws Exception {
		TestDatabase.reset();
		Constant.PATHURL = TestServer.base() + "divorce_interface/do?c=";
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(31.83);
		here.setLongitude(117.30);
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
	}

	/** Runs the main looper until the condition holds, while the app's worker threads talk to the server. */
	public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			Thread.sleep(20);
		}
	}

	/** Waits for the activity to start another and returns that Intent. */
	public static Intent nextStarted(final Activity activity) throws InterruptedException {
		final Intent[] next = new Intent[1];
		waitUntil("an activity to start", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Waits for a toast and returns its text. */
	public static String toast() throws InterruptedException {
		waitUntil("a toast", () -> ShadowToast.getLatestToast() != null);
		String text = ShadowToast.getTextOfLatestToast();
		ShadowToast.reset();
		return text;
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Logs in through LoginActivity and returns the Intent it opens MainActivity with. */
	public static Intent login(String phone, String pwd) throws InterruptedException {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.ed_name, phone);
		type(login, R.id.ed_pwd, pwd);
		click(login, R.id.ed_login);
		Intent main = nextStarted(login);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		return main;
	}

	/** Starts an activity from an Intent as the app gave it. */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
