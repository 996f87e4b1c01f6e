/*
 * Runs each command once against the seeded database. Each test builds the request JSON and hands
 * it to the command's handler, as the servlet would, but without HTTP. Every test starts from a
 * fresh reset, so data written by one test never reaches another. Most checks go through ok, which
 * fails on any errorCode but 00000; a few assert other codes on purpose. Several tests write with
 * one command and read the result back with another, to prove the write reached the database.
 */
package com.evlavik.action;

import static com.evlavik.TestDatabase.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.TestDatabase;

import org.junit.Before;
import org.junit.Test;

/**
 * One short test a command (CommandType 1001-1034), each through ActionFactory and businessHandler
 * on the seeded database.
 */
public class CommandsTest {
	static final String OK = "00000";
	static final String XIAOYU = "693ae3e1-9a27-11e4-b7f5-00e066d1945f"; // 13800000003, VIP, seen by three
	static final String QINGTIAN = "bc47b146-9bb5-11e4-ad32-00ff5cc03bcf"; // 13800000001, author of the aspiration below
	static final String YUANSHAN = "8721343a-9bc8-11e4-ad32-00ff5cc03bcf"; // collected two members
	static final String WEIFENG = "d4e3510a-5fe4-11e4-b4f9-00e066d1945f"; // no position of her own, lives in Wuhu
	static final String MINGYUE = "4d811163-5fde-11e4-b4f9-00e066d1945f";
	static final String AFENG = "cd770be4-9a24-11e4-b7f5-00e066d1945f"; // ordinary, with order 20150116111358 (lifetime)
	static final String ASPIRATION = "ab803309-9d5e-11e4-ad32-00ff5cc03bcf";
	static final String MOOD = "52be9dda-60ce-11e4-9d9d-00e066d1945f";
	/**
	 * Stored image paths come back with this fixed base in front. Asserts therefore compare
	 * against FILES plus the stored relative path, not against the port of the embedded server.
	 */
	static final String FILES = "http://localhost:8080/files/";

	/**
	 * Reloading schema and seed before each test keeps every test independent of the order in
	 * which they run: a changed password or a new post is gone by the next test.
	 */
	@Before
	public void seed() throws Exception {
		TestDatabase.reset();
	}

	/**
	 * Passing the whole response as the failure message shows what actually came back when the
	 * code differs. Returning the response lets a caller assert and read in one expression.
	 */
	static JSONObject ok(JSONObject response) {
		assertEquals(response.toJSONString(), OK, response.getString("errorCode"));
		return response;
	}

	@Test
	public void login() throws Exception {
		JSONObject response = ok(call("1001", "{phone:'13800000003',pwd:'1'}"));
		JSONObject user = response.getJSONObject("userInfo");
		assertEquals(XIAOYU, user.getString("memberId"));
		assertEquals("女", user.getString("sex"));
		assertEquals(FILES + "divorce/memberimg/20150110/xiaoyu.png", user.getString("headImgUrl"));
		// msg is numeric for a VIP. RulesTest shows it falls to 0 once last_pay_date lies in the
		// past, so here it only has to stay at 29 or above.
		assertTrue(response.getIntValue("msg") >= 29);
	}

	@Test
	public void updatePwd() throws Exception {
		ok(call("1002", "{memberId:'" + XIAOYU + "',oldPwd:'1',newPwd:'abc'}"));
		// Logging in with the new password proves the change was written, not just answered OK.
		ok(call("1001", "{phone:'13800000003',pwd:'abc'}"));
	}

	@Test
	public void forgetPwd() throws Exception {
		// A forgotten password is replaced by phone number alone, with no old password.
		ok(call("1003", "{phone:'13800000001',newPwd:'123456'}"));
		ok(call("1001", "{phone:'13800000001',pwd:'123456'}"));
	}

	@Test
	public void advList() throws Exception {
		JSONArray adverts = ok(call("1004", null)).getJSONArray("advList");
		assertEquals(FILES + "divorce/adv/spring.png", adverts.getJSONObject(0).getString("image"));
	}

	@Test
	public void whoSawMeList() throws Exception {
		JSONArray visitors = ok(call("1005", "{memberId:'" + XIAOYU + "'}")).getJSONArray("whoSawMeList");
		// Xiaoyu's seed gives exactly three visitors, with Qingtian first.
		assertEquals(3, visitors.size());
		assertEquals(QINGTIAN, visitors.getJSONObject(0).getString("memberId"));
		// Qingtian lives about 6.9 km from Xiaoyu: the distance is given in centimetres
		assertEquals(6, visitors.getJSONObject(0).getLongValue("distance") / 100000);
	}

