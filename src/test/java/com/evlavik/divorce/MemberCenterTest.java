/*
 * Opens the member centre tab of MainActivity for a given phone number, then follows each entry to
 * its screen: the version check, the profile, collections, participation, feedback, about, and the
 * paid upgrade. Each test waits for server data to load before asserting, and it reads results
 * from toasts, from the activities started and from list rows. The upgrade test sets the payment
 * flag to paid, and the @After method sets it back to unpaid.
 */
package com.evlavik.divorce;

import static com.evlavik.TestDatabase.call;
import static com.evlavik.divorce.App.click;
import static com.evlavik.divorce.App.nextStarted;
import static com.evlavik.divorce.App.open;
import static com.evlavik.divorce.App.row;
import static com.evlavik.divorce.App.rows;
import static com.evlavik.divorce.App.tab;
import static com.evlavik.divorce.App.text;
import static com.evlavik.divorce.App.toast;
import static com.evlavik.divorce.App.type;
import static com.evlavik.divorce.App.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.TestDatabase;
import com.evlavik.divorce.constant.MyApplication;
import com.evlavik.divorce.ui.loveeager.SeeLoveEagerActivity;
import com.evlavik.divorce.ui.membercenter.AboutUsActivity;
import com.evlavik.divorce.ui.membercenter.FeedBackActivity;
import com.evlavik.divorce.ui.membercenter.MemberCenterActivity;
import com.evlavik.divorce.ui.membercenter.MyCollectionActivity;
import com.evlavik.divorce.ui.membercenter.ParticiPatenInActivity;
import com.evlavik.divorce.ui.membercenter.PersonCenterActivity;
import com.evlavik.divorce.ui.membercenter.PersonDataDetailsActivity;
import com.evlavik.divorce.ui.membercenter.UpgradeMembershipActivity;
import com.evlavik.divorce.ui.mooddiary.SeeMoodActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import billing.Payments;

