/*
 * Sends a six-digit SMS code to a phone and returns the code in the response. The request type
 * picks the rule: "0" refuses a phone that is already registered, "1" refuses one that is not, and
 * any other value goes straight to sending. send reads the gateway URL, account, password and
 * timeout from the dictionary, posts a URL-encoded form and returns the gateway's trimmed reply.
 * Only a reply equal to Constant.SUCCESS counts as sent; anything else, including an I/O failure,
 * yields REQUEST_MSG_FAIL.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.Constant;
import com.evlavik.dao.DictornaryDao;
import com.evlavik.dao.UserInfoDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.verifyCode.VerifyCodeRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.verifyCode.VerifyCodeObject;
import com.evlavik.model.response.verifyCode.VerifyCodeResponseObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * 获取验证码：type "0" 注册，"1" 找回密码。验证码经短信平台发送。
 */
public class GetVerifyCodeAction extends BaseAction<VerifyCodeRequestObject> {

	@Override
	protected void doBusiness(VerifyCodeRequestObject request, ResponseBaseObject response) throws ServiceException {
		VerifyCodeResponseObject vcResponseObject = (VerifyCodeResponseObject) response;
		vcResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		vcResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();
		String phone = request.getParam().getPhone();
		// The phone lookup runs for every type, including types that neither branch checks.
		boolean registered = UserInfoDao.checkPhoneIfAlreadyExist(phone) > 0;
		if ("0".equals(request.getParam().getType()) && registered) {
			vcResponseObject.setErrorCode(AppErrorCode.PHONE_REG_ALREADY.getCode());
			vcResponseObject.setErrorMsg(AppErrorCode.PHONE_REG_ALREADY.getErrMsg());
		} else if ("1".equals(request.getParam().getType()) && !registered) {
			vcResponseObject.setErrorCode(AppErrorCode.PHONE_REG_NEVER.getCode());
			vcResponseObject.setErrorMsg(AppErrorCode.PHONE_REG_NEVER.getErrMsg());
		} else {
			// nextInt(1000000) gives 0 to 999999, and %06d pads it to six digits, so 4271 becomes
			// "004271".
			String code = String.format("%06d", new SecureRandom().nextInt(1000000));
			String answer;
			try {
				answer = send(phone, "您的验证码是：" + code);
			} catch (IOException e) {
				// The stack trace goes to the request log, and the null answer makes the equals
				// test below fail, so a network error reports REQUEST_MSG_FAIL instead of
				// propagating.
				log.setErrorMsg(ExceptionUtils.getFullStackTrace(e));
				answer = null;
			}
			if (Constant.SUCCESS.equals(answer)) {
				VerifyCodeObject data = new VerifyCodeObject();
				// The code is put in the response only after the gateway has answered with the
				// success value.
				data.setCode(code);
				vcResponseObject.setData(data);
			} else {
				vcResponseObject.setErrorCode(AppErrorCode.REQUEST_MSG_FAIL.getCode());
				vcResponseObject.setErrorMsg(AppErrorCode.REQUEST_MSG_FAIL.getErrMsg());
			}
		}
		// The recorded time includes the SMS round trip as well as the phone lookup.
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime));
	}

	/**
	 * Posts the message to the SMS gateway named by the dictionary (MSG_URL, its account and
	 * MSG_TIME_OUT in milliseconds) and returns the gateway's answer.
	 */
	private String send(String phone, String content) throws ServiceException, IOException {
		// The dictionary value must parse as a decimal integer; the same number of milliseconds
		// bounds both connecting and reading.
		int timeout = Integer.parseInt(DictornaryDao.queryByCode(Constant.MSG_TIME_OUT));
		// Every field is URL-encoded as UTF-8, so the Chinese message text and any reserved
		// characters survive in the form body.
		String form = "username=" + URLEncoder.encode(DictornaryDao.queryByCode(Constant.USERNAME), Constant.UTF8)
				+ "&password=" + URLEncoder.encode(DictornaryDao.queryByCode(Constant.PASSWORD), Constant.UTF8)
				+ "&mobile=" + URLEncoder.encode(phone, Constant.UTF8)
				+ "&content=" + URLEncoder.encode(content, Constant.UTF8);
		HttpURLConnection connection = (HttpURLConnection) new URL(DictornaryDao.queryByCode(Constant.MSG_URL)).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		// Enabling output and then writing the body makes HttpURLConnection send the request as a
		// POST.
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		// The output stream is closed before the input stream is opened, so the whole body is sent
		// before the reply is read.
		try (OutputStream out = connection.getOutputStream()) {
			out.write(form.getBytes(Constant.UTF8));
		}
		// getInputStream throws IOException for an HTTP error status, which doBusiness treats as a
		// failed send; the reply is trimmed so a trailing newline does not spoil the comparison
		// with Constant.SUCCESS.
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), Constant.UTF8).trim();
		} finally {
			// The connection is released whether reading succeeded or threw.
			connection.disconnect();
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return VerifyCodeRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new VerifyCodeResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(VerifyCodeRequestObject request) throws ServiceException {
		// A type must be present, although only "0" and "1" get a registration check.
		return request != null && request.getParam() != null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& !StringUtils.isEmpty(request.getParam().getPhone())
				&& !StringUtils.isEmpty(request.getParam().getType());
	}

}
