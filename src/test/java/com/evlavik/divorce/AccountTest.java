/*
 * Drives the account screens under Robolectric against the test server and asserts the toast each
 * validation step shows, then checks what the server kept. Registration goes through three screens
 * in order: phone and SMS code, the password twice, then profile details. Each screen is opened
 * from the Intent the one before it started, and the run ends with a login that reads back the
 * nickname, sex and avatar. Password reset and password change each end with a login using the new
 * password, which App.login passes only once MainActivity starts. The profile edit reaches the
 * edit screen through the member centre tab and reads the saved values on the person centre screen
 * it returns to.
 */
package com.evlavik.divorce;

import static com.evlavik.divorce.App.click;
import static com.evlavik.divorce.App.nextStarted;
import static com.evlavik.divorce.App.open;
import static com.evlavik.divorce.App.pick;
import static com.evlavik.divorce.App.text;
import static com.evlavik.divorce.App.toast;
import static com.evlavik.divorce.App.type;
import static com.evlavik.divorce.App.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.evlavik.TestDatabase;
import com.evlavik.divorce.constant.MyApplication;
import com.evlavik.divorce.ui.loginreg.DealDetailActivity;
import com.evlavik.divorce.ui.loginreg.LoginActivity;
import com.evlavik.divorce.ui.loginreg.NewPawActivity;
import com.evlavik.divorce.ui.loginreg.OneRegisterActivity;
import com.evlavik.divorce.ui.loginreg.RegisterDetailsActivity;
import com.evlavik.divorce.ui.loginreg.ResetPwdActivity;
import com.evlavik.divorce.ui.loginreg.TwoRegisterActivity;
import com.evlavik.divorce.ui.membercenter.ChangePersonDataActivity;
import com.evlavik.divorce.ui.membercenter.ChangePwdActivity;
import com.evlavik.divorce.ui.membercenter.MemberCenterActivity;
import com.evlavik.divorce.ui.membercenter.PersonCenterActivity;

