/*
 * Servlet that follows the same request path as Do: it picks an action by the "c" parameter,
 * passes it the body decoded as UTF-8, and writes the response as UTF-8 JSON while filling one
 * HandlerLog. It differs from Do in three ways. It reads the body as raw bytes through
 * DoHelper.generateByteArray, it reads "c" before the try block, and it sets no request encoding
 * or content type. Its finalResponseHander also maps any other failure during encoding to the
 * ENCRYPT_FAIL code.
 */
package com.evlavik.servlet;

import com.alibaba.fastjson.JSON;
import com.evlavik.action.baseAction.ActionFactory;
import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.common.DateUtil;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.log4j.Logger;

/**
 * Income request servlet
 * 
 * 
 */
public class DoWithoutDes extends HttpServlet {
	 private static final long serialVersionUID = 1L;
  Logger logger = Logger.getLogger(this.getClass().getSimpleName());
  private static final String DES_SECRET_KEY = "CHANGE_ME";
  
  /**
   * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
   */
  protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	  System.out.println(123);
	  doPost(request, response);
  }
  
  /**
   * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
   */
  protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
	  HandlerLog log = new HandlerLog();
	  log.setReqIp(DoHelper.getIpAddr(request));
	  log.setReqUrl(request.getQueryString());
	  // This is read outside the try, so an exception here leaves doPost without producing the
	  // error envelope or the log entry.
	  String type = request.getParameter("c");
	  //0.参数初期化
	  long beginTime = System.currentTimeMillis();
	  ResponseBaseObject commonResponse  = null;
	  try {
		  //1.读取请求包
		  String requestContent = preHandler(request);
		  System.out.println(requestContent);
		  log.setReqPkg(requestContent);
		  //2.初始化相应的Action方法
		  BaseAction<?> controller = ActionFactory.getBizAction(type);
		  //2.1处理业务逻辑
		  commonResponse = controller.businessHandler(requestContent,log);
		  
	  }  catch (ServiceException e) {
		  // As in Do, each catch installs an error envelope and returns, and the finally block
		  // then sends it.
		  commonResponse = new  ResponseBaseObject();
		  commonResponse.setErrorCode(e.getErrorCode().getCode());
		  commonResponse.setErrorMsg(e.getErrorCode().getErrMsg());
		  log.setErrorMsg(e.getMessage());
		  return ;
	  } catch (Exception e) {
		  commonResponse = new  ResponseBaseObject();
		  commonResponse.setErrorCode(AppErrorCode.SERVICE_INNER_EXCEPTION.getCode());
		  commonResponse.setErrorMsg(AppErrorCode.SERVICE_INNER_EXCEPTION.getErrMsg());
		  log.setErrorMsg(ExceptionUtils.getFullStackTrace(e));
		  return ;
	  }finally{
		  //2.2配置返回内容
		  log.setRespPkg(JSON.toJSONString(commonResponse));
		  byte []  responseBytes = finalResponseHander(commonResponse,log);
		    // The length is the UTF-8 byte count, so it matches the bytes actually written rather
		    // than the string's character count.
		    response.setContentLength(responseBytes.length);
			ServletOutputStream stream =  response.getOutputStream();
			stream.write(responseBytes); 
			stream.flush();
			stream.close();
	    	//在Log中打出相关信息
			log.setEndTime(DateUtil.getNowPlusTime());
			// The elapsed time includes writing and closing the output stream.
			log.setTimeUsed(System.currentTimeMillis() - beginTime);//deal with the request's request time
			log.setStatus(commonResponse.getErrorCode());
			logger.info(log.generateXmlFormatter());
	  }
  }
  
  
  
  /**
   * 处理请求包
   * @param request
   * @return 请求包
   * @throws ServiceException
   * @throws UnsupportedEncodingException
   */
  private String preHandler( HttpServletRequest request) throws ServiceException, UnsupportedEncodingException{
	  byte[] postBytes  = null;
	  try {
		  // The body is taken as bytes and decoded once as UTF-8, so any line breaks in the bytes
		  // stay in the string, unlike Do's line-joining reader.
		  postBytes = DoHelper.generateByteArray(request);
	  } catch (IOException e) {
		  // Any read failure is reported to the client as NULL_REQUEST.
		  throw new ServiceException(AppErrorCode.NULL_REQUEST , e.getMessage());
	  }
		return new String(postBytes,"UTF-8");
	 
  }
  
  /**
   * 生成返回包
   * @param response
   * @return 返回包
   */
  private byte[]  finalResponseHander(ResponseBaseObject response,HandlerLog log) {
	  String responseStr = JSON.toJSONString(response);
		// This overwrites the response string doPost logged just before with this same
		// serialization.
		log.setRespPkg(responseStr);
	  byte[] bytes = null;
	  try {
		  bytes = responseStr.getBytes("UTF-8");
	  } catch (UnsupportedEncodingException e) {
		  log.setErrorMsg(ExceptionUtils.getFullStackTrace(e));
		  // If UTF-8 is unavailable, the code switches to UTF8_NOT_SUPPORT and the envelope is
		  // encoded again with the platform default charset.
		  response.setErrorCode(AppErrorCode.UTF8_NOT_SUPPORT.getCode());
		  response.setErrorCode(AppErrorCode.UTF8_NOT_SUPPORT.getCode());
		  bytes = JSON.toJSONString(response).getBytes();
	  } catch (Exception e) {
		  log.setErrorMsg(ExceptionUtils.getFullStackTrace(e));
		  // Any other exception raised while encoding switches the code to ENCRYPT_FAIL, and the
		  // envelope is encoded again in the same way.
		  response.setErrorCode(AppErrorCode.ENCRYPT_FAIL.getCode());
		  response.setErrorCode(AppErrorCode.ENCRYPT_FAIL.getCode());
		  bytes = JSON.toJSONString(response).getBytes();
	  }
	  return bytes;
  }
  
}
