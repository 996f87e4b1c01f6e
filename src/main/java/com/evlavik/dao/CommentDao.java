/*
 * Inserts comments through CommentMapper on a dedicated session. It commits before returning the
 * affected-row count, so the insert persists when finally closes the session, and it wraps any
 * failure as CONNECT_DB_FAIL.
 */
package com.evlavik.dao;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.comment.CommentMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.comment.CommentParamObject;

import org.apache.ibatis.session.SqlSession;

/** 
 * @ClassName: CommentDao
 * @Description: 
 * 		 世界评论数据库操作类
 */
public class CommentDao {

	/**
	 * @throws ServiceException
	 * @MethodName: insertRecord
	 * @Description: 
	 * 		添加记录
	 * @param param
	 */
	public static int insertRecord(CommentParamObject param) throws ServiceException {
		SqlSession session = null;
		try {
			session = SqlSessionUtil.getSessionFactory().openSession();
			CommentMapper coMapper = session.getMapper(CommentMapper.class);
			int flag = coMapper.insertRecord(param);
			// Without this commit, the non-auto-commit session would drop the row on close.
			session.commit();
			return flag;
		} catch (Exception e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
		} finally{
			if(session != null) session.close();
		}
	}
}
