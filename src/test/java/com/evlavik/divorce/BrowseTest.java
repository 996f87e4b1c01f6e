/*
 * Drives the browsing tabs and the screens they open as a logged-in member, and checks both the
 * screens and what the server records. Server state is read back through TestDatabase.call with
 * numbered requests, such as the collect list, a post's praise count or who saw a member. App.rows
 * counts the adapter's data rows, while App.shown counts what the list itself knows; waiting on
 * the second proves the adapter told the list. Each test starts from the database that App.start
 * resets.
 */
package com.evlavik.divorce;

import static com.evlavik.TestDatabase.call;
import static com.evlavik.divorce.App.click;
import static com.evlavik.divorce.App.nextStarted;
import static com.evlavik.divorce.App.open;
import static com.evlavik.divorce.App.row;
import static com.evlavik.divorce.App.rows;
import static com.evlavik.divorce.App.shown;
import static com.evlavik.divorce.App.tab;
import static com.evlavik.divorce.App.text;
import static com.evlavik.divorce.App.toast;
import static com.evlavik.divorce.App.type;
import static com.evlavik.divorce.App.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.TestDatabase;
import com.evlavik.divorce.constant.MyApplication;
import com.evlavik.divorce.ui.loveeager.LoveEagerActivity;
import com.evlavik.divorce.ui.loveeager.SeeLoveEagerActivity;
import com.evlavik.divorce.ui.membercenter.PersonCenterActivity;
import com.evlavik.divorce.ui.membercenter.PersonDataDetailsActivity;
import com.evlavik.divorce.ui.membercenter.UpgradeMembershipActivity;
import com.evlavik.divorce.ui.mooddiary.LargePhotoActivity;
import com.evlavik.divorce.ui.mooddiary.MoodDiaryActivity;
import com.evlavik.divorce.ui.mooddiary.ReleaseMoodActivity;
import com.evlavik.divorce.ui.mooddiary.SeeMoodActivity;
import com.evlavik.divorce.ui.verymeet.AdverDetailsActivity;
import com.evlavik.divorce.ui.verymeet.GuideGallery;
import com.evlavik.divorce.ui.verymeet.VeryMeetActivity;
import com.evlavik.divorce.ui.verymeet.WhoSawMeActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The browsing screens end to end, from MainActivity's tabs: meet, who saw me, member details, the
 * mood diary, love eager and publishing.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
	/**
	 * Seeded member ids: XIAOYU is the VIP that vip() logs in as, and QINGTIAN is the member
	 * opened from the meet list's third row.
	 */
	static final String XIAOYU = "693ae3e1-9a27-11e4-b7f5-00e066d1945f";
	static final String QINGTIAN = "bc47b146-9bb5-11e4-ad32-00ff5cc03bcf";

	@Before
	public void start() throws Exception {
		App.start();
	}

	/** Xiaoyu, a VIP, logged in. */
	private static MainActivity vip() throws Exception {
		return open(MainActivity.class, App.login("13800000003", "1"));
	}

	@Test
	public void veryMeet() throws Exception {
		VeryMeetActivity meet = tab(vip(), VeryMeetActivity.class, "非常邂逅");
		ListView users = (ListView) meet.findViewById(R.id.lv_verymeet);
		// The first page holds five members; the adapter's last position is the load-more footer,
		// which App.rows leaves out.
		waitUntil("the nearby members", () -> rows(users) == 5);
		TextView more = (TextView) users.getAdapter().getView(users.getAdapter().getCount() - 1, null, users).findViewById(R.id.bt_load);
		ListAdapter firstPage = users.getAdapter();
		more.performClick();
		// The second page adds one member, making six.
		waitUntil("the next page", () -> rows(users) == 6);
		// the same adapter takes the page, so the list keeps its place
		assertSame(firstPage, users.getAdapter());

		View yuanshan = row(users, 0);
		assertEquals("远山", ((TextView) yuanshan.findViewById(R.id.tv_name)).getText().toString());
		// The collect control is clicked twice, and request 1020 must first list this member and
		// then no longer list them.
		yuanshan.findViewById(R.id.ln_sc).performClick();
		waitUntil("the collect", () -> collected(XIAOYU).contains("远山"));
		row(users, 0).findViewById(R.id.ln_sc).performClick();
		waitUntil("the collect undone", () -> !collected(XIAOYU).contains("远山"));

		// For a VIP, the message control opens the member's profile; for an ordinary member, it
		// opens the VIP offer instead (see anOrdinaryMemberIsOfferedVip).
		row(users, 2).findViewById(R.id.iv_meg).performClick();
		PersonDataDetailsActivity person = open(PersonDataDetailsActivity.class, nextStarted(meet, PersonDataDetailsActivity.class));
		waitUntil("the profile", () -> text(person, R.id.tv_nick).equals("晴天"));
		assertEquals("5000-10000元", text(person, R.id.tv_money));
		assertEquals("合肥", text(person, R.id.tv_city));
		assertEquals("女", text(person, R.id.tv_sex));
		// Viewing the profile records the visit: request 1005 for QINGTIAN puts XIAOYU first among
		// those who saw her.
		assertEquals(XIAOYU, call("1005", "{memberId:'" + QINGTIAN + "'}").getJSONArray("whoSawMeList").getJSONObject(0).getString("memberId"));

		click(person, R.id.ln_xqrj);
		ListView moods = (ListView) person.findViewById(R.id.lv_personmood);
		waitUntil("her moods", () -> rows(moods) == 2);
		// The mood row splits the post date into a month label "01月" and a day "15".
		assertEquals("01月", ((TextView) row(moods, 0).findViewById(R.id.tv_yue)).getText().toString());
		assertEquals("15", ((TextView) row(moods, 0).findViewById(R.id.tv_time)).getText().toString());
		click(person, R.id.ln_aqkw);
		ListView aspirations = (ListView) person.findViewById(R.id.lv_personlove);
		waitUntil("her aspirations", () -> rows(aspirations) == 1);
		// settling on the love list's footer starts loading its next page
		person.onScroll(aspirations, 0, 2, 2);
		// onScroll reports first item 0 with 2 of 2 visible, so the footer after the single row is
		// on screen. The idle state that follows is what starts the load, which shows as the
		// footer's progress bar.
		person.onScrollStateChanged(aspirations, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		View footer = aspirations.getAdapter().getView(aspirations.getAdapter().getCount() - 1, null, aspirations);
		assertEquals(View.VISIBLE, footer.findViewById(R.id.pg).getVisibility());

		GridView seen = (GridView) meet.findViewById(R.id.gv_list);
		// The who-saw-me grid on the meet screen must hold three visitors before the full list is
		// opened.
		waitUntil("who saw me", () -> seen.getAdapter() != null && seen.getAdapter().getCount() == 3);
		click(meet, R.id.whosawme);
		// Qingtian stands 0.0095 degrees of latitude (1,056 m) north of where the phone is
		MyApplication app = (MyApplication) meet.getApplication();
		// The app's stored position is replaced after the tabs have loaded, so the who-saw-me
		// screen measures from it. Its 1,056 m from the member is expected as "1.0km".
		app.setLatitude("31.8");
		app.setLongitude("117.3");
		// The member is moved directly in the database, so the server hands back the new
		// coordinates.
		TestDatabase.execute("UPDATE member SET latitude = 31.8095, longitude = 117.3 WHERE id = ?", QINGTIAN);
		WhoSawMeActivity whoSawMe = open(WhoSawMeActivity.class, nextStarted(meet, WhoSawMeActivity.class));
		ListView visitors = (ListView) whoSawMe.findViewById(R.id.lv_whosawme);
		waitUntil("the visitors", () -> rows(visitors) == 3);
		assertEquals("晴天", ((TextView) row(visitors, 0).findViewById(R.id.tv_name)).getText().toString());
		assertEquals("1.0km", ((TextView) row(visitors, 0).findViewById(R.id.tv_distance)).getText().toString());

		GuideGallery adverts = (GuideGallery) meet.findViewById(R.id.image_wall_gallery);
		waitUntil("the adverts", () -> adverts.getAdapter() != null);
		// as autoGalleryHandler moves it; the Timer may move it on meanwhile
		adverts.setSelection(2);
		LinearLayout dots = (LinearLayout) meet.findViewById(R.id.gallery_point_linear);
		// Position modulo 2 maps the gallery position onto one of two dots, so the check holds at
		// any position the timer has reached, as long as it is at least 2.
		waitUntil("the dot of the advert shown", () -> adverts.getSelectedItemPosition() >= 2
				&& shadowOf(dots.getChildAt(adverts.getSelectedItemPosition() % 2).getBackground()).getCreatedFromResId() == R.drawable.verymeet_hdq);
		// Position 3 opens an advert's details. The page may come through loadDataWithBaseURL or
		// loadData, so both are checked.
		adverts.performItemClick(null, 3, 3);
		AdverDetailsActivity advert = open(AdverDetailsActivity.class, nextStarted(meet, AdverDetailsActivity.class));
		WebView page = (WebView) advert.findViewById(R.id.webView);
		String shown = shadowOf(page).getLastLoadDataWithBaseURL() != null ? shadowOf(page).getLastLoadDataWithBaseURL().data
				: shadowOf(page).getLastLoadData().data;
		assertTrue(shown, shown.contains("会员优惠"));
	}

	/**
	 * Request 1020 returns the member's first ten collected members. The whole JSON is turned into
	 * a string so that callers can search it for a nickname.
	 */
	private static String collected(String member) {
		try {
			return call("1020", "{memberId:'" + member + "',page:1,rows:10}").toJSONString();
		} catch (Exception e) {
			// The checked exception is wrapped because this is called inside the BooleanSupplier
			// that waitUntil polls.
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void anOrdinaryMemberIsOfferedVip() throws Exception {
		// 13800000001 is a seeded member without VIP, for whom the same message control behaves
		// differently.
		VeryMeetActivity meet = tab(open(MainActivity.class, App.login("13800000001", "1")), VeryMeetActivity.class, "非常邂逅");
		ListView users = (ListView) meet.findViewById(R.id.lv_verymeet);
		waitUntil("the nearby members", () -> rows(users) == 5);
		// Clearing the dialog record makes the latest alert dialog the one this click opens.
		ShadowAlertDialog.reset();
		row(users, 0).findViewById(R.id.iv_meg).performClick();
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("成为VIP会员，您将享受更多服务", shadowOf(offer).getMessage().toString());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work posted by the button click, which starts UpgradeMembershipActivity.
		shadowOf(Looper.getMainLooper()).idle();
		nextStarted(meet, UpgradeMembershipActivity.class);
	}

	@Test
	public void moodDiary() throws Exception {
		MoodDiaryActivity diary = tab(vip(), MoodDiaryActivity.class, "心情日记");
		ListView moods = (ListView) diary.findViewById(R.id.lv_mooddiary);
		waitUntil("the feed", () -> rows(moods) == 5);
		// The footer row loads the next page; the test waits on shown because only a notified list
		// counts the seven rows.
		moods.getAdapter().getView(moods.getAdapter().getCount() - 1, null, moods).performClick();
		waitUntil("the next page", () -> shown(moods) == 7);

		// Row 1 holds the post with this id, and the post has no praise yet.
		togglePraise(moods, 1, "0f3d6c1a-0001-11e4-9d9d-00e066d1945f");

		row(moods, 0).performClick();
		SeeMoodActivity post = open(SeeMoodActivity.class, nextStarted(diary, SeeMoodActivity.class));
		ListView comments = (ListView) post.findViewById(R.id.lv_seemood);
		waitUntil("the comments", () -> rows(comments) == 3);
		type(post, R.id.ed_content, "也祝你开心");
		click(post, R.id.btn_comment);
		assertEquals("回复成功", toast());
		waitUntil("the reply", () -> rows(comments) == 4);
		assertEquals("也祝你开心", ((TextView) row(comments, 3).findViewById(R.id.tv_content)).getText().toString());
		// tv_xinxi shows the comment count, 4 after the reply.
		assertEquals("4", text(post, R.id.tv_xinxi));
		// the reply marks the feed changed: back on it, it loads again from page 1
		java.lang.reflect.Method resume = MoodDiaryActivity.class.getDeclaredMethod("onResume");
		resume.setAccessible(true);
		resume.invoke(diary);
		waitUntil("the feed from page 1", () -> shown(moods) == 5);
		// the reply leaves her name in the member centre as it was
		assertEquals("王雨", text(Robolectric.buildActivity(PersonCenterActivity.class).setup().get(), R.id.tv_zm));

		GridView photos = (GridView) post.findViewById(R.id.gv_mood);
		// Clicking the second photo hands LargePhotoActivity both photo URLs, under the
		// RESOURCE_PATH that App.start set.
		photos.performItemClick(null, 1, 1);
		Intent large = nextStarted(post, LargePhotoActivity.class);
		String files = App.files();
		assertArrayEquals(new String[] { files + "divorce/myfellingimg/20150116/sun1.png", files + "divorce/myfellingimg/20150116/sun2.png" },
				large.getStringArrayExtra("photo"));
		ViewPager pager = (ViewPager) open(LargePhotoActivity.class, large).findViewById(R.id.myLargeviewpage);
		pager.setCurrentItem(1);
		assertEquals(1, pager.getCurrentItem());
		// The pager can move to the second photo, and its adapter counts more than two pages for
		// the two photos.
		assertTrue(pager.getAdapter().getCount() > 2);
	}

	/** Praises the row's post, and takes the praise back, as the server counts it. */
	private static void togglePraise(ListView feed, int position, String postId) throws Exception {
		// The row's view is made once and reused, so both clicks and the count reads go to the
		// same views.
		View row = row(feed, position);
		TextView count = (TextView) row.findViewById(R.id.tv_dz);
		assertEquals("0", count.getText().toString());
		row.findViewById(R.id.ln_dz).performClick();
		// The count changes at once on the screen, before the server's count is checked.
		assertEquals("1", count.getText().toString());
		waitUntil("the praise", () -> praises(postId).equals("1"));
		row.findViewById(R.id.ln_dz).performClick();
		assertEquals("0", count.getText().toString());
		waitUntil("the praise taken back", () -> praises(postId).equals("0"));
	}

	private static String praises(String postId) {
		try {
			// Request 1010 returns the post's feelingInfo, with the praise count as a string.
			return call("1010", "{feelingId:'" + postId + "'}").getJSONObject("feelingInfo").getString("praiseCount");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void loveEager() throws Exception {
		LoveEagerActivity love = tab(vip(), LoveEagerActivity.class, "爱情渴望");
		ListView aspirations = (ListView) love.findViewById(R.id.lv_loveeager);
		// Love eager shows five on the first page and one more after the footer is clicked.
		waitUntil("the feed", () -> rows(aspirations) == 5);
		aspirations.getAdapter().getView(aspirations.getAdapter().getCount() - 1, null, aspirations).performClick();
		waitUntil("the next page", () -> shown(aspirations) == 6);

		// Row 2 holds the post with this id, and the post starts with no praise.
		togglePraise(aspirations, 2, "0f3d6c1a-0102-11e4-9d9d-00e066d1945f");

		row(aspirations, 0).performClick();
		SeeLoveEagerActivity post = open(SeeLoveEagerActivity.class, nextStarted(love, SeeLoveEagerActivity.class));
		ListView comments = (ListView) post.findViewById(R.id.lv_seemood);
		// The first post has one comment, and the reply must become the second row.
		waitUntil("the comments", () -> rows(comments) == 1);
		type(post, R.id.ed_content, "一起去看日出吧");
		click(post, R.id.btn_comment);
		assertEquals("回复成功", toast());
		waitUntil("the reply", () -> rows(comments) == 2);
		assertEquals("一起去看日出吧", ((TextView) row(comments, 1).findViewById(R.id.tv_content)).getText().toString());

		click(love, R.id.iv_jiahao);
		ReleaseMoodActivity release = open(ReleaseMoodActivity.class, nextStarted(love, ReleaseMoodActivity.class));
		type(release, R.id.ed_content, "想找个人一起旅行");
		click(release, R.id.tv_fabu);
		assertEquals("成功", toast());
		// The new post is looked for on a freshly built tab, where it must be the first row.
		ListView fresh = (ListView) tab(vip(), LoveEagerActivity.class, "爱情渴望").findViewById(R.id.lv_loveeager);
		waitUntil("the new aspiration", () -> rows(fresh) > 0
				&& ((TextView) row(fresh, 0).findViewById(R.id.tv_content)).getText().toString().equals("想找个人一起旅行"));
	}

	@Test
	public void publishingAMoodWithAPhoto() throws Exception {
		MoodDiaryActivity diary = tab(vip(), MoodDiaryActivity.class, "心情日记");
		ListView moods = (ListView) diary.findViewById(R.id.lv_mooddiary);
		waitUntil("the feed", () -> rows(moods) == 5);
		click(diary, R.id.iv_jiahao);
		Intent write = nextStarted(diary, ReleaseMoodActivity.class);
		// The diary screen starts the publish screen with type "0".
		assertEquals("0", write.getStringExtra("type"));
		ActivityController<ReleaseMoodActivity> controller = Robolectric.buildActivity(ReleaseMoodActivity.class, write).setup();
		ReleaseMoodActivity release = controller.get();
		// Publishing with no content is refused.
		click(release, R.id.tv_fabu);
		assertEquals("内容不能为空！", toast());

		// App.photo must run before the pick, because it registers the gallery provider that
		// resolves the returned content URI.
		File photo = App.photo();
		click(release, R.id.im_xcxz);
		IntentForResult pick = shadowOf(release).getNextStartedActivityForResult();
		// The photo picker is a plain ACTION_GET_CONTENT request.
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// Pausing before the result and resuming after it mirrors the screen being hidden while
		// the picker is shown.
		controller.pause();
		shadowOf(release).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		controller.resume();
		// Waits for imgNameString, which the screen sets once it has handled the photo.
		App.fieldSet(release, "imgNameString");
		// A second pause and resume lets the screen redraw the photo strip, which must then hold
		// two children.
		controller.pause().resume();
		assertEquals(2, ((ViewGroup) release.findViewById(R.id.ln_fbzp)).getChildCount());
		type(release, R.id.ed_content, "晒晒今天的晚霞");
		click(release, R.id.tv_fabu);
		assertEquals("成功", toast());
		// Waiting for the progress dialog to close keeps the refresh from starting while the
		// publish is still running.
		waitUntil("the progress dialog gone", () -> !ShadowDialog.getLatestDialog().isShowing());

		pullToRefresh(moods);
		// After the refresh the first page still has five rows, with the new post first.
		waitUntil("the new post", () -> rows(moods) == 5 && ((TextView) row(moods, 0).findViewById(R.id.tv_content)).getText().toString().equals("晒晒今天的晚霞"));
		// Request 1009 returns the newest post. Its image must lie under the uploaded files and
		// match the photo byte for byte.
		String image = call("1009", "{page:1,rows:1}").getJSONArray("feelingList").getJSONObject(0).getString("contentImg");
		assertTrue(image, image.startsWith(App.files() + "divorce/myfellingimg/"));
		try (InputStream in = new URL(image).openStream()) {
			assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
		}
	}

	/** Pulls the list down from its top, as a finger does, and lets go. */
	private static void pullToRefresh(ListView list) {
		// All three events share one down time. The finger lands at y=10, moves to y=300 50 ms
		// later and lifts at 100 ms, a 290-pixel pull down from the top.
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 300, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 300, 0));
	}
}
