/*
 * Checks the error codes and edge rules behind the commands, each test starting from a freshly
 * reset database. Most tests call the handlers directly through TestDatabase.call. One test posts
 * through the embedded web server to cover the servlet path. Some tests first change rows with
 * TestDatabase.execute to set up an expired or active membership.
 */
package com.evlavik.action;

import static com.evlavik.TestDatabase.call;
import static com.evlavik.action.CommandsTest.AFENG;
import static com.evlavik.action.CommandsTest.ASPIRATION;
import static com.evlavik.action.CommandsTest.QINGTIAN;
import static com.evlavik.action.CommandsTest.WEIFENG;
import static com.evlavik.action.CommandsTest.XIAOYU;
import static com.evlavik.action.CommandsTest.YUANSHAN;
import static com.evlavik.action.CommandsTest.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.TestDatabase;
import com.evlavik.TestServer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules and error paths that the commands rest on.
 */
public class RulesTest {

	@Before
	public void seed() throws Exception {
		TestDatabase.reset();
	}

	private static String code(JSONObject response) {
		return response.getString("errorCode");
	}

	@Test
	public void loginNeedsTheRightPasswordAndEndsAnExpiredVip() throws Exception {
		// A wrong password answers 10010 before anything else is checked.
		assertEquals("10010", code(call("1001", "{phone:'13800000003',pwd:'2'}")));
		// Moving the last payment into the past makes the next login drop the member to level 0
		// and report 0 in msg, while the login itself still succeeds.
		TestDatabase.execute("UPDATE member SET last_pay_date = '2015-01-01 00:00:00' WHERE id = ?", XIAOYU);
		JSONObject first = ok(call("1001", "{phone:'13800000003',pwd:'1'}"));
		assertEquals("0", first.getString("msg"));
		assertEquals("0", first.getJSONObject("userInfo").getString("memberLevel"));
	}

	@Test
	public void passwordsChangeOnlyForTheRightOldPasswordAndAKnownPhone() throws Exception {
		assertEquals("80011", code(call("1002", "{memberId:'" + XIAOYU + "',oldPwd:'2',newPwd:'abc'}")));
		assertEquals("80009", code(call("1003", "{phone:'13900000000',newPwd:'abc'}")));
		// The original password still works, so neither failed change wrote anything.
		ok(call("1001", "{phone:'13800000003',pwd:'1'}"));
	}

	@Test
	public void aPhoneOrANameRegistersOnce() throws Exception {
		// Each case uses a different failure: a taken phone gives 80005, a taken name 80006, a
		// missing name 00003.
		assertEquals("80005", code(call("1017", "{phone:'13800000001',pwd:'1',memberName:'别人'}")));
		assertEquals("80006", code(call("1017", "{phone:'13000000009',pwd:'1',memberName:'晴天'}")));
		assertEquals("00003", code(call("1017", "{phone:'13000000009',pwd:'1'}")));
		ok(call("1017", "{phone:'13000000011',pwd:'1',memberName:'x%20y'}"));
		// "x%20y" and "x y" count as the same name, so %20 is read as a space before the duplicate
		// check.
		assertEquals("80006", code(call("1017", "{phone:'13000000012',pwd:'1',memberName:'x y'}")));
	}

	@Test
	public void verifyCodesGoOnlyWhereTheTypeAllowsAndTheGatewayAccepts() throws Exception {
		// Type 0 refuses a phone that is already registered; type 1 refuses a phone that is
		// unknown.
		assertEquals("80005", code(call("1022", "{phone:'13800000001',type:'0'}")));
		assertEquals("80009", code(call("1022", "{phone:'13900000000',type:'1'}")));
		// With a wrong gateway password, the phone that passed the type check still fails, now
		// with 100303 from the send itself.
		TestDatabase.execute("UPDATE dictionary SET value = 'wrong' WHERE code = 'password'");
		assertEquals("100303", code(call("1022", "{phone:'13900000000',type:'0'}")));
	}

	@Test
	public void listsPageWithoutOverlapAndFilterByAuthor() throws Exception {
		Set<String> ids = new HashSet<String>();
		for (int page = 1; page <= 2; page++) {
			for (Object feeling : call("1009", "{page:" + page + ",rows:5}").getJSONArray("feelingList")) {
				// add returns false on a repeat, so any feeling on both pages fails here. Two
				// pages of five yield seven distinct ids, so page 2 holds the last two.
				assertTrue(ids.add(((JSONObject) feeling).getString("feelingId")));
			}
		}
		assertEquals(7, ids.size());
		// memberId, unlike userId, filters to the author: Qingtian has just the one aspiration.
		JSONArray own = call("1007", "{page:1,rows:5,memberId:'" + QINGTIAN + "'}").getJSONArray("aspirationList");
		assertEquals(1, own.size());
		assertEquals(ASPIRATION, own.getJSONObject(0).getString("aspirationId"));
	}

