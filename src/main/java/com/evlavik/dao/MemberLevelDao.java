/*
 * Reads all member levels through MemberLevelMapper on a short-lived session that is closed in
 * finally. Failures are rethrown as CONNECT_DB_FAIL carrying the original message.
 */
package com.evlavik.dao;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.memberLevel.MemberLevelMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.response.memberLevel.MemberLevelObject;

import java.util.List;

import org.apache.ibatis.session.SqlSession;

public class MemberLevelDao {

	/**
	 * queryMemberLevel
	 * @throws ServiceException 
	 */
	public static List<MemberLevelObject> queryMemberLevel() throws ServiceException {
		SqlSession session = null;
		try {
			session = SqlSessionUtil.getSessionFactory().openSession();
			MemberLevelMapper apMapper = session.getMapper(MemberLevelMapper.class);
			// The query takes no filter, so every level the mapper selects is returned.
			return apMapper.queryMemberLevel();
		} catch (Exception e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
		} finally{
			if(session != null) session.close();
		}
	}

}
