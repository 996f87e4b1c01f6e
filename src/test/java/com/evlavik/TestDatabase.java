package com.evlavik;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.action.baseAction.ActionFactory;
import com.evlavik.common.SqlSessionUtil;
import com.evlavik.model.log.HandlerLog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import sms.SmsGateway;

/**
 * The test database (db.url, set by surefire) reloaded from schema.sql and seed.sql, with the SMS
 * gateway stand-in running on a free port and named by MSG_URL.
 */
public class TestDatabase {
	private static Path outbox;
	private static String smsUrl;

	public static void reset() throws Exception {
		if (outbox == null) {
			outbox = Files.createTempFile("sms-outbox", ".txt");
			int port = new SmsGateway(outbox, "divorce", "sms-secret").start(0).getAddress().getPort();
			smsUrl = "http://localhost:" + port + "/";
		}
		try (Connection connection = SqlSessionUtil.getSessionFactory().getConfiguration().getEnvironment()
				.getDataSource().getConnection(); Statement statement = connection.createStatement()) {
			connection.setAutoCommit(true);
			for (String script : new String[] { "schema.sql", "seed.sql" }) {
				for (String sql : resource(script).split(";\\s*\\n")) {
					if (!sql.isBlank()) {
						statement.execute(sql);
					}
				}
			}
			execute(connection, "UPDATE dictionary SET value = ? WHERE code = 'MSG_URL'", smsUrl);
		}
	}

	/** Runs one statement with its values as parameters. */
	public static void execute(String sql, Object... values) throws Exception {
		try (Connection connection = SqlSessionUtil.getSessionFactory().getConfiguration().getEnvironment()
				.getDataSource().getConnection()) {
			connection.setAutoCommit(true);
			execute(connection, sql, values);
		}
	}

	private static void execute(Connection connection, String sql, Object... values) throws Exception {
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				statement.setObject(i + 1, values[i]);
			}
			statement.executeUpdate();
		}
	}

	/** The first column of the first row that a query gives. */
	public static String query(String sql) throws Exception {
		try (Connection connection = SqlSessionUtil.getSessionFactory().getConfiguration().getEnvironment()
				.getDataSource().getConnection(); ResultSet rows = connection.createStatement().executeQuery(sql)) {
			return rows.next() ? rows.getString(1) : null;
		}
	}

	/** The last message the SMS gateway took, as "phone<TAB>text". */
	public static String lastSms() throws Exception {
		String[] lines = Files.readString(outbox).split("\\R");
		return lines[lines.length - 1];
	}

	/** Runs a command through ActionFactory and businessHandler with the given param, as the servlet does. */
	public static JSONObject call(String command, String param) throws Exception {
		return call(command, param, "1.1");
	}

	public static JSONObject call(String command, String param, String version) throws Exception {
		String request = "{\"version\":\"" + version + "\",\"platform\":\"Android\"" + (param == null ? "" : ",\"param\":" + param) + "}";
		return JSON.parseObject(JSON.toJSONString(ActionFactory.getBizAction(command).businessHandler(request, new HandlerLog())));
	}

	private static String resource(String name) throws Exception {
		try (InputStream in = TestDatabase.class.getClassLoader().getResourceAsStream(name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
