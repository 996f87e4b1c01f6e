/*
 * Posts three bad requests to each of the two servlet paths and checks the errorCode field of each
 * JSON reply against AppErrorCode.
 */
package com.evlavik.servlet;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.evlavik.TestServer;
import com.evlavik.model.errorCode.AppErrorCode;

import org.junit.Test;

public class ServletTest {

	private static String errorCode(String reply) {
		return JSON.parseObject(reply).getString("errorCode");
	}

	@Test
	public void bothServletsAnswerAMalformedBodyAMissingParamAndAnUndefinedCommand() throws Exception {
		for (String servlet : new String[] { "do", "doWithoutDes" }) {
			assertEquals(AppErrorCode.INVALID_REQUEST_FORMATTER.getCode(),
					errorCode(TestServer.post(servlet + "?c=1001", "not json")));
			assertEquals(AppErrorCode.INVALID_REQUEST_PARAM.getCode(),
					errorCode(TestServer.post(servlet + "?c=1001", "{\"version\":\"1.1\",\"platform\":\"Android\"}")));
			// The empty body gets the undefined-command code rather than the missing-parameter
			// code, so an unknown command number takes precedence over absent parameters.
			assertEquals(AppErrorCode.UNDEFIND_COMMAND.getCode(), errorCode(TestServer.post(servlet + "?c=9999", "{}")));
		}
	}
}
