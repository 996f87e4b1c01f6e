/*
 * Looks up configuration values by code, such as the keys in Constant, returning the mapper's
 * string for each code.
 */
package com.evlavik.dao;

import com.evlavik.common.Constant;
import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.dictornary.DictornaryMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;

import org.apache.ibatis.session.SqlSession;

public class DictornaryDao {
	/**
	 * Each call opens its own session, so a caller that reads two codes opens two sessions.
	 */
	public static String queryByCode(String code) throws ServiceException {
		SqlSession session = null;
		try {
			session = SqlSessionUtil.getSessionFactory().openSession();
			DictornaryMapper dictMapper = session.getMapper(DictornaryMapper.class);
			return dictMapper.queryByCode(code);
		} catch (Exception e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
		} finally{
			if(session != null) session.close();
		}
	}
	
	
	/**
	 * Command-line entry point that prints the configured RESOURCE_PATH value.
	 */
	public static void main(String[] args) throws ServiceException {
		String value = DictornaryDao.queryByCode(Constant.RESOURCE_PATH);
		System.out.println(value);
	}
	
}
