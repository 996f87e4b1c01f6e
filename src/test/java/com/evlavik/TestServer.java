package com.evlavik;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The web app (src/main/webapp) in an embedded Jetty on a free port, started once per test run.
 */
public class TestServer {
	private static Server server;
	private static String base;

	public static synchronized String base() throws Exception {
		if (server == null) {
			server = new Server(0);
			WebAppContext app = new WebAppContext("src/main/webapp", "/divorce_interface");
			app.setParentLoaderPriority(true);
			server.setHandler(app);
			server.start();
			base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/";
		}
		return base;
	}

	/** POSTs a JSON body to a servlet path of the app, as the client does, and returns the reply. */
	public static String post(String path, String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(base() + "divorce_interface/" + path).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			in.transferTo(reply);
			return reply.toString("UTF-8");
		}
	}
}
