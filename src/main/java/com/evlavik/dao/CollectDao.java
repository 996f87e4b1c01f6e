/*
 * Favorite records are added, read, removed and looked up through the collect mapper, each call on
 * its own session. The two write methods commit before returning. openSession() without arguments
 * does not auto-commit, so without the commit the change would be lost when the session closes.
 * The read methods skip commit. Every exception becomes CONNECT_DB_FAIL carrying the original
 * message.
 */
package com.evlavik.dao;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.collect.CollectMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.collect.CollectParamObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.session.SqlSession;

/** 
 * @ClassName: CollectDao
 * @Description: 
 * 		 世界收藏数据库操作类
 */
public class CollectDao {

	/**
	 * @throws ServiceException
	 * @MethodName: insertRecord
	 * @Description: 
	 * 		添加记录
	 * @param param
	 */
	public static int insertRecord(CollectParamObject param) throws ServiceException {
		SqlSession session = null;
		try {
			session = SqlSessionUtil.getSessionFactory().openSession();
			CollectMapper coMapper = session.getMapper(CollectMapper.class);
			// The returned int is the mapper's count of affected rows, which is passed back as is.
			int flag = coMapper.insertRecord(param);
			// The commit must come before close in finally, or the insert is discarded.
			session.commit();
			return flag;
		} catch (Exception e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
		} finally{
			if(session != null) session.close();
		}
	}
	
	/**
	 * @MethodName: queryRecord
	 * @Description: 
	 * 		查询记录
	 * @param param
	 * @return
	 * @throws ServiceException
	 */
	public static List<Object> queryRecord(CollectParamObject param) throws ServiceException {
		SqlSession session = null;
		List<Object> coLists = new ArrayList<Object>();
		try {
			session = SqlSessionUtil.getSessionFactory().openSession();
			CollectMapper coMapper = session.getMapper(CollectMapper.class);
			return coMapper.queryRecord(param);
		} catch (Exception e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
		} finally{
			if(session != null) session.close();
		}
	}

	/**
	 * @MethodName: deleteRecord
	 * @Description: 
	 * 		删除记录
	 * @param param
	 */
	public static int deleteRecord(CollectParamObject param) throws ServiceException {
		SqlSession session = null;
		try {
			session = SqlSessionUtil.getSessionFactory().openSession();
			CollectMapper coMapper = session.getMapper(CollectMapper.class);
			// As with the insert, the count of deleted rows is returned after the commit.
			int flag = coMapper.deleteRecord(param);
			session.commit();
			return flag;
		} catch (Exception e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
		} finally{
			if(session != null) session.close();
		}
	}
	
	public static List<Object> queryCollection(String seekId,String memberId) throws ServiceException {
		SqlSession session = null;
		List<Object> collectList = new ArrayList<Object>();
		try {
			session = SqlSessionUtil.getSessionFactory().openSession();
			CollectMapper coMapper = session.getMapper(CollectMapper.class);
			// The two identifiers are packed into a parameter object, with seekId stored as the
			// selfId field.
			CollectParamObject param = new CollectParamObject();
			param.setSelfId(seekId);
			param.setMemberId(memberId);
			return coMapper.queryCollection(param);
		} catch (Exception e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
		} finally{
			if(session != null) session.close();
		}
	}
}