	@Test
	public void aMemberWithoutAPositionIsMeasuredFromTheCity() throws Exception {
		// Weifeng has no position of her own; she lives in Wuhu (31.3526, 118.4331)
		JSONArray fromCity = call("1018", "{memberId:'" + WEIFENG + "',page:1,rows:3}").getJSONArray("userList");
		JSONArray fromWuhu = call("1018", "{memberId:'" + WEIFENG + "',page:1,rows:3,latitude:31.3526,longitude:118.4331}")
				.getJSONArray("userList");
		// With no position of her own and no coordinates sent, Weifeng's list matches one computed
		// from Wuhu's coordinates.
		assertEquals(fromWuhu, fromCity);
		JSONArray fromHome = call("1018", "{memberId:'" + YUANSHAN + "',page:1,rows:3}").getJSONArray("userList");
		// Without coordinates, Yuanshan's stored position is used, which puts Xiaoyu nearest.
		assertEquals(XIAOYU, fromHome.getJSONObject(0).getString("memberId"));
		// and others see her in Wuhu: about 115 km (11,500,000 cm) from Xiaoyu in Hefei
		JSONObject seen = call("1018", "{memberId:'" + XIAOYU + "',page:1,rows:10}").getJSONArray("userList").getJSONObject(3);
		assertEquals(WEIFENG, seen.getString("memberId"));
		// Whole-number division: 11,500,000 / 1,000,000 = 11, so any value from 11,000,000 to
		// 11,999,999 passes.
		assertEquals(11, seen.getLongValue("distance") / 1000000);
	}

	@Test
	public void upgradesExtendAnActiveVipFromItsEndAndAnExpiredOneFromToday() throws Exception {
		TestDatabase.execute("UPDATE member SET last_pay_date = '2099-01-31 08:00:00' WHERE id = ?", XIAOYU);
		JSONObject active = call("1014", "{memberId:'" + XIAOYU + "',month:'1',levelId:'8721343a-8bc8-11e4-ad32-00ff5cc03bcf'}");
		assertEquals("100402", code(active));
		// An active membership is extended from its end, not from today. One month after January
		// 31 lands on February 28, and the time of day is kept.
		assertEquals("2099-02-28 08:00:00", active.getJSONObject("userInfo").getString("lastPayDate"));

		TestDatabase.execute("UPDATE member SET last_pay_date = '2015-01-10 08:00:00' WHERE id = ?", QINGTIAN);
		Calendar nextYear = Calendar.getInstance();
		nextYear.add(Calendar.YEAR, 1);
		// An expired membership is extended from today: 12 months give today's date next year,
		// with the 08:00:00 time of the old value.
		JSONObject expired = call("1014", "{memberId:'" + QINGTIAN + "',month:'12',levelId:'9b1c2f10-8bc8-11e4-ad32-00ff5cc03bcf'}");
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(nextYear.getTime()) + " 08:00:00",
				expired.getJSONObject("userInfo").getString("lastPayDate"));

		// An upgrade without a month answers 100401.
		assertEquals("100401", code(call("1014", "{memberId:'" + AFENG + "',orderId:'20150116111358'}")));
	}

	@Test
	public void ordersGetTheirOwnCodesAndStayUnpaidWhenTheUpgradeFails() throws Exception {
		String order = "{memberId:'" + XIAOYU + "',month:'1',levelId:'8721343a-8bc8-11e4-ad32-00ff5cc03bcf'}";
		// Two identical order requests must still get different order ids.
		assertNotEquals(ok(call("1031", order)).getString("orderId"), ok(call("1031", order)).getString("orderId"));
		// The call goes through the servlet over HTTP. It uses a member that does not exist, so
		// the upgrade fails.
		TestServer.post("do?c=1014", "{version:'1.1',platform:'Android',param:{memberId:'nobody',orderId:'20150116111358',month:'1'}}");
		// A failed upgrade must leave the order unpaid, status "0".
		assertEquals("0", TestDatabase.query("SELECT status FROM pay_order WHERE order_code = '20150116111358'"));
	}

	@Test
	public void unknownMembersAndPostsAreReported() throws Exception {
		// An unknown member, or a member with no visitors, answers 10000; an unknown post answers
		// 00010.
		assertEquals("10000", code(call("1013", "{memberId:'" + QINGTIAN + "',whoBeSaw:'nobody'}")));
		assertEquals("10000", code(call("1005", "{memberId:'" + AFENG + "'}")));
		assertEquals("00010", code(call("1008", "{aspirationId:'nothing'}")));
		assertEquals("00010", code(call("1010", "{feelingId:'nothing'}")));
	}

	@Test
	public void aPostNeedsTextAndMayGoWithoutImages() throws Exception {
		// An image without text is refused with 00003.
		assertEquals("00003", code(call("1011", "{memberId:'" + QINGTIAN + "',type:'1',imageUrl:'a.png'}")));
		ok(call("1011", "{memberId:'" + QINGTIAN + "',content:'只有文字',type:'1'}"));
		JSONObject first = call("1007", "{page:1,rows:1}").getJSONArray("aspirationList").getJSONObject(0);
		assertEquals("只有文字", first.getString("content"));
		// A post without images gives an empty contentImg, not null and not a lone FILES prefix.
		assertEquals("", first.getString("contentImg"));
	}
}
