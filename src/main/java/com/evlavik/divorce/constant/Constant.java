/*
 * Holds process-wide values shared by the request builders: the server base URL, the platform name
 * and client version stamped into every request body, two user-facing error messages, a success
 * code string, a change flag, four-digit interface codes from 1001 to 1034, and a page size of 5
 * rows. Every field is public static and not final, so any class can read or reassign them at
 * runtime, and every later reader sees the new value.
 */
package com.evlavik.divorce.constant;

/**
 * Description: 全局静态常量
 */

public class Constant {
	/**
	 * Resolved once, when the class is initialised, from the divorce.pathurl system property, with
	 * the built-in default as fallback; setting the property after Constant is first loaded does
	 * not change this field.
	 */
	public static String PATHURL = System.getProperty("divorce.pathurl", "http://203.0.113.10/divorce_interface/do?c=");
    /**
     * Passed to setPlatform by each request builder in the dao.loginreg package.
     */
    public static String ANDROID = "Android";

	/**
	 * Sent as the version field in each request body built in dao.loginreg, alongside ANDROID.
	 */
	public static String VERSION = "1.1";

	public static String REQUESTTIMEOUT = "请求超时";
	
	public static String notNetConnect = "没有网络连接";
	
	/**
	 * Kept as a String so the leading zeros survive; an int would lose them.
	 */
	public static String SUCCESS = "00000";
	
	/**
	 * Starts false and is not final, so its value is whatever code last assigned to it.
	 */
	public static boolean isChange = false;// 是否允许改变

	/**
	 * 登录接口
	 * */
	public static String LOGININTERFACE = "1001";

	/**
	 * 修改密码接口
	 * 
	 * */
	public static String CHANGEPWDINTERFACE = "1002";
	
	/**
	 * 忘记密码接口
	 * */
	public static String FORGOTPWDINTERFACE = "1003";

    /**
     * 广告列表接口
     * */
    public static String ADVERTISINGLISTINTERFACE = "1004";

	/**
	 * 谁看过我的接口
	 * */
	public static String WHOREADMYLISTINTERFACE = "1005";

	/**
	 * 谁看过我详情接口
	 * */
	public static String WHOREADMYDETAILSINTERFACE = "1006";
	
	/**
	 * 思念列表接口
	 * */
	public static String LOVEEAGERLISTINTERFACE = "1007";
	
	/**
	 * 思念详情
	 * */
	public static String LOVEEAGERDETAILSINTERFACE = "1008";
	
	/**
	 * 心情日记列表接口
	 * */
	public static String MOODDIARYLISTINTERFACE = "1009";
	
	/**
	 * 心情日记详情接口
	 * */
	public static String MOODDIARYDETAILSINTERFACE = "1010";
	
	/**
	 * 发布接口
	 * */
	public static String RELEASEINTERFACE = "1011";
	
	/**
	 * 评论接口
	 * */
	public static String COMMENTSINTERFACE = "1012";
	
	/**
	 * 个人信息接口
	 * */
	public static String PERSONALDATAINTERFACE = "1013";
	
	/**
	 * 升级VIP接口
	 * */
	public static String UPGRADEVIPINTERFACE = "1014";
	
	/**
	 * 收藏接口
	 * */
	public static String COLLECTIONINTERFACE = "1015";
	
	/**
	 * 快速点赞接口
	 * */
	public static String SOMEPRAISEINTERFACE = "1016";
	
	/**
	 * 注册接口
	 * */
	public static String REGISTERINTERFACE = "1017";
	
	/**
	 * 非常完美的那个TA接口
	 * */
	public static String LISTUSERINTERFACE = "1018";
	
	/**
	 * 我参与接口
	 * */
	public static String PARTININTERFACE = "1019";
	
	/**
	 * 我的收藏接口
	 * */
	public static String MYCOLLECTIONINTERFACE = "1020";
	
	/**
	 * 回复列表接口
	 * */
	public static String REPLYINTERFACE = "1021";
	
	/**
	 * 获取验证码接口
	 * */
	public static String GETVERIFICATIONCODEINTERFACE = "1022";
	
	/**
	 * 城市列表接口
	 * 
	 * */
	public static String CITYLISTINTERFACE = "1023";
	
	/**
	 * 身高列表接口
	 * */
	public static String HEIGHTLISTINTERFACE = "1024";
	
	/**
	 * 月收入标准接口
	 * */
	public static String MONTHLYINCOMELISTINTERFACE = "1025";
	
	/**
	 * 州省列表
	 * */
	public static String STATELISTINTERFACE = "1026";
	
	/**
	 * 检查更新接口
	 * */
	public static String CHECKUPDATEINTERFACE = "1027";
	
	/**
	 * 意见回馈接口
	 * */
	public static String FEEDBACKINTERFACE = "1028";
	
	/**
	 * 关于我们接口
	 * */
	public static String ABOUTOURINTERFACE = "1029";
	
	/**
	 * 修改个人资料接口
	 * */
	public static String MODIFYDATAINTERFACE = "1030";
	
	/**
     *官方电话
     * */
	public static String GETORGERNUMBER ="1031";

	/**
	 * 升级会员接口
	 * */
	public static String UPGRADEVIP ="1032";
	
	/**
	 * 意见反馈
	 * */
	public static String IDEAANDFEEDBACK ="1033";
	
	
	/**
	 * 交易细节
	 * */
	public static String DEALDETAIL ="1034";
	
	
	/**
	 * 每页的数据条数
	 * */
	public static int rows = 5;
}
