package com.evlavik.divorce.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 网络请求：以 UTF-8 JSON 报文 POST 到服务器，返回应答报文。
 */
public class HttpUtil {
	private static final int TIMEOUT = 15000;

	/**
	 * Posts json as the request body and returns the reply body. A server that can't be reached in
	 * time gives a ConnectTimeoutException.
	 */
	public String httpPostData(String url, String json) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		try {
			connection.connect();
		} catch (SocketTimeoutException e) {
			throw new ConnectTimeoutException(url);
		}
		try {
			try (OutputStream out = connection.getOutputStream()) {
				out.write(json.getBytes("UTF-8"));
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream reply = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int read;
				while ((read = in.read(buffer)) != -1) {
					reply.write(buffer, 0, read);
				}
				return reply.toString("UTF-8");
			}
		} finally {
			connection.disconnect();
		}
	}
}
