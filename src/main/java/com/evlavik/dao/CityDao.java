/*
 * Reads the city list for a code. It follows the session pattern used by the other DAOs: open,
 * map, close in finally, and wrap failures as CONNECT_DB_FAIL.
 */
package com.evlavik.dao;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.city.CityMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.response.city.CityListObject;

import java.util.List;

import org.apache.ibatis.session.SqlSession;

public class CityDao {
	/**
	 * 查询列表
	 * @return
	 * @throws ServiceException
	 */
	public static List<CityListObject> queryList(String codeId) throws ServiceException{
		SqlSession session = null;
		try{
			session = SqlSessionUtil.getSessionFactory().openSession();
			CityMapper mapper = session.getMapper(CityMapper.class);
			// codeId is passed to the mapper unchanged, with no null check.
			return mapper.queryList(codeId);
		}catch(Exception e){
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
		}finally{
			if(session != null){
				session.close();
			}
		}
	}
}
