/*
 * Read-only access for moods: a paged list, a single mood's details and its comment list. Every
 * method opens a fresh session, returns the mapper result and closes the session in finally.
 * Nothing commits, since nothing is written. Any exception is rethrown as CONNECT_DB_FAIL with its
 * message.
 */
package com.evlavik.dao;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.feeling.FeelingMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.request.feelingInfo.FeelingInfoParamObject;
import com.evlavik.model.response.feelingInfo.FeelingInfo;
import com.evlavik.model.response.feelingInfo.FlComment;
import com.evlavik.model.response.feelingList.FeelingList;

import java.util.List;

import org.apache.ibatis.session.SqlSession;

public class FeelingDao {
	
	/**
	 * @MethodName: findFeelingList
	 * @Description: 
	 * 		查询心情列表
	 * @throws ServiceException
	 */
	public static List<FeelingList> findFeelingList(
			int startPage,int pageSize,String memberId,String feelingId) throws ServiceException{
		SqlSession session = null;
		try {
			session = SqlSessionUtil.getSessionFactory().openSession();
			FeelingMapper flMapper = session.getMapper(FeelingMapper.class);
			// startPage and pageSize reach the mapper unchanged, so the mapper's SQL decides how
			// they become row offsets.
			return flMapper.queryFeelingList(startPage, pageSize, memberId, feelingId);
		} catch (Exception e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
		} finally{
			if(session != null) session.close();
		}
	}

	public static FeelingInfo findFeelingInfo(FeelingInfoParamObject param) throws ServiceException {
		SqlSession session = null;
		try {
			session = SqlSessionUtil.getSessionFactory().openSession();
			FeelingMapper flMapper = session.getMapper(FeelingMapper.class);
			// The request's parameter object is handed straight to the mapper.
			return flMapper.queryFeelingInfo(param);
		} catch (Exception e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
		} finally{
			if(session != null) session.close();
		}
	}

	public static List<FlComment> findFlCommentList(String feelingId) throws ServiceException {
		SqlSession session = null;
		try {
			session = SqlSessionUtil.getSessionFactory().openSession();
			FeelingMapper flMapper = session.getMapper(FeelingMapper.class);
			// Comments are selected by the mood identifier alone.
			return flMapper.queryFlCommentList(feelingId);
		} catch (Exception e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
		} finally{
			if(session != null) session.close();
		}
	}

}
