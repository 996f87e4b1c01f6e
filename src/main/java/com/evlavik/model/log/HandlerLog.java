/*
 * Collects the fields of one request through setters only and turns them into one XML string.
 * Nothing reads the fields back except generateXmlFormatter.
 */
package com.evlavik.model.log;

/**
 * What one request did, filled in by the servlet and the action and written to the log as XML.
 */
public class HandlerLog {
	private String reqIp;
	private String reqUrl;
	private String reqPkg;
	private String respPkg;
	private String errorMsg;
	private String endTime;
	private String status;
	private String dbTimeUsed;
	/**
	 * Kept as a long, unlike dbTimeUsed, which is already text.
	 */
	private long timeUsed;

	public void setReqIp(String reqIp) {
		this.reqIp = reqIp;
	}

	public void setReqUrl(String reqUrl) {
		this.reqUrl = reqUrl;
	}

	public void setReqPkg(String reqPkg) {
		this.reqPkg = reqPkg;
	}

	public void setRespPkg(String respPkg) {
		this.respPkg = respPkg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setDbTimeUsed(String dbTimeUsed) {
		this.dbTimeUsed = dbTimeUsed;
	}

	public void setTimeUsed(long timeUsed) {
		this.timeUsed = timeUsed;
	}

	/**
	 * Elements come in a fixed order, with status before errorMsg. Null strings are left out, but
	 * timeUsed is a primitive and always appears. For example, setting only status "ok" and
	 * timeUsed 12 gives <log><status>ok</status><timeUsed>12</timeUsed></log>.
	 */
	public String generateXmlFormatter() {
		StringBuilder xml = new StringBuilder("<log>");
		element(xml, "reqIp", reqIp);
		element(xml, "reqUrl", reqUrl);
		element(xml, "reqPkg", reqPkg);
		element(xml, "respPkg", respPkg);
		element(xml, "status", status);
		element(xml, "errorMsg", errorMsg);
		element(xml, "endTime", endTime);
		element(xml, "dbTimeUsed", dbTimeUsed);
		element(xml, "timeUsed", String.valueOf(timeUsed));
		return xml.append("</log>").toString();
	}

	private static void element(StringBuilder xml, String name, String value) {
		if (value == null) {
			return;
		}
		xml.append('<').append(name).append('>').append(value).append("</").append(name).append('>');
	}
}
