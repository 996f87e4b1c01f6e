package com.evlavik.divorce;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.TestDatabase;
import com.evlavik.TestServer;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.divorce.ui.loginreg.LoginActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app under Robolectric against the test server: the seeded database, the server's URL, and a
 * position for the device; then helpers to drive the screens.
 */
public class App {

	/**
	 * The app talks to the test server on a fresh database and uploads to its FTP server, whose
	 * files RESOURCE_PATH serves; the device stands in Hefei.
	 */
	public static void start() throws Exception {
		TestDatabase.reset();
		Constant.PATHURL = TestServer.base() + "divorce_interface/do?c=";
		Constant.isChange = false;
		TestDatabase.execute("UPDATE dictionary SET value = ? WHERE code = 'RESOURCE_PATH'", files());
		System.setProperty("divorce.ftp.host", "localhost");
		System.setProperty("divorce.ftp.port", String.valueOf(TestServer.ftp()));
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(31.83);
		here.setLongitude(117.30);
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
	}

	/**
	 * Runs the main looper until the condition holds, while the app's worker threads talk to the
	 * server; the looper's clock moves on as it waits, so delayed tasks run too.
	 */
	public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			Thread.sleep(20);
		}
	}

	/** Waits for the activity to start one of the given type and returns that Intent. */
	public static Intent nextStarted(final Activity activity, final Class<? extends Activity> type) throws InterruptedException {
		final Intent[] next = new Intent[1];
		waitUntil(type.getSimpleName() + " to start", () -> {
			Intent started;
			while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
				if (started.getComponent() != null && started.getComponent().getClassName().equals(type.getName())) {
					next[0] = started;
				}
			}
			return next[0] != null;
		});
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

	/** Clicks the view; toasts shown before are forgotten, so toast() gives the click's own. */
	public static void click(Activity activity, int id) {
		ShadowToast.reset();
		activity.findViewById(id).performClick();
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
		return nextStarted(login, MainActivity.class);
	}

	/** The tab activity of MainActivity, started from the Intent that MainActivity gives the tab. */
	public static <T extends Activity> T tab(MainActivity main, Class<T> type, String tag) {
		return open(type, shadowOf(shadowOf(main.getTabHost()).getSpecByTag(tag)).getContentAsIntent());
	}

	/** The number of data rows of a list, headers and footers left out. */
	public static int rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return adapter == null ? 0 : adapter.getCount();
	}

	/** The data rows that the list itself counts, which change only when its adapter tells it. */
	public static int shown(ListView list) {
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The view of a list's data row, as the list's adapter makes it. */
	public static View row(ListView list, int position) {
		return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
	}

	/** Starts an activity from an Intent as the app gave it. */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Waits for a list dialog (a picker) and chooses the item with that text. */
	public static void pick(String item) throws InterruptedException {
		waitUntil("a picker", () -> items(ShadowAlertDialog.getLatestAlertDialog()) != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		int index = Arrays.asList(items(dialog)).indexOf(item);
		ShadowAlertDialog.reset();
		shadowOf(dialog).clickOnItem(index);
	}

	private static CharSequence[] items(AlertDialog dialog) {
		try {
			return dialog == null ? null : shadowOf(dialog).getItems();
		} catch (NullPointerException notAList) {
			return null;
		}
	}

	/**
	 * Chooses the photo file made for the run as the avatar: the view opens the pick dialog, the
	 * gallery (Gallery below) hands the photo back and the crop returns a bitmap.
	 */
	public static File choosePhoto(Activity activity, int view) throws Exception {
		File photo = photo();
		ShadowAlertDialog.reset();
		click(activity, view);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
		return photo;
	}

	/** A photo file made for the run, the one the device's gallery (Gallery below) holds. */
	public static File photo() throws Exception {
		File photo = new File("target/test-photo.png");
		Files.copy(new File("src/main/res/drawable/mc_tx.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
		Gallery.path = photo.getAbsolutePath();
		Robolectric.setupContentProvider(Gallery.class, "media");
		return photo;
	}

	/** The base URL of the uploaded files (RESOURCE_PATH). */
	public static String files() throws Exception {
		return TestServer.base() + "files/";
	}

	/** Waits until the activity's field (what it keeps but doesn't show) is set, and returns it. */
	public static Object fieldSet(final Object owner, String name) throws Exception {
		final Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		waitUntil(name, () -> {
			try {
				return field.get(owner) != null;
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		});
		return field.get(owner);
	}

	/** The device's gallery: every photo it is asked for is the one at path. */
	public static class Gallery extends ContentProvider {
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
