/*
 * Stand-in for the SMS gateway that GetVerifyCodeAction sends verify codes through; the real
 * gateway can't be had here. A tiny HTTP server: it takes the form POST the action makes
 * (username, password, mobile, content), checks the account, appends "mobile<TAB>content" to an
 * outbox file and answers "success" (a wrong account is answered "account error").
 *
 * Start: java -cp target/classes sms.SmsGateway <port> <outbox file> <username> <password>
 */
package sms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

public class SmsGateway {
	private final Path outbox;
	private final String username;
	private final String password;

	public SmsGateway(Path outbox, String username, String password) {
		this.outbox = outbox;
		this.username = username;
		this.password = password;
	}

	public HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", this::handle);
		server.start();
		return server;
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String answer;
		if (username.equals(form.get("username")) && password.equals(form.get("password"))) {
			String line = form.get("mobile") + "\t" + form.get("content") + System.lineSeparator();
			Files.write(outbox, line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			answer = "success";
		} else {
			answer = "account error";
		}
		byte[] reply = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	public static void main(String[] args) throws IOException {
		new SmsGateway(Paths.get(args[1]), args[2], args[3]).start(Integer.parseInt(args[0]));
	}
}