	@Test
	public void whoSawMeInfoIsUndefined() throws Exception {
		// 1006 is expected to answer 00001 rather than OK, even for a seeded member.
		assertEquals("00001", call("1006", "{memberId:'" + XIAOYU + "'}").getString("errorCode"));
	}

	@Test
	public void aspirationList() throws Exception {
		// userId names the viewer, not a filter: page 1 with rows 5 still returns five posts, and
		// the seeded aspiration comes first.
		JSONArray list = ok(call("1007", "{page:1,rows:5,userId:'" + XIAOYU + "'}")).getJSONArray("aspirationList");
		assertEquals(5, list.size());
		JSONObject first = list.getJSONObject(0);
		assertEquals(ASPIRATION, first.getString("aspirationId"));
		assertEquals(FILES + "divorce/aspirationimg/20150116/sunrise.png", first.getString("contentImg"));
		assertEquals(1, first.getIntValue("reStatus"));
	}

	@Test
	public void aspirationInfo() throws Exception {
		JSONObject response = ok(call("1008", "{aspirationId:'" + ASPIRATION + "',memberId:'" + WEIFENG + "'}"));
		assertEquals(FILES + "divorce/aspirationimg/20150116/sunrise.png",
				response.getJSONObject("aspirationInfo").getString("contentImg"));
		assertEquals("微风", response.getJSONArray("commentList").getJSONObject(0).getString("memberName"));
	}

	@Test
	public void feelingList() throws Exception {
		JSONArray list = ok(call("1009", "{page:1,rows:5,userId:'" + QINGTIAN + "'}")).getJSONArray("feelingList");
		assertEquals(5, list.size());
		JSONObject first = list.getJSONObject(0);
		assertEquals(MOOD, first.getString("feelingId"));
		// Several images come back as one comma-joined string, with FILES in front of each piece.
		assertEquals(FILES + "divorce/myfellingimg/20150116/sun1.png," + FILES + "divorce/myfellingimg/20150116/sun2.png",
				first.getString("contentImg"));
		assertEquals(1, first.getIntValue("reStatus"));
	}

	@Test
	public void feelingInfo() throws Exception {
		JSONObject response = ok(call("1010", "{feelingId:'" + MOOD + "',memberId:'" + QINGTIAN + "'}"));
		// The count comes back as the string "3" and agrees with the three comments listed.
		assertEquals("3", response.getJSONObject("feelingInfo").getString("commentCount"));
		assertEquals(3, response.getJSONArray("commentList").size());
	}

	@Test
	public void publish() throws Exception {
		// The image list ends with a comma. The expected contentImg has just two entries, so the
		// empty piece after the last comma must be dropped.
		ok(call("1011", "{memberId:'" + QINGTIAN + "',content:'新的一天',type:'0',imageUrl:'20261217/a.png,20261217/b.png,'}"));
		// Without userId the newest feeling comes first, so the one just published is at index 0.
		JSONObject first = call("1009", "{page:1,rows:5}").getJSONArray("feelingList").getJSONObject(0);
		assertEquals("新的一天", first.getString("content"));
		assertEquals(FILES + "divorce/myfellingimg/20261217/a.png," + FILES + "divorce/myfellingimg/20261217/b.png",
				first.getString("contentImg"));
	}

	@Test
	public void comment() throws Exception {
		ok(call("1012", "{memberId:'" + MINGYUE + "',content:'说得好',type:'1',objectId:'" + ASPIRATION + "'}"));
		// The seed gives this aspiration one comment, so a count of "2" shows the new comment was
		// stored against it.
		assertEquals("2", call("1008", "{aspirationId:'" + ASPIRATION + "'}").getJSONObject("aspirationInfo").getString("commentCount"));
	}

	@Test
	public void userInfoRecordsTheVisit() throws Exception {
		// Income and stature come back as display text, not as the ids stored at registration.
		JSONObject info = ok(call("1013", "{memberId:'" + AFENG + "',whoBeSaw:'" + QINGTIAN + "'}")).getJSONObject("memberInfo");
		assertEquals("晴天", info.getString("memberName"));
		assertEquals("5000-10000元", info.getString("income"));
		assertEquals("合肥", info.getString("city"));
		assertEquals("160-170cm", info.getString("stature"));
		// Viewing a profile also records the visit, so Afeng becomes the first visitor in
		// Qingtian's list.
		assertEquals(AFENG, call("1005", "{memberId:'" + QINGTIAN + "'}").getJSONArray("whoSawMeList").getJSONObject(0).getString("memberId"));
	}

