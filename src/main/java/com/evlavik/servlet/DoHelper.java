package com.evlavik.servlet;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

public class DoHelper {
	/**
	 * The client's address, as the connection's peer.
	 */
	public static String getIpAddr(HttpServletRequest request) {
		return request.getRemoteAddr();
	}

	/**
	 * The whole request body as it came.
	 */
	public static byte[] generateByteArray(HttpServletRequest request) throws IOException {
		return request.getInputStream().readAllBytes();
	}
}
