/*
 * Shared string constants. Some are literal flag values ("1" and "0"), and others are lookup codes
 * passed to DictornaryDao.queryByCode to read configured paths and settings.
 */
package com.evlavik.common;

/** 
 * @ClassName: Constant 
 * @Description: 公共变量类
 */
public class Constant {
	public static final String TRUE = "1";// 真
	/**
	 * ZERO and FALSE are both "0", so a comparison cannot tell them apart.
	 */
	public static final String ZERO = "0";// 零
	public static final String FALSE = "0";// 假
	public static final String UTF8 = "UTF-8";// utf-8格式
	public static final String FTP_NAME = "FTP_NAME";// ftp账号
	public static final String FTP_PWD = "FTP_PWD";// ftp密码
	public static final String FTP_PATH = "FTP_PATH";// ftp路径
	public static final String FTP_PORT = "FTP_PORT";// ftp端口
	/**
	 * RESOURCE_PATH and MEMBER_PATH are read in that order and concatenated to form the prefix for
	 * head image paths.
	 */
	public static final String RESOURCE_PATH = "RESOURCE_PATH";
	public static final String MEMBER_PATH = "MEMBER_PATH";
	public static final String APK_PATH = "APK_PATH";// apk存放路径
	public static final String FEELING_PATH = "FEELING_PATH";// feeling存放路径
	public static final String ASPIRATION_IMG = "ASPIRATION_IMG";// aspiration_img存放路径
	public static final String AGREEMENT = "AGREEMENT";
	public static final String MEMBERPRICE = "MEMBERPRICE";// 会员价格
	public static final String ADV_PATH = "ADV_PATH";// adv存放路径
	public static final String IOS = "IOS";
	/**
	 * The value is mixed case while IOS is upper case, so case-sensitive comparisons must match
	 * each spelling exactly.
	 */
	public static final String ANDROID = "Android";
	public static final String MSG_TIME_OUT = "MSG_TIME_OUT";
	public static final String MSG_URL = "MSG_URL";
	public static final String USERNAME = "username";//短信平台用户名
	public static final String PASSWORD = "password";//短信平台密码
	public static final String SUCCESS = "success";
	public static final String UPDATE = "update";
	public static final String INSERT = "insert";
}