import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account screens end to end: registration, password reset, password change, profile edit.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void start() throws Exception {
		// App.start resets the database before every test, so the phone registered in one test is
		// unknown to the next, and the seeded passwords hold again.
		App.start();
	}

	/** Asks for a verify code for the phone and returns the one the SMS gateway sent. */
	private static String askCode(android.app.Activity screen, String phone) throws Exception {
		type(screen, R.id.ed_phone, phone);
		click(screen, R.id.ln_hqyzm);
		// App.fieldSet blocks until the screen's private code field is non-null, so the SMS lookup
		// below does not run before the screen has its code.
		App.fieldSet(screen, "code");
		String sms = TestDatabase.lastSms();
		// The stored SMS starts with the phone it went to, and this prefix check ties the message
		// to this request.
		assertEquals(phone, sms.substring(0, phone.length()));
		// The code is the message's last six characters; a message ending in "482913" gives
		// "482913".
		return sms.substring(sms.length() - 6);
	}

	@Test
	public void registration() throws Exception {
		OneRegisterActivity one = Robolectric.buildActivity(OneRegisterActivity.class).setup().get();
		// The phone field is still empty here, so the request is refused with the "enter a correct
		// phone number" toast.
		click(one, R.id.ln_hqyzm);
		assertEquals("请输入正确的手机号码", toast());
		type(one, R.id.ed_phone, "13800000001");
		// 13800000001 is a seeded member, so the code request is refused as already registered.
		click(one, R.id.ln_hqyzm);
		assertEquals("该手机号已注册", toast());
		String code = askCode(one, "13900000001");
		// Confirming with the code field empty gives the must-not-be-empty toast.
		click(one, R.id.ln_makesurecode);
		assertEquals("验证码不能为空", toast());
		// The wrong code can never equal the real one: if the real code happens to be 000000,
		// 111111 is typed instead.
		type(one, R.id.ed_code, "000000".equals(code) ? "111111" : "000000");
		click(one, R.id.ln_makesurecode);
		assertEquals("验证码不正确，请重新输入", toast());
		type(one, R.id.ed_code, code);
		// No toast is asserted on success; the proof is the next screen starting, which
		// nextStarted waits for.
		click(one, R.id.ln_makesurecode);

		// The second screen is built from the Intent the first one started, so whatever the first
		// screen put in it reaches the second.
		TwoRegisterActivity two = open(TwoRegisterActivity.class, nextStarted(one, TwoRegisterActivity.class));
		type(two, R.id.ed_onepaw, "secret");
		// The two entries differ only in the case of the last letter, so the mismatch toast shows
		// that the comparison is case-sensitive.
		type(two, R.id.ed_twopaw, "secreT");
		click(two, R.id.ln_makesurepaw);
		assertEquals("两次输入的密码不一致，请重新输入", toast());
		type(two, R.id.ed_twopaw, "secret");
		click(two, R.id.ln_makesurepaw);

		RegisterDetailsActivity details = open(RegisterDetailsActivity.class, nextStarted(two, RegisterDetailsActivity.class));
		type(details, R.id.ed_nick, "新朋友");
		type(details, R.id.ed_name, "赵新");
		click(details, R.id.btn_nv);
		click(details, R.id.ln_wdsg);
		// pick waits for the list dialog that the click opened and chooses the entry by its text,
		// so the order of entries does not matter.
		pick("160-170cm");
		click(details, R.id.ln_ysr);
		pick("5000-10000元");
		click(details, R.id.ln_szcs);
		// The city takes two dialogs, province first and then city; tv_szcs joins them with three
		// spaces, as the assertion below expects.
		pick("安徽省");
		pick("芜湖");
		click(details, R.id.ln_wdsr);
		// setDate takes a 1-based month, so this sets April.
		setDate(1986, 4, 12);
		click(details, R.id.ln_lysj);
		setDate(2013, 8, 1);
		assertEquals("安徽省   芜湖", text(details, R.id.tv_szcs));
		// choosePhoto feeds in the gallery pick and a 150-pixel crop. Waiting for imgNameString
		// makes sure the screen holds the image name before the form is sent.
		App.choosePhoto(details, R.id.iv_photo);
		App.fieldSet(details, "imgNameString");
		click(details, R.id.tv_xieyi);
		DealDetailActivity deal = open(DealDetailActivity.class, nextStarted(details, DealDetailActivity.class));
		WebView agreement = (WebView) deal.findViewById(R.id.webView);
		// The agreement page loads asynchronously, so the test polls the WebView's last loaded
		// data until it is there.
		waitUntil("the agreement", () -> shadowOf(agreement).getLastLoadDataWithBaseURL() != null);
		assertEquals(true, shadowOf(agreement).getLastLoadDataWithBaseURL().data.contains("用户协议"));
		// With the agreement box not yet ticked, registration is refused.
		click(details, R.id.ln_zcbdl);
		assertEquals("您还没有同意本协议", toast());
		((CheckBox) details.findViewById(R.id.ck_select)).setChecked(true);
		click(details, R.id.ln_zcbdl);
		assertEquals("注册成功", toast());
		// A successful registration leads to LoginActivity, not into the app itself.
		nextStarted(details, LoginActivity.class);

		// Logging in with the new phone and password proves the account exists; MyApplication then
		// holds the member's profile.
		MainActivity main = open(MainActivity.class, App.login("13900000001", "secret"));
		MyApplication app = (MyApplication) main.getApplication();
		assertEquals("新朋友", app.getMemberNameString());
		assertEquals("女", app.getSexString());
		// The avatar URL points at files the test server serves. A width of 150 shows the crop
		// bitmap was uploaded, not the picked photo.
		try (InputStream avatar = new URL(app.getHeadImgUrlString()).openStream()) {
			// the 150-pixel crop, not the picked photo
			assertEquals(150, BitmapFactory.decodeStream(avatar).getWidth());
		}
	}

	@Test
	public void passwordReset() throws Exception {
		ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
		String code = askCode(reset, "13800000001");
		type(reset, R.id.ed_code, code);
		// Changing the phone after the code was sent leaves the code not matching the phone, so
		// the reset is refused.
		type(reset, R.id.ed_phone, "13800000003");
		click(reset, R.id.ln_reset);
		assertEquals("验证码输入不正确！", toast());
		// Putting back the phone the code went to lets the reset go on to NewPawActivity.
		type(reset, R.id.ed_phone, "13800000001");
		click(reset, R.id.ln_reset);
		NewPawActivity newPwd = open(NewPawActivity.class, nextStarted(reset, NewPawActivity.class));
		type(newPwd, R.id.ed_onepaw, "fresh1");
		type(newPwd, R.id.ed_twopaw, "fresh1");
		click(newPwd, R.id.ln_makesurepaw);
		nextStarted(newPwd, LoginActivity.class);

		// This login succeeds only if the server stored the new password.
		App.login("13800000001", "fresh1");
	}

	@Test
	public void passwordChange() throws Exception {
		// The change screen is built without an Intent, and the login before it is what gives it a
		// current member.
		App.login("13800000003", "1");
		ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
		// The old password is wrong while the two new ones match, so only the old-password check
		// can fail.
		type(change, R.id.ed_oldpwd, "2");
		type(change, R.id.ed_newpwd, "next1");
		type(change, R.id.ed_renewpwd, "next1");
		click(change, R.id.ln_quit);
		assertEquals("当前密码有误", toast());
		type(change, R.id.ed_oldpwd, "1");
		click(change, R.id.ln_quit);
		assertEquals("成功", toast());
		// The new password must now work for login.
		App.login("13800000003", "next1");
	}

	@Test
	public void profileEdit() throws Exception {
		MainActivity main = open(MainActivity.class, App.login("13800000001", "1"));
		MemberCenterActivity center = App.tab(main, MemberCenterActivity.class, "会员中心");
		click(center, R.id.ln_personcenter);
		PersonCenterActivity person = open(PersonCenterActivity.class, nextStarted(center, PersonCenterActivity.class));
		// The profile loads asynchronously; the test waits for the seeded nickname before going
		// on.
		waitUntil("the profile", () -> text(person, R.id.tv_nick).equals("晴天"));
		click(person, R.id.tv_fabu);
		ChangePersonDataActivity edit = open(ChangePersonDataActivity.class, nextStarted(person, ChangePersonDataActivity.class));
		// The edit screen is prefilled with the stored income.
		assertEquals("5000-10000元", text(edit, R.id.ed_money));
		type(edit, R.id.ed_nick, "晴空");
		click(edit, R.id.ed_sg);
		pick("170-180cm");
		click(edit, R.id.ed_money);
		pick("10000元以上");
		click(edit, R.id.ed_city);
		pick("广东省");
		pick("深圳");
		App.choosePhoto(edit, R.id.iv_photo);
		App.fieldSet(edit, "imgNameString");
		click(edit, R.id.tv_fabu);
		assertEquals("修改数据成功", toast());

		// Saving leads back to PersonCenterActivity, whose fields must show the server's new
		// values once they load.
		PersonCenterActivity changed = open(PersonCenterActivity.class, nextStarted(edit, PersonCenterActivity.class));
		waitUntil("the new profile", () -> text(changed, R.id.tv_nick).equals("晴空"));
		assertEquals("170-180cm", text(changed, R.id.tv_shenggao));
		assertEquals("10000元以上", text(changed, R.id.tv_money));
		assertEquals("深圳", text(changed, R.id.tv_city));
		// The member's head image URL now names the new upload, and the 150-pixel width identifies
		// it as the crop.
		String avatar = ((MyApplication) changed.getApplication()).getHeadImgUrlString();
		try (InputStream in = new URL(avatar).openStream()) {
			assertEquals(150, BitmapFactory.decodeStream(in).getWidth());
		}
	}

	/**
	 * Answers the latest date dialog. updateDate takes a zero-based month, hence month - 1;
	 * setDate(1986, 4, 12) passes 3, which is April. Clicking the positive button and then idling
	 * the main looper runs whatever the click posted.
	 */
	private static void setDate(int year, int month, int day) {
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month - 1, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
