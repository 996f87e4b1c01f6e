/*
 * Read-only access for wishes: a paged list, one wish's details and its comments. Each method
 * opens and closes its own MyBatis session, so calls share no session. Any exception, including
 * query errors as well as connection errors, is rethrown as CONNECT_DB_FAIL with the original
 * message. There is no commit, since nothing is written.
 */
package com.evlavik.dao;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.aspiration.AspirationMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.aspirationInfo.AspirationInfoParamObject;
import com.evlavik.model.response.aspirationInfo.ApComment;
import com.evlavik.model.response.aspirationInfo.AspirationInfo;
import com.evlavik.model.response.aspirationList.AspirationList;

import java.util.List;

import org.apache.ibatis.session.SqlSession;

/** 
 * @ClassName: AspirationDao
 * @Description: 
 * 		 心愿数据库操作类
 */
public class AspirationDao {

	/**
	 * @throws ServiceException
	 * @MethodName: findAspirationList
	 * @Description: 
	 * 		查询心愿列表
	 */
	public static List<AspirationList> findAspirationList(
			int start,int end,String userId,String constUserId) throws ServiceException {
		SqlSession session = null;
		try {
			session = SqlSessionUtil.getSessionFactory().openSession();
			AspirationMapper apMapper = session.getMapper(AspirationMapper.class);
			// start and end go to the mapper unchanged, with no range check here.
			return apMapper.queryApList(start,end,userId,constUserId);
		} catch (Exception e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
		} finally{
			if(session != null) session.close();
		}
	}

	/**
	 * @MethodName: findAspirationInfo
	 * @Description: 
	 * 		查询心愿详情
	 * @param param
	 * @return
	 * @throws ServiceException 
	 */
	public static AspirationInfo findAspirationInfo(AspirationInfoParamObject param) throws ServiceException {
		SqlSession session = null;
		try {
			session = SqlSessionUtil.getSessionFactory().openSession();
			AspirationMapper apMapper = session.getMapper(AspirationMapper.class);
			// A single object comes back for the parameters, so the mapper's query must match at
			// most one row.
			return apMapper.queryAspirationInfo(param);
		} catch (Exception e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
		} finally{
			if(session != null) session.close();
		}
	}

	/**
	 * @MethodName: findApCommentList
	 * @Description: 
	 * 		查询心愿评论列表
	 * @param param
	 * @return
	 * @throws ServiceException 
	 */
	public static List<ApComment> findApCommentList(AspirationInfoParamObject param) throws ServiceException {
		SqlSession session = null;
		try {
			session = SqlSessionUtil.getSessionFactory().openSession();
			AspirationMapper apMapper = session.getMapper(AspirationMapper.class);
			// The same parameter object type as findAspirationInfo selects the comments.
			return apMapper.queryApCommentList(param);
		} catch (Exception e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
		} finally{
			if(session != null) session.close();
		}
	}
	
}
