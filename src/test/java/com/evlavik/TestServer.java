package com.evlavik;

import org.apache.ftpserver.impl.DefaultFtpServer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandler;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.server.handler.ResourceHandler;
import org.eclipse.jetty.webapp.WebAppContext;

import ftp.FtpHost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The web app (src/main/webapp) in an embedded Jetty on a free port, started once per test run,
 * with the FTP server's folder (FILES) at /files; the FTP server itself is started by ftp().
 */
public class TestServer {
	public static final File FILES = new File("target/test-files");
	private static Server server;
	private static String base;
	private static int ftpPort;

	public static synchronized String base() throws Exception {
		if (server == null) {
			server = new Server(0);
			WebAppContext app = new WebAppContext("src/main/webapp", "/divorce_interface");
			app.setParentLoaderPriority(true);
			ResourceHandler files = new ResourceHandler();
			files.setResourceBase(FILES.getAbsolutePath());
			ContextHandler filesContext = new ContextHandler("/files");
			filesContext.setHandler(files);
			server.setHandler(new ContextHandlerCollection(app, filesContext));
			server.start();
			base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/";
		}
		return base;
	}

	/** The FTP server (the client's account) on a free port, its home FILES; returns the port. */
	public static synchronized int ftp() throws Exception {
		if (ftpPort == 0) {
			DefaultFtpServer ftp = (DefaultFtpServer) FtpHost.start(0, FILES, "FTP_USERNAME", "FTP_PASSWORD");
			ftpPort = ftp.getListener("default").getPort();
		}
		return ftpPort;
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