	@Test
	public void upgradeToLifetime() throws Exception {
		// Here 100402 marks a finished upgrade, so ok cannot be used.
		JSONObject response = call("1014", "{memberId:'" + AFENG + "',orderId:'20150116111358',month:'-1'}");
		assertEquals("100402", response.getString("errorCode"));
		assertEquals("1", response.getJSONObject("userInfo").getString("memberLevel"));
		// A lifetime upgrade, month -1, must report more than 98 * 365 = 35,770 remaining days.
		assertTrue(response.getIntValue("memberMsg") > 98 * 365);
	}

	@Test
	public void collectToggles() throws Exception {
		// selfId is the one who collects: Weifeng's collect list gains Mingyue after the first
		// call.
		ok(call("1015", "{memberId:'" + MINGYUE + "',selfId:'" + WEIFENG + "'}"));
		assertEquals(1, call("1020", "{memberId:'" + WEIFENG + "',page:1,rows:5}").getJSONArray("collectList").size());
		ok(call("1015", "{memberId:'" + MINGYUE + "',selfId:'" + WEIFENG + "'}"));
		// The second identical call removes the collect. An empty collect list answers errorCode
		// 10000 instead of an empty array.
		assertEquals("10000", call("1020", "{memberId:'" + WEIFENG + "',page:1,rows:5}").getString("errorCode"));
	}

	@Test
	public void praiseToggles() throws Exception {
		String praise = "{memberId:'" + WEIFENG + "',objectId:'" + MOOD + "',type:'0'}";
		// The seed has one praise on this mood, so the same call takes the count from 1 to 2 and
		// then back to 1.
		ok(call("1016", praise));
		assertEquals("2", call("1010", "{feelingId:'" + MOOD + "'}").getJSONObject("feelingInfo").getString("praiseCount"));
		ok(call("1016", praise));
		assertEquals("1", call("1010", "{feelingId:'" + MOOD + "'}").getJSONObject("feelingInfo").getString("praiseCount"));
	}

	@Test
	public void register() throws Exception {
		// The birthday has single-digit parts and a trailing space; it must come back as
		// 1988-01-11, zero-padded and trimmed.
		ok(call("1017", "{phone:'13000000000',pwd:'234567',memberName:'新人',realName:'新',sex:'0',birthday:'1988-1-11 ',"
				+ "city:'340100',divorceDate:'2014-2-3',incomeId:'2',kidsInfo:'无',statureRangeId:'4',headImgUrl:'20261217/me.png'}"));
		// The new member's id is only known after login, so it is read from there before viewing
		// the member's own profile.
		String id = ok(call("1001", "{phone:'13000000000',pwd:'234567'}")).getJSONObject("userInfo").getString("memberId");
		JSONObject info = call("1013", "{memberId:'" + id + "',whoBeSaw:'" + id + "'}").getJSONObject("memberInfo");
		assertEquals("1988-01-11", info.getString("birthday"));
		assertEquals("2014-02-03", info.getString("divorceDate"));
	}

	@Test
	public void userListNearestFirstWithCollectStatus() throws Exception {
		// The given coordinates decide the order, nearest first. Status shows whether Yuanshan
		// collected each row: Xiaoyu "0", Qingtian "1".
		JSONArray users = ok(call("1018", "{memberId:'" + YUANSHAN + "',page:1,rows:5,latitude:31.86,longitude:117.28}"))
				.getJSONArray("userList");
		assertEquals(5, users.size());
		assertEquals(XIAOYU, users.getJSONObject(0).getString("memberId"));
		assertEquals("0", users.getJSONObject(0).getString("status"));
		assertEquals(QINGTIAN, users.getJSONObject(1).getString("memberId"));
		assertEquals("1", users.getJSONObject(1).getString("status"));
	}

	@Test
	public void myJoin() throws Exception {
		JSONArray activities = ok(call("1019", "{memberId:'" + WEIFENG + "',page:1,rows:5}")).getJSONArray("activityList");
		assertEquals(2, activities.size());
		JSONObject first = activities.getJSONObject(0);
		assertEquals(ASPIRATION, first.getJSONObject("userInfo").getString("feelingId"));
		// Each activity carries its own reply list. The first reply names the member being replied
		// to.
		assertEquals("晴天", first.getJSONArray("replyList").getJSONObject(0).getString("whoBeReplyName"));
	}

