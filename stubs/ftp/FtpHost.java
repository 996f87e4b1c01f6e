/*
 * Hosts the FTP server that the client's FtpUtil uploads photos to, with Apache FtpServer: one
 * account with write access, whose home is the folder that the web server serves at RESOURCE_PATH
 * (so an uploaded photo comes back as an image URL). The folders the client uploads into
 * (divorce/memberimg, myfellingimg, aspirationimg) are made if missing.
 *
 * Start: java -cp ... ftp.FtpHost <port> <root folder> <username> <password>
 */
package ftp;

import java.io.File;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class FtpHost {

	public static FtpServer start(int port, File root, String username, String password) throws FtpException {
		for (String folder : new String[] { "memberimg", "myfellingimg", "aspirationimg" }) {
			new File(root, "divorce/" + folder).mkdirs();
		}
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setPort(port);
		factory.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName(username);
		user.setPassword(password);
		user.setHomeDirectory(root.getAbsolutePath());
		user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
		factory.getUserManager().save(user);
		FtpServer server = factory.createServer();
		server.start();
		return server;
	}

	public static void main(String[] args) throws FtpException {
		start(Integer.parseInt(args[0]), new File(args[1]), args[2], args[3]);
	}
}
