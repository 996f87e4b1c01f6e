/*
 * Template for every request handler: businessHandler parses the JSON text into the subclass's
 * request type, checks it, runs the business step and returns a response object the subclass
 * created. Subclasses supply the request class, a fresh response object, the validity check and
 * the business logic. An invalid request skips doBusiness and validateResponse and comes back
 * carrying INVALID_REQUEST_PARAM.
 */
package com.evlavik.action.baseAction;

import com.alibaba.fastjson.JSON;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.log.HandlerLog;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * 所有Action的基类，包含三个方法：
 *
1、请求报文反序列化方法deSerializeAppRequest；

2、请求报文校验方法isAppRequestValid；

3、处理报文内容doBusiness、将具体业务逻辑按照实际业务分为多个不同的XXXAction，基类约束他们的行为；此处还需要一个处理结果返回响应报文的方法
 */
public abstract class BaseAction<T extends RequestBaseObject>{

    /**
     * This is overwritten at the start of each businessHandler call so the abstract hooks can log,
     * which means an instance serves one request at a time.
     */
    protected HandlerLog log;

    public ResponseBaseObject businessHandler(String request, HandlerLog log) throws ServiceException {

        this.log = log;
        //1、反序列化接收到的请求报文
        T appRequestObject = (T) deSerializeAppRequest(request);
        // The response is created before validation so that an invalid request still gets the
        // subclass's response type, with only the error fields filled.
        ResponseBaseObject response = getResponseObject();
        boolean isNotValid = !isAppRequestValid(appRequestObject);
        //判断请求是否合法
        if (isNotValid)
        {
            response.setErrorCode(AppErrorCode.INVALID_REQUEST_PARAM.getCode());
            response.setErrorMsg(AppErrorCode.INVALID_REQUEST_PARAM.getErrMsg());
        }
        else
        {
            //处理请求
            doBusiness(appRequestObject, response);
            //验证响应
            validateResponse(response);
        }
        //3、将应答对象返回，提取到主程序中返回
        return response;
    }

    /**
     * 验证最终响应对象的合法性
     * @param response
     */
    protected void validateResponse(ResponseBaseObject response) {
    }

    protected Object deSerializeAppRequest(String request) throws ServiceException
    {
        Object object;
        try
        {
            object = JSON.parseObject(request, this.getRequestObject());
        }
        catch(Exception e)
        {
            // Malformed JSON gets no response object; instead it leaves as a ServiceException
            // carrying INVALID_REQUEST_FORMATTER and the parser's message.
            throw new ServiceException(AppErrorCode.INVALID_REQUEST_FORMATTER, e.getMessage());
        }
        return object;
    }
    protected abstract boolean isAppRequestValid(T requestObject) throws ServiceException;

    protected abstract void doBusiness(T request, ResponseBaseObject response) throws ServiceException;

    protected abstract Class<? extends RequestBaseObject> getRequestObject();

    protected abstract ResponseBaseObject getResponseObject();
}
