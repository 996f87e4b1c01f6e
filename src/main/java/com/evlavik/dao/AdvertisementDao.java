/*
 * Reads the advertisement list. It opens its own session, calls the mapper, closes the session in
 * finally, and rethrows any exception as CONNECT_DB_FAIL with the original message.
 */
package com.evlavik.dao;

import com.evlavik.common.SqlSessionUtil;
import com.evlavik.data.advertisement.AdvertisementMapper;
import com.evlavik.exception.ServiceException;
import com.evlavik.model.errorCode.AppErrorCode;
import com.evlavik.model.response.advList.AdvList;

import java.util.List;

import org.apache.ibatis.session.SqlSession;

public class AdvertisementDao {
	/**
	 * 查询列表
	 * @return
	 * @throws ServiceException
	 */
	public static List<AdvList> queryList() throws ServiceException{
		SqlSession session = null;
		try{
			session = SqlSessionUtil.getSessionFactory().openSession();
			AdvertisementMapper mapper = session.getMapper(AdvertisementMapper.class);
			// The session closes in finally after the mapper returns, so the list must be fully
			// built by then.
			return mapper.queryList();
		}catch(Exception e){
			throw new ServiceException(AppErrorCode.CONNECT_DB_FAIL, e.getMessage());
		}finally{
			if(session != null){
				session.close();
			}
		}
	}
}