	@Test
	public void myCollect() throws Exception {
		JSONArray collected = ok(call("1020", "{memberId:'" + YUANSHAN + "',page:1,rows:5}")).getJSONArray("collectList");
		assertEquals(QINGTIAN, collected.getJSONObject(0).getString("memberId"));
		assertEquals("女", collected.getJSONObject(0).getString("sex"));
	}

	@Test
	public void reply() throws Exception {
		// The new reply follows the one in the seed, which is why index 1 is checked below.
		ok(call("1021", "{objectId:'" + ASPIRATION + "',replyerId:'" + QINGTIAN + "',whoBeReplyId:'" + WEIFENG + "',content:'谢谢',type:'1'}"));
		JSONArray replies = call("1019", "{memberId:'" + QINGTIAN + "',page:1,rows:5}").getJSONArray("activityList")
				.getJSONObject(0).getJSONArray("replyList");
		assertEquals("微风", replies.getJSONObject(1).getString("whoBeReplyName"));
	}

	@Test
	public void verifyCodeIsSentBySms() throws Exception {
		String code = ok(call("1022", "{phone:'13800000002',type:'0'}")).getJSONObject("data").getString("code");
		assertEquals("13800000002\t您的验证码是：" + code, TestDatabase.lastSms());
	}

	@Test
	public void cityList() throws Exception {
		assertEquals("合肥", ok(call("1023", "{provinceId:'67879'}")).getJSONArray("cityList").getJSONObject(0).getString("city"));
	}

	@Test
	public void statureList() throws Exception {
		assertEquals(5, ok(call("1024", null)).getJSONArray("statureList").size());
	}

	@Test
	public void incomeList() throws Exception {
		assertEquals(4, ok(call("1025", null)).getJSONArray("incomeList").size());
	}

	@Test
	public void provinceList() throws Exception {
		// Index 2 of the province list is the same id that cityList above is queried with.
		assertEquals("67879", ok(call("1026", null)).getJSONArray("provinceList").getJSONObject(2).getString("provinceId"));
	}

	@Test
	public void checkVersion() throws Exception {
		// At the default version 1.1 the command answers 80012; only a call at 1.0 gets
		// versionInfo.
		assertEquals("80012", call("1027", null).getString("errorCode"));
		JSONObject info = ok(TestDatabase.call("1027", null, "1.0")).getJSONObject("versionInfo");
		assertEquals(FILES + "divorce/apk/divorce.apk", info.getString("downloadUrl"));
	}

	@Test
	public void suggest() throws Exception {
		ok(call("1028", "{memberId:'" + QINGTIAN + "',content:'很好用'}"));
		// The new suggestion is listed first for its author.
		assertEquals("很好用", call("1033", "{memberId:'" + QINGTIAN + "'}").getJSONArray("suggestList").getJSONObject(0).getString("content"));
	}

	@Test
	public void updateUserInfoChangesOnlyWhatIsSent() throws Exception {
		// Only kidsInfo, incomeId and birthday are sent. memberName must survive unchanged, and
		// incomeId 4 must come back as its display text.
		ok(call("1030", "{memberId:'" + QINGTIAN + "',kidsInfo:'有一个儿子',incomeId:'4',birthday:'1986-4-5 '}"));
		JSONObject info = call("1013", "{memberId:'" + QINGTIAN + "',whoBeSaw:'" + QINGTIAN + "'}").getJSONObject("memberInfo");
		assertEquals("有一个儿子", info.getString("kidsInfo"));
		assertEquals("10000元以上", info.getString("income"));
		assertEquals("1986-04-05", info.getString("birthday"));
		assertEquals("晴天", info.getString("memberName"));
	}

	@Test
	public void memberLevelList() throws Exception {
		JSONArray levels = ok(call("1032", null)).getJSONArray("level");
		assertEquals("-1", levels.getJSONObject(2).getString("month"));
	}

	@Test
	public void suggestList() throws Exception {
		JSONArray list = ok(call("1033", "{memberId:'" + AFENG + "'}")).getJSONArray("suggestList");
		// Index 1 is the seeded suggestion that has a reply, so reply is non-null there.
		assertEquals("感谢建议，下个版本会加上。", list.getJSONObject(1).getString("reply"));
	}

	@Test
	public void agreement() throws Exception {
		assertTrue(ok(call("1034", null)).getString("msg").contains("用户协议"));
	}
}
