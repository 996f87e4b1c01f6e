/*
 * Servlet entry point that reads a request body and passes it to a business action chosen by the
 * "c" parameter. It writes the action's response back as UTF-8 JSON, and GET is routed through the
 * same POST path. doPost creates one HandlerLog per request, and the action, preHandler and
 * finalResponseHander all write into it. The finally block serializes the response object, writes
 * it, then logs timing and status. Caught failures become a ResponseBaseObject carrying an error
 * code, so the client still receives a JSON body.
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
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
public class Do extends HttpServlet {
	 private static final long serialVersionUID = 1L;
  Logger logger = Logger.getLogger(this.getClass().getSimpleName());
  private static final String DES_SECRET_KEY = "CHANGE_ME";
  
    /**
     * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        doPost(request, response);
    }
    
    /**
     * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
     */
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    	// This log is filled in stages through the whole request and is written out only at the
    	// end of the finally block.
    	HandlerLog log = new HandlerLog();
    	log.setReqIp(DoHelper.getIpAddr(request));
    	log.setReqUrl(request.getQueryString());
    	ResponseBaseObject commonResponse  = null;
    	long beginTime = System.currentTimeMillis();
		try {
			//0.初始设置
			request.setCharacterEncoding("UTF-8");
			response.setContentType("text/html; charset=utf-8");
			//1.预处理
			//1.1读取请求包
			String requestContent = preHandler(request);
			System.out.println(requestContent);
			log.setReqPkg(requestContent);
		   	String type = request.getParameter("c");//取到访问的参数
		   	//1.2根据参数初始化相应的Action方法
			BaseAction<?> controller = ActionFactory.getBizAction(type);
			//2.1处理业务逻辑
			commonResponse = controller.businessHandler(requestContent,log);

		}  catch (ServiceException e) {
			// Each catch replaces the response with an error envelope and returns. The finally
			// block still runs after that return, so the envelope is sent to the client.
			commonResponse = new  ResponseBaseObject();
	    	commonResponse.setErrorCode(e.getErrorCode().getCode());
	        commonResponse.setErrorMsg(e.getErrorCode().getErrMsg());
	        log.setErrorMsg(e.getMessage());
	        return ;
	    } catch (Exception e) {
	    	commonResponse = new  ResponseBaseObject();
	        commonResponse.setErrorCode(AppErrorCode.SERVICE_INNER_EXCEPTION.getCode());
	        commonResponse.setErrorMsg(AppErrorCode.SERVICE_INNER_EXCEPTION.getErrMsg());
	        // Unexpected exceptions reach the client only as the generic inner-exception code,
	        // while the full stack trace goes to the log.
	        log.setErrorMsg(ExceptionUtils.getFullStackTrace(e));
	        return ;
	    }finally{
	    	//2.2配置返回内容
	    	log.setRespPkg(JSON.toJSONString(commonResponse));
	    	byte []  responseBytes = finalResponseHander(commonResponse,log);
	    	//2.3返回包
		    response.setContentLength(responseBytes.length);
			ServletOutputStream stream =  response.getOutputStream();
			stream.write(responseBytes); 
			stream.flush();
			stream.close();
			log.setEndTime(DateUtil.getNowPlusTime());
			// This is measured after the stream is closed, so the time includes writing the
			// response.
			log.setTimeUsed(System.currentTimeMillis() - beginTime);//deal with the request's request time
			System.out.println(commonResponse.getErrorCode());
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
		// The body is read line by line as UTF-8 and the lines are joined with no separator,
		// because readLine drops line terminators. A body "{"a":1,\n"b":2}" comes back as
		// "{"a":1,"b":2}". A read failure becomes GET_INPUT_FAILED.
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(request.getInputStream(), "UTF-8"));
			String lineStr = "";
 			String line = "";
			while ((line = reader.readLine()) != null) {
				lineStr += line;
			}
			return lineStr;
		} catch (IOException e) {
			throw new ServiceException(AppErrorCode.GET_INPUT_FAILED, e.getMessage());
		} finally {
			try {
				if (reader != null) reader.close();
			} catch (IOException e) {
				// An exception thrown from this finally replaces the return value already
				// computed. A close failure therefore surfaces as CLOSE_INPUT_FAILED even when the
				// read succeeded.
				throw new ServiceException(AppErrorCode.CLOSE_INPUT_FAILED, e.getMessage());
			}
		}
	}
    
    /**
     * 生成返回包
     * @param response
     * @return 返回包
     */
     private byte[]  finalResponseHander(ResponseBaseObject response,HandlerLog log) {
		// The response is serialized once, and that exact string is recorded in the log,
		// overwriting the value doPost set just before.
		String responseStr = JSON.toJSONString(response);
		log.setRespPkg(responseStr);
		byte[] bytes = null;
	 	try {
		 	bytes = responseStr.getBytes("UTF-8");
	 	} catch (UnsupportedEncodingException e) {
			log.setErrorMsg(ExceptionUtils.getFullStackTrace(e));
	 		// If UTF-8 is unavailable, the code switches to UTF8_NOT_SUPPORT and the envelope is
	 		// serialized again and encoded with the platform default charset.
	 		response.setErrorCode(AppErrorCode.UTF8_NOT_SUPPORT.getCode());
	 	 	response.setErrorCode(AppErrorCode.UTF8_NOT_SUPPORT.getCode());
	 	 	bytes = JSON.toJSONString(response).getBytes();
	 	}
	 	return bytes;
	 }
    
}