/**
 * The member centre's screens end to end, from MainActivity's fourth tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCenterTest {

	@Before
	public void start() throws Exception {
		App.start();
	}

	@After
	public void unpaid() {
		// Resets the payment flag after every test, so a test that sets it to paid cannot make a
		// later test's upgrade succeed.
		Payments.setPaid(false);
	}

	private static MemberCenterActivity centre(String phone) throws Exception {
		// Logs in with password "1", opens MainActivity with the login result and returns the
		// member-centre tab's activity.
		return tab(open(MainActivity.class, App.login(phone, "1")), MemberCenterActivity.class, "会员中心");
	}

	@Test
	public void checkUpdate() throws Exception {
		MemberCenterActivity centre = centre("13800000003");
		assertEquals("小雨", text(centre, R.id.tv_zsname));
		click(centre, R.id.ln_jcgx);
		assertEquals("您的版本已是最新版本", toast());
		// When already on the latest version, the check only toasts and starts no activity.
		assertNull(shadowOf(centre).getNextStartedActivity());

		// Raising the stored latest version for type '0' to 1.2 makes the next check find a newer
		// version.
		TestDatabase.execute("UPDATE app_version SET latest_version = '1.2' WHERE type = '0'");
		// Clears the recorded dialogs, so nothing from before this click can satisfy the wait
		// below.
		ShadowAlertDialog.reset();
		click(centre, R.id.ln_jcgx);
		// A ProgressDialog is also an AlertDialog and may be the latest one while the check runs,
		// so the wait holds out for the plain alert.
		waitUntil("the new version", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("检测到新版本:1.2", shadowOf(update).getTitle().toString());
		update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming posts work to the main looper; idling it runs that work, so the download's
		// started activity is recorded before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(centre).getNextStartedActivity();
		assertEquals(App.files() + "divorce/apk/divorce.apk", download.getDataString());
	}

	@Test
	public void personCenter() throws Exception {
		MemberCenterActivity centre = centre("13800000001");
		click(centre, R.id.ln_personcenter);
		PersonCenterActivity person = open(PersonCenterActivity.class, nextStarted(centre, PersonCenterActivity.class));
		// The profile loads asynchronously; waiting on the nickname ensures the other fields are
		// filled before they are checked.
		waitUntil("the profile", () -> text(person, R.id.tv_nick).equals("晴天"));
		assertEquals("李晴", text(person, R.id.tv_zm));
		assertEquals("160-170cm", text(person, R.id.tv_shenggao));

		click(person, R.id.ln_xqrj);
		ListView moods = (ListView) person.findViewById(R.id.lv_personmood);
		waitUntil("her moods", () -> rows(moods) == 2);
		row(moods, 0).findViewById(R.id.tv_content).performClick();
		// Tapping a mood row's content opens SeeMoodActivity with that post's id in the "aid"
		// extra.
		assertEquals("0f3d6c1a-0001-11e4-9d9d-00e066d1945f", nextStarted(person, SeeMoodActivity.class).getStringExtra("aid"));

		click(person, R.id.ln_aqkw);
		ListView aspirations = (ListView) person.findViewById(R.id.lv_personlove);
		waitUntil("her aspirations", () -> rows(aspirations) == 1);
		row(aspirations, 0).findViewById(R.id.tv_content).performClick();
		assertEquals("ab803309-9d5e-11e4-ad32-00ff5cc03bcf", nextStarted(person, SeeLoveEagerActivity.class).getStringExtra("aid"));
	}

	@Test
	public void myCollection() throws Exception {
		// Yuanshan collected two members in the seed; four more make a second page
		for (String member : new String[] { "693ae3e1-9a27-11e4-b7f5-00e066d1945f", "d4e3510a-5fe4-11e4-b4f9-00e066d1945f",
				"cd770be4-9a24-11e4-b7f5-00e066d1945f", "1234" }) {
			// Command 1015 adds each memberId to the collection of the member given as selfId.
			call("1015", "{memberId:'" + member + "',selfId:'8721343a-9bc8-11e4-ad32-00ff5cc03bcf'}");
		}
		MemberCenterActivity centre = centre("13800000004");
		click(centre, R.id.ln_wdsc);
		MyCollectionActivity collection = open(MyCollectionActivity.class, nextStarted(centre, MyCollectionActivity.class));
		ListView members = (ListView) collection.findViewById(R.id.lv_collect);
		waitUntil("the collection", () -> rows(members) == 5);
		// Taking the adapter's last view through getView and clicking it asks for the next page,
		// and the wait then expects one more row.
		members.getAdapter().getView(members.getAdapter().getCount() - 1, null, members).performClick();
		waitUntil("the next page", () -> rows(members) == 6);
		assertEquals("明月", ((TextView) row(members, 5).findViewById(R.id.tv_name)).getText().toString());
		// The message icon on the sixth row opens PersonDataDetailsActivity with that member's id
		// in the "id" extra.
		row(members, 5).findViewById(R.id.iv_meg).performClick();
		assertEquals("4d811163-5fde-11e4-b4f9-00e066d1945f", nextStarted(collection, PersonDataDetailsActivity.class).getStringExtra("id"));
	}

	@Test
	public void participation() throws Exception {
		MemberCenterActivity centre = centre("13800000005");
		click(centre, R.id.ln_wcyd);
		ParticiPatenInActivity joined = open(ParticiPatenInActivity.class, nextStarted(centre, ParticiPatenInActivity.class));
		ListView posts = (ListView) joined.findViewById(R.id.lv_part);
		waitUntil("the posts she joined", () -> rows(posts) == 2);
		View aspiration = row(posts, 0);
		assertEquals("希望遇到一个懂我的人，一起看日出。", ((TextView) aspiration.findViewById(R.id.tv_content)).getText().toString());
		assertTrue(replies(aspiration).contains("一定会遇到的，加油！"));

		// Tapping a post's reply entry shows the reply panel that holds the input field and the
		// comment button.
		aspiration.findViewById(R.id.ln_huifu).performClick();
		assertEquals(View.VISIBLE, joined.findViewById(R.id.ln_wdcyhuifuxinxi).getVisibility());
		type(joined, R.id.ed_content, "约个时间吧");
		click(joined, R.id.btn_comment);
		assertEquals("回复成功", toast());
		// The count must stay at two while the first post's replies gain the new text, so the
		// reply joins the existing post instead of adding a row.
		waitUntil("the reply", () -> rows(posts) == 2 && replies(row(posts, 0)).contains("约个时间吧"));
	}

	/** The replies under a post of the participation list, as shown. */
	private static String replies(View post) {
		// Joins the tv_huifuren text of each reply row, each followed by a newline; a post with no
		// replies gives an empty string, so a contains check on it fails.
		ListView list = (ListView) post.findViewById(R.id.lv_content);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < rows(list); i++) {
			text.append(((TextView) row(list, i).findViewById(R.id.tv_huifuren)).getText()).append('\n');
		}
		return text.toString();
	}

	@Test
	public void feedback() throws Exception {
		MemberCenterActivity centre = centre("13800000007");
		click(centre, R.id.ln_yjfk);
		FeedBackActivity feedback = open(FeedBackActivity.class, nextStarted(centre, FeedBackActivity.class));
		ListView ideas = (ListView) feedback.findViewById(R.id.lv_yjfk);
		waitUntil("the feedback", () -> rows(ideas) == 2);
		// Row 1 is the answered item, so its response text is set and its response block is
		// visible.
		assertEquals("感谢建议，下个版本会加上。", ((TextView) row(ideas, 1).findViewById(R.id.tv_response)).getText().toString());
		assertEquals(View.VISIBLE, row(ideas, 1).findViewById(R.id.ln_response).getVisibility());
		// the unanswered one shows only the member's side, with her avatar in it
		View unanswered = row(ideas, 0);
		assertEquals(View.GONE, unanswered.findViewById(R.id.ln_response).getVisibility());
		assertEquals(View.VISIBLE, unanswered.findViewById(R.id.ln_idea).findViewById(R.id.iv_headimg).getVisibility());
		click(feedback, R.id.btn_submit);
		assertEquals("意见反馈不能为空", toast());
		type(feedback, R.id.ed_yjfk, "希望增加语音聊天");
		click(feedback, R.id.btn_submit);
		assertEquals("提交成功", toast());
		// The new item appears at index 0, so the list puts the newest feedback first.
		waitUntil("the new feedback", () -> rows(ideas) == 3);
		assertEquals("希望增加语音聊天", ((TextView) row(ideas, 0).findViewById(R.id.tv_idea)).getText().toString());
	}

	@Test
	public void aboutUs() throws Exception {
		MemberCenterActivity centre = centre("13800000003");
		click(centre, R.id.ln_gywm);
		AboutUsActivity about = open(AboutUsActivity.class, nextStarted(centre, AboutUsActivity.class));
		assertEquals("关于我们", text(about, R.id.tv_barname));
		// The bar's left button finishes AboutUsActivity.
		click(about, R.id.ln_left);
		assertTrue(about.isFinishing());
	}

	@Test
	public void upgradeIsPaidBeforeTheLevelChanges() throws Exception {
		MemberCenterActivity centre = centre("13800000001");
		// A member without VIP time gets an empty VIP line.
		assertEquals("", text(centre, R.id.tv_viptime));
		click(centre, R.id.ln_sjhy);
		UpgradeMembershipActivity upgrade = open(UpgradeMembershipActivity.class, nextStarted(centre, UpgradeMembershipActivity.class));
		// Waits until the plan prices have loaded before pressing pay.
		waitUntil("the plans", () -> text(upgrade, R.id.tv_zsfy).equals("终身会员：998.00元"));
		click(upgrade, R.id.go_pay);
		assertEquals("请选择会员类型", toast());
		// Selects the plan, so the next pay attempt gets past the "select a type" toast.
		click(upgrade, R.id.three_select);
		click(upgrade, R.id.go_pay);
		assertEquals("支付未完成，会员未升级", toast());
		MyApplication app = (MyApplication) upgrade.getApplication();
		// An unpaid attempt still creates an order, but the level stays "0" both in the
		// application and in the server's login reply from command 1001.
		assertNotNull(app.getOrderString());
		assertEquals("0", app.getMemberLevelString());
		assertEquals("0", call("1001", "{phone:'13800000001',pwd:'1'}").getJSONObject("userInfo").getString("memberLevel"));

		// With the flag set to paid, the same button now pays the existing screen's order and
		// upgrades the member.
		Payments.setPaid(true);
		click(upgrade, R.id.go_pay);
		assertEquals("升级会员成功", toast());
		assertTrue(upgrade.isFinishing());
		assertEquals("1", app.getMemberLevelString());
		// A fresh MemberCenterActivity reads the new level and shows the lifetime-member line.
		MemberCenterActivity after = App.open(MemberCenterActivity.class, new Intent());
		assertEquals("您是终身会员", text(after, R.id.tv_viptime));
		click(after, R.id.ln_sjhy);
		// At the new level the upgrade entry starts no activity.
		assertNull(shadowOf(after).getNextStartedActivity());
	}
}
