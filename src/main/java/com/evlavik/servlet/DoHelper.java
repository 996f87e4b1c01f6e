package com.evlavik.servlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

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
		InputStream in = request.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		while ((read = in.read(buffer)) != -1) {
			body.write(buffer, 0, read);
		}
		return body.toByteArray();
	}
}
