/*
 * Reads the income list through IncomeMapper. It opens a session, returns the mapper's list,
 * closes the session in finally, and wraps any exception as CONNECT_DB_FAIL.
 */
package com.evlavik.dao;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.income.IncomeMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.response.income.IncomeListObject;

import java.util.List;

import org.apache.ibatis.session.SqlSession;

public class IncomeDao {
	public static List<IncomeListObject> queryList() throws ServiceException {
		SqlSession session = null;
		try {
			session = SqlSessionUtil.getSessionFactory().openSession();
			IncomeMapper mapper = session.getMapper(IncomeMapper.class);
			return mapper.queryList();
		} catch (Exception e) {
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
		} finally {
			if(session != null){
				session.close();
			}
		}
	}
}
