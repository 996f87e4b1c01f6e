/*
 * Logs in through App.login, opens MainActivity with the result and checks the member's id and
 * latitude in the application object. It then switches through the four tabs: each of the first
 * three lists must reach five rows, and the member centre must show the member's name and VIP
 * line. The second test skips MainActivity and drives LoginActivity's button directly, checking
 * the toast at each step.
 */
package com.evlavik.divorce;

import static com.evlavik.divorce.App.click;
import static com.evlavik.divorce.App.open;
import static com.evlavik.divorce.App.text;
import static com.evlavik.divorce.App.toast;
import static com.evlavik.divorce.App.type;
import static com.evlavik.divorce.App.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.evlavik.divorce.constant.MyApplication;
import com.evlavik.divorce.ui.loginreg.LoginActivity;
import com.evlavik.divorce.ui.loveeager.LoveEagerActivity;
import com.evlavik.divorce.ui.membercenter.MemberCenterActivity;
import com.evlavik.divorce.ui.mooddiary.MoodDiaryActivity;
import com.evlavik.divorce.ui.verymeet.VeryMeetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Before
	public void start() throws Exception {
		// Runs before every test, so each test begins from whatever App.start sets up.
		App.start();
	}

	@Test
	public void loginOpensTheFourTabsWithTheServersData() throws Exception {
		MainActivity main = open(MainActivity.class, App.login("13800000003", "1"));
		MyApplication app = (MyApplication) main.getApplication();
		assertEquals("693ae3e1-9a27-11e4-b7f5-00e066d1945f", app.getMemberIdString());
		assertEquals("31.83", app.getLatitude());

		VeryMeetActivity veryMeet = App.tab(main, VeryMeetActivity.class, "非常邂逅");
		ListView users = (ListView) veryMeet.findViewById(R.id.lv_verymeet);
		// The list fills asynchronously, so the test waits for five rows instead of asserting on
		// the count at once.
		waitUntil("the nearby members", () -> App.rows(users) == 5);

		MoodDiaryActivity mood = App.tab(main, MoodDiaryActivity.class, "心情日记");
		ListView moods = (ListView) mood.findViewById(R.id.lv_mooddiary);
		waitUntil("the mood feed", () -> App.rows(moods) == 5);

		LoveEagerActivity love = App.tab(main, LoveEagerActivity.class, "爱情渴望");
		ListView aspirations = (ListView) love.findViewById(R.id.lv_loveeager);
		waitUntil("the aspirations", () -> App.rows(aspirations) == 5);

		MemberCenterActivity center = App.tab(main, MemberCenterActivity.class, "会员中心");
		assertEquals("小雨", text(center, R.id.tv_zsname));
		// Only the leading text is compared, because the rest of the line is not fixed by this
		// test.
		assertTrue(text(center, R.id.tv_viptime).startsWith("您的VIP有效时间还剩"));
	}

	@Test
	public void emptyFieldsAndAWrongPasswordAreToldApart() throws Exception {
		// Built on its own rather than through MainActivity, so no login has happened and both
		// fields start empty.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Three clicks with one more field filled each time: both fields empty, then only the
		// password empty, then password "2" for the phone number that logs in with "1" in the
		// other test.
		click(login, R.id.ed_login);
		assertEquals("登录名不能为空", toast());
		type(login, R.id.ed_name, "13800000003");
		click(login, R.id.ed_login);
		assertEquals("密码不能为空", toast());
		type(login, R.id.ed_pwd, "2");
		click(login, R.id.ed_login);
		assertEquals("用户名或密码不正确", toast());
	}
}
