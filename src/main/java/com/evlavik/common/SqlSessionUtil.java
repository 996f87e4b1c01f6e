package com.evlavik.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;

/**
 * Builds the one MyBatis session factory from mybatis-config.xml. The connection settings come
 * from db.properties; a system property of the same name (db.url, db.user, db.password) wins.
 */
public class SqlSessionUtil {
	private static SqlSessionFactory sessionFactory;

	public static synchronized SqlSessionFactory getSessionFactory() throws IOException {
		if (sessionFactory == null) {
			Properties settings = new Properties();
			try (InputStream in = Resources.getResourceAsStream("db.properties")) {
				settings.load(in);
			}
			for (String key : settings.stringPropertyNames()) {
				settings.setProperty(key, System.getProperty(key, settings.getProperty(key)));
			}
			try (InputStream config = Resources.getResourceAsStream("mybatis-config.xml")) {
				sessionFactory = new SqlSessionFactoryBuilder().build(config, settings);
			}
		}
		return sessionFactory;
	}
}
