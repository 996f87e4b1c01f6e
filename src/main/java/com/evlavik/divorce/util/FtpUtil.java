/*
 * Uploads a list of local files to an FTP server into a directory named by the caller, and returns
 * the stored names. The host and port come from system properties with defaults. The client
 * connects, logs in, switches to binary passive mode, enters the directory, then streams each file
 * in turn. The finally block logs out and disconnects on every path.
 */
package com.evlavik.divorce.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FtpUtil
{
	// files:要上传的文件，以一个对象集合形式传进来；
	//dialog:区别标签，以此标签在服务器上创建并进入存储目录；
	//返回的是一个list<String>类型的图片存储的名字，登录失败时返回null
	public static List<String> ftpupload(List<File> files,String dialog)
	{
		List<String> liststring = new ArrayList<String>();
		FTPClient ftpClient = new FTPClient();
		try
		{
			String hostname = System.getProperty("divorce.ftp.host", "203.0.113.10");
			int port = Integer.getInteger("divorce.ftp.port", 2122);
			String username = "FTP_USERNAME";
			String password = "FTP_PASSWORD";
            // Set before connect so directory and file names go over the control channel in GBK.
            ftpClient.setControlEncoding("GBK");
			ftpClient.connect(hostname, port);
			boolean login = ftpClient.login(username, password);
			int reply = ftpClient.getReplyCode();
			// Both a successful login and a positive reply code are needed; otherwise null is
			// returned, and the finally block still closes the session.
			if (login && FTPReply.isPositiveCompletion(reply))
			{
				// 上传二进制文件
				ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
				ftpClient.enterLocalPassiveMode();
				// The result of makeDirectory is ignored, so an existing directory does not stop
				// the upload.
				ftpClient.makeDirectory(dialog);
				ftpClient.changeWorkingDirectory(dialog);
				for (int i = 0; i < files.size(); i++) {
					try (FileInputStream fileupload = new FileInputStream(files.get(i))) {
						// The stored name is a random UUID followed directly by the original name,
						// for example "<36-char uuid>photo.jpg".
						String uuid = UUID.randomUUID().toString();
						uuid = uuid+files.get(i).getName();
						// A refused store becomes an IOException carrying the server reply, which
						// is rethrown as a RuntimeException, so names already collected are not
						// returned.
						if (!ftpClient.storeFile(uuid, fileupload)) {
							throw new IOException(ftpClient.getReplyString());
						}
						liststring.add(uuid);
					}
				}
			} else
			{
				return null;
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			throw new RuntimeException("FTP客户端出错！", e);
		}
		finally
		{
			try
			{
				if (ftpClient.isConnected()) {
					ftpClient.logout();
					ftpClient.disconnect();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
				throw new RuntimeException("关闭FTP连接发生异常！", e);
			}
		}
		return liststring;
	}
}
