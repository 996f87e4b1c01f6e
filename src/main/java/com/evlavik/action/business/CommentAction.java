/*
 * Stores one comment built from the request parameters. Validation requires version, platform,
 * memberId, content, type and objectId. doBusiness hands the whole parameter object to
 * CommentDao.insertRecord. The response keeps the success code unless the insert returns 0, in
 * which case the comment-failed code is set. No id or copy of the stored comment is returned.
 */
package com.evlavik.action.business;

import com.evlavik.action.baseAction.BaseAction;
import com.evlavik.dao.CommentDao;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.comment.CommentRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.comment.CommentResponseObject;

import org.apache.commons.lang.StringUtils;

public class CommentAction extends BaseAction<CommentRequestObject> {

	@Override
	protected void doBusiness(CommentRequestObject request,	ResponseBaseObject response) throws ServiceException {
		CommentResponseObject commentResponseObject = (CommentResponseObject)response;
		commentResponseObject.setErrorCode(AppErrorCode.SUCCESS.getCode());
		commentResponseObject.setErrorMsg(AppErrorCode.SUCCESS.getErrMsg());
		long beginTime = System.currentTimeMillis();
		// The param goes to the DAO unchanged. type and objectId are checked here only for being
		// non-empty, not against any set of allowed values.
		int flag = CommentDao.insertRecord(request.getParam());
		// The timing covers only the insert.
		log.setDbTimeUsed(String.valueOf(System.currentTimeMillis() - beginTime));
		// As in the collect switch, only 0 counts as failure; positive or negative results keep
		// success.
		if(flag==0){
			commentResponseObject.setErrorCode(AppErrorCode.COMMENT_FAILED.getCode());
			commentResponseObject.setErrorMsg(AppErrorCode.COMMENT_FAILED.getErrMsg());
		}
	}

	@Override
	protected Class<? extends RequestBaseObject> getRequestObject() {
		return CommentRequestObject.class;
	}

	@Override
	protected ResponseBaseObject getResponseObject() {
		return new CommentResponseObject();
	}

	@Override
	protected boolean isAppRequestValid(CommentRequestObject request)
			throws ServiceException {
		// Each required field must be non-empty, but a content made only of spaces still passes,
		// since isEmpty does not trim.
		return request != null && request.getParam()!=null
				&& !StringUtils.isEmpty(request.getVersion())
				&& !StringUtils.isEmpty(request.getPlatform())
				&& !StringUtils.isEmpty(request.getParam().getMemberId())
				&& !StringUtils.isEmpty(request.getParam().getContent())
				&& !StringUtils.isEmpty(request.getParam().getType())
				&& !StringUtils.isEmpty(request.getParam().getObjectId());
	}

}
